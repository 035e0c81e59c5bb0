/*
 * Connects an OnlineDonationSelection to its toolbar, list, progress indicator and TickerView
 * price text, and routes btnDonate taps to donate. The button is kept in a private field here, so
 * unbind can clear its listener after nulling the four target fields.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.robinhood.ticker.TickerView;
import com.torlavan.diyanet.kurban.R;

/**
 * Fills the selection screen's views and wires btnDonate to donate; unbind detaches it.
 */
public class OnlineDonationSelection_ViewBinding<T extends OnlineDonationSelection> implements Unbinder {
  protected T target;

  private View view2131624101;

  public OnlineDonationSelection_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // progressBar is fetched without a type check, so the target field only needs to be a View and
    // any view class with this id fits.
    target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // priceText must be a TickerView from the com.robinhood.ticker library; any other class at
    // this id fails the binding.
    target.priceText = finder.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TickerView.class);
    view = finder.findRequiredView(source, R.id.btnDonate, "method 'donate'");
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.priceText = null;

    // Clearing the listener stops late taps from calling donate after the views are gone.
    view2131624101.setOnClickListener(null);
    view2131624101 = null;

    this.target = null;
  }
}
