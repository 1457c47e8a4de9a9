/*
 * Passes the given Activity straight to BaseActivityAdapter, adding no behaviour.
 */
package rw.android.com.qz.helper;

import android.app.Activity;

public class ActivityAdapter extends BaseActivityAdapter {

    public ActivityAdapter(Activity activity) {
        super(activity);
    }

}
