/*
 * Hands binding of a StringHtmlActivity to a new StringHtmlActivity_ViewBinding and returns it as
 * the Unbinder the caller keeps.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StringHtmlActivity_ViewBinder implements ViewBinder<StringHtmlActivity> {
  @Override
  public Unbinder bind(Finder finder, StringHtmlActivity target, Object source) {
    return new StringHtmlActivity_ViewBinding<>(target, finder, source);
  }
}
