/*
 * Connects the views of AboutActivity to its fields and click methods. The constructor looks up
 * three views for fields and six views for click handlers, and keeps each clickable view in its
 * own field. unbind then reverses exactly that work: it nulls the target's view fields, detaches
 * the listeners, and drops the target, and it may run only once.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each view field holds one clickable view, kept only so that unbind can remove its listener
   * later.
   */
  private View view2131624047;

  private View view2131624048;

  private View view2131624053;

  private View view2131624054;

  private View view2131624055;

  private View view2131624049;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionTxt = finder.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
    target.copyrightTxt = finder.findRequiredViewAsType(source, R.id.copyrightTxt, "field 'copyrightTxt'", TextView.class);
    // The same local view variable is reused for each click target, so each view is copied to its
    // own field right after it is found.
    view = finder.findRequiredView(source, R.id.facebookImg, "method 'facebookClick'");
    view2131624047 = view;
    // DebouncingOnClickListener drops clicks that come right after an earlier click it accepted,
    // so a double tap calls facebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.twitterImg, "method 'twitterClick'");
    view2131624048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "method 'shareClick'");
    view2131624053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rateLayout, "method 'rateClick'");
    view2131624054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackLayout, "method 'feedbackClick'");
    view2131624055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.websiteTxt, "method 'websiteTxtClick'");
    view2131624049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.websiteTxtClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.versionTxt = null;
    target.copyrightTxt = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // after unbind.
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
    view2131624048.setOnClickListener(null);
    view2131624048 = null;
    view2131624053.setOnClickListener(null);
    view2131624053 = null;
    view2131624054.setOnClickListener(null);
    view2131624054 = null;
    view2131624055.setOnClickListener(null);
    view2131624055 = null;
    view2131624049.setOnClickListener(null);
    view2131624049 = null;

    // Cleared last, because the earlier lines still read target and the view fields.
    this.target = null;
  }
}
