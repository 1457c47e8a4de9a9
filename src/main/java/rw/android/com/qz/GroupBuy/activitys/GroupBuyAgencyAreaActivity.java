/*
 * A group-buy area screen that shows a pull-to-refresh frame, a banner carousel, a list and a row
 * of shortcut buttons. init2 sets up the refresh frame and posts an automatic refresh. Each
 * refresh, whether automatic or pulled by the user, calls loadBanners, which requests the
 * "IndexBanner" list and hands the result to showBanners, and calls initRecyclerView, which
 * attaches a fresh adapter. bannerUrls is the one piece of state kept across refreshes. onClick
 * handles the back, search and five shortcut views by id.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.GroupBuy.adapter.GroupBuyHomeListAdapter;
import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.BannerData;
import rw.android.com.qz.view.BannerImageLoader;

/**
 * The activity is its own click listener, so one onClick serves all seven views registered at the
 * end of init2.
 */
public class GroupBuyAgencyAreaActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.top_back_layout)
    LinearLayout top_back_layout;
    @BindView(R.id.home_search)
    ImageView home_search;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_bt1)
    LinearLayout home_bt1;
    @BindView(R.id.home_bt2)
    LinearLayout home_bt2;
    @BindView(R.id.home_bt3)
    LinearLayout home_bt3;
    @BindView(R.id.home_bt4)
    LinearLayout home_bt4;
    @BindView(R.id.home_bt5)
    LinearLayout home_bt5;

    @BindView(R.id.group_buy_home_recycle)
    RecyclerView group_buy_home_recycle;
    /**
     * Reused across refreshes: showBanners clears and refills it, so repeated refreshes replace
     * the URLs rather than append to them, and the banner is given this same list instance.
     */
    private List<String> bannerUrls =new ArrayList<>();
    /**
     * Replaced with a new adapter on every refresh by initRecyclerView.
     */
    private GroupBuyHomeListAdapter homeAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_group_buy_agency_area_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        //下拉刷新相关设置
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        //保持头部可见时间
        mPtrFrame.setDurationToCloseHeader(1000);
        //松手后才刷新
        mPtrFrame.setPullToRefresh(false);
        //保持头部可见
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // Ties the classic header's last-update time to this activity.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Horizontal drags, such as swiping the banner, are not taken as pull-to-refresh gestures.
        mPtrFrame.disableWhenHorizontalMove(true);
        // PtrDefaultHandler's default check only lets a refresh start while the content is
        // scrolled to its top.
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPtrFrame.refreshComplete();
                //加载轮播图
                loadBanners();
                //初始化列表
                initRecyclerView();
            }
        });
        // This posted autoRefresh is the only initial load: it fires onRefreshBegin, which is the
        // only caller of loadBanners and initRecyclerView, so without it the screen stays empty
        // until the user pulls.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        // Every listed view routes to onClick below; a view bound but not registered here gets no
        // taps handled.
        top_back_layout.setOnClickListener(this);
        home_search.setOnClickListener(this);
        home_bt1.setOnClickListener(this);
        home_bt2.setOnClickListener(this);
        home_bt3.setOnClickListener(this);
        home_bt4.setOnClickListener(this);
        home_bt5.setOnClickListener(this);
    }

    /**
     * 加载轮播图
     */
    private void loadBanners() {
        ApiService.getInstance().getBannerList(this, "IndexBanner", new BaseHttpCallbackListener<BannerData>() {
            @Override
            public Void onSuccess(BannerData model) {
                // showBanners calls size() on this list, so it needs a non-null list.
                showBanners(model.getBannerList());
                // The callback is typed Void, so the return value carries nothing.
                return null;
            }
        });
    }

    /**
     * 显示轮播图
     */
    private void showBanners(List<BannerData.BannerListBean> bannerList) {
        bannerUrls.clear();
        // Only the image URLs are kept, in server order; an empty list leaves the banner with no
        // images.
        for(int i=0;i<bannerList.size();i++){
            bannerUrls.add(bannerList.get(i).getImgUrl());
        }

        banner.setBannerStyle(1);
        // 圆角裁剪轮播图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clips the banner to a rounded rectangle with a 20 px corner radius covering the
            // view's current width and height. The outline API only exists from Lollipop, hence
            // the version check.
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0,view.getWidth(), view.getHeight(),20);
                }
            });
            banner.setClipToOutline(true);
        }
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // With auto-play on, the banner advances every 4000 ms, that is every 4 seconds.
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
        banner.start();
        //设置监听器
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * Each call builds a new layout manager and adapter, so a refresh resets the list to whatever
     * the adapter shows on creation; no data is passed to it here.
     */
    private void initRecyclerView() {
        group_buy_home_recycle.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter =new GroupBuyHomeListAdapter(this);
        group_buy_home_recycle.setAdapter(homeAdapter);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip re-measuring.
        group_buy_home_recycle.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        group_buy_home_recycle.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in a case are ignored.
        switch (v.getId()){
            case R.id.top_back_layout:
                finish();
                break;
            case R.id.home_search:    //搜索
                ToastUtils.showShort("搜索");
                break;

            case R.id.home_bt1:
            // Both navigation cases start the target screen with an Intent that carries no extras.
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, GroupBuyShopDetailsActivity.class));
                break;
            case R.id.home_bt2:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, ShopListActivity.class));
                break;
            case R.id.home_bt3:
                ToastUtils.showShort("3");
                break;
            case R.id.home_bt4:
                ToastUtils.showShort("4");
                break;
            case R.id.home_bt5:
                ToastUtils.showShort("5");
                break;
        }
    }

}
