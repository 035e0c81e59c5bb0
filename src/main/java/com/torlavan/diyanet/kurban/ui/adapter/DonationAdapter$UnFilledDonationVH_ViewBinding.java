/*
 * Looks up the ten views of an unfilled donation form row, six display views and four text inputs,
 * and stores them in the holder's fields. `unbind` clears them again. Every lookup is required, so
 * a layout lacking one of these ids fails in the constructor. `unbind` may run only once: it nulls
 * each field and then the target, and a second call throws `IllegalStateException`.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

public class DonationAdapter$UnFilledDonationVH_ViewBinding<T extends DonationAdapter.UnFilledDonationVH> implements Unbinder {
  protected T target;

  public DonationAdapter$UnFilledDonationVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.txtIndex = finder.findRequiredViewAsType(source, R.id.txtIndex, "field 'txtIndex'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.txtCount = finder.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.btnRemove = finder.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", ImageView.class);
    // These four `EditText` fields are what `DonationAdapter.isCardValid` reads from the holder
    // kept for position 0.
    target.edtName = finder.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtSurname = finder.findRequiredViewAsType(source, R.id.edtSurname, "field 'edtSurname'", EditText.class);
    target.edtPhone = finder.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtMail = finder.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` already ran, since it is the last thing `unbind` clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtIndex = null;
    target.title = null;
    target.priceText = null;
    target.txtCount = null;
    target.avatar = null;
    target.btnRemove = null;
    target.edtName = null;
    target.edtSurname = null;
    target.edtPhone = null;
    target.edtMail = null;

    this.target = null;
  }
}
