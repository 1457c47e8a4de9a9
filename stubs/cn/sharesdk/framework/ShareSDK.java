/* Stand-in for ShareSDK (a share service): only the members this app calls, plus a record of the
 * last share for tests (getLastPlatform / getLastShareParams). */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Platform lastPlatform;
    private static Platform.ShareParams lastShareParams;

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }

    static synchronized void recordShare(Platform platform, Platform.ShareParams params) {
        lastPlatform = platform;
        lastShareParams = params;
    }

    public static synchronized Platform getLastPlatform() {
        return lastPlatform;
    }

    public static synchronized Platform.ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
