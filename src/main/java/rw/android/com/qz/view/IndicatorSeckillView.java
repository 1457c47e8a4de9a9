/*
 * Restyles IndicatorView with its own colours and smaller dimensions.
 */
package rw.android.com.qz.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flash-sale pager's indicator: the current page is a wider red bar.
 */
public class IndicatorSeckillView extends IndicatorView {

    public IndicatorSeckillView(Context context) {
        this(context, null);
    }

    public IndicatorSeckillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeckillView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every constructor chains here, so the overrides apply however the view is built. They
        // replace the base defaults after the base constructor has run.
        super(context, attrs, defStyleAttr);
        normalColor = 0xFFDDDDDD;
        selectedColor = 0xFFCD0919;
        dotSizeDp = 4;
        gapDp = 4;
        selectedWidthDp = 12;
    }
}
