package rw.android.com.qz.view;

import android.content.Context;
import android.util.AttributeSet;

import rw.android.com.qz.util.RoundImageView;

/**
 * The rounded-corner ImageView of the goods lists: util.RoundImageView under the name the
 * layouts use.
 */
public class RoundCornerImageView extends RoundImageView {

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
