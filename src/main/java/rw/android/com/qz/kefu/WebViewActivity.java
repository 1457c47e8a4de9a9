/*
 * Reuses WebActivity and only chooses the title and the page. The address is read from the cached
 * profile, then checked for emptiness and for a network connection before loading.
 */
package rw.android.com.qz.kefu;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.ui.activity.WebActivity;
import rw.android.com.qz.util.NetworkUtil;
import rw.android.com.qz.util.ToastUtil;

/**
 * 客服: the customer-service web page whose address comes with the user's profile (KefudAddress).
 */
public class WebViewActivity extends WebActivity {

    @Override
    public void init2(Bundle savedInstanceState) {
        super.init2(savedInstanceState);
        setTitle("在线客服");
    }

    @Override
    protected void loadPage(WebView webView) {
        // getUserInfo returns an empty profile rather than null, so an address that was never
        // saved arrives here as null.
        String url = UserManager.getUserInfo().getKefudAddress();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("暂无客服信息");
        } else if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast("请检查网络设置");
        } else {
            webView.loadUrl(url);
        }
    }
}
