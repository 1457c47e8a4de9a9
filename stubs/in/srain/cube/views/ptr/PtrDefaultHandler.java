/* Stand-in for in.srain.cube:ultra-ptr with its load-more half (the served 1.0.11 lacks PtrDefaultHandler2): only the members this app calls. */
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Lets a pull down start when the content cannot scroll further up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
