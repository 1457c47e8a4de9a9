/* Stand-in for com.lxj:xpopup 1.x (not served for the support library): only the members this app calls. */
package com.lxj.xpopup.interfaces;

/** Life-cycle callbacks of a popup. */
public interface XPopupCallback {
    /** After the popup's content was inflated and its onCreate ran. */
    void onCreated();

    /** Right before the popup appears. */
    void beforeShow();

    /** After the popup appeared. */
    void onShow();

    /** After the popup was dismissed. */
    void onDismiss();

    /** Back key while shown; true means the callback handled it and the popup stays. */
    boolean onBackPressed();
}
