/*
 * Shows a web-based fuel order and payment page for one gas station and pump inside an X5WebView.
 * Opening the screen reads the station and gun extras and asks the server for an access code and
 * an entry URL. Only when that call succeeds does it configure the web view and load the page with
 * all four values as query parameters. Navigation from the page passes through a URL filter that
 * hands payment-app schemes to other apps, keeps or drops map links, and can attach one extra
 * request header. The back key walks the page history, skipping map pages, before it closes the
 * screen.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.helper.ActivityAdapter;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.OilgetAccessCodeData;
import rw.android.com.qz.view.X5WebView;

public class PlusOilOrderH5Activity extends BaseActivity {
    @BindView(R.id.x5Webview)
    X5WebView x5Webview;
    /**
     * Gun number and station id come from the launching intent. Both stay null if the extras are
     * absent, and a null would be appended to the page URL as the text "null".
     */
    private String oilGunNumber = "";
    private String gasId = "";
    /**
     * Filled only by the access-code response. setupWebView reads them, so it must not run before
     * that response arrives.
     */
    private String AccessCode = "";
    private String accessUrl = "";

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        oilGunNumber = getIntent().getStringExtra("OilGunNumber");
        gasId = getIntent().getStringExtra("gasId");
        // The web view stays unconfigured and empty until this request succeeds, so nothing is
        // loaded if it fails.
        requestAccessCode();
    }

    /**
     * 获取授权码
     */
    private void requestAccessCode() {
        ApiService.getInstance().getAccessCode(this, new BaseHttpCallbackListener<OilgetAccessCodeData>() {
            @Override
            public Void onSuccess(OilgetAccessCodeData getAccessCodeData) {
                AccessCode = getAccessCodeData.getAccessCode();
                accessUrl = getAccessCodeData.getAccessUrl();
                // Running setup here rather than in init2 means the page URL is built with the
                // code and URL just received.
                setupWebView();
                return null;
            }
        });
    }

    private void setupWebView() {

        // One instance is both the page's JavaScript object and the source of the one-off header
        // read in shouldOverrideUrlLoading, so those two share its key and value.
        final ActivityAdapter mapAdapter = new ActivityAdapter(this);
        WebSettings settings = x5Webview.getSettings();
        settings.setJavaScriptEnabled(true);//开启js支持
        settings.setDomStorageEnabled(true);//开启DOM storage API支持
        settings.setSupportMultipleWindows(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);//开启数据库存储API
        settings.setAppCacheEnabled(true);//开启应用缓存功能
        settings.setAllowFileAccess(true); // 允许访问文件
        // File URLs may not read other file URLs or any other origin, while general file access
        // above stays enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // Fixing text zoom at 100 keeps page font sizes independent of the system font-size
        // setting.
        settings.setTextZoom(100);


        // Exposed to page scripts under the name czb.
        x5Webview.addJavascriptInterface(mapAdapter, "czb");
        x5Webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Every origin is granted location access, and the true retain flag keeps the
                // grant so the prompt is not repeated.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("标题", title);
                // The activity title follows the page's document title.
                setTitle(title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                setFileChooserResult(uploadMsg);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Replying at once with null ends the page's file request with no file chosen.
                // Returning true tells the view the request was handled, so no picker appears.
                filePathCallback.onReceiveValue(null);
                return true;
            }

            private void setFileChooserResult(ValueCallback<Uri> uploadMsg) {
                // Gives the same empty reply on the older single-Uri chooser path used by the
                // overloads above.
                uploadMsg.onReceiveValue(null);
            }
        });

        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
                Log.e("url=", url);
                // The checks run in order and the first match wins, so only a URL that matches
                // none of them reaches the header step.
                if (url.startsWith("weixin://") || isAlipayScheme(url)) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(PlusOilOrderH5Activity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.startsWith("http://m.amap.com")) {
                    // These map pages load in this same web view instead of going to an outside
                    // browser.
                    webView.loadUrl(url);
                    return true;
                } else if (url.startsWith("androidamap://route")) {
                    // Returning true with no action drops route-scheme links, and the ditu links
                    // below, entirely.
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
                    return true;
                }
                // When the page object holds a pending key, only this load carries it as a header;
                // for example, key "k" and value "v" send "k: v". Clearing both afterwards means
                // the next navigation goes out without it.
                if (mapAdapter != null && mapAdapter.getKey() != null) {
                    Map<String, String> extraHeaders = new HashMap();
                    extraHeaders.put(mapAdapter.getKey(), mapAdapter.getValue());
                    webView.loadUrl(url, extraHeaders);
                    mapAdapter.setKey(null);
                    mapAdapter.setValue(null);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        final String url = accessUrl + "?platformType=YOUR_PLATFORM_TYPE&authCode=" + AccessCode + "&gasId=" + gasId + "&gunNo=" + oilGunNumber;
        Log.i("支付Url", url);
        x5Webview.loadUrl(url);
    }

    private boolean isAlipayScheme(String url) {
        // Any URL starting with "alipay" matches, which already covers "alipays:". An empty or
        // null URL never matches.
        return !TextUtils.isEmpty(url) && (url.startsWith("alipays:") || url.startsWith("alipay"));
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the activity never closes straight from the
        // key; goBack decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
            // After stepping back, if the page now reported is a map page, one more step back
            // skips it. For history A, map, B, going back from B lands on A.
            if (x5Webview.getUrl().startsWith("http://m.amap.com")
                    || x5Webview.getUrl().startsWith("http://ditu.amap.com/")
                    || x5Webview.getUrl().startsWith("https://m.amap.com")
                    || x5Webview.getUrl().startsWith("https://ditu.amap.com/")) {
                x5Webview.goBack();
            }
        } else {
            // With no page history left, back closes the screen.
            finish();
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_order_h5_layout;
    }
}
