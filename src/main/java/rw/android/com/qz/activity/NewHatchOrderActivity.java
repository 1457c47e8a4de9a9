/*
 * Shows the hatch order list from a single request. init2 looks up the list and empty layouts and
 * calls loadOrders once, with no paging or refresh. On success, the size of the response's trade
 * order list decides whether the empty layout or the list is visible. A non-empty list gets a new
 * HatchOrderAdapter built from it.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.HatchOrderAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.SecondFragmentData;

public class NewHatchOrderActivity extends BaseActivity {


    private ListView listview;
    private LinearLayout linear;

    private HatchOrderAdapter orderAdapter;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("孵化订单");
        listview = findViewById(R.id.listview);
        linear = findViewById(R.id.linear);
        loadOrders();
    }

    private void loadOrders(){
        final Map<String, Object> params = UserManager.getBaseParams();
        // Only the base params are sent; unlike the paged screens, no page or size is added.
        ApiService.getInstance().getTradeOrderIndex(NewHatchOrderActivity.this, params, new BaseHttpCallbackListener<SecondFragmentData>() {
            @Override
            public Void onSuccess(SecondFragmentData data) {
                // With zero orders the empty layout is shown and no adapter is set.
                if (data.getTradeOrderList().size() == 0) {
                        listview.setVisibility(View.GONE);
                        linear.setVisibility(View.VISIBLE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        linear.setVisibility(View.GONE);

                        // A fresh adapter is set on each success, wrapping the response's list
                        // directly rather than a list kept by the activity.
                        orderAdapter = new HatchOrderAdapter(NewHatchOrderActivity.this, data.getTradeOrderList());
                        listview.setAdapter(orderAdapter);

                    }


                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_new_hatch_order_layout;
    }
}
