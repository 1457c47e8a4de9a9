/*
 * Shows delivery tracking entries for one shipment. init2 reads the "shipmentNo" extra, finds the
 * ListView and requests tracking data for that number. The response's data list is wrapped in a
 * LogisticsAdapter and set on the list.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.widget.ListView;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.LogisticsAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.LogisticsinforData;

public class LogisticsinfoActivity extends BaseActivity {

    private ListView listView;
    private LogisticsAdapter logisticsAdapter;
    private String shipmentNo;

    @Override
    public void init2(Bundle bundle) {
        setToolbarStyle(0);
        setTitle("物流信息");
        // A missing extra leaves shipmentNo null, and that null is still passed to the request.
        shipmentNo = getIntent().getStringExtra("shipmentNo");
        listView = (ListView) findViewById(R.id.listview);
        loadLogistics();
    }

    private void loadLogistics(){
        ApiService.getInstance().getTransport(this, shipmentNo, new BaseHttpCallbackListener<LogisticsinforData>() {
            @Override
            public Void onSuccess(LogisticsinforData result) {
                // Each successful response builds a new adapter, replacing any earlier one.
                logisticsAdapter = new LogisticsAdapter(LogisticsinfoActivity.this,result.getData());
                listView.setAdapter(logisticsAdapter);
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_logistics_info_layout;
    }
}
