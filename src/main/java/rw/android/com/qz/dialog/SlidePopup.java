/*
 * Overlays a layout at the bottom of an activity's content view. The layout sits inside a
 * full-screen, semi-transparent, clickable container and slides up over 500 ms. setLayoutRes and
 * setLayoutParams configure it before the first show. The container is built only on that first
 * call, and later calls reuse it and add it to the root again. Nothing in this class removes it.
 */
package rw.android.com.qz.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * 从底部出现滑动到消失框
 */
public class SlidePopup {
    /**
     * Y moves from 1 to 0 times the view's own height, so the view starts one full height below
     * its resting place and rises into position.
     */
    private TranslateAnimation slideAnimation = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0,
              TranslateAnimation.RELATIVE_TO_SELF, 0,
              TranslateAnimation.RELATIVE_TO_SELF, 1,
              TranslateAnimation.RELATIVE_TO_SELF, 0);
    private View view;
    private int layoutRes;
    private RelativeLayout.LayoutParams layoutParams;
    private View.OnClickListener outsideClickListener;
    private RelativeLayout container;

    public SlidePopup() {
        slideAnimation.setDuration(500);
    }

    public View show(Activity activity){
        // The view and the container are created only when no container exists yet, so layout
        // settings take effect only before the first show.
        if(container == null){
            if(view == null) {
                view = activity.getLayoutInflater().inflate(layoutRes, null);
            }
            if(layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            // addRule changes the params object itself, so caller-supplied params also gain
            // ALIGN_PARENT_BOTTOM.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(layoutParams);
            // A clickable popup view takes its own taps, so touches on it never reach the
            // container's outside-click listener.
            view.setClickable(true);

            container = new RelativeLayout(activity.getApplicationContext());
            container.setOnClickListener(outsideClickListener);
            container.setClickable(true);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The colour is ARGB with alpha 0x66 (102 of 255, about 40%) over black, which dims
            // the screen behind the popup.
            container.setBackgroundColor(Color.parseColor("#66000000"));

            container.addView(view);
        }

        // android.R.id.content is the frame that holds the activity's layout, so the overlay
        // covers the content area.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        rootView.addView(container);

        view.startAnimation(slideAnimation);
        return container;
    }

    public SlidePopup setLayoutRes(int layoutRes){
        this.layoutRes = layoutRes;
        // Clearing view makes the next show inflate the new resource, as long as the container has
        // not been built yet.
        this.view = null;
        return this;
    }

    public SlidePopup setLayoutParams(RelativeLayout.LayoutParams layoutParams){
        this.layoutParams = layoutParams;
        return this;
    }

}
