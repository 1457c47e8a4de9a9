/*
 * Returns the default display's width in pixels, read through the WindowManager of the given
 * context.
 */
package rw.android.com.qz.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * Desc:获取屏幕属性
 */
public class ScreenUtil {
	public static int getScreenWidth(Context context)
	{
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		return display.getWidth();
	}
}
