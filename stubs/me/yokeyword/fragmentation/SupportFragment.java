/* Stand-in for me.yokeyword:fragmentation (not served for the support library): only the members this app calls. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A support Fragment told when it becomes visible to the user: resumed, not hidden and, inside a
 * pager, the current page.
 */
public class SupportFragment extends Fragment {

    private boolean supportVisible;
    private boolean lazyInitDone;

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(isResumed() && isShownToUser());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible(isResumed() && isShownToUser());
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Called once, the first time the fragment becomes visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    private boolean isShownToUser() {
        return !isHidden() && getUserVisibleHint();
    }

    private void dispatchVisible(boolean visible) {
        if (visible != supportVisible) {
            supportVisible = visible;
            if (visible) {
                if (!lazyInitDone) {
                    lazyInitDone = true;
                    onLazyInitView(null);
                }
                onSupportVisible();
            } else {
                onSupportInvisible();
            }
        }
    }
}
