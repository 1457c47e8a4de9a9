/*
 * Shows one list of help entries in a pull-to-refresh RecyclerView, picked by the "type" argument.
 * initBundle wires the refresh header, adapter and refresh listener, and initData triggers the
 * first refresh. That refresh runs loadList, which asks getNoviceHelp for category fragmentType +
 * 1. The callback either replaces the adapter data or just stops the spinners. Tapping an entry
 * opens FQADetailsActivity with its name and content.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.FQAListData;
import rw.android.com.qz.ui.activity.FQADetailsActivity;
import rw.android.com.qz.ui.adapter.FQAFragmentAdapter;

public class FQAListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;
    /**
     * Tab type from the arguments; loadList sends it plus one as the request category.
     */
    private int fragmentType;
    /**
     * Holds the current entries; onItemClick reads them by position.
     */
    private FQAFragmentAdapter adapter;

    public FQAListFragment() {

    }

    public static FQAListFragment newInstance(int type) {
        FQAListFragment fragment = new FQAListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        super.initBundle();

        // The header uses the app's own arrow image.
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow_icon);

        mTrlRefresh.setHeaderView(sinaRefreshView);

        // Only pull-down refresh is used; loading more is turned off.
        mTrlRefresh.setEnableLoadmore(false);

        mRlvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FQAFragmentAdapter();
        mRlvContent.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Every refresh, manual or started by startRefresh, goes through onRefresh and reloads the
        // whole list.
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                loadList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void loadList() {
        // Example: type 0 requests category "1", and type 2 requests "3".
        ApiService.getInstance().getNoviceHelp(getActivity(), String.valueOf(fragmentType + 1), new BaseHttpCallbackListener<List<FQAListData>>() {

            @Override
            public Void onSuccess(List<FQAListData> listData) {
                // the view may already be gone when the response arrives
                if (mTrlRefresh != null) {
                    // setNewData replaces the list rather than appending, matching the
                    // refresh-only setup.
                    adapter.setNewData(listData);
                    mTrlRefresh.finishRefreshing();
                }
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Both spinners are stopped so a failed request does not leave the indicator
                // running before the base callback handles the error.
                if (mTrlRefresh != null) {
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                }
                return super.onFailure(context, code, msg);
            }
        });
    }

    @Override
    protected void initData() {
        // Starting the refresh programmatically fires onRefresh, which performs the first load.
        mTrlRefresh.startRefresh();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Expects the Bundle set by newInstance.
        fragmentType = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_fragment_fqa_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked position indexes the adapter's current data, so it reflects the most recent
        // load.
        FQAListData fqaListData = adapter.getData().get(i);
        Intent intent = new Intent(getContext(), FQADetailsActivity.class);

        intent.putExtra("CommonName", fqaListData.getCommonName());
        intent.putExtra("CommonContent", fqaListData.getCommonContent());
        com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(), intent);
    }
}
