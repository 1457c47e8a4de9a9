/*
 * Shows one type of past order as a paged list with pull-to-refresh and load-more. newInstance
 * stores the type in the arguments and initViews copies it into orderType. initBundle sets up the
 * list, the adapter and the refresh listener, then starts a refresh. Each pull calls loadData,
 * which sends OrderType, page and size through ApiService. The callback replaces or appends rows
 * depending on isRefresh, advances page, and turns load-more off when a page comes back short.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.HistoryOrderData;
import rw.android.com.qz.ui.adapter.HistoryOrderFragmentAdapter;

public class HistoryOrderFragment extends BaseFragment {
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;


    /**
     * State shared by the refresh listener and the response callback. page is the next page to
     * request, and pageSize is both the request size and the threshold for a short last page.
     * isRefresh chooses between replacing and appending rows, and it is read when the response
     * arrives.
     */
    private int orderType;
    private int page = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;
    private HistoryOrderFragmentAdapter adapter;

    /**
     * Build the fragment through this factory, because initViews reads the "type" argument and
     * getArguments() returns null if no arguments were set.
     */
    public static HistoryOrderFragment newInstance(int type) {
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initBundle() {
        super.initBundle();
        //设置刷新样式
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_icon);
        mTrlRefresh.setHeaderView(headerView);
        mRlvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryOrderFragmentAdapter();
        mRlvContent.setAdapter(adapter);
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (mTrlRefresh == null) {
                    return;
                }
                // Refresh restarts at page 1 and sets isRefresh, so the response goes to setNewData
                // rather than addData.
                isRefresh = true;
                page = 1;
                loadData();
                mTrlRefresh.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                loadData();
            }
        });
        mTrlRefresh.startRefresh();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    private void loadData(){
        Map<String, Object> map = UserManager.getRequestParams();
        map.put("OrderType", "" +orderType);
        map.put("page", page);
        map.put("size", pageSize);
        ApiService.getInstance().getHistoryOrders(getActivity(), map, new BaseHttpCallbackListener<List<HistoryOrderData>>() {
            @Override
            public Void onSuccess(List<HistoryOrderData> t) {
                // mRlvContent is null once the binding has been unbound, so a response that
                // arrives after the view is gone is dropped without touching the adapter or the
                // refresh layout.
                if(mRlvContent != null){
                    if (isRefresh) {
                        adapter.setNewData(t);
                    } else {
                        adapter.addData(t);
                    }
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                    // Example: page 1 returns 20 rows, so load-more stays on and page becomes 2.
                    // Page 2 returns 7 rows, fewer than 20, so load-more is disabled until the
                    // next refresh turns it back on.
                    if (t == null || t.size() < pageSize) {
                        mTrlRefresh.setEnableLoadmore(false);
                    }
                    page++;
                    UserManager.showEmptyIfNeeded(adapter,mRlvContent);
                }
                return null;
            }
            @Override
            public Void onFailure(Context t, int errorNo, String strMsg) {
               // page is not advanced on failure, so the next load-more asks for the same page
               // again. The spinners are still stopped so the layout leaves its loading state.
               if(mRlvContent != null){
                   mTrlRefresh.finishRefreshing();
                   mTrlRefresh.finishLoadmore();
               }
                return super.onFailure(getActivity(), errorNo, strMsg);
            }
        });
    }

    @Override
    protected void initViews() {
     orderType = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_history_order_fragment;
    }
}
