/*
 * Lets the user pick an after-sale type: return the goods with a refund, or take a refund only.
 * The layout supplies two rows, init2 wires both to this activity's click handler, and each row
 * opens ShopSaleApplyActivity through ActivityUtils.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

/*
* 选择售后方式
* */
public class SelectAfterSaleMethodActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.refund_goods)
    RelativeLayout refund_goods;

    @BindView(R.id.refund_money)
    RelativeLayout refund_money;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_select_after_sale_method_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("选择售后方式");

        refund_goods.setOnClickListener(this);
        refund_money.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both branches build the same Intent to ShopSaleApplyActivity with no extras, so nothing
        // sent from here tells the opened screen which of the two choices was made.
        switch (view.getId()){
            // 退货退款
            case R.id.refund_goods:
                ActivityUtils.startActivity(new Intent(this, ShopSaleApplyActivity.class));
                break;
            // 仅退款
            case R.id.refund_money:
                ActivityUtils.startActivity(new Intent(this, ShopSaleApplyActivity.class));
                break;
        }
    }
}
