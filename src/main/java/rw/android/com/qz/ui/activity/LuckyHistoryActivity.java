/*
 * Shows the user's draw history as a paged list with pull-to-refresh and load-more. Both gestures
 * call loadHistory, and mIsRefresh tells it whether to restart at page 1 and replace the rows, or
 * to fetch the next page and append them. mPage moves forward after each successful page. initView
 * starts a refresh programmatically, so the first page loads through the same listener path.
 */
package rw.android.com.qz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.LuckyHistoryData;

public class LuckyHistoryActivity extends BaseActivity {

    /**
     * The next page to request; it is reset to 1 on refresh and incremented after each successful
     * load.
     */
    private int mPage = 1;
    /**
     * Also the threshold for a full page: a response with fewer rows than this turns load-more
     * off.
     */
    private int mPageSize = 20;
    private boolean mIsRefresh = true;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;
    private BaseQuickAdapter<LuckyHistoryData, BaseViewHolder> historyAdapter;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("抽奖记录");
    }

    @Override
    public void initData() {
        super.initData();
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.mipmap.arrow_icon);
        mTrlRefresh.setHeaderView(sinaRefreshView);
        rlvContent.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the prize name and the creation date of one history record.
        historyAdapter = new BaseQuickAdapter<LuckyHistoryData, BaseViewHolder>(R.layout.item_lucky_history) {
            @Override
            protected void convert(BaseViewHolder helper, LuckyHistoryData item) {
                helper.setText(R.id.tv_lucky_name, item.getLuckdrawName()).setText(R.id.tv_lucky_date, item.getCreateDate());
            }
        };
        rlvContent.setAdapter(historyAdapter);
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // onRefresh switches to refresh mode and re-allows load-more. onLoadMore leaves refresh mode and
                // keeps mPage.
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                loadHistory();
                if (null != mTrlRefresh) {
                    mTrlRefresh.setEnableLoadmore(true);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                loadHistory();
            }
        });
    }

    /**
     * Request parameters are the shared base params plus page and size. For example, a refresh
     * sends page=1 and size=20; if 20 rows come back, mPage becomes 2 and load-more stays on.
     */
    private void loadHistory() {
        if (mIsRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = UserManager.getBaseParams();
        map.put("page", mPage);
        map.put("size", mPageSize);
        ApiService.getInstance().getMyLuckyHistory(this, map, new BaseHttpCallbackListener<List<LuckyHistoryData>>() {
            @Override
            public Void onSuccess(List<LuckyHistoryData> historyDatas) {
                // A null layout means the view bindings were cleared, so the response is dropped.
                if (null == mTrlRefresh) {
                    return null;
                }
                // A refresh replaces the rows, a load-more appends them; a short page ends load-more.
                if (mIsRefresh) {
                    historyAdapter.setNewData(historyDatas);
                    mTrlRefresh.finishRefreshing();
                } else {
                    historyAdapter.addData(historyDatas);
                    mTrlRefresh.finishLoadmore();
                }
                // Fewer rows than mPageSize means the end was reached. For example, 7 rows
                // disables load-more, while 20 keeps it on.
                mTrlRefresh.setEnableLoadmore(historyDatas.size() >= mPageSize);
                mPage++;
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Both indicators are finished, because the failed request could have come from
                // either gesture; mPage is not changed, so a retry asks for the same page.
                if (mTrlRefresh != null) {
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                }
                return super.onFailure(context, code, msg);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // This triggers the onRefresh listener set in initData, which loads page 1.
        mTrlRefresh.startRefresh();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_lucky_history;
    }
}
