/* Stand-in for com.zhpan:bannerview (not served for the support library): only the members this app calls. */
package com.zhpan.bannerview.holder;

import android.view.View;

/**
 * Binds one banner item to the page inflated from getLayoutId().
 */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
