/*
 * Amount-entry screen. Four preset buttons write 100, 200, 300 or 500 into the amount field. The
 * pay button opens a ToPayDialog, and its listener starts PlusOilOrderSucessActivity and then
 * dismisses the dialog. init2 subscribes to the event bus and onDestroy unsubscribes, and an event
 * with code 10000 finishes the screen.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.ToPayDialog;

public class PlusOilOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.price_100)
    TextView price_100;
    @BindView(R.id.price_200)
    TextView price_200;
    @BindView(R.id.price_300)
    TextView price_300;
    @BindView(R.id.price_500)
    TextView price_500;
    @BindView(R.id.to_pay)
    LinearLayout to_pay;


    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_order_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("输入金额");
        EventBusHelper.register(this);

        price_100.setOnClickListener(this);
        price_200.setOnClickListener(this);
        price_300.setOnClickListener(this);
        price_500.setOnClickListener(this);
        // Every clickable view routes to the single onClick below, which tells them apart by view
        // id.
        to_pay.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Preset buttons replace the whole field text rather than adding to it, and the user can
        // still edit it afterwards.
        switch (view.getId()) {
            case R.id.price_100:
                et_price.setText("100");
                break;
            case R.id.price_200:
                et_price.setText("200");
                break;
            case R.id.price_300:
                et_price.setText("300");
                break;
            case R.id.price_500:
                et_price.setText("500");
                break;
            case R.id.to_pay:
                // Declared final so the anonymous listener below can dismiss this same dialog.
                final ToPayDialog toPayDialog = new ToPayDialog(this, 1, 1, 1,
                        "5000", "10000");
                toPayDialog.setListener(new ToPayDialog.PayTypeListener() {
                    @Override
                    public void onPayTypeSelected(int payType) {
                        ActivityUtils.startActivity(new Intent(PlusOilOrderActivity.this, PlusOilOrderSucessActivity.class));
                        toPayDialog.dismiss();
                    }
                });
                toPayDialog.show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Same close rule as the station details screen: code 10000 finishes this activity, and
        // any other code is ignored.
        if (event.code == 10000) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Matches the register call in init2 and ends event delivery to this activity.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

}
