/*
 * Assigns an OnlineDonationForm's RecyclerView and toolbar, and makes btnAdd call addDonation when
 * tapped. btnAdd has no field on the activity, so this binding keeps the button itself in order to
 * remove the listener in unbind.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the list and toolbar and wires btnAdd to addDonation; unbind detaches it.
 */
public class OnlineDonationForm_ViewBinding<T extends OnlineDonationForm> implements Unbinder {
  protected T target;

  private View view2131624086;

  public OnlineDonationForm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names only the method, because btnAdd is used for its click and is never
    // stored on the target.
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'addDonation'");
    view2131624086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDonation();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.toolbar = null;

    // Without clearing the listener, the button could still call addDonation on a target whose
    // views were already nulled.
    view2131624086.setOnClickListener(null);
    view2131624086 = null;

    this.target = null;
  }
}
