/*
 * Serves the array's elements to a wheel as text; a null array counts as no items.
 */
package rw.android.com.qz.wheelview.widget.adapters;

import android.content.Context;

/**
 * Wheel items taken from an array; each item is shown with its toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Outside the range it answers null, and a null element becomes the empty string;
        // WheelView draws neither.
        if (index >= 0 && index < getItemsCount()) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }
}
