/*
 * Lists orders page by page in a pull-to-refresh frame, using the same flow as ToBeFinishFragment
 * but with its own layout and request argument. A pull down or a call to refresh resets to page 1,
 * and a pull up requests the page after the last one loaded. pageIndex, hasMore and list are
 * shared between the frame handler and the network callback. Each success updates the list and
 * moves pageIndex on, except that an empty first page hides the frame and shows the empty-state
 * layout instead. initView must have run before any load, since the callback uses the views it
 * finds.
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

public class ToBeShippedFragmengt extends Fragment {

    private View view;
    private ListView listview;
    private LinearLayout linear;
    private OrderListAdapter orderAdapter;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * The page number sent with the next request. It resets to 1 on refresh and grows by one after
     * each handled success.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Becomes false when a response holds fewer than pageSize orders. After that, pulling up no
     * longer sends requests until a refresh.
     */
    private Boolean hasMore = true;

    private List<MyOrderData.OrdersBean> list = new ArrayList<>();
    /**
     * One static slot for all instances of this class. It is set from the context in onAttach and
     * cleared in onDetach.
     */
    public static ViewPagerAdapter.PageSelectListener tabListener;

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException unless the host context implements PageSelectListener.
        tabListener = (ViewPagerAdapter.PageSelectListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_tobe_shipped_fragment_layout, container, false);
        initView();
        return view;
    }

    private void initView() {
        mPtrFrame = view.findViewById(R.id.rotate_header_list_view_frame);
        listview = view.findViewById(R.id.listview);
        linear = view.findViewById(R.id.linear);
        orderAdapter = new OrderListAdapter(getActivity(), list, 0);
        listview.setAdapter(orderAdapter);
        // The pull must reach 0.8 of the header height, and the refresh starts on release rather
        // than mid-pull. The header remains visible until refreshComplete.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // After a short page, hasMore is false, so this calls refreshComplete and shows a toast without
                // sending a request.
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
        // autoRefresh is called 100 ms after setup, through this view's message queue.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void loadOrders() {
        // This fragment differs from the to-be-finished list only in passing 2 here where that one
        // passes 4, plus its layout.
        ApiService.getInstance().getMyOrders(getActivity(), 2, pageIndex, pageSize, new BaseHttpCallbackListener<MyOrderData>() {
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
                            // Example with pageSize 20: 20 orders on page 1 leaves hasMore true
                            // and makes pageIndex 2. Then 12 orders on page 2 sets hasMore false
                            // with pageIndex 3, so a further pull up just shows the toast.
                            if (data.getOrders().size() < pageSize) {
                                hasMore = false;
                            }
                            for (MyOrderData.OrdersBean bean : data.getOrders()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        // When a later page has null orders, nothing is added and hasMore keeps
                        // its value, but pageIndex is still incremented.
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
                // Called on both branches, so every successful response reaches refreshComplete.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // pageIndex stays put on failure, so the next load retries the same page. Calling
                // refreshComplete first closes the header before the base listener handles the
                // error.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }


    //重新获取订单列表
    public void refresh() {
        // Resets paging the same way onRefreshBegin does, but loads directly without the frame's
        // header animation.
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
