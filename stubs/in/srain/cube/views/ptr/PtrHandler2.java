/* Stand-in for in.srain.cube:ultra-ptr with its load-more half (the served 1.0.11 lacks PtrDefaultHandler2): only the members this app calls. */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    /** Whether a pull up may start here, e.g. the content is scrolled to its end. */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
