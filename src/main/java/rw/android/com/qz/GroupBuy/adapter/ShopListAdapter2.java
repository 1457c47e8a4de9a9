package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;

/**
 * The goods list of the group-buy shop tab; its rows are those of AllShopAdapter.
 */
public class ShopListAdapter2 extends AllShopAdapter {

    public ShopListAdapter2(Context context) {
        super(context);
    }
}
