/* Stand-in for com.smarttop:jd-address (not served for the support library): only the members this app calls. */
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** Shows an {@link AddressSelector} at the bottom of the screen. */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256,
                    context.getResources().getDisplayMetrics());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSelectedColor(int colorId) {
        selector.setTextSelectedColor(colorId);
    }

    public void setTextUnSelectedColor(int colorId) {
        selector.setTextUnSelectedColor(colorId);
    }

    public void setIndicatorBackgroundColor(int colorId) {
        selector.setIndicatorBackgroundColor(colorId);
    }
}
