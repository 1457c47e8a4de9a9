/* Stand-in for com.youth:banner (not served for the support library): only the members this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
