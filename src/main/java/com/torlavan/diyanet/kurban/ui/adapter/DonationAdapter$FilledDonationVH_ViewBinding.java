/*
 * Looks up the ten views of a filled donation row, stores them in the holder's fields, and clears
 * them again on unbind. The constructor must run before any of those fields are read. Each lookup
 * is required, so a layout without one of these ids fails during construction instead of leaving a
 * null field behind. `unbind` works once: it nulls every field and then the target, and a second
 * call throws.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class DonationAdapter$FilledDonationVH_ViewBinding<T extends DonationAdapter.FilledDonationVH> implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It becomes null after `unbind`, which is how a
   * repeated `unbind` is detected.
   */
  protected T target;

  public DonationAdapter$FilledDonationVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The third argument names the field in the error raised when the view is missing or has
    // another type.
    target.txtIndex = finder.findRequiredViewAsType(source, R.id.txtIndex, "field 'txtIndex'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.txtCount = finder.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.fullName = finder.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = finder.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // `avatar2` is looked up as a `TextView`, not an image, because it shows initials.
    target.avatar2 = finder.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.btnRemove = finder.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtIndex = null;
    target.title = null;
    target.priceText = null;
    target.txtCount = null;
    target.fullName = null;
    target.phone = null;
    target.email = null;
    target.avatar2 = null;
    target.avatar = null;
    target.btnRemove = null;

    this.target = null;
  }
}
