/*
 * Looks up the tab layout, view pager and toolbar for an AyahHadithActivity and assigns them to
 * its fields. unbind nulls all three and then its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the tab layout, pager and toolbar of an AyahHadithActivity.
 */
public class AyahHadithActivity_ViewBinding<T extends AyahHadithActivity> implements Unbinder {
  protected T target;

  /**
   * Each view must exist in source with the expected type; otherwise binding fails at once rather
   * than leaving a null field.
   */
  public AyahHadithActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;

    this.target = null;
  }
}
