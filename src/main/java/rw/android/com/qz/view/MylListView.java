/*
 * ListView that measures itself tall enough for every row, so it never scrolls on its own.
 */
package rw.android.com.qz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that shows all its rows, for use inside a scrolling parent.
 */
public class MylListView extends ListView {

    public MylListView(Context context) {
        super(context);
    }

    public MylListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MylListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes ListView measure all its rows. The value is shifted right by
        // 2 because MeasureSpec keeps the mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
