/* Stand-in for com.stx:xmarqueeview (not served for the support library): only the members this app calls. */
package com.stx.xmarqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows its adapter's items one at a time, each sliding up out of view as the next comes in.
 */
public class XMarqueeView extends ViewFlipper {

    /**
     * The flip interval and slide duration are fixed in this stub, while the library lets layout
     * attributes set them.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, FLIP_INTERVAL);
        }
    };
    private XMarqueeViewAdapter<?> adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        if (adapter == null) throw new RuntimeException("adapter must not be null");
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    void refresh() {
        handler.removeCallbacks(flip);
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            // Each item gets a page of its own here, so its view is passed as both page and item
            // view; the library can put several items on one page.
            adapter.onBindView(view, view, i);
            addView(view);
        }
        startScrolling();
    }

    private void startScrolling() {
        handler.removeCallbacks(flip);
        if (getChildCount() > 1) handler.postDelayed(flip, FLIP_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScrolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
