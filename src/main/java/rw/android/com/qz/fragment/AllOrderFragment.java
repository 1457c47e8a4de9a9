/*
 * Lists the user's orders page by page with pull-down refresh and pull-up load-more. Both
 * gestures, refresh() and an EventBus message with code 9000 all call loadOrders, which requests
 * page currentPage. The success callback replaces list on page 1 or appends to it otherwise,
 * advances currentPage, and sets hasMore false when a page brings fewer than pageSize items. An
 * empty first page hides the list and shows the empty-state view linear instead. EventBus
 * registration happens in initViews and is undone in onDestroy.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.OrderListAdapter;
import rw.android.com.qz.adapter.ViewPagerAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.MyOrderData;
import rw.android.com.qz.util.ToastUtil;

/**
 * 全部订单Fragment
 */
public class AllOrderFragment extends Fragment {

    private View view;
    private ListView listview;
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Once false it is set back to true only by onRefreshBegin; refresh() and the 9000 event reset
     * the page but not this flag.
     */
    private Boolean hasMore = true;
    /**
     * The same list instance the adapter displays, so it is changed in place and must be followed
     * by notifyDataSetChanged.
     */
    private List<MyOrderData.OrdersBean> list = new ArrayList<>();
    private OrderListAdapter orderAdapter;
    private LinearLayout linear;
    private PtrClassicFrameLayout mPtrFrame;

    /**
     * Static, so it holds the most recently attached host until onDetach clears it. onAttach casts
     * the context, so a host that does not implement PageSelectListener throws ClassCastException.
     */
    public static ViewPagerAdapter.PageSelectListener orderPageListener;

    @Override
    public void onAttach(Context context) {
        orderPageListener = (ViewPagerAdapter.PageSelectListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_all_order_fragment_layout, container, false);
        initViews();
        return view;
    }

    private void initViews() {
        EventBusHelper.register(this);
        mPtrFrame = (PtrClassicFrameLayout)view.findViewById(R.id.rotate_header_list_view_frame);
        listview = (ListView) view.findViewById(R.id.listview);
        linear = (LinearLayout) view.findViewById(R.id.linear);

        orderAdapter = new OrderListAdapter(getActivity(), list, 1);
        listview.setAdapter(orderAdapter);

        //设置刷新头
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pullToRefresh false, a refresh starts when the user releases past the threshold,
        // not as soon as the threshold is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                //上拉加载
                if (hasMore) {
                    //加载更多
                    loadOrders();
                } else {
                    // When no more pages exist, the load-more animation is closed at once and a
                    // toast is shown instead of a request.
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                currentPage = 1;
                // Both values are reset so the first page replaces the list and load-more is
                // allowed again.
                hasMore = true;
                loadOrders(); //下拉刷新是加载第一页
            }
        });
        // After 100 ms autoRefresh fires onRefreshBegin, which loads the first page when the
        // fragment is first shown.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void loadOrders() {
        ApiService.getInstance().getMyOrders(getActivity() ,0 ,currentPage ,pageSize,new BaseHttpCallbackListener<MyOrderData>() {
            @Override
            public Void onSuccess(MyOrderData myorderData) {
                // The empty state applies only to page 1. Worked example with pageSize 20: page 1
                // returns 20 items, so hasMore stays true and currentPage becomes 2. Page 2
                // returns 7 items, which are appended; hasMore becomes false and currentPage
                // becomes 3. The next pull-up shows the toast.
                if ((myorderData.getOrders() == null || myorderData.getOrders().size() == 0) && currentPage == 1) {
                    mPtrFrame.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                } else {
                    mPtrFrame.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);

                    if (currentPage == 1) {
                        list.clear();

                        if(myorderData.getOrders() != null) {
                            if(myorderData.getOrders().size() < pageSize) {
                                hasMore = false;
                            }

                            for(MyOrderData.OrdersBean bean : myorderData.getOrders()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        if(myorderData.getOrders() != null) {
                            if(myorderData.getOrders().size() < pageSize) {
                                hasMore = false;
                            }

                            for(MyOrderData.OrdersBean bean : myorderData.getOrders()) {
                                list.add(bean);
                            }
                        }
                    }

                    orderAdapter.notifyDataSetChanged();
                    currentPage++;
                }
                //请求结果返回后关闭刷新
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Failure also ends the animation. currentPage is unchanged, so the next attempt
                // asks for the same page.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    /**
     * Reloads page 1 without the header animation and without resetting hasMore.
     */
    public void refresh() {
        currentPage = 1;
        loadOrders();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Only code 9000 triggers a reload of the first page; other events are ignored.
        if(event.code == 9000) {
            currentPage = 1;
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        orderPageListener = null;
    }
}
