/* Stand-in for com.contrarywind:Android-PickerView 4.x (not served for the support library): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Lets the app wire the views of its own picker layout (confirm / cancel buttons). */
public interface CustomListener {
    void customLayout(View v);
}
