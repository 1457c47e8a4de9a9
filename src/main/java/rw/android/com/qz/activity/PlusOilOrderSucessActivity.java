/*
 * Payment-success screen. On opening it sets its title and posts a MessageEvent with code 10000 on
 * the event bus. It offers two buttons: one opens the order details, and the other posts the same
 * event again and closes the screen.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;

public class PlusOilOrderSucessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.look_order)
    TextView look_order;
    @BindView(R.id.back_home)
    TextView back_home;

    @Override
    public void init2(Bundle savedInstanceState) {

        setToolbarStyle(2);
        setTitle("支付成功");
        // Posted on every opening, before any button is pressed, so listeners get the code even if
        // the user leaves with the system back key.
        EventBusHelper.post(new MessageEvent(10000));
        look_order.setOnClickListener(this);
        back_home.setOnClickListener(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_oil_order_pay_sucess;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_order:
                Intent mintent = new Intent(this, PlusOilOrderDetailsActivity.class);
                ActivityUtils.startActivity(mintent);
                // Finishing after starting the details screen keeps this screen out of the back
                // stack.
                finish();
                break;

            case R.id.back_home:
                EventBusHelper.post(new MessageEvent(10000));
                finish();
                break;
        }
    }
}
