/*
 * Assigns HomeFragment's view fields from views found by id in the source, and wires
 * counterContainer and locationContainer to openPrayerTimesActivity. All lookups happen eagerly in
 * the constructor, and a missing view or wrong type makes the required-view lookup throw. unbind
 * nulls every field and removes both click listeners. It can run only once per binding, because
 * the cleared target makes a second call throw.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener after the fragment's field has been nulled.
   */
  private View counterContainerClickListenerView;

  private View locationContainerClickListenerView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.imgGradient = finder.findRequiredViewAsType(source, R.id.imgGradient, "field 'imgGradient'", ImageView.class);
    target.txtCounterText = finder.findRequiredViewAsType(source, R.id.txtCounterText, "field 'txtCounterText'", TextView.class);
    target.txtCounter = finder.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
    target.txtCounterDate = finder.findRequiredViewAsType(source, R.id.txtCounterDate, "field 'txtCounterDate'", TextView.class);
    target.txtCountyName = finder.findRequiredViewAsType(source, R.id.txtCountyName, "field 'txtCountyName'", TextView.class);
    target.txtCityName = finder.findRequiredViewAsType(source, R.id.txtCityName, "field 'txtCityName'", TextView.class);
    target.txtLocationText = finder.findRequiredViewAsType(source, R.id.txtLocationText, "field 'txtLocationText'", TextView.class);
    target.txtReminder = finder.findRequiredViewAsType(source, R.id.txtReminder, "field 'txtReminder'", TextView.class);
    // The description string is used in the error message if the view is missing.
    View view = finder.findRequiredView(source, R.id.counterContainer, "field 'counterContainer' and method 'openPrayerTimesActivity'");
    target.counterContainer = view;
    counterContainerClickListenerView = view;
    // A debouncing listener ignores further clicks until the current one has been handled and
    // re-enabled on the next frame, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrayerTimesActivity();
      }
    });
    target.imgGradientTop = finder.findRequiredView(source, R.id.imgGradientTop, "field 'imgGradientTop'");
    view = finder.findRequiredView(source, R.id.locationContainer, "field 'locationContainer' and method 'openPrayerTimesActivity'");
    target.locationContainer = view;
    locationContainerClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrayerTimesActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackground = null;
    target.imgGradient = null;
    target.txtCounterText = null;
    target.txtCounter = null;
    target.txtCounterDate = null;
    target.txtCountyName = null;
    target.txtCityName = null;
    target.txtLocationText = null;
    target.txtReminder = null;
    target.counterContainer = null;
    target.imgGradientTop = null;
    target.locationContainer = null;

    // HomeFragment reuses its inflated layout across views, so the next bind puts fresh listeners
    // on these same views.
    counterContainerClickListenerView.setOnClickListener(null);
    counterContainerClickListenerView = null;

    locationContainerClickListenerView.setOnClickListener(null);
    locationContainerClickListenerView = null;

    this.target = null;
  }
}
