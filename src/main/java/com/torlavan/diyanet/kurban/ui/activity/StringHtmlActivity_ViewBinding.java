/*
 * Binds a StringHtmlActivity's WebView, title text, play button and toolbar, and routes taps on
 * btnPlay to play. The button is both a target field and a private field here, so unbind can
 * remove its click listener after nulling every target field; a second unbind throws.
 */
package com.torlavan.diyanet.kurban.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torlavan.diyanet.kurban.R;

/**
 * Fills the web view, title, play button and toolbar, and wires btnPlay to play.
 */
public class StringHtmlActivity_ViewBinding<T extends StringHtmlActivity> implements Unbinder {
  protected T target;

  private View view2131624075;

  public StringHtmlActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // btnPlay is found as a View and then cast to TextView, so any TextView subclass, such as a
    // Button, fits this id.
    view = finder.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
    target.btnPlay = finder.castView(view, R.id.btnPlay, "field 'btnPlay'", TextView.class);
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // The toolbar is bound after the listener is set. The order has no effect, because each lookup
    // is independent.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.title = null;
    target.btnPlay = null;
    target.toolbar = null;

    // Removing the listener breaks the link from the button to the target through the anonymous
    // class.
    view2131624075.setOnClickListener(null);
    view2131624075 = null;

    this.target = null;
  }
}
