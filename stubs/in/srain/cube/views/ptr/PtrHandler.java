/* Stand-in for in.srain.cube:ultra-ptr with its load-more half (the served 1.0.11 lacks PtrDefaultHandler2): only the members this app calls. */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a pull down may start here, e.g. the content is scrolled to its top. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
