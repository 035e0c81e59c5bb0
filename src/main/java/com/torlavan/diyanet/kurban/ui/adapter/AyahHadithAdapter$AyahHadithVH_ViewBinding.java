/*
 * Fills a row holder's title, Arabic and Turkish text views from the given source, and clears them
 * again on unbind. The constructor performs the whole lookup, so the holder's fields are set as
 * soon as the binding exists. unbind works once, because it nulls the target and a second call
 * throws.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class AyahHadithAdapter$AyahHadithVH_ViewBinding<T extends AyahHadithAdapter.AyahHadithVH> implements Unbinder {
  protected T target;

  public AyahHadithAdapter$AyahHadithVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtArabic = finder.findRequiredViewAsType(source, R.id.txtArabic, "field 'txtArabic'", TextView.class);
    target.txtTurkish = finder.findRequiredViewAsType(source, R.id.txtTurkish, "field 'txtTurkish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.txtArabic = null;
    target.txtTurkish = null;

    this.target = null;
  }
}
