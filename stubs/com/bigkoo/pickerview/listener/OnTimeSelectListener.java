/* Stand-in for com.contrarywind:Android-PickerView 4.x (not served for the support library): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked date when the picker hands back its data. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
