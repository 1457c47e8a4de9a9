/*
 * Tap handling for a PhotoViewAttacher. A confirmed single tap inside the displayed image reports
 * its position as fractions of the image rectangle; other taps go to the view-tap callback. A
 * double tap cycles the zoom through medium, maximum and minimum scale, anchored at the tap point.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Default handling for double-tap and tap-confirmed gestures.
 */

public class b_2 implements GestureDetector.OnDoubleTapListener {

    /**
     * Supplies the scale and listeners. When it is null, both tap handlers return false without
     * acting.
     */
    private PhotoViewAttacher cGJ;

    /**
     * @param photoViewAttacher attacher to bind to
     */
    public b_2(PhotoViewAttacher photoViewAttacher) {
        a(photoViewAttacher);
    }

    /**
     * Allows to change attacher after being set in constructor
     *
     * @param newAttacher to bind to
     */
    public void a(PhotoViewAttacher newAttacher) {
        this.cGJ = newAttacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (cGJ == null)
            return false;

        ImageView imageView = cGJ.getImageView();
        if (null != cGJ.getOnPhotoTapListener()) {
            final RectF displayRect = cGJ.getDisplayRect();

            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Normalizes the tap to 0..1. For example, a rect spanning x 100 to 300 with a
                    // tap at x 150 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    cGJ.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // Consuming the tap here means the view-tap listener is skipped for taps on
                    // the photo.
                    return true;
                }
            }
        }
        // Reached when the tap missed the photo, the display rect is null, or there is no
        // photo-tap listener. It gets raw view coordinates, and the method still returns false.
        if (cGJ.getOnViewTapListener() != null) {
            cGJ.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (cGJ == null)
            return false;

        try {
            float scale = cGJ.getScale();
            float x = e.getX();
            float y = e.getY();

            // Example with minimum 1, medium 1.75 and maximum 3: scale 1 goes to 1.75, 1.75 goes
            // to 3, and 3 returns to 1.
            if (scale < cGJ.getMediumScale()) {
                cGJ.setScale(cGJ.getMediumScale(), x, y, true);
            } else if (scale >= cGJ.getMediumScale() && scale < cGJ.getMaximumScale()) {
                cGJ.setScale(cGJ.getMaximumScale(), x, y, true);
            } else {
                cGJ.setScale(cGJ.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e2) {
            // ignored
        }

        // Returns true even when an ArrayIndexOutOfBoundsException was swallowed, so the double
        // tap counts as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
