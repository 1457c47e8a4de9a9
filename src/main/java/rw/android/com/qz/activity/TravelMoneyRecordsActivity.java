/*
 * Displays the wallet balance, the frozen amount and a paged payment log inside a pull-to-refresh
 * frame. Three things reset paging to page one and call loadPayLog: pulling down, the automatic
 * refresh shortly after start, and an EventBus MessageEvent with code 4000. Pulling up loads the
 * next page while hasMore is true. loadPayLog's callback redraws both amounts on every page, then
 * replaces or extends the shared list that PayLogAdapter renders, and advances pageIndex for the
 * next request. The withdraw view opens TravelWithDrawalActivity.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.PayLogAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.TravelPayLogListData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class TravelMoneyRecordsActivity extends BaseActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.freeze_money)
    TextView freezeMoney;
    @BindView(R.id.dongjie_money)
    LinearLayout dongjie_money;

    /**
     * Backing list shared with PayLogAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep working on this same instance.
     */
    private List<TravelPayLogListData.PayLogListBean> list = new ArrayList<>();
    private PayLogAdapter payLogAdapter;

    /**
     * pageIndex is the page the next request asks for, starting at 1. hasMore turns false once a
     * page returns fewer than pageSize rows, and every refresh or code-4000 event sets it back to
     * true.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private Boolean hasMore = true;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("我的钱包");
        // Registers for MessageEvent delivery to onMoonEvent; the matching unregister happens in
        // onDestroy.
        EventBusHelper.register(this);

        payLogAdapter = new PayLogAdapter(this, list);
        listview.setAdapter(payLogAdapter);

        // The header must be pulled to 0.8 of its height to trigger. With pull-to-refresh off, the
        // refresh starts on release rather than during the pull, and the header stays shown until
        // refreshComplete is called.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Even with nothing left to fetch, the load-more indicator has to be closed
                // explicitly with refreshComplete, or it stays open.
                if (hasMore){
                    loadPayLog();
                }else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                hasMore = true;
                loadPayLog();
            }
        });
        // The first load goes through autoRefresh 100 ms after setup. It therefore shows the
        // refresh header and runs onRefreshBegin exactly like a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);


        /**
         * 提现
         */
        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(TravelMoneyRecordsActivity.this, TravelWithDrawalActivity.class));
            }
        });
    }

    private void loadPayLog(){
        ApiService.getInstance().getPayLogList(this, pageIndex, pageSize, new BaseHttpCallbackListener<TravelPayLogListData>() {
            @Override
            public Void onSuccess(TravelPayLogListData result) {
                // A first-page result scrolls the ScrollView back to its top, so the amounts and
                // the start of the list are in view.
                if (pageIndex == 1){
                    scrollView.smoothScrollTo(0, 0);
                }

                /**
                 * 冻结金额
                 */
                if (result.getIsShowFrozzeAmount() == 1){
                    dongjie_money.setVisibility(View.VISIBLE);
                }else {
                    dongjie_money.setVisibility(View.GONE);
                }

                /**
                 * 余额
                 */
                if (result.getWallet().indexOf(".") > 0){
                    SpannableString spannableString = new SpannableString(result.getWallet());
                    spannableString.setSpan(new TextAppearanceSpan(getBaseContext(), R.style.bigTextCoupon1), 0, result.getWallet().indexOf(".")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(getBaseContext(), R.style.bigTextCoupon),result.getWallet().indexOf("."), result.getWallet().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    totalMoney.setText(spannableString, TextView.BufferType.SPANNABLE);
                }else {
                    totalMoney.setText(result.getWallet());
                }

                /**
                 * 冻结金额
                 */
                if (result.getFrozzeAmount().indexOf(".") > 0) {
                    SpannableString spannableString = new SpannableString(result.getFrozzeAmount());
                    spannableString.setSpan(new TextAppearanceSpan(getBaseContext(), R.style.bigTextCoupon1), 0, result.getFrozzeAmount().indexOf(".")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(getBaseContext(), R.style.bigTextCoupon), result.getFrozzeAmount().indexOf("."), result.getFrozzeAmount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    freezeMoney.setText(spannableString, TextView.BufferType.SPANNABLE);
                }else {
                    freezeMoney.setText(result.getFrozzeAmount());
                }

                // Only an empty first page shows the placeholder. An empty or null later page
                // keeps the rows already loaded on screen.
                if ((result.getPayLogList() == null || result.getPayLogList().size() == 0) && pageIndex == 1){
                    listview.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }else {
                    listview.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);

                    // Page one replaces the list contents, and later pages append to them.
                    if (pageIndex == 1){
                        list.clear();
                        if (result.getPayLogList() != null){

                            // A short page marks the end. With pageSize 10 and 23 records, the
                            // pages return 10, 10 and 3 rows. The 3-row page sets hasMore to
                            // false, so the next pull-up only shows the toast.
                            if (result.getPayLogList().size() < pageSize){
                                hasMore = false;
                            }

                            for (TravelPayLogListData.PayLogListBean payLogListBean : result.getPayLogList()){
                                list.add(payLogListBean);
                            }
                        }
                    }else {
                        if (result.getPayLogList() != null){

                            if (result.getPayLogList().size() < pageSize){
                                hasMore = false;
                            }

                            for (TravelPayLogListData.PayLogListBean payLogListBean : result.getPayLogList()){
                                list.add(payLogListBean);
                            }
                        }
                    }

                    payLogAdapter.notifyDataSetChanged();
                    // Advanced only after a page was applied. The empty-first-page branch leaves
                    // pageIndex at 1, so a pull-up there requests page one again.
                    pageIndex ++;
                }

                // Closes the header or footer after either branch. onFailure does the same, so a
                // failed request does not leave the frame in its refreshing state.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {

        // Code 4000 reloads from page one without showing the refresh header; it goes straight to
        // loadPayLog.
        if (event.code == 4000){
            pageIndex = 1;
            hasMore = true;
            loadPayLog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_money_records_layout;
    }
}
