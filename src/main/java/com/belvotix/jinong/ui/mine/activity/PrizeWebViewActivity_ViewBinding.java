/*
 * Assigns the WebView and title bar of a PrizeWebViewActivity from its view tree and nulls them on
 * unbind. Both lookups are required, so a missing id fails at construction, and there are no
 * listeners to remove.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class PrizeWebViewActivity_ViewBinding implements Unbinder {
  private PrizeWebViewActivity target;

  @UiThread
  public PrizeWebViewActivity_ViewBinding(PrizeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeWebViewActivity_ViewBinding(PrizeWebViewActivity target, View source) {
    this.target = target;

    target.webViewPrize = Utils.findRequiredViewAsType(source, R.id.webView_prize, "field 'webViewPrize'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeWebViewActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPrize = null;
    target.titleBar = null;
  }
}
