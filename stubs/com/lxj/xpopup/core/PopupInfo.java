/* Stand-in for com.lxj:xpopup 1.x (not served for the support library): only the members this app calls. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings an XPopup.Builder hands to its popup. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
}
