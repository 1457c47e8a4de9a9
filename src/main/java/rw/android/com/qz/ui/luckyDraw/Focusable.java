/*
 * Lets a panel turn an item's highlighted state on or off.
 */
package rw.android.com.qz.ui.luckyDraw;

public interface Focusable {
    void setFocus(boolean focus);
}
