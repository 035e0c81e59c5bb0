/*
 * Wires the close button of a PosterActivity to its close method and keeps a reference to the
 * button. unbind can then detach the listener. unbind clears that listener and then the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class PosterActivity_ViewBinding<T extends PosterActivity> implements Unbinder {
  protected T target;

  private View view2131624096;

  public PosterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnClose, "method 'close'");
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so the button reference below would
    // also be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131624096.setOnClickListener(null);
    view2131624096 = null;

    this.target = null;
  }
}
