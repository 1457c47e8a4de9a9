/*
 * Lists the user's fuel orders page by page, with pull-to-refresh and load-more. A refresh resets
 * page and hasMore and calls loadRecords, which requests the current page with pageSize; a
 * load-more calls it only while hasMore holds. Responses fill the shared list that
 * OilRecordAdapter reads, replacing its contents on page 1 and appending on later pages. An empty
 * first page swaps the refresh frame for the empty layout. An auto-refresh posted at start loads
 * page 1.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.OilRecordAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.Oiloil_orderData;
import rw.android.com.qz.util.ToastUtil;

public class OilHomeRecordsActivity extends BaseActivity {

    private PtrClassicFrameLayout mPtrFrame;

    private ListView listview;
    private LinearLayout linear;

    /**
     * 1-based page to request next. It is advanced after each response that is not the empty first
     * page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set false when a page returns fewer than pageSize rows, and back to true only on refresh.
     */
    private Boolean hasMore =true;
    /**
     * The adapter holds this same instance, so loadRecords mutates it in place.
     */
    private List<Oiloil_orderData.DataBean> list = new ArrayList<>();
    private OilRecordAdapter recordsAdapter;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("加油订单");
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        listview = findViewById(R.id.listview);
        linear = findViewById(R.id.linear);
        recordsAdapter = new OilRecordAdapter(OilHomeRecordsActivity.this, list);
        listview.setAdapter(recordsAdapter);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release past the 0.8 header-height ratio.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            // Load the next page
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (hasMore){
                    loadRecords();
                }else {
                    // Closes the footer even though no request is made, so the load-more indicator
                    // does not hang.
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            // Reload from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                hasMore=true;
                loadRecords();

            }
        });
        // Refresh Automatically when first entering the page.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void loadRecords(){
        ApiService.getInstance().getOilOrders(OilHomeRecordsActivity.this, page, pageSize, new BaseHttpCallbackListener<Oiloil_orderData>() {
            @Override
            public Void onSuccess(Oiloil_orderData data) {
                // The empty branch needs a non-null, empty first page. A null data list takes the
                // else branch instead: on page 1 it empties the list and still shows the frame.
                if (data.getData()!=null&&data.getData().size()==0&&page==1){
                    // The whole refresh frame is hidden, not just the list, so the empty layout
                    // takes its place.
                    mPtrFrame.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }else {
                    mPtrFrame. setVisibility(View.VISIBLE);
                    linear. setVisibility(View.GONE);
                    // Page 1 replaces the contents and later pages append. With 30 orders, page 1
                    // brings 20 and page 2 brings 10; since 10 < 20, hasMore turns false and page
                    // becomes 3, so the next load-more only shows the toast.
                    if (page == 1) {
                        list.clear();
                        if (data.getData() != null) {
                            if (data.getData().size() < pageSize)
                                hasMore = false;
                            for (Oiloil_orderData.DataBean temp : data.getData()) {
                                list.add(temp);
                            }
                        }
                    } else {
                        if (data.getData() != null) {
                            if (data.getData().size() < pageSize)
                                hasMore = false;
                            for (Oiloil_orderData.DataBean temp : data.getData()) {
                                list.add(temp);
                            }
                        }
                    }
                    // Must follow the list changes so the adapter redraws from the updated shared
                    // list.
                    recordsAdapter.notifyDataSetChanged();
                    page++;
                }

                // Closes the header or footer, whichever started this load.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // On failure page stays the same, so a retry requests the same page again.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_oil_home_records_layout;
    }
}
