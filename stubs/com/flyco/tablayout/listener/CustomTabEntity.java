/* Stand-in for com.flyco.tablayout:FlycoTabLayout_Lib (not served for the support library): only the members this app calls. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
