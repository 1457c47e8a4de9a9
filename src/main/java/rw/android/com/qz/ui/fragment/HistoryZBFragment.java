/*
 * Lists the records returned by getCoinsLogs for one currency type, in pages, with pull-to-refresh
 * and load-more. It uses the same layout and the same paging flow as the order history list. The
 * "type" argument becomes currencyType in initViews. loadData sends currencyType with page, size,
 * daySearch and SourceType, and the callback replaces or appends rows depending on isRefresh.
 * Tapping a row's rl_content child copies that record's LogRecordGUID to the clipboard and shows a
 * toast.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import rw.android.com.qz.model.CoinsLogsData;
import rw.android.com.qz.ui.adapter.HistoryZBFragmentAdapter;

public class HistoryZBFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;

    private int currencyType;
    private int page = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;
    private HistoryZBFragmentAdapter adapter;
    /**
     * These two fields are private and are only assigned here, so every request sends 0 for both
     * daySearch and SourceType.
     */
    private int daySearch = 0;
    private int sourceType = 0;

    public static HistoryZBFragment newInstance(int type) {
        HistoryZBFragment fragment = new HistoryZBFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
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
        adapter = new HistoryZBFragmentAdapter();
        mRlvContent.setAdapter(adapter);
        // Registering this fragment routes child clicks to onItemChildClick. Only the children
        // that the adapter registers for clicks reach it.
        adapter.setOnItemChildClickListener(this);
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (mTrlRefresh == null) {
                    return;
                }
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

    private void loadData() {
        Map<String, Object> map = UserManager.getRequestParams();
        // Unlike the order list, page and size are sent here as strings, while daySearch and
        // SourceType are sent as Integer values.
        map.put("page", "" + page);
        map.put("size", "" + pageSize);
        map.put("CurrencyType", "" + currencyType);
        map.put("daySearch", daySearch);
        map.put("SourceType", sourceType);
        ApiService.getInstance().getCoinsLogs(getActivity(), map, new BaseHttpCallbackListener<List<CoinsLogsData>>() {
            @Override
            public Void onSuccess(List<CoinsLogsData> t) {
                // The check uses mTrlRefresh, which unbind() clears together with mRlvContent, so
                // responses that arrive after the view is destroyed are ignored.
                if (mTrlRefresh != null) {
                    if (isRefresh) {
                        adapter.setNewData(t);
                    } else {
                        adapter.addData(t);
                    }
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                    // Example: with pageSize 20, a page of 20 rows keeps load-more enabled and
                    // moves page from 1 to 2. A page of 5 rows or a null list turns load-more off
                    // until the next pull-down sets it back on.
                    if (t == null || t.size() < pageSize) {
                        mTrlRefresh.setEnableLoadmore(false);
                    }
                    page++;
                    UserManager.showEmptyIfNeeded(adapter, mRlvContent);
                }
                return null;
            }

            @Override
            public Void onFailure(Context t, int errorNo, String strMsg) {
                // page is left unchanged on failure, so retrying load-more requests the same page.
                if (mTrlRefresh != null) {
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                }
                return super.onFailure(getActivity(), errorNo, strMsg);
            }
        });
    }

    @Override
    protected void initViews() {
        currencyType = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_history_order_fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_content:
                UserManager.copyToClipboard(getActivity(), this.adapter.getData().get(position).getLogRecordGUID());
                ToastUtils.showShort("已复制到粘贴板！");
                break;
        }
    }
}
