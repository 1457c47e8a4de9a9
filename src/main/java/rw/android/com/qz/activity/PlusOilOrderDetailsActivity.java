/*
 * Order detail screen that only displays values from the launching Intent. Total price and
 * discount get a "￥" prefix; the oil, order number, date and payment method are shown as given.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class PlusOilOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.buy_oil)
    TextView buy_oil;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.method)
    TextView method;



    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_order_details_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("订单详情");

        // Every extra is read as a String. A missing price or discount turns into the text "null"
        // after the "￥" prefix, because Java string concatenation writes null that way.
        Intent intent=getIntent();
        total_price.setText("￥"+intent.getStringExtra("price"));
        buy_oil.setText(intent.getStringExtra("buyOil"));
        order_num.setText(intent.getStringExtra("OilNum"));
        data.setText(intent.getStringExtra("date"));
        youhui.setText("￥"+intent.getStringExtra("youhuiprice"));
        method.setText(intent.getStringExtra("method"));

    }


}
