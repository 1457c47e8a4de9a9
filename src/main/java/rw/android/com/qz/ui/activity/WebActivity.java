/*
 * In-app browser. init2 builds a WebView in code, adds it to ll_root, turns on JavaScript, DOM
 * storage and wide-viewport fitting, and then calls loadPage. Back presses step through the page
 * history first, and onDestroy detaches and destroys the WebView.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.ToastUtil;

/**
 * Shows the web page given in the "url" extra inside ll_root; the page title, when the page has
 * one, becomes the screen title.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private WebView mWebView;

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_web;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        mWebView = new WebView(this);
        mLlRoot.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page without a title reports its address, which is no title to show.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    setTitle(title);
                }
            }
        });
        loadPage(mWebView);
    }

    /** Loads the page of the "url" extra. */
    protected void loadPage(WebView webView) {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("链接地址为空");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks back through the page history. Only when there is no history does the
        // key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent before destroy. It is then nulled, so
            // onKeyDown skips it afterwards.
            mLlRoot.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
