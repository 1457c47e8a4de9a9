/*
 * Shows an unpaid shop order and counts down the time left to pay for it. init2 reads the order
 * number, wires the buttons and calls loadOrderDetail. Its callback starts the countdown from the
 * server's remaining seconds, or, if none remain, closes the screen and cancels the order. The
 * timer rewrites an hours:minutes:seconds label every second and does the same close-and-cancel
 * when it runs out. The pay button hands the order number and total to the payment screen.
 * onDestroy stops the timer so it cannot fire after the screen is gone.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.MyAddressData;
import rw.android.com.qz.model.ShoporderDetailData;
import rw.android.com.qz.shop.adapter.OrderDetailAdapter;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class TobePaidDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.kefu_linear)
    LinearLayout kefu_linear;
    @BindView(R.id.hatch_time)
    TextView hatch_time;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_details)
    TextView address_details;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.shop_freight)
    TextView shop_freight;
    @BindView(R.id.shop_total_price)
    TextView shop_total_price;
    @BindView(R.id.to_pay)
    TextView to_pay;
    @BindView(R.id.cancel_order)
    TextView cancel_order;
    /**
     * At most one timer is kept, because startCountDown cancels any previous timer before
     * replacing it.
     */
    private CountDownTimer countDownTimer;
    private OrderDetailAdapter adapter;
    private String OrderNum = "";
    /**
     * Total from the last loaded response. It stays "" until the detail request succeeds, so a pay
     * tap before that sends just "¥".
     */
    private String totalPrice = "";
    private List<ShoporderDetailData.OrderDetailBean.ChildBean> list = new ArrayList<>();

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("订单详情");
        OrderNum = getIntent().getStringExtra("OrderNum");
        scrollView.smoothScrollTo(0, 0);
        kefu_linear.setOnClickListener(this);
        to_pay.setOnClickListener(this);
        cancel_order.setOnClickListener(this);
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        ApiService.getInstance().getOrderDetail(this, OrderNum, new BaseHttpCallbackListener<ShoporderDetailData>() {
            @Override
            public Void onSuccess(ShoporderDetailData shoporderDetailData) {
                list = shoporderDetailData.getOrderDetail().getChild();
                totalPrice = shoporderDetailData.getOrderDetail().getTotal_price();
                total_price.setText("¥" + shoporderDetailData.getOrderDetail().getTotal_price());
                // getOrderTime is read as the remaining seconds. A value of zero or less means the
                // payment window has closed, so the order is cancelled at once instead of being
                // counted down.
                if (shoporderDetailData.getOrderTime() > 0) {
                    startCountDown(shoporderDetailData.getOrderTime());
                } else {
                    // finish only schedules the close, so the cancel request below is still sent,
                    // and its callback finishes again.
                    finish();
                    EventBusHelper.post(new MessageEvent(9000));
                    cancelOrder(OrderNum);
                }
                address.setText(shoporderDetailData.getOrderDetail().getAddress().getProvince()
                        + shoporderDetailData.getOrderDetail().getAddress().getCity()
                        + shoporderDetailData.getOrderDetail().getAddress().getCounty());
                address_details.setText(shoporderDetailData.getOrderDetail().getAddress().getAddress());
                address_name.setText(shoporderDetailData.getOrderDetail().getAddress().getUserName());
                address_phone.setText(shoporderDetailData.getOrderDetail().getAddress().getTel());
                adapter = new OrderDetailAdapter(TobePaidDetailsActivity.this, list);
                listview.setAdapter(adapter);
                order_num.setText(shoporderDetailData.getOrderDetail().getOrder_no());
                order_time.setText(shoporderDetailData.getOrderDetail().getAdd_time());
                shop_price.setText("¥" + shoporderDetailData.getOrderDetail().getPrice());
                shop_freight.setText("¥" + shoporderDetailData.getOrderDetail().getFreight());
                shop_total_price.setText("¥" + shoporderDetailData.getOrderDetail().getTotal_price());
                return null;
            }
        });
    }

    /**
     * countDownSeconds * 1000 is int arithmetic, so the millisecond total is correct only up to
     * 2147483 seconds. The one-second interval drives onTick.
     */
    private void startCountDown(int countDownSeconds) {
        if (countDownSeconds > 0) {
            // Cancelling first keeps a repeated start from leaving two timers, each of which would
            // cancel the order when it ends.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Skips view updates once the activity is finishing.
                    if (!isFinishing()) {
                        long count = l;
                        // Splits the remaining milliseconds into days, hours, minutes and seconds.
                        // Only the minutes and seconds are displayed, and the hour field uses the
                        // total hours, so days fold into it. For example, l = 90061000 gives day
                        // 1, hour 1, min 1 and sec 1, but saveHour 25, which displays as 25:01:01.
                        long day = count / (24 * 60 * 60 * 1000);
                        count -= day * (24 * 60 * 60 * 1000);
                        long hour = count / (60 * 60 * 1000);
                        count -= hour * (60 * 60 * 1000);
                        long min = count / (60 * 1000);
                        count -= min * (60 * 1000);
                        long sec = count / 1000;

                        //总小时数
                        long saveHour = l / 3600000;
                        String hourStr;
                        // Pads a single-digit value with a leading zero, so 5 becomes "05". A
                        // value of 100 hours or more prints all of its digits.
                        if (String.valueOf(saveHour).length() == 1) {
                            hourStr = "0" + (int) saveHour;
                        } else {
                            hourStr = "" + (int) saveHour;
                        }
                        String minStr;
                        if (String.valueOf(min).length() == 1) {//分
                            minStr = "0" + min;
                        } else {
                            minStr = "" + min;
                        }
                        String secStr;
                        if (String.valueOf(sec).length() == 1) {//秒
                            secStr = "0" + sec;
                        } else {
                            secStr = "" + sec;
                        }
                        hatch_time.setText(hourStr + ":" + minStr + ":" + secStr);
                    }
                }

                @Override
                public void onFinish() {
                    // Time ran out. This takes the same path as an order that had already expired:
                    // close the screen, post event 9000 and request cancellation.
                    finish();
                    EventBusHelper.post(new MessageEvent(9000));
                    cancelOrder(OrderNum);
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_pay:
                // Passes the order number, the total with a yuan sign and the type "order" to the
                // payment screen. It then closes this screen, so going back does not return to the
                // countdown.
                ActivityUtils.startActivity(new Intent(this, OrderPayActivity.class).putExtra("OrderNo", OrderNum).putExtra("money", "¥" + totalPrice).putExtra("type", "order"));
                finish();

                break;

            case R.id.cancel_order:
                // Cancels as soon as the user taps, with no confirmation step.
                cancelOrder(OrderNum);
                break;

            case R.id.kefu_linear:
                ActivityUtils.startActivity(new Intent(this, WebViewActivity.class));
                break;
        }
    }


    /**
     * 取消订单
     *
     * @param OrderNum 订单编号
     */
    private void cancelOrder(String OrderNum) {
        // The parameter shadows the OrderNum field, and every caller in this class passes that
        // field. On success it posts event codes 5000 and 9000, closes the screen and shows a
        // success toast.
        ApiService.getInstance().cancelOrder(this, OrderNum, new BaseHttpCallbackListener<MyAddressData>() {
            @Override
            public Void onSuccess(MyAddressData myAddressData) {
                EventBusHelper.post(new MessageEvent(5000));
                EventBusHelper.post(new MessageEvent(9000));
                finish();
                ToastUtil.showToast("取消订单成功");
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps onFinish from running after the screen is destroyed, which
        // would otherwise still send the cancel request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_to_be_pay_details_layout;
    }
}
