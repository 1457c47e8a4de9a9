/*
 * Loads a URL passed in the launching intent into a WebView and bridges two page actions to native
 * screens. init2 configures the WebView, registers JsInterface as jsBridge and reads the url and
 * title extras. It loads the page only when the network is available, showing a loading dialog
 * that onPageFinished dismisses. A page console message containing messageHandlers closes the
 * activity.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.just.agentweb.WebViewClient;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.NetworkUtil;
import rw.android.com.qz.util.ToastUtil;

public class NewTypeWebViewActivity extends BaseActivity {

    private WebView webView;
    private Intent intent;
    private String url;
    private String title;


    @Override
    public void init2(Bundle savedInstanceState) {
        webView = findViewById(R.id.webViewLayout);
        WebSettings settings=webView.getSettings();

        // Single-column layout with a wide viewport and overview mode fits the page to the screen
        // width, and zoom is turned off.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE skips the cache, so each load fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The @JavascriptInterface methods of JsInterface become callable from page script as
        // jsBridge.lookDetail() and jsBridge.ImmediatelyHatch().
        webView.addJavascriptInterface(new JsInterface(this),"jsBridge");
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ConsoleChromeClient());

        intent=getIntent();
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // both url and title.
        url=intent.getExtras().getString("url");
        title=intent.getExtras().getString("title");
        setToolbarStyle(0);
        setTitle(title);

        // With no network the page is never loaded and no dialog is opened; only the toast
        // appears.
        if (NetworkUtil.isNetworkAvailable(NewTypeWebViewActivity.this)) {
            webView.loadUrl(url);
            showDialog();
        } else {
            ToastUtil.showToastWithContext(NewTypeWebViewActivity.this,"请检查网络设置");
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

    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Reveals the WebView and closes the dialog opened in init2 once the page has finished
            // loading.
            webView.setVisibility(View.VISIBLE);
            dismissLoading();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(view, request, error);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView follow every link itself instead of handing it to
            // another app.
            return false;
        }
    }

    private class ConsoleChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }


        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // A console message containing messageHandlers finishes the activity; the message is
            // still passed on to the default handler.
            if (consoleMessage.message().contains("messageHandlers")){
                finish();
            }
            return super.onConsoleMessage(consoleMessage);
        }
    }

    public class JsInterface {
        private Context context;
        Intent intent;
        /**
         * 构造函数
         */
        JsInterface(Context context) {
            this.context = context;
            intent = new Intent();
        }

        /**
         * Called from page script on the WebView's bridge thread; it opens TravelTeamActivity.
         */
        @JavascriptInterface
        public void lookDetail() {
            ActivityUtils.startActivity(NewTypeWebViewActivity.this, TravelTeamActivity.class);
        }

        @JavascriptInterface
        public void ImmediatelyHatch(){
            ActivityUtils.startActivity(NewTypeWebViewActivity.this, NewFunMoneyActivity.class);
        }

    }

}
