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
import com.lcodecore.tkrefreshlayout.g;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.ui.adapter.TeamListAdapter1;

/**
 * Uses the same layout and paging flow as TeamListActivity, but with TeamListAdapter1, and row
 * taps do nothing.
 */
public class TeamOneListActivity extends BaseActivity implements BaseQuickAdapter.a_2, BaseQuickAdapter.b_2 {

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
     * pageNum is the next page to request. It is reset to 1 on refresh and goes up after each
     * successful response.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean isRefresh = true;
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

    private void requestTeamList() {
        Map<String, Object> params = UserManager.getBaseParams();
        params.put("UserGUID", userGuid);
        params.put("page", pageNum);
        params.put("size", pageSize);

        ApiService.getInstance().getTeamList(this, params, new BaseHttpCallbackListener<TeamListData>() {
            @Override
            public Void onSuccess(TeamListData data) {
                // mTrlRefresh is nulled by unbind, so a late response is dropped here.
                if (mTrlRefresh != null) {
                    // Only a refresh response updates the summary counters.
                    if (isRefresh) {
                        mTvText1.setText(data.getTeamTotal());
                        mTvText2.setText(data.getOneTotal());
                        mTvText3.setText(data.getOwnNumber());
                        mTvText4.setText(data.getTeamOwnNumber());
                        adapter.A(data.getDirectPushList());
                    } else {
                        adapter.g(data.getDirectPushList());
                    }
                    mTrlRefresh.JW();
                    mTrlRefresh.JX();
                    // A null page, or one shorter than pageSize (for example 13 of 20), turns
                    // load-more off until the next refresh.
                    if (data.getDirectPushList() == null || data.getDirectPushList().size() < pageSize)
                        mTrlRefresh.setEnableLoadmore(false);
                    pageNum++;
                    UserManager.setEmptyView(adapter, mRlvContent);
                }
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // pageNum is left unchanged on failure, so a retry requests the same page.
                mTrlRefresh.JW();
                mTrlRefresh.JX();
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
        // The cast picks the b_2 overload, since this class implements both listener interfaces.
        adapter.a((BaseQuickAdapter.b_2) this);

        mTrlRefresh.setOnRefreshListener(new g() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
                if (mTrlRefresh == null) return;
                // Both fields are read by requestTeamList, so they must be set before it runs.
                // Load-more is re-enabled after an earlier short page.
                isRefresh = true;
                pageNum = 1;
                requestTeamList();
                mTrlRefresh.setEnableLoadmore(true);
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // Load-more continues from the pageNum left by the last successful response.
                isRefresh = false;
                requestTeamList();
            }
        });
        mTrlRefresh.JV();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void b(BaseQuickAdapter adapter, View view, int position) {
    }
}
