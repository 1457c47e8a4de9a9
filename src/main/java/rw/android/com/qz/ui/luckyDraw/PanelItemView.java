/*
 * A single draw item made of an icon, a title and an overlay view whose visibility marks its state
 * in the panel. bind fills in the content and stores an id; setFocus and getFocus both work
 * through the overlay.
 */
package rw.android.com.qz.ui.luckyDraw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.common.ImageLoader;

public class PanelItemView extends FrameLayout implements rw.android.com.qz.ui.luckyDraw.Focusable {
    private ImageView icon;
    private TextView title;
    public String mId;
    private View overlay;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);
        overlay = findViewById(R.id.overlay);
        icon = (ImageView) findViewById(R.id.iv_item_icon);
        title = (TextView) findViewById(R.id.tv_item_title);


    }

    /**
     * Passes the image url and icon to ImageLoader, sets the title text and keeps mId for callers;
     * a missing icon or title view is skipped.
     */
    public void bind(String imgUrl, String txt, String mId) {
        if (icon != null) {
            ImageLoader.loadImage(getContext(), imgUrl, icon);
        }
        if (title != null) {
            title.setText(txt);
        }
        this.mId = mId;
    }

    /**
     * true hides the overlay and false shows it; nothing happens if the layout has no overlay.
     */
    @Override
    public void setFocus(boolean focus) {
        if (overlay != null) {
            overlay.setVisibility(focus ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Reads back the overlay: a visible overlay gives true, which is the state setFocus(false)
     * produces. It also returns true when there is no overlay.
     */
    public boolean getFocus() {
        if (overlay != null) {
            return overlay.getVisibility() == View.VISIBLE;
        }
        return true;
    }


}
