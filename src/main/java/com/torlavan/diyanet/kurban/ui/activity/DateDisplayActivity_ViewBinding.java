/*
 * Connects a DateDisplayActivity to its layout. The constructor assigns the toolbar, the four date
 * and time text views and btnSave, and registers a click listener on the button that calls the
 * activity's save method. The button view is also kept here so unbind can remove that listener.
 * unbind clears every field and throws if called twice.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the date views and btnSave, and wires btnSave to save; unbind detaches it.
 */
public class DateDisplayActivity_ViewBinding<T extends DateDisplayActivity> implements Unbinder {
  protected T target;

  /**
   * The btnSave view, kept so unbind can detach the listener even after the activity's own btnSave
   * field has been cleared.
   */
  private View view2131624063;

  public DateDisplayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDayName = finder.findRequiredViewAsType(source, R.id.txtDayName, "field 'txtDayName'", TextView.class);
    target.txtGregorianDate = finder.findRequiredViewAsType(source, R.id.txtGregorianDate, "field 'txtGregorianDate'", TextView.class);
    target.txtHijri = finder.findRequiredViewAsType(source, R.id.txtHijri, "field 'txtHijri'", TextView.class);
    target.txtHour = finder.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    // The button is found once as a plain View and then cast, so the same object serves both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view2131624063 = view;
    // DebouncingOnClickListener drops taps that follow too closely on one it has just handled, so
    // rapid taps do not call save several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.txtDayName = null;
    target.txtGregorianDate = null;
    target.txtHijri = null;
    target.txtHour = null;
    target.btnSave = null;

    // Removing the listener stops the button from keeping a reference to the target through the
    // anonymous class.
    view2131624063.setOnClickListener(null);
    view2131624063 = null;

    this.target = null;
  }
}
