/*
 * Binds an OnlineDonationPoster's poster image and two buttons: btnClose triggers onNextStep and
 * btnDonate triggers donate. The two buttons are held only here, not on the target, so unbind can
 * detach both listeners after clearing imageView.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the poster image and wires btnClose to onNextStep and btnDonate to donate.
 */
public class OnlineDonationPoster_ViewBinding<T extends OnlineDonationPoster> implements Unbinder {
  protected T target;

  private View view2131624097;

  private View view2131624098;

  public OnlineDonationPoster_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageView = finder.findRequiredViewAsType(source, R.id.imgPoster, "field 'imageView'", ImageView.class);
    // btnClose is wired to onNextStep rather than to any finishing call here.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onNextStep'");
    view2131624097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
    // The local view variable is reused for the second button, while each button keeps its own
    // private field for unbind.
    view = finder.findRequiredView(source, R.id.btnDonate, "method 'donate'");
    view2131624098 = view;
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

    target.imageView = null;

    // Both listeners are removed, so neither button can reach the target after unbind.
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;

    this.target = null;
  }
}
