/*
 * Order confirmation screen that asks the server for an order preview and then places the order.
 * It reads type, product and quantity strings from the launching Intent and calls closeCart with
 * them and the current address id. The response fills in the address panel, freight, totals and an
 * item list. The preview is reloaded when the address picker returns request 1000, when the list
 * adapter reports a new count, or when EventBus code 12000 arrives. Committing calls makeOrder,
 * opens OrderPayActivity and posts event 8000. EventBus registration in init2 is paired with
 * unregistration in onDestroy.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopCartCloseData;
import rw.android.com.qz.model.ShopMakeOrderData;
import rw.android.com.qz.shop.adapter.ShopCartAdapter;
import rw.android.com.qz.view.MylListView;

public class SureOrderActivity extends BaseActivity implements View.OnClickListener, ShopCartAdapter.CountChangeListener {
    @BindView(R.id.no_address)
    LinearLayout no_address;
    @BindView(R.id.hava_address)
    RelativeLayout hava_address;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_details)
    TextView address_details;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;

    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.commit_order)
    TextView commit_order;

    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.total_num)
    TextView total_num;
    /**
     * Starts empty and is sent with every preview request. It is replaced by the server's address
     * id or by the picker's result, and is then used when submitting.
     */
    private String AddressGUID = "";
    /**
     * Kept as a string because "1" selects the cart order path. It must also parse as an int,
     * because every preview reload passes it through Integer.valueOf.
     */
    private String type;
    private Intent intent;
    private ShopCartAdapter adapter;
    private String product;
    /**
     * Read from the extra named "skoct". It is overwritten by onCountChanged so that later reloads
     * send the changed amount.
     */
    private String quantity;
    /**
     * Replaced by each preview response. Committing a cart order reads the cart ids from this
     * list.
     */
    private List<ShopCartCloseData.DataBean> list = new ArrayList<>();
    private String emptyString = "";

    @Override
    public int getLayoutId2() {
        return R.layout.ac_sure_order_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("确认订单");
        EventBusHelper.register(this);

        // All three extras must be present and numeric: a null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException in the call below.
        this.type = getIntent().getStringExtra("type");
        this.product = getIntent().getStringExtra("product");
        this.quantity = getIntent().getStringExtra("skoct");

        no_address.setOnClickListener(this);
        hava_address.setOnClickListener(this);
        commit_order.setOnClickListener(this);

        loadOrderPreview(Integer.valueOf(type), Integer.valueOf(product), Integer.valueOf(quantity));
    }

    /**
     * 预览订单信息
     */
    private void loadOrderPreview(int type, final int product, int quantity) {
        // Passing the current AddressGUID means that after the picker returns, the server computes
        // the preview for the chosen address.
        ApiService.getInstance().closeCart(this, type, product, quantity, AddressGUID, new BaseHttpCallbackListener<ShopCartCloseData>() {
            @Override
            public Void onSuccess(ShopCartCloseData data) {
                list = data.getData();
                // With no address in the response, only the empty-address panel is shown and
                // AddressGUID keeps its previous value.
                if (data.getAddress() == null) {
                    no_address.setVisibility(View.VISIBLE);
                    hava_address.setVisibility(View.GONE);
                } else {
                    no_address.setVisibility(View.GONE);
                    hava_address.setVisibility(View.VISIBLE);
                    AddressGUID = data.getAddress().getAddressGUID();
                    address_name.setText(data.getAddress().getCustomerName());
                    address_phone.setText(data.getAddress().getPhone());
                    address.setText(data.getAddress().getProvince() + data.getAddress().getCity() + data.getAddress().getCounty());
                    address_details.setText(data.getAddress().getAddress());
                }
                freight.setText("¥" + data.getFreight());
                total_price.setText("¥" + data.getTotalValue());
                // This label format is what the commit path parses back into a number, so its
                // prefix and suffix lengths must stay the same.
                total_num.setText("共" + data.getNums() + "件，合计：");
                // A new adapter is built on every response. It receives the total TextViews so it
                // can update them itself, and it reports count changes back to this activity.
                adapter = new ShopCartAdapter(SureOrderActivity.this, data.getData(), data.getFreight(), SureOrderActivity.this.type, total_price, total_num, product, AddressGUID);
                adapter.setCountChangeListener(SureOrderActivity.this);
                listview.setAdapter(adapter);
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_order:
                if ("1".equals(type)) {
                    // Each cart id is followed by a comma. For example, ids 5 and 9 give "5,9,",
                    // and an empty list gives "".
                    String cartIds = "";
                    for (int i = 0; i < list.size(); i++) {
                        cartIds = cartIds + list.get(i).getCart_id() + ",";
                    }
                    submitOrder(AddressGUID, "cart", cartIds, 0, 0);
                } else {
                    String totalText = total_num.getText().toString().trim();
                    // Strips the one-character prefix and the five-character suffix from the
                    // label. For example, "共3件，合计：" has length 7 and substring(1, 2) gives "3".
                    // "共12件，合计：" has length 8 and gives "12".
                    String num = totalText.substring(1, totalText.length() - 5);
                    submitOrder(AddressGUID, "single", "0", Integer.valueOf(product), Integer.valueOf(num));
                }
                break;
            // Both address panels open the same picker, with type "1" and request code 1000, so
            // both results are handled by one branch.
            case R.id.no_address:
                intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1000);
                break;
            case R.id.hava_address:
                intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String addressGuid, String ordertype, String cartid, int goodsid, int goodscount) {
        ApiService.getInstance().makeOrder(this, addressGuid, ordertype, cartid, goodsid, goodscount, new BaseHttpCallbackListener<ShopMakeOrderData>() {
            @Override
            public Void onSuccess(ShopMakeOrderData data) {
                // The pay screen receives the order number from the response and the displayed
                // total, which still includes the "¥" prefix, as its money extra.
                ActivityUtils.startActivity(new Intent(SureOrderActivity.this, OrderPayActivity.class).putExtra("OrderNo", data.getData()).putExtra("money", total_price.getText().toString().trim()).putExtra("type", "details"));
                EventBusHelper.post(new MessageEvent(8000));
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches both address clicks. On success the picker must return extras under these
        // keys.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            no_address.setVisibility(View.GONE);
            hava_address.setVisibility(View.VISIBLE);
            // The panel is filled straight from the picker's extras first. The reload that follows
            // may then overwrite it with the address the server returns.
            AddressGUID = data.getExtras().getString("AddressGUID");
            address_name.setText(data.getExtras().getString("CustomerName"));
            address_phone.setText(data.getExtras().getString("Phone"));
            address.setText(data.getExtras().getString("FullAddress"));
            address_details.setText(data.getExtras().getString("Address"));
            loadOrderPreview(Integer.valueOf(type), Integer.valueOf(product), Integer.valueOf(quantity));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // 6000 closes the screen. 12000 reloads the preview with the current quantity.
        switch (messageEvent.code) {
            case 6000:
                finish();
                break;
            case 12000:
                loadOrderPreview(Integer.valueOf(type), Integer.valueOf(product), Integer.valueOf(quantity));
                break;
        }
    }

    /**
     * Without unregistering, EventBus would keep a reference to the finished activity and keep
     * delivering codes 6000 and 12000 to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onCountChanged(int count) {
        // The quantity field keeps the new count, so later reloads send it too.
        quantity = String.valueOf(count);
        // The new count is passed directly, while type and product are parsed again from their
        // strings.
        loadOrderPreview(Integer.valueOf(type), Integer.valueOf(product), count);
    }
}
