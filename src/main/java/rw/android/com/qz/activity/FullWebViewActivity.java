/*
 * Shows a web page or an HTML string full screen with JavaScript on, and lets page scripts jump to
 * native screens. init2 configures the WebView, attaches a page client, a console client and a
 * JsInterface bridge, then reads "url", "content" and "title" from the launching intent's extras.
 * It loads only when a network is present, preferring the inline content over the URL. The loading
 * dialog opened after the load starts is closed by PageViewClient.onPageFinished. Page scripts can
 * call four jsBridge methods, and a console message can also close the screen.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.NetworkUtil;
import rw.android.com.qz.util.ToastUtil;

/**
 * 全屏，打开网页链接使用
 */
public class FullWebViewActivity extends BaseActivity {

    private WebView webView;

    private Intent intent;

    private String url;

    private String content;

    private String title;

    @Override
    public void init2(Bundle bundle) {
        webView = (WebView) findViewById(R.id.webViewLayout);
        //获取 WebSettings 对象，所有与 webView 相关的设置都通过此对象完成
        WebSettings settings = webView.getSettings();
        // 设置缩放适配
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport plus overview mode lays the page out at its own width and then scales it
        // to fit the screen.
        settings.setUseWideViewPort(true);
        //设置缩放
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        //支持 javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        //设置 WebView 的缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page scripts reach the inner JsInterface as window.jsBridge, for example
        // jsBridge.payCard().
        webView.addJavascriptInterface(new JsInterface(this),"jsBridge");

        webView.setWebViewClient(new PageViewClient());
        webView.setWebChromeClient(new ConsoleChromeClient());

        intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing key only yields a null string.
        url = intent.getExtras().getString("url");
        content = intent.getExtras().getString("content");
        title = intent.getExtras().getString("title");

        setToolbarStyle(0);
        setTitle(title);

        if (NetworkUtil.isNetworkConnected(this)) {
            // A non-empty "content" wins over "url"; with null base URL the inline HTML has no
            // origin for relative links.
            if (TextUtils.isEmpty(content)) {
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
            showDialog();
        } else {
            // With no network, nothing is loaded and no loading dialog is shown.
            ToastUtil.showToastWithContext(FullWebViewActivity.this, "请检查网络设置");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId2() {
        return R.layout.webview;
    }

    private class PageViewClient extends WebViewClient {
        // 在WebView中打开网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every link navigation inside this WebView instead of handing
            // it to another app.
            return false;
        }

        // 页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // The WebView is made visible and the dialog shown in init2 is dismissed once each
            // page finishes.
            webView.setVisibility(View.VISIBLE);
            dismissLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    // 截获js的输出
    private class ConsoleChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Any console line containing the substring "messageHandlers" closes this screen;
            // other messages go to the default handling.
            if (consoleMessage.message().contains("messageHandlers")) {
                finish();
            }
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Each bridge method starts one native activity and then finishes this one, so the web page is
     * not left on the back stack.
     */
    public class JsInterface {

        private Context context;
         Intent intent;
        JsInterface(Context context){
            this.context = context;
             intent = new Intent();
        }

        @JavascriptInterface
        public void payCard(){

            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(FullWebViewActivity.this, BuyCardActivity.class));
            finish();
        }

        @JavascriptInterface
        public void invitationClick(){
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(FullWebViewActivity.this, InvitationFriendActivity.class));
            finish();
        }
        @JavascriptInterface
        public void LookDetail(){
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(FullWebViewActivity.this, TravelTeamActivity.class));
            finish();
        }
        @JavascriptInterface
        public void withdrawalClick(){
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(FullWebViewActivity.this, TravelWithDrawalActivity.class));
            finish();
        }
    }

}
