/* Stand-in for com.gyf.barlibrary:barlibrary 2.x (not served for the support library): only the members this app calls. */
package com.gyf.barlibrary;

/**
 * A fragment that sets up the status bar itself whenever it is shown.
 */
public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
