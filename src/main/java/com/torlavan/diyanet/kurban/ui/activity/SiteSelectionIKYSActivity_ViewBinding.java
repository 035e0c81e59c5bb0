/*
 * Assigns the toolbar and search EditText of a SiteSelectionIKYSActivity from source and clears
 * them in unbind. It uses the same ids as SiteSelectionActivity, since both activities inflate
 * activity_site_selection.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the toolbar and search box of a SiteSelectionIKYSActivity.
 */
public class SiteSelectionIKYSActivity_ViewBinding<T extends SiteSelectionIKYSActivity> implements Unbinder {
  protected T target;

  /**
   * A missing view or a wrong type makes binding throw before onCreate reaches the text watcher
   * setup.
   */
  public SiteSelectionIKYSActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.edtSearch = null;

    this.target = null;
  }
}
