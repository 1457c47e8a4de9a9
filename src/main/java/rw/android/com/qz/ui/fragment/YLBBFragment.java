/*
 * Report screen with two day tabs that runs in one of two modes chosen by the "type" argument. In
 * mode 0 it fetches a single personal record. In any other mode it fetches a paged team list that
 * grows through pull-up load-more. newInstance stores the type, initViews reads it and installs
 * the tab listener, and initBundle builds the adapter and refresh layout. initBundle then starts a
 * refresh, whose listener makes the first loadData call. The tab index, the page counter and the
 * refreshing flag are changed by the tab and refresh listeners, then read by loadData and by its
 * callbacks.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.YLBBFragmentData;
import rw.android.com.qz.ui.adapter.YLBBFragmentAdapter;

public class YLBBFragment extends BaseFragment {
    @BindView(R.id.st_tab)
    SegmentTabLayout mStTab;
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;

    /**
     * 类型 0 加载单条数据 其他 分页加载列表
     */
    private int fragmentType;
    /**
     * 当前选中的日期标签 0 今日 1 昨日
     */
    private int mStatus;

    /**
     * Next page number to request, starting at 1. It is reset to 1 on a pull refresh or a tab
     * change, and it goes up by one only after a successful list response.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also used as the threshold: a response with fewer rows than this
     * is treated as the last page.
     */
    private int pageSize = 20;
    /**
     * true means the next list response replaces the adapter contents; false means it is appended
     * to them.
     */
    private boolean refreshing = true;

    /**
     * The tab index chosen here becomes mStatus, which is sent as daySearch.
     */
    private String[] tabTitles = {"今日", "昨日"};
    private YLBBFragmentAdapter adapter;

    /**
     * The type goes into the fragment arguments rather than a field, so initViews can read it back
     * from getArguments.
     */
    public static YLBBFragment newInstance(int type) {
        YLBBFragment fragment = new YLBBFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Tabs are filled in here, while their select listener is installed in initViews.
        mStTab.setTabData(tabTitles);
    }

    /**
     * 加载报表
     */
    private void loadData() {
        if (fragmentType == 0) {
            Map<String, String> params = UserManager.getParams();
            // The tab index is sent as a string, so the first tab sends "0" and the second sends
            // "1".
            params.put("daySearch", "" + mStatus);
            ApiService.getInstance().getPersonReport(getActivity(), params, new BaseHttpCallbackListener<YLBBFragmentData>() {
                @Override
                public Void onSuccess(YLBBFragmentData ylbbFragmentData) {
                    return showData(ylbbFragmentData);
                }

                public Void showData(YLBBFragmentData data) {
                    if (mRlvContent == null) {
                        return null;
                    }
                    // The single record is wrapped in a one-element list because the adapter only
                    // accepts lists.
                    List<YLBBFragmentData> dataList = new ArrayList<>();
                    dataList.add(data);
                    adapter.setNewData(dataList);
                    // Both finishers are called because either a pull refresh or a load-more
                    // gesture may have led to this request.
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                    UserManager.refreshAdapter(adapter, mRlvContent);
                    return null;
                }

                @Override
                public Void onFailure(Context context, int code, String msg) {
                    // A failure can arrive after the views are unbound, hence the null check
                    // before stopping the indicators; the base handler then deals with the error.
                    if (mTrlRefresh != null) {
                        mTrlRefresh.finishRefreshing();
                        mTrlRefresh.finishLoadmore();
                    }
                    return super.onFailure(context, code, msg);
                }
            });
        } else {
            Map<String, String> params = UserManager.getParams();
            params.put("daySearch", "" + mStatus);
            // Example: the first refresh sends page 1, a success makes page 2, and the next
            // load-more sends page 2 with size 20.
            params.put("page", "" + page);
            params.put("size", "" + pageSize);
            ApiService.getInstance().getTeamReport(getActivity(), params, new BaseHttpCallbackListener<List<YLBBFragmentData>>() {
                @Override
                public Void onSuccess(List<YLBBFragmentData> ylbbFragmentDataList) {
                    return showList(ylbbFragmentDataList);
                }

                public Void showList(List<YLBBFragmentData> beanList) {
                    if (mRlvContent == null) {
                        return null;
                    }
                    // The refreshing flag decides whether this page replaces the list or is
                    // appended to it.
                    if (refreshing) {
                        adapter.setNewData(beanList);
                    } else {
                        adapter.addData(beanList);
                    }
                    mTrlRefresh.finishRefreshing();
                    mTrlRefresh.finishLoadmore();
                    // With pageSize 20, a response of 13 rows turns load-more off. A full 20 keeps
                    // it on, so the following request may come back empty, and then it turns off.
                    // A null response also turns it off.
                    if (beanList == null || beanList.size() < pageSize) {
                        mTrlRefresh.setEnableLoadmore(false);
                    }
                    // On failure the page is not advanced, so retrying load-more asks for the same
                    // page again.
                    page++;
                    UserManager.refreshAdapter(adapter, mRlvContent);
                    return null;
                }

                @Override
                public Void onFailure(Context context, int code, String msg) {
                    if (mTrlRefresh != null) {
                        mTrlRefresh.finishRefreshing();
                        mTrlRefresh.finishLoadmore();
                    }
                    return super.onFailure(context, code, msg);
                }
            });
        }
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow_icon);
        mTrlRefresh.setHeaderView(sinaRefreshView);
        // The single-record mode has nothing to page through, so pull-up loading is switched off
        // from the start.
        if (fragmentType == 0) {
            mTrlRefresh.setEnableLoadmore(false);
        }
        mRlvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YLBBFragmentAdapter();
        mRlvContent.setAdapter(adapter);
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The refresh callback may fire after the views are unbound, and in that case
                // nothing is reloaded.
                if (mTrlRefresh == null) {
                    return;
                }
                // 下拉刷新
                refreshing = true;
                // The page must be reset before loadData reads it, so the refresh asks for page 1.
                page = 1;
                loadData();
                mTrlRefresh.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 上啦加载更多
                refreshing = false;
                // The page is left as the last successful response set it, so this requests the
                // next page and appends it.
                loadData();
            }
        });
        // Starts the refresh animation and, through the listener above, the first load.
        mTrlRefresh.startRefresh();
    }

    @Override
    protected void initViews() {
        // initBundle and loadData both branch on this value, so it has to be read before they run.
        fragmentType = getArguments().getInt("type");
        mStTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Switching tabs restarts from page 1 with replace semantics for the new day.
                mStatus = i;
                refreshing = true;
                page = 1;
                // Load-more is turned back on only in paged mode, because a short page for the
                // previous tab may have turned it off.
                if (fragmentType != 0) {
                    mTrlRefresh.setEnableLoadmore(true);
                }
                loadData();
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_ylbb_fragment;
    }


}
