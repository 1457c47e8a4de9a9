/*
 * Shows a paged list of the user's orders, fetched with status argument 1, using pull-down
 * refresh, pull-up load-more and an empty-state view when the first page is empty. onCreateView
 * inflates the layout and sets up the refresh frame, which starts the first refresh about 100 ms
 * later. Refresh, load-more and the event handler all end in requestOrders, which reads pageNum,
 * advances it, and clears hasMore once a short page comes back. The host Activity has to implement
 * ViewPagerAdapter.PageSelectListener, because onAttach casts to it.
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

public class PendingPaymentFragmengt extends Fragment {
    private View view;
    private ListView listview;
    /**
     * Static, so every instance of this class shares it; it holds the most recently attached host
     * and is reset to null on detach.
     */
    public static ViewPagerAdapter.PageSelectListener callback;
    private OrderListAdapter adapter;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Next page to request, counted from 1. It is reset to 1 before a fresh load and incremented
     * after each success that is not an empty first page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Turns false once a page returns fewer than pageSize orders; load-more then only closes the
     * spinner and shows a toast instead of calling the server.
     */
    private Boolean hasMore=true;
    private LinearLayout linear;
    /**
     * The adapter holds this same list, so it is cleared and filled in place and
     * notifyDataSetChanged picks up the changes.
     */
    private List<MyOrderData.OrdersBean> list=new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host context does not implement PageSelectListener.
        callback = (ViewPagerAdapter.PageSelectListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_pending_pay_fragment_layout, container, false);
        initPtrAndList();
        return view;
    }

    private void initPtrAndList() {
        // Paired with the unregister in onDestroy; onMoonEvent receives events only between those
        // two calls.
        EventBusHelper.register(this);
        mPtrFrame = (PtrClassicFrameLayout) view
                .findViewById(R.id.rotate_header_list_view_frame);
        listview=view.findViewById(R.id.listview);
        linear=view.findViewById(R.id.linear);
        adapter=new OrderListAdapter(getActivity(),list,0);
        listview.setAdapter(adapter);

        // A refresh fires once the header has been pulled to 0.8 times its height.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With this false, the refresh starts when the finger is released, not as soon as the
        // threshold is crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            // load the next page
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if(hasMore){
                    requestOrders();
                }else{
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            // pull-to-refresh: start again from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNum=1;
                hasMore=true;
                requestOrders();
            }
        });

        // 首次加载
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void requestOrders() {
        // Status argument 1 selects which orders come back. pageNum and pageSize are read when the
        // call is made, and the callback reads pageNum again when the response arrives.
        ApiService.getInstance().getMyOrders(getActivity(), 1, pageNum, pageSize, new BaseHttpCallbackListener<MyOrderData>() {
            @Override
            public Void onSuccess(MyOrderData myOrderData) {
                // Only an empty first page switches to the empty view. An empty later page goes to
                // the else branch, sets hasMore to false and still increments pageNum.
                if((myOrderData.getOrders()==null||myOrderData.getOrders().size()==0)&&pageNum==1){
                    mPtrFrame.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }else{
                    mPtrFrame.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    // Page 1 replaces the list, so refreshing does not duplicate rows; later pages
                    // append.
                    if(pageNum==1){
                        list.clear();
                        if(myOrderData.getOrders()!=null){
                            // With pageSize 20, a page of 13 orders sets hasMore to false and
                            // stops further requests. A full page of 20 leaves it true, so one
                            // more request is sent, and it may return an empty page.
                            if(myOrderData.getOrders().size()<pageSize){
                                hasMore=false;
                            }
                            for(MyOrderData.OrdersBean bean:myOrderData.getOrders()){
                                list.add(bean);
                            }
                        }
                    }else{
                        if(myOrderData.getOrders()!=null){
                            if(myOrderData.getOrders().size()<pageSize){
                                hasMore=false;
                            }
                            for(MyOrderData.OrdersBean bean:myOrderData.getOrders()){
                                list.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // After page 1 loads, pageNum becomes 2, so the next load-more asks for the
                    // second page.
                    pageNum++;
                }
                // Runs on every success path, so the spinner closes even when the empty view is
                // shown.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // pageNum and hasMore stay unchanged on failure, so the next attempt requests the
                // same page again.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }
    /**
     * Performs the same reset as a pull-down refresh but without the header animation.
     */
    public void reloadFirstPage(){
        pageNum=1;
        hasMore=true;
        requestOrders();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the static listener stops it from keeping the detached Activity reachable.
        callback = null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent){
        switch (messageEvent.type) {
            case 9000:
                reloadFirstPage();
                break;
            default:
                break;
        }
    }
}
