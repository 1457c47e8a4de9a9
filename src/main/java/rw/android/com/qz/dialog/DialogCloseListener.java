package rw.android.com.qz.dialog;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click listener for the scrim of a SlidePopup: a tap outside the panel removes the popup.
 */
public class DialogCloseListener implements View.OnClickListener {

    private final View popupContainer;

    /**
     * @param popupContainer the view returned by SlidePopup.show
     */
    public DialogCloseListener(View popupContainer) {
        this.popupContainer = popupContainer;
    }

    @Override
    public void onClick(View v) {
        ViewGroup parent = (ViewGroup) popupContainer.getParent();
        if (parent != null) {
            parent.removeView(popupContainer);
        }
    }
}
