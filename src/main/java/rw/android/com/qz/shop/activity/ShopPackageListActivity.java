/*
 * Lists the packages of one order, identified by the OrderNum intent extra, inside a
 * pull-to-refresh frame. init2 binds the adapter to a shared list, configures the frame and
 * schedules an automatic refresh 100 ms later. Each refresh resets paging and calls
 * loadExpressList, whose callbacks refill the list and close the header. Only pull-down refresh is
 * handled, and the request sends the order number but no page.
 */
package rw.android.com.qz.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.LookExpressListData;
import rw.android.com.qz.shop.adapter.PackageAdapter;

/**
 * 类描述：包裹列表
 */
public class ShopPackageListActivity extends BaseActivity {
    private PackageAdapter packageAdapter;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Reset to 1 on every refresh, so a response triggered by a refresh always takes the clearing
     * branch. It is not sent with the request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private Boolean hasMore = true;
    /**
     * The adapter's backing list, changed in place and followed by notifyDataSetChanged.
     */
    private List<LookExpressListData.DataBean> list = new ArrayList<>();
    private String OrderNum ="";
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("包裹列表");
        OrderNum = getIntent().getStringExtra("OrderNum");
        packageAdapter = new PackageAdapter(this,list);
        listview.setAdapter(packageAdapter);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                hasMore = true;
                loadExpressList();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }
    //包裹列表
    private void loadExpressList(){

        ApiService.getInstance().getExpressList(this, OrderNum, new BaseHttpCallbackListener<LookExpressListData>() {
            @Override
            public Void onSuccess(LookExpressListData result) {
                // Page 1 clears the old entries before adding the response, so a repeated refresh
                // does not duplicate packages. A null data list leaves the list empty.
                if (pageIndex == 1) {
                    list.clear();
                    if (result.getData() != null) {
                        if (result.getData().size() < pageSize) {
                            hasMore = false;
                        }
                        for (LookExpressListData.DataBean bean : result.getData()) {
                            list.add(bean);
                        }
                    }
                } else {
                    if (result.getData() != null) {
                        if (result.getData().size() < pageSize) {
                            hasMore = false;
                        }
                        for (LookExpressListData.DataBean bean : result.getData()) {
                            list.add(bean);
                        }
                    }
                }
                // The adapter is notified and the header closed even when the response has no
                // data, so an empty order still ends the refresh.
                packageAdapter.notifyDataSetChanged();
                pageIndex++;
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Closing the header on failure stops the refresh spinner, then the base listener
                // handles the error.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }
    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_package_list_layout;
    }
}
