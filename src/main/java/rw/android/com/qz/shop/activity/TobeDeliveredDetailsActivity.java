/*
 * Shows the details of a paid shop order, using the "type" extra to choose one of three states:
 * "0" for shipping, "1" for in delivery, and any other value, including null, for completed. init2
 * reads the extras, wires the click listeners and calls loadOrderDetail. The success callback of
 * loadOrderDetail fills the status header, the address, the item list and the price rows from the
 * server response. onClick branches on the same type field to decide what each tap does.
 * Confirming receipt sends a request, posts two event-bus messages and closes the screen.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class TobeDeliveredDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.kefu_linear)
    LinearLayout kefu_linear;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.wuliu_title)
    TextView wuliu_title;
    @BindView(R.id.wuliu_date)
    TextView wuliu_date;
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
    @BindView(R.id.shenqing_pay)
    TextView shenqing_pay;
    private OrderDetailAdapter adapter;
    /**
     * Order number from the launching intent. It keys both the detail request and the
     * confirm-receipt request, and it is passed on to the package list screen.
     */
    private String OrderNum = "";
    /**
     * Order state code from the intent. Every comparison puts the literal first, so a missing
     * extra (null) never throws and falls through to the completed branch.
     */
    private String type = "";
    /**
     * Replaced whole by the response's child list before the adapter is built, so the empty
     * initial list is never displayed.
     */
    private List<ShoporderDetailData.OrderDetailBean.ChildBean> list = new ArrayList<>();

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("订单详情");
        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0, 0);
        type = getIntent().getStringExtra("type");
        OrderNum = getIntent().getStringExtra("OrderNum");
        kefu_linear.setOnClickListener(this);
        cancel_order.setOnClickListener(this);
        to_pay.setOnClickListener(this);
        shenqing_pay.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        // Must run after OrderNum and type are set, since the request and its callback both read
        // them.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        ApiService.getInstance().getOrderDetail(this, OrderNum, new BaseHttpCallbackListener<ShoporderDetailData>() {
            @Override
            public Void onSuccess(ShoporderDetailData shoporderDetailData) {
                // State "0": all three action buttons are hidden, and the logistics line shows a
                // fixed message dated with the order's creation time, because no tracking data is
                // read in this state.
                if ("0".equals(type)) {
                    image.setImageResource(R.mipmap.to_be_daishouhuo);
                    text.setText("正在发货");
                    to_pay.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    shenqing_pay.setVisibility(View.GONE);
                    wuliu_title.setText("您的商品正在发货中");
                    wuliu_date.setText(shoporderDetailData.getOrderDetail().getAdd_time());
                    to_pay.setText("申请退款");
                } else if ("1".equals(type)) {
                    image.setImageResource(R.mipmap.to_be_daishouhuo);
                    text.setText("正在配送中");
                    to_pay.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.VISIBLE);
                    shenqing_pay.setVisibility(View.GONE);
                    to_pay.setText("查看物流");
                    cancel_order.setText("确认收货");
                    shenqing_pay.setText("申请退款");
                    wuliu_title.setText(shoporderDetailData.getPhy().getContext());
                    wuliu_date.setText(shoporderDetailData.getPhy().getTime());
                } else {
                    image.setImageResource(R.mipmap.to_be_finish);
                    text.setText("订单已完成");
                    to_pay.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    shenqing_pay.setVisibility(View.GONE);
                    wuliu_title.setText("已签收");
                    wuliu_date.setText(shoporderDetailData.getPhy().getFtime());
                }
                list = shoporderDetailData.getOrderDetail().getChild();
                // Province, city and county are joined with no separator into one line, and the
                // street line goes into its own view below.
                address.setText(shoporderDetailData.getOrderDetail().getAddress().getProvince()
                        + shoporderDetailData.getOrderDetail().getAddress().getCity()
                        + shoporderDetailData.getOrderDetail().getAddress().getCounty());
                address_details.setText(shoporderDetailData.getOrderDetail().getAddress().getAddress());
                address_name.setText(shoporderDetailData.getOrderDetail().getAddress().getUserName());
                address_phone.setText(shoporderDetailData.getOrderDetail().getAddress().getTel());
                // A new adapter is built on each successful load instead of an old one being
                // updated.
                adapter = new OrderDetailAdapter(TobeDeliveredDetailsActivity.this, list);
                listview.setAdapter(adapter);
                order_num.setText(shoporderDetailData.getOrderDetail().getOrder_no());
                order_time.setText(shoporderDetailData.getOrderDetail().getAdd_time());
                // Amounts are the server's strings with a yuan sign in front, with no local
                // formatting or arithmetic.
                shop_price.setText("¥" + shoporderDetailData.getOrderDetail().getPrice());
                shop_freight.setText("¥" + shoporderDetailData.getOrderDetail().getFreight());
                shop_total_price.setText("¥" + shoporderDetailData.getOrderDetail().getTotal_price());
                // The callback interface declares a Void return, so null is the only value it can
                // hand back.
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_pay://拆包裹   申请退款
                // Only type "1" opens the package list. Type "0" just shows a toast, and every
                // other type does nothing.
                if ("0".equals(type)) {
                    ToastUtil.showToast("申请退款");
                } else if ("1".equals(type)) {
                    ActivityUtils.startActivity(new Intent(this, ShopPackageListActivity.class).putExtra("OrderNum", OrderNum));
                }
                break;

            case R.id.cancel_order://确认收货
                // Receipt can be confirmed only while the order is in delivery.
                if (("1").equals(type)) {
                    confirmReceipt();
                }
                break;


            case R.id.kefu_linear://客服
                ActivityUtils.startActivity(new Intent(this, WebViewActivity.class));
                break;

            case R.id.shenqing_pay://申请退款
                if ("1".equals(type)) {
                    ToastUtil.showToast("申请退款");
                }
                break;

            case R.id.relative:
                // Tapping the logistics header opens the package list in the delivery and
                // completed states, but not while the order is shipping.
                if ("1".equals(type) || ("2").equals(type)) {
                    ActivityUtils.startActivity(new Intent(this, ShopPackageListActivity.class).putExtra("OrderNum", OrderNum));
                }
                break;
        }
    }


    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // Sends the confirm request for OrderNum. On success it posts event codes 5000 and 9000,
        // closes the screen and then shows a success toast.
        ApiService.getInstance().confirmGoods(this, OrderNum, new BaseHttpCallbackListener<MyAddressData>() {
            @Override
            public Void onSuccess(MyAddressData myAddressData) {
                EventBusHelper.post(new MessageEvent(5000));
                EventBusHelper.post(new MessageEvent(9000));
                finish();
                ToastUtil.showToast("确认收货成功");
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        // Layout for this screen. It must contain every @BindView id above, because each binding
        // is required and fails if its view is missing.
        return R.layout.ac_to_be_delivered_details_layout;
    }
}
