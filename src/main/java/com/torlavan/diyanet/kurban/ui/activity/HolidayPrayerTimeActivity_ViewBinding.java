/*
 * Binds HolidayPrayerTimeActivity's toolbar, list and add button by id and routes add-button
 * clicks to onAddButtonClick, and unbind reverses all of it. The constructor fails through the
 * finder's required lookups if a view is absent or has the wrong type. unbind throws if called a
 * second time, because the first call clears target.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class HolidayPrayerTimeActivity_ViewBinding<T extends HolidayPrayerTimeActivity> implements Unbinder {
  protected T target;

  private View view2131624059;

  public HolidayPrayerTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_add, "field 'floatingActionButton' and method 'onAddButtonClick'");
    target.floatingActionButton = finder.castView(view, R.id.btn_add, "field 'floatingActionButton'", FloatingActionButton.class);
    // The add button is kept in its own field so unbind can still detach its listener after the
    // target's fields are nulled.
    view2131624059 = view;
    // A debouncing listener, so a quick burst of taps does not start the add flow several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.floatingActionButton = null;

    view2131624059.setOnClickListener(null);
    view2131624059 = null;

    this.target = null;
  }
}
