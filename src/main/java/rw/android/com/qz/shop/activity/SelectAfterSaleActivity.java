/*
 * Shows the after-sale selection screen: it sets the toolbar style and title and attaches an
 * AfterSaleMethodAdapter, built from the activity alone, to the list view.
 */
package rw.android.com.qz.shop.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.shop.adapter.AfterSaleMethodAdapter;

public class SelectAfterSaleActivity extends BaseActivity {

    @BindView(R.id.shop_after_sale_list)
    ListView shop_after_sale_list;
    private AfterSaleMethodAdapter adapter;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_select_after_sale_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("选择售后商品");
        adapter = new AfterSaleMethodAdapter(this);
        shop_after_sale_list.setAdapter(adapter);
    }
}
