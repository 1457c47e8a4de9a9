/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more, plus a
 * two-column recommendation grid that is filled once on start. init2 registers for bus events,
 * requests recommendations, binds collectionAdapter to the list and triggers an automatic refresh.
 * Each refresh resets page and hasMore and calls loadCollections, which clears or appends the
 * server's results and advances page. page, hasMore and list are shared by the pull handler, the
 * bus event handler and the request callback, and the bus registration made in init2 is undone in
 * onDestroy.
 */
package rw.android.com.qz.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.FunToBUyListAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopGetCollectData;
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.shop.adapter.CollectionAdapter;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.hot_money)
    TextView hot_money;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.fun_recycle)
    RecyclerView fun_recycle;
    /**
     * Next page to request, starting at 1; it advances on each successful load except an empty
     * first page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Turns false once a page returns fewer than pageSize items; it is set back to true by a
     * refresh and by the 7000 event.
     */
    private Boolean hasMore = true;
    /**
     * Changed in place by loadCollections; collectionAdapter is built with this list and notified
     * after each change.
     */
    private List<ShopGetCollectData.DataBean> list = new ArrayList<>();
    private CollectionAdapter collectionAdapter;
    private FunToBUyListAdapter recommendAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_my_collection_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(4);
        setTitle("收藏夹");
        EventBusHelper.register(this);
        //      猜你喜欢
        loadRecommendations();

        collectionAdapter = new CollectionAdapter(this, list);
        listview.setAdapter(collectionAdapter);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // PtrDefaultHandler2 supplies both a pull-down refresh callback and a pull-up load-more
        // callback.
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {

            // 加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With more pages the next one is requested; otherwise the animation ends with a toast.
                if (hasMore) {
                    loadCollections();
                } else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            // 下拉刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page makes the success handler clear the list instead of appending to
                // it.
                page = 1;
                hasMore = true;
                loadCollections();
            }

        });

        // The first page loads through autoRefresh, so it goes through onRefreshBegin and shows
        // the refresh header.
        mPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        hot_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(MyCollectionActivity.this, ShopHotMoneyActivity.class));
                // Finishing removes this screen, so going back from the hot-money screen does not
                // return here.
                finish();
            }
        });
    }


    private void loadCollections() {
        ApiService.getInstance().getCollect(MyCollectionActivity.this, page, pageSize, new BaseHttpCallbackListener<ShopGetCollectData>() {
            @Override
            public Void onSuccess(ShopGetCollectData data) {
                // An empty first page shows the empty view. An empty later page adds nothing, sets
                // hasMore to false and still advances page.
                if ((data.getData() == null || data.getData().size() == 0) && page == 1) {
                    no_data.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // On page 1 the old rows are dropped first, so a refresh replaces them rather
                    // than adding duplicates.
                    if (page == 1) {
                        list.clear();
                        if (data.getData() != null) {
                            // Example with pageSize 20 and 45 items: pages 1 and 2 each return 20,
                            // page 3 returns 5, so hasMore turns false and page ends at 4.
                            if (data.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (ShopGetCollectData.DataBean b : data.getData()) {
                                list.add(b);
                            }
                        }
                    } else {
                        if (data.getData() != null) {
                            if (data.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (ShopGetCollectData.DataBean b : data.getData()) {
                                list.add(b);
                            }
                        }
                    }
                    collectionAdapter.notifyDataSetChanged();
                    page++;
                }

                //结束刷新
                mPtrFrame.refreshComplete();
                return null;

            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    private void loadRecommendations() {
        // Loaded only once; with no failure override, a failed request is handled by the base
        // listener and the grid never gets an adapter.
        ApiService.getInstance().getSubGoodsList(MyCollectionActivity.this, 3, 0, "", 1, 20, new BaseHttpCallbackListener<ShopHomesubGoodsListData>() {
            @Override
            public Void onSuccess(ShopHomesubGoodsListData data) {

                // Two columns, with items stacked vertically.
                final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                fun_recycle.setLayoutManager(layoutManager);
                recommendAdapter = new FunToBUyListAdapter(MyCollectionActivity.this, data.getData());
                fun_recycle.setAdapter(recommendAdapter);
                //固定列表大小
                fun_recycle.setHasFixedSize(true);
                //使其不跟随滑动
                fun_recycle.setNestedScrollingEnabled(false);
                return null;

            }
        });
    }

    /**
     * 接收消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Type 5000 closes the screen and 7000 reloads from the first page; any other type is
        // ignored.
        switch (messageEvent.type) {
            case 5000:
                finish();
                break;
            case 7000:
                page = 1;
                hasMore = true;
                loadCollections();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
