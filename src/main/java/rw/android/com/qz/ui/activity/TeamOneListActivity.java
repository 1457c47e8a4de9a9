/*
 * Shows one member's team one level down from TeamListActivity: summary figures plus a paged list
 * of that member's direct members. It uses the same layout, title, request and paging rules as
 * TeamListActivity, but with TeamListAdapter1. The "uid" extra chooses whose team is requested.
 * Row taps are registered but do nothing, so drill-down stops at this level.
 */
package rw.android.com.qz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.ui.adapter.TeamListAdapter1;

public class TeamOneListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.tv_text_2)
    TextView mTvText2;
    @BindView(R.id.tv_text_3)
    TextView mTvText3;
    @BindView(R.id.tv_text_4)
    TextView mTvText4;
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    private TeamListAdapter1 adapter;
    /**
     * The next page number to request; onRefresh sets it back to 1 and each successful load adds
     * one.
     */
    private int pageNum = 1;
    /**
     * Sent as "size"; a response shorter than this is treated as the final page.
     */
    private int pageSize = 20;
    /**
     * Chooses between replacing the list and summary (refresh) and appending rows (load-more) in
     * the success callback.
     */
    private boolean isRefresh = true;
    /**
     * Filled from the "uid" extra that TeamListActivity puts there; it stays empty when that extra
     * is absent or empty.
     */
    private String userGuid = "";

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_team_list;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("我的团队");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
            userGuid = getIntent().getStringExtra("uid");
        }
    }

    @Override
    public void initView() {
        super.initView();

    }

    /**
     * Requests page pageNum of userGuid's direct members. Example with 25 rows: the first page
     * returns 20, and load-more asks for page 2, which returns 5; since 5 is less than 20,
     * load-more is turned off and pageNum becomes 3.
     */
    private void requestTeamList() {
        Map<String, Object> params = UserManager.getBaseParams();
        params.put("UserGUID", userGuid);
        params.put("page", pageNum);
        params.put("size", pageSize);

        ApiService.getInstance().getTeamList(this, params, new BaseHttpCallbackListener<TeamListData>() {
            @Override
            public Void onSuccess(TeamListData data) {
                // UI updates run only while the refresh layout field is still bound.
                if (mTrlRefresh != null) {
                    if (isRefresh) {
                        // Summary figures are written only on a refresh, so load-more pages leave
                        // them unchanged.
                        mTvText1.setText(data.getTeamTotal() + "");
                        mTvText2.setText(data.getOneTotal() + "");
                        mTvText3.setText(data.getOwnNumber());
                        mTvText4.setText(data.getTeamOwnNumber());
                        // setNewData discards earlier pages, while addData below appends the new
                        // page after the rows already shown.
                        adapter.setNewData(data.getDirectPushList());
                    } else {
                        adapter.addData(data.getDirectPushList());
                    }
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                    // Stops load-more when no list comes back or the page holds fewer than
                    // pageSize rows.
                    if (data.getDirectPushList() == null || data.getDirectPushList().size() < pageSize)
                        mTrlRefresh.setEnableLoadmore(false);
                    pageNum++;
                    UserManager.setEmptyView(adapter, mRlvContent);
                }
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Ends both refresh and load-more animations before the base class handles the
                // failure.
                mTrlRefresh.finishRefreshing();
                mTrlRefresh.finishLoadmore();
                return super.onFailure(TeamOneListActivity.this, code, msg);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        SinaRefreshView headView = new SinaRefreshView(this);
        headView.setArrowResource(R.mipmap.arrow_icon);
        mTrlRefresh.setHeaderView(headView);

        mRlvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamListAdapter1();
        mRlvContent.setAdapter(adapter);
        // Only row taps are registered; the child-click callback of this class is never attached.
        adapter.setOnItemClickListener(this);

        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Returns early if the bindings have been cleared.
                if (mTrlRefresh == null) return;
                isRefresh = true;
                pageNum = 1;
                requestTeamList();
                // Load-more is switched back on for the new sequence of pages that starts at page
                // 1.
                mTrlRefresh.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                requestTeamList();
            }
        });
        // Starts the first load through onRefresh, with pageNum 1 and isRefresh true.
        mTrlRefresh.startRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
