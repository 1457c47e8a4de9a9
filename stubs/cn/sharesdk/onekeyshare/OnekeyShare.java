/* Stand-in for ShareSDK's OnekeyShare (a share service): only the members this app calls. It shows
 * no platform grid: show() shares to WeChat friends after the customize callback has filled in the
 * parameters. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private boolean disappearShareToast;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setDisappearShareToast(boolean disappear) {
        this.disappearShareToast = disappear;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(Wechat.NAME);
        if (target == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
