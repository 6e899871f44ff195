/*
 * Hosts a WebView page under a title bar whose title follows the loaded page and whose back button
 * walks the page history before closing. initView picks the URL: a fixed address when the intent
 * carries a data URI, otherwise the "url" extra. initWebView then enables JavaScript, DOM storage,
 * databases and app cache under the app's files directory before loading that URL. Pages call back
 * into the activity through the "android" JavaScript bridge. voteShare records a share type and
 * opens a share popup, and a later share event with result code 100 runs one of two page functions
 * chosen by that type.
 */
package com.belvotix.jinong.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.widget.PopNewsShare;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Suffix appended to the files directory; initWebView uses it for the database and app-cache
     * paths, and clearWebViewCache deletes the same directory.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private final String TAG = "WebViewActivity";

    @Override
    public int initLayout() {
        return R.layout.activity_web_view;
    }

    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Set by voteShare from the page and 0 until then; values 0 and 1 select which page function
     * runs after a successful share.
     */
    private int shareType;

    @Override
    public void initView() {
        /**根据scheme协议进行跳转*/

        if (getIntent() != null && getIntent().getData() != null) {

            // Any intent carrying a data URI loads this fixed address, whatever the URI holds.
            initWebView("www.baidu.com");

        } else {

            //这里是简单的web页面, 直接通过Intent跳转获取url
            String url = getIntent().getStringExtra("url");
            // Plain launches pass the "url" extra straight through to be logged and loaded.
            initWebView(url);

        }
    }

    @Override
    public void initData() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left button steps back through the page history first and closes the
                // activity only when there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                }else {
                    finish();
                }
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    private void initWebView(String url) {
        Log.e("initWebView", url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持javaScriptCanOpenWindowsAutomatically 属性,(在Js里面打开一个新的windown窗口时需要设置这个属性)
        webView.getSettings().setSupportMultipleWindows(true);
        //设置支持MultipleWindows属性。当js在Windows窗口中需要重新创建窗口时，使用这个属性
        //setWebViewClient来监听状态
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {//加载完页面的时候执行
                super.onPageFinished(view, url);

                // An empty page title leaves the previous title bar text in place.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setTitle(title + "");
                }
            }
        });
        /**
         * webview 缓存
         */
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //根据cache-control决定是否从网络上取数据。
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //开启Application Cache功能
        String appCachePath = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webView.getSettings().setDatabasePath(appCachePath);
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAppCacheEnabled(true);
        // Exposes this activity to page scripts as window.android; only methods marked
        // @JavascriptInterface, here voteShare and androidFinish, can be called from the page.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
    }

    public void clearWebViewCache() {
        try {

            // The WebView database files are deleted by name; any exception is only printed, so
            // the directory cleanup below still runs.
            this.deleteDatabase("webview.db");

            this.deleteDatabase("webviewCache.db");

        } catch (Exception e) {

            e.printStackTrace();
        }

        //WebView 缓存文件

        File appCacheDir = new File(this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);

        Log.e(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

        // A second cache location under the cache directory is cleared as well; each directory is
        // deleted only when it exists.
        File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath() + "/webviewCache");

        Log.e(TAG, "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        //删除webview 缓存目录

        if (webviewCacheDir.exists()) {

            deleteFile(webviewCacheDir);

        }

        //删除webview 缓存 缓存目录

        if (appCacheDir.exists()) {

            deleteFile(appCacheDir);

        }

    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {
        Log.i(TAG, "delete file path=" + file.getAbsolutePath());

        // Children are removed first because File.delete removes a directory only when it is
        // empty; for a plain file the second delete call finds nothing left to remove.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView cache, including disk files, is cleared and the view destroyed before the
        // base class teardown, and then the field reference is dropped.
        webView.clearCache(true);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSingEvent(ShareSingEvent event) {
        // Result code 100 triggers a page callback. The shareType from the last voteShare call
        // picks fenxianp for 0 or fenxiand for 1, and any other type does nothing.
        if (event.getResultCode() == 100) {
            if (shareType == 0) {
                webView.evaluateJavascript("javascript:fenxianp()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            } else if (shareType == 1) {
                webView.evaluateJavascript("javascript:fenxiand()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void voteShare(String shareUrl, String shareImg, int type) {
        // Stores the type for onShareSingEvent, then shows a share popup for the given URL and
        // image.
        shareType = type;
        PopNewsShare share = new PopNewsShare(mContext, mContext, 3, shareUrl, shareImg);
        new XPopup.Builder(mContext).asCustom(share).show();
    }

    /**
     * WebViewActivity 关闭
     */
    @JavascriptInterface
    public void androidFinish() {
        // Lets page script close the activity.
        finish();
    }
}
