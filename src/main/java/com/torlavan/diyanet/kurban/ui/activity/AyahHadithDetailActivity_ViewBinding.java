/*
 * Assigns an AyahHadithDetailActivity's toolbar and its Arabic and Turkish text views from source,
 * and clears them again in unbind, which may run only once per binding instance.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the toolbar and the two text views of an AyahHadithDetailActivity.
 */
public class AyahHadithDetailActivity_ViewBinding<T extends AyahHadithDetailActivity> implements Unbinder {
  protected T target;

  /**
   * All three views are required; a missing id or a view of another class stops the binding with
   * an exception.
   */
  public AyahHadithDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtArabic = finder.findRequiredViewAsType(source, R.id.txtArabic, "field 'txtArabic'", TextView.class);
    target.txtTurkish = finder.findRequiredViewAsType(source, R.id.txtTurkish, "field 'txtTurkish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.txtArabic = null;
    target.txtTurkish = null;

    this.target = null;
  }
}
