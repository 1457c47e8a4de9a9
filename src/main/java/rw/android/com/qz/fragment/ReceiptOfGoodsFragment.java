/*
 * Lists the user's orders page by page, fetched with status argument 3, with pull-down refresh,
 * pull-up load-more and an empty-state layout when page one has no orders. Inflating the view
 * wires the refresh frame, and a delayed autoRefresh then loads the first page. requestOrders is
 * the single path to the server: it uses pageNum, moves it forward after a response, and clears
 * hasMore on a short page. A MessageEvent of type 9000 on the main thread restarts from page one.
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

public class ReceiptOfGoodsFragment extends Fragment {
    private View view;
    private ListView listview;
    /**
     * One static slot shared by all instances of this class; it holds the last attached host and
     * is cleared in onDetach.
     */
    public static ViewPagerAdapter.PageSelectListener callback;
    private OrderListAdapter adapter;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * 1-based page for the next request. A refresh or reload resets it to 1, and a successful
     * non-empty-first-page response advances it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Set to false when a response holds fewer than pageSize orders; load-more then just ends the
     * spinner and shows a toast.
     */
    private Boolean hasMore=true;
    private LinearLayout linear;
    /**
     * Shared by reference with the adapter; mutating it in place followed by notifyDataSetChanged
     * is how the rows update.
     */
    private List<MyOrderData.OrdersBean> list=new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // The host context must implement PageSelectListener, or this cast throws
        // ClassCastException.
        callback = (ViewPagerAdapter.PageSelectListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_receipt_good_fragment_layout, container, false);
        initPtrAndList();
        return view;
    }

    private void initPtrAndList() {
        // Matched by the unregister in onDestroy; events reach onMoonEvent only while registered.
        EventBusHelper.register(this);
        mPtrFrame = (PtrClassicFrameLayout) view
                .findViewById(R.id.rotate_header_list_view_frame);
        listview=view.findViewById(R.id.listview);
        linear=view.findViewById(R.id.linear);
        adapter=new OrderListAdapter(getActivity(),list,3);
        listview.setAdapter(adapter);

        // Refresh triggers when the header is pulled to 0.8 of its height.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // False means the refresh begins on release rather than the moment the threshold is
        // passed.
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
        // Status argument 3 chooses the order set. pageNum is read both when sending the request
        // and again in the callback.
        ApiService.getInstance().getMyOrders(getActivity(), 3, pageNum, pageSize, new BaseHttpCallbackListener<MyOrderData>() {
            @Override
            public Void onSuccess(MyOrderData myOrderData) {
                // The empty view appears only for an empty first page. An empty later page still
                // goes to the else branch, which clears hasMore and advances pageNum.
                if((myOrderData.getOrders()==null||myOrderData.getOrders().size()==0)&&pageNum==1){
                    mPtrFrame.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }else{
                    mPtrFrame.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    // A first page clears old rows before adding, so a refresh replaces the list
                    // instead of appending to it.
                    if(pageNum==1){
                        list.clear();
                        if(myOrderData.getOrders()!=null){
                            // For example, with pageSize 20 a reply of 7 orders ends paging, while
                            // a reply of exactly 20 keeps hasMore true and allows one more
                            // request.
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
                    // Moves to the next page after every non-empty-first-page success, e.g. from 1
                    // to 2 after the first load.
                    pageNum++;
                }
                // Called on every success path so the header or footer spinner always closes.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // On failure the paging state is left as it was, so a retry asks for the same
                // page.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }
    /**
     * Resets paging and fetches page 1 without the pull-down animation.
     */
    public void reloadFirstPage(){
        pageNum=1;
        hasMore=true;
        requestOrders();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the static reference stops it from holding on to the detached Activity.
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
