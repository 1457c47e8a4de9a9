/*
 * Shows a paged list of orders inside a pull-to-refresh frame. Pulling down resets to page 1,
 * pulling up fetches the next page, and the public refresh restarts from page 1 without animating
 * the header. The frame handler and the network callback share pageIndex, hasMore and list. Each
 * success replaces or appends rows, notifies the adapter and advances pageIndex, while an empty
 * first page swaps the frame for the empty-state layout. Views must be inflated before loadOrders
 * runs, because its callback touches mPtrFrame, linear and orderAdapter.
 */
package rw.android.com.qz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.OrderListAdapter;
import rw.android.com.qz.adapter.ViewPagerAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.MyOrderData;
import rw.android.com.qz.util.ToastUtil;

public class ToBeFinishFragment extends Fragment {

    private View view;
    private ListView listview;
    private LinearLayout linear;
    private PtrClassicFrameLayout mPtrFrame;
    private OrderListAdapter orderAdapter;
    /**
     * The next page to request, starting at 1. Only onSuccess advances it, and not in the
     * empty-first-page case.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Turns false once a page comes back shorter than pageSize, and stays false until a refresh
     * resets it.
     */
    private Boolean hasMore = true;
    /**
     * Static, so it is shared by every instance of this class. It holds the attaching context and
     * is nulled on detach.
     */
    public static ViewPagerAdapter.PageSelectListener tabListener;
    private List<MyOrderData.OrdersBean> list = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host context does not implement
        // PageSelectListener.
        tabListener = (ViewPagerAdapter.PageSelectListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_all_order_fragment_layout, container, false);
        initView();
        return view;
    }

    private void initView() {
        mPtrFrame = view.findViewById(R.id.rotate_header_list_view_frame);
        listview = view.findViewById(R.id.listview);
        linear = view.findViewById(R.id.linear);
        orderAdapter = new OrderListAdapter(getActivity(), list, 0);
        listview.setAdapter(orderAdapter);
        // A refresh triggers once the pull reaches 0.8 of the header height. It fires on release
        // because pull-to-refresh is off, and the header stays shown while loading.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // Once a short page has set hasMore to false, this only calls refreshComplete and shows a toast;
                // no request is sent.
                if (hasMore) {
                    loadOrders();
                } else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                hasMore = true;
                loadOrders();
            }
        });
        // autoRefresh runs 100 ms after setup, posted to this view's queue.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void loadOrders() {
        // The literal 4 is the only argument that differs from the shipped-orders fragment's
        // identical call, which passes 2.
        ApiService.getInstance().getMyOrders(getActivity(), 4, pageIndex, pageSize, new BaseHttpCallbackListener<MyOrderData>() {
            @Override
            public Void onSuccess(MyOrderData data) {
                if ((data.getOrders() == null || data.getOrders().size() == 0) && pageIndex == 1) {
                    // 显示没有内容的页面
                    mPtrFrame.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                } else {
                    //显示有内容的页面
                    mPtrFrame.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    if (pageIndex == 1) {
                        list.clear();
                        if (data.getOrders() != null) {
                            // Worked case with pageSize 20: a first page of 20 rows keeps hasMore
                            // true and pageIndex becomes 2. A second page of 7 rows sets hasMore
                            // false and pageIndex becomes 3, so the next pull up only shows the
                            // toast.
                            if (data.getOrders().size() < pageSize) {
                                hasMore = false;
                            }
                            for (MyOrderData.OrdersBean bean : data.getOrders()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        // A later page with null orders leaves hasMore and list unchanged, yet
                        // pageIndex still advances below.
                        if (data.getOrders() != null) {
                            if (data.getOrders().size() < pageSize) {
                                hasMore = false;
                            }
                            for (MyOrderData.OrdersBean bean : data.getOrders()) {
                                list.add(bean);
                            }
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                    pageIndex++;
                }
                // Reached on both branches, so every successful response ends with refreshComplete.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Closing the header here lets the user pull again. pageIndex is not advanced, so
                // a retry asks for the same page.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }


    //重新获取订单列表
    public void refresh() {
        // The frame does not start this call, yet loadOrders still ends with refreshComplete on
        // both success and failure.
        pageIndex = 1;
        hasMore = true;
        loadOrders();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        tabListener = null;
    }

}
