/* Stand-in for com.gyf.barlibrary:barlibrary 2.x (not served for the support library): only the members this app calls. */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Forwarded a fragment's lifecycle calls; asks the fragment to set up the status bar once its
 * activity is created and whenever the fragment is (again) visible to the user.
 */
public class SimpleImmersionProxy {

    private Fragment fragment;
    private SimpleImmersionOwner owner;
    private boolean activityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.owner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        activityCreated = true;
        setImmersionBar();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment != null) fragment.setUserVisibleHint(!hidden);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    private void setImmersionBar() {
        if (fragment != null && activityCreated && fragment.getUserVisibleHint() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }
}
