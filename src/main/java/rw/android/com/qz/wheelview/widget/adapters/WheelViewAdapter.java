package rw.android.com.qz.wheelview.widget.adapters;

/**
 * The items a WheelView shows, as text.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
