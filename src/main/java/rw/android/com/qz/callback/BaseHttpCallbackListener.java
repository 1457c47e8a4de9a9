/*
 * Base HTTP callback. Subclasses implement onSuccess for the typed response, and onFailure turns
 * an error code and message into a toast. Code 7 with a stored token logs the user out and removes
 * the push alias. Codes 0 to 2 and -1 show the server message unless it looks like internal text.
 * Most other paths show a generic timeout notice. onFailure always returns null.
 */
package rw.android.com.qz.callback;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import rw.android.com.qz.common.UserManager;

public abstract class BaseHttpCallbackListener<T> {

    public Void onFailure(Context context, int code, String msg) {
        LogUtils.d("code=" + code + "-msg=" + msg);
        // Errors from toasts or logout are caught and printed, so the handling inside this block
        // does not throw.
        try {
            if (code == 7) {
                // With no stored token, the logout is skipped, so code 7 failures after logging
                // out show nothing.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    ToastUtils.showShort(msg);
                    UserManager.logout();
                    // 清除别名
                    JPushInterface.deleteAlias(context, 0);
                }
                return null;
            } else if (code == 0 || code == 1 || code == 2) {
                if (!TextUtils.isEmpty(msg)) {
                    // A message containing body, java or the other marker is treated as internal
                    // exception text and replaced by the generic notice.
                    if (msg.contains("body") || msg.contains("java") || msg.contains("net   ")) {
                        ToastUtils.showShort("网络连接超时，请稍后重试！");
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
                return null;
            } else if (code == -10) {
                if (!msg.contains("java")) {
                    ToastUtils.showShort("网络连接超时，请稍后重试！！");
                }
            } else if (code == -19) {
                ToastUtils.showShort(msg);
            }else if(code==-995){
                ToastUtils.showShort(msg);
            } else if (!TextUtils.isEmpty(msg)) {
                if (!msg.contains("body") && !msg.contains("java")) {
                    if (code == -1) {
                        ToastUtils.showShort(msg);
                    } else {
                        ToastUtils.showShort("网络连接超时，请稍后重试！！！");
                    }
                }
            } else {
                ToastUtils.showShort("网络连接超时，请稍后重试！！！！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract Void onSuccess(T response);
}
