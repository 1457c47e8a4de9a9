/*
 * Shows short toasts through a single Toast kept in a static field, so a new message replaces the
 * text of the previous one instead of queueing another.
 */
package rw.android.com.qz.util;

import android.content.Context;
import android.widget.Toast;

import rw.android.com.qz.MyApplication;

public class ToastUtil {
	
	private static Toast toast;

    /**
     * Uses the application context the first time. Any error from setText is ignored, and the
     * toast is shown again.
     */
    public static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        } else {
            try {
                toast.setText(message);
            } catch (Exception e) {

            }
        }
        toast.show();
    }
    /**
     * The given context is used only when no toast exists yet; otherwise the existing toast, and
     * the context it was made with, is reused.
     */
    public static void showToastWithContext(Context context,String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
