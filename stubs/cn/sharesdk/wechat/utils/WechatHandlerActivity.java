/* Stand-in for ShareSDK's WeChat callback screen (a share service): only the members this app
 * overrides. WeChat starts it with a command in the intent (extra "_wxapi_command_type": 3 = get a
 * message from this app, 4 = show one, whose app-extend info is "_wxappextendobject_extInfo"); the
 * screen hands it to the matching method, then closes. Nothing else arrives from WeChat here. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int command = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
        if (command == COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
            WXMediaMessage msg = new WXMediaMessage();
            String extInfo = intent.getStringExtra("_wxappextendobject_extInfo");
            if (extInfo != null) {
                WXAppExtendObject object = new WXAppExtendObject();
                object.extInfo = extInfo;
                msg.mediaObject = object;
            }
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
