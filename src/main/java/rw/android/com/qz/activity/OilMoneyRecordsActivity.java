/*
 * Shows a balance value and a paged list of records inside a pull-to-refresh frame, where pulling
 * down reloads and pulling up fetches more. A refresh resets paging, then requests both the
 * balance and the first page. A load-more requests the next page only while hasMore is true.
 * loadRecords shares pageNo, hasMore and list with the handler: it appends each page to the list
 * the adapter draws and advances pageNo. Every request path ends with refreshComplete so the
 * frame's header or footer closes.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.IntegralRecordAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.Oiloil_integraleData;
import rw.android.com.qz.model.integral_listData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class OilMoneyRecordsActivity extends BaseActivity {
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Next page number to request; reset to 1 on refresh, advanced by one after each response
     * except the first-page empty state.
     */
    private int pageNo=1;
    /**
     * Cleared once a response brings fewer than pageSize rows; after that a pull-up only closes
     * the footer and shows a toast.
     */
    private Boolean hasMore=true;
    private MylListView listview;
    /**
     * Only compared with the returned row count and never sent with the request, so the
     * end-of-list check assumes the server pages by this same size.
     */
    private int pageSize=10;
    private IntegralRecordAdapter integralAdapter;
    private LinearLayout linear;
    private TextView number;
    /**
     * Backing list shared with integralAdapter; it is cleared and refilled in place so
     * notifyDataSetChanged shows the new rows.
     */
    private List<integral_listData.DataBean> list=new ArrayList<>();
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("交易记录");
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        listview = findViewById(R.id.listview);
        linear = findViewById(R.id.linear);
        number = findViewById(R.id.number);
        integralAdapter=new IntegralRecordAdapter(this,list);
        listview.setAdapter(integralAdapter);
        // The header must be pulled to 0.8 of its height to trigger; with pull-to-refresh off,
        // refresh starts on release, and the header stays visible while loading.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // update head time
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (hasMore){
                    loadRecords();
                }else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Paging state is reset before both requests so the records call asks for page 1
                // and replaces the list instead of appending.
                pageNo=1;
                hasMore=true;
                loadIntegral();
                loadRecords();
            }
        });
        // 刚进入时自动刷新一次
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh runs onRefreshBegin, so the first load takes the same path as a
                // manual pull-down.
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void loadIntegral(){
        ApiService.getInstance().getOilIntegral(this, new BaseHttpCallbackListener<Oiloil_integraleData>() {
            @Override
            public Void onSuccess(Oiloil_integraleData data) {
                number.setText(data.getIntegral());
                return null;
            }
        });
    }
    private void loadRecords(){
        ApiService.getInstance().getIntegralList(this, pageNo,new BaseHttpCallbackListener<integral_listData>() {
            @Override
            public Void onSuccess(integral_listData data) {
                // Null or empty data on page 1 swaps in the empty-state layout; pageNo is not
                // advanced here, so the next refresh asks for page 1 again.
                if ((data.getData()==null||data.getData().size()==0)&&pageNo==1){
                    linear.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }else {
                    linear.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if (pageNo==1){
                        list.clear();
                        if (data.getData()!=null){
                            // Example with pageSize 10: page 1 returning 10 rows keeps hasMore
                            // true and pageNo becomes 2; page 2 returning 4 rows sets hasMore
                            // false and pageNo becomes 3, so the next pull-up only shows the
                            // toast.
                            if (data.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (integral_listData.DataBean dataBean : data.getData()) {
                                list.add(dataBean);
                            }
                        }

                    }else {
                        // On later pages null data adds nothing and leaves hasMore unchanged,
                        // while an empty list sets hasMore false; pageNo advances in both cases.
                        if (data.getData()!=null){
                            if (data.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (integral_listData.DataBean dataBean : data.getData()) {
                                list.add(dataBean);
                            }
                        }

                    }
                    integralAdapter.notifyDataSetChanged();
                    pageNo++;
                }
                // Closes whichever of the header or footer started this load.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // A failed request also closes the frame so the indicator does not stay open; the
                // base callback then handles the error.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }
    @Override
    public int getLayoutId2() {
        return R.layout.ac_oil_money_records_layout;
    }
}
