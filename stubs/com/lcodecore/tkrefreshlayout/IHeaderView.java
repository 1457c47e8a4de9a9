/* Stand-in for com.lcodecore:twinklingrefreshlayout (not served for the support library): only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The header of a TwinklingRefreshLayout, told how far it is pulled and when it refreshes.
 */
public interface IHeaderView {
    View getView();

    /** fraction is the pulled height over headHeight: 1 or more means a release refreshes. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void reset();
}
