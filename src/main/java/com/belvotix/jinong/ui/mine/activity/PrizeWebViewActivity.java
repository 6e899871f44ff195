/*
 * Hosts a prize-draw web page in a WebView and lets the page's script call back into the app.
 * initView sets up the title bar and then initPrizeWebView. That method loads a URL carrying the
 * stored token, enables JavaScript and window features, and registers a bridge object under the
 * name "MyJSInterface". Through that bridge the page can open PrizeRecordActivity or a share
 * popup. onDestroy clears the cache and destroys the WebView.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.PopNewsShare;

public class PrizeWebViewActivity extends BaseActivity {
  @BindView(R.id.webView_prize)
  WebView webViewPrize;
  @BindView(R.id.title_bar)
  TitleBar titleBar;

  private BasePopupView newsSharePop;
  private PopNewsShare popNewsShare;


  @Override
  public int initLayout() {
    return R.layout.activity_prize_web_view;
  }

  @Override
  public void initView() {
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View view) {
        finish();
      }

      @Override
      public void onTitleClick(View view) {

      }

      @Override
      public void onRightClick(View view) {

      }
    });
    //获取抽奖的webview链接
    initPrizeWebView();
  }

  @Override
  public void initData() {

  }

  private void initPrizeWebView() {
    // The token is read from preferences under the key "tokon", and "0" is used when none is
    // stored.
    String url = "http://prize.example/h5//jiugongge.html?token=" + SpUtils.get(mContext, "tokon", "0");
    webViewPrize.loadUrl(url);

    WebSettings webSettings = webViewPrize.getSettings();
    // 设置WebView支持JavaScript
    webSettings.setJavaScriptEnabled(true);
    // 设置WebView支持js,window,open
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 设置WebView支持大视窗
    webSettings.setUseWideViewPort(true);
    // 设置WebView支持多窗口
    webSettings.setSupportMultipleWindows(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 注册JavaScript接口
    webViewPrize.addJavascriptInterface(new MyJavaScriptInterface(this), "MyJSInterface");

    // onJsAlert defers to the default handling, so page alerts behave as in a plain
    // WebChromeClient.
    webViewPrize.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }
    });
  }

  // 提供给JavaScript调用的接口类
  private class MyJavaScriptInterface {
    private Context mContext;

    public MyJavaScriptInterface(Context context) {
      mContext = context;
    }

    // 提供一个方法供JavaScript调用
    @JavascriptInterface
    public void toPrizeRecord() {
      // Uses the outer activity's startActivity to open the record list on top of the web page.
      startActivity(PrizeRecordActivity.class);
    }

    @JavascriptInterface
    public void shareWeChat() {
      // The shared link is the page address without the token query.
      showSharePop(2, "http://prize.example/h5//jiugongge.html");
    }
  }

  private void showSharePop(int type, String link) {
    // Every call builds a new share popup and replaces the references to the previous one.
    popNewsShare = new PopNewsShare(mContext, mContext, type, link);
    newsSharePop = new XPopup.Builder(mContext)
        .asCustom(popNewsShare)
        .show();
  }

  @Override
  protected void onDestroy() {
    // Clears and destroys the WebView before the activity's own teardown. The field is null
    // afterwards, so nothing later may use it.
    webViewPrize.clearCache(true);
    webViewPrize.destroy();
    webViewPrize = null;
    super.onDestroy();
  }
}
