/* Stand-in for com.github.hss01248:DialogUtil (not served for the support library): only the members this app calls. */
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;

/** The settings of one dialog; show() builds and shows it. */
public class ConfigBean {

    private final CharSequence msg;
    private boolean cancelable = true;
    private boolean outsideTouchable = true;

    public ConfigBean(CharSequence msg) {
        this.msg = msg;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shows the loading dialog over the top activity; null when no activity is alive. */
    public Dialog show() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            return null;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.parseColor("#CC000000"));
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        box.addView(text);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        StyledDialog.setLoadingDialog(dialog);
        dialog.show();
        return dialog;
    }
}
