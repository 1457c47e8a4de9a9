/*
 * Shows a shipment's tracking entries in a list. init2 sets the toolbar style and title, reads the
 * express number and express id from the launching intent, finds the list view and requests the
 * data once. The success callback builds a new adapter from the response and attaches it; there is
 * no paging or refresh.
 */
package rw.android.com.qz.shop.activity;

import android.os.Bundle;
import android.widget.ListView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.ShopExpressInfoData;
import rw.android.com.qz.adapter.LogisticsAdapter;

/**
 * 类描述：物流信息
 */
public class ShopLogisticsinfoActivity extends BaseActivity {

    private LogisticsAdapter expressAdapter;
    /**
     * Both start empty but are replaced by the intent extras in init2, and getStringExtra yields
     * null when an extra is absent.
     */
    private String express_number ="";
    private String expressId ="";
    private ListView listView;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("物流信息");
        express_number = getIntent().getStringExtra("express_number");
        expressId = getIntent().getStringExtra("express_id");
        listView = (ListView) findViewById(R.id.listview);
        loadExpressInfo();
    }
    //加载物流信息
    private void loadExpressInfo(){

        ApiService.getInstance().getExpressInfo(this, expressId, express_number, new BaseHttpCallbackListener<ShopExpressInfoData>() {
            @Override
            public Void onSuccess(ShopExpressInfoData result) {
                expressAdapter = new LogisticsAdapter(ShopLogisticsinfoActivity.this,result.getData());
                listView.setAdapter(expressAdapter);
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_logistics_info_layout;
    }
}
