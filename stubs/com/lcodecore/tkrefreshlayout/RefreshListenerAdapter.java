/* Stand-in for com.lcodecore:twinklingrefreshlayout (not served for the support library): only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

/**
 * Told when a TwinklingRefreshLayout starts a refresh or a load-more; override what is needed.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
