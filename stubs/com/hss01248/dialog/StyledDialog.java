/* Stand-in for com.github.hss01248:DialogUtil (not served for the support library): only the members this app calls. */
package com.hss01248.dialog;

import android.app.Dialog;
import android.content.Context;

import com.hss01248.dialog.config.ConfigBean;

/** Builds the app's dialogs; here the loading dialog only. */
public class StyledDialog {

    public static Context context;
    private static Dialog loadingDialog;

    private StyledDialog() {
    }

    public static void init(Context context) {
        StyledDialog.context = context;
    }

    /** A spinner with "加载中..." over the top activity; show() it. */
    public static ConfigBean buildLoading() {
        return new ConfigBean("加载中...");
    }

    /** Keeps the dialog a ConfigBean just built as the loading dialog, dismissing an earlier one. */
    public static void setLoadingDialog(Dialog dialog) {
        dismissLoading();
        loadingDialog = dialog;
    }

    /** Dismisses the loading dialog shown last, if any. */
    public static void dismissLoading() {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // its activity window is already gone (or, in tests, the looper it was shown on)
            }
        }
    }
}
