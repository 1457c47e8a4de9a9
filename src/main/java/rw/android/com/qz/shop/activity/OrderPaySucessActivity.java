/*
 * Shows the payment success page and routes the user onward according to the source tag it was
 * started with. On start it posts events 11000 and 6000; 6000 makes OrderPayActivity close itself.
 * Its two buttons either post events 5000 and 9000 and close, or open the order list and close.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;

//支付成功页面
public class OrderPaySucessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.look_order)
    TextView look_order;
    @BindView(R.id.back_home)
    TextView back_home;
    /**
     * Overwritten in init2 by the intent extra, which may be null; "order".equals then returns
     * false and the default branch is taken.
     */
    private String type = "";


    @Override
    public int getLayoutId2() {
        return R.layout.ac_order_pay_sucess_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("支付成功");
        // Source "order" hides the back-home button, so only the order button is left.
        type = getIntent().getStringExtra("type");
        if ("order".equals(type)) {
            back_home.setVisibility(View.GONE);
        } else {
            back_home.setVisibility(View.VISIBLE);
        }

        look_order.setOnClickListener(this);
        back_home.setOnClickListener(this);
        // Posted on every start; OrderPayActivity finishes on 6000, so the cashier is gone by the
        // time the user leaves this page.
        EventBusHelper.post(new MessageEvent(11000));
        EventBusHelper.post(new MessageEvent(6000));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.look_order:
                // For source "order" the same events as back_home are posted; for any other source
                // a fresh order list opens on tab 0 before this page closes.
                if ("order".equals(type)) {
                    EventBusHelper.post(new MessageEvent(5000));
                    EventBusHelper.post(new MessageEvent(9000));
                    finish();
                } else {
                    ActivityUtils.startActivity(new Intent(this, AllOrderActivity.class).putExtra("position", 0));
                    finish();
                }


                break;
            case R.id.back_home:
                EventBusHelper.post(new MessageEvent(5000));
                EventBusHelper.post(new MessageEvent(9000));
                finish();
                break;
        }
    }
}
