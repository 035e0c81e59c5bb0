/*
 * Binds four views of an OnlineDonationOverview to its fields and wires two buttons to its
 * editCard and pay methods. The constructor does every lookup through the Finder against the given
 * source and keeps both buttons, so unbind can later detach their click listeners. unbind clears
 * the fields, the listeners and finally the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class OnlineDonationOverview_ViewBinding<T extends OnlineDonationOverview> implements Unbinder {
  protected T target;

  /**
   * Holds the edit-card button so unbind can remove its listener; the next field does the same for
   * the pay button.
   */
  private View view2131624092;

  private View view2131624093;

  public OnlineDonationOverview_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.creditCardNo = finder.findRequiredViewAsType(source, R.id.creditCardNo, "field 'creditCardNo'", TextView.class);
    target.cardImage = finder.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btnEditCard, "method 'editCard'");
    view2131624092 = view;
    // Taps reach the target only through doClick, which calls editCard on the bound activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCard();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPay, "method 'pay'");
    view2131624093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the views below were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.creditCardNo = null;
    target.cardImage = null;
    target.toolbar = null;
    target.recyclerView = null;

    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;

    this.target = null;
  }
}
