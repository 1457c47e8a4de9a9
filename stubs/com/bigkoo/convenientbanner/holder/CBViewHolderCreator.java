/* Stand-in for com.bigkoo:convenientbanner (not served for the support library): only the members this app calls. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
