/*
 * Fills OnlineDonationCreditCard's seven annotated view fields from the given source and wires
 * btnNext to onNextStep. unbind reverses this: it nulls each field and detaches the click
 * listener. It can run only once, because the target reference is cleared at the end and a second
 * call throws IllegalStateException. Each lookup carries a description naming the field or method
 * it serves, which appears in the error raised when that view is missing.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.ui.widget.wheel.AbstractWheel;

public class OnlineDonationCreditCard_ViewBinding<T extends OnlineDonationCreditCard> implements Unbinder {
  protected T target;

  /**
   * Keeps the btnNext view so unbind can remove the click listener it attached.
   */
  private View view2131624082;

  public OnlineDonationCreditCard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.creditCardNo = finder.findRequiredViewAsType(source, R.id.creditCardNo, "field 'creditCardNo'", EditText.class);
    target.edtName = finder.findRequiredViewAsType(source, R.id.isim, "field 'edtName'", EditText.class);
    target.creditCardText = finder.findRequiredViewAsType(source, R.id.creditCardText, "field 'creditCardText'", TextView.class);
    target.edtCvc = finder.findRequiredViewAsType(source, R.id.cvc, "field 'edtCvc'", EditText.class);
    target.creditMonth = finder.findRequiredViewAsType(source, R.id.creditMonth, "field 'creditMonth'", AbstractWheel.class);
    target.creditYear = finder.findRequiredViewAsType(source, R.id.creditYear, "field 'creditYear'", AbstractWheel.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onNextStep'");
    view2131624082 = view;
    // The debouncing listener ignores taps repeated in quick succession, so one burst of taps does
    // not run onNextStep several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the second call fails instead of touching
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creditCardNo = null;
    target.edtName = null;
    target.creditCardText = null;
    target.edtCvc = null;
    target.creditMonth = null;
    target.creditYear = null;
    target.toolbar = null;

    view2131624082.setOnClickListener(null);
    view2131624082 = null;

    this.target = null;
  }
}
