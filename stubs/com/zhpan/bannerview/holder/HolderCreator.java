/* Stand-in for com.zhpan:bannerview (not served for the support library): only the members this app calls. */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
