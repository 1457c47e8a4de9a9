/*
 * Builds the shop home screen. After the views are bound, initView wires scrolling,
 * pull-to-refresh and click handlers, then calls loadData. A single page request from loadData
 * fills four sections in order: a horizontal category bar, an image carousel, a looping paged
 * strip of selected goods and a two-column grid. Pull-to-refresh runs the same loadData path, so
 * each setup method clears or replaces its list and adapter instead of appending. Taps on the
 * carousel, the selected strip and the toolbar views start other screens, and status bar styling
 * is handed to SimpleImmersionProxy through the forwarded lifecycle callbacks.
 */
package rw.android.com.qz.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.adapter.FunToBuyItemBinder;
import rw.android.com.qz.adapter.NewFunToBUyListAdapter;
import rw.android.com.qz.adapter.SeckillBannerHolder;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.FunToBuyShopData;
import rw.android.com.qz.model.ShopPageDataData;
import rw.android.com.qz.model.ShopgetCategoryData;
import rw.android.com.qz.shop.activity.SearchAllActivity;
import rw.android.com.qz.shop.activity.ShopClassificationActivity;
import rw.android.com.qz.shop.activity.ShopDetailsActivity;
import rw.android.com.qz.shop.adapter.ShopTopAdapter;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.IndicatorSeckillView;

/**
 * 搞到买
 */
public class FunToBuyFragment extends Fragment implements View.OnClickListener, SimpleImmersionOwner {

    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.quxianggou)
    ImageView quxianggou;
    @BindView(R.id.et_home_search)
    EditText et_home_search;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.top_recycle)
    RecyclerView top_recycle;
    @BindView(R.id.all_fenlei_img)
    ImageView all_fenlei_img;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.good_select_banner)
    BannerViewPager<FunToBuyShopData, FunToBuyItemBinder> mViewPager;
    @BindView(R.id.fun_recycle)
    RecyclerView fun_recycle;
    @BindView(R.id.seckill_hour)
    TextView seckill_hour;
    @BindView(R.id.seckill_minute)
    TextView seckill_minute;
    @BindView(R.id.seckill_second)
    TextView seckill_second;
    @BindView(R.id.indicatorView)
    IndicatorSeckillView indicatorView;
    @BindView(R.id.seckill_banner)
    BannerViewPager<FunToBuyShopData, SeckillBannerHolder> SeckillViewPager;

    private int mPosition = 0;
    private int countdownInterval = 1000;
    /**
     * Image URLs for the carousel, refilled by setupBanner in the same order as the banner list,
     * so a carousel position maps back to its banner entry.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Category bar entries: index 0 is the fixed home entry and index i holds server category i-1.
     */
    private List<ShopgetCategoryData.DataBean> categories = new ArrayList<>();
    private ShopTopAdapter topAdapter;

    /** 精品甄选数据 */
    ArrayList<FunToBuyShopData> selectedGoods = new ArrayList<>();
    ArrayList<FunToBuyShopData> guessLikeGoods = new ArrayList<>();

    private NewFunToBUyListAdapter guessLikeAdapter;
    /**
     * Receives the lifecycle callbacks forwarded below and in turn uses immersionBarEnabled and
     * initImmersionBar on this fragment.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);
    private CountDownTimer countDownTimer; // 声明为成员变量

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from this view, so it has to run before
        // initView, which reads them.
        View view = inflater.inflate(R.layout.ac_fragment_funtobuy_layout, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Runs on each onCreateView: sets the toolbar colour, registers for events, attaches the
     * listeners and starts the first load.
     */
    protected void initView() {
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF8307));
        EventBusHelper.register(this);
        /** 监听NestedScrollView滑动距离 */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll offset is converted to dp and back to pixels before the check.
                // quxianggou is hidden once the result passes 520 and shown again at or below it,
                // so an offset of 600 hides it and 300 shows it.
                int scrollYDp = com.uuzuche.lib_zxing.DisplayUtil.px2dip(getActivity(), scrollY);
                int scrollYPx = com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), scrollYDp);
                if (scrollYPx > 520) {
                    quxianggou.setVisibility(View.GONE);
                } else {
                    quxianggou.setVisibility(View.VISIBLE);
                }
            }
        });

        // Pulling 0.8 of the header height arms a refresh, and with setPullToRefresh(false) the
        // refresh starts on release rather than during the pull.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Horizontal drags, such as swiping the carousels, do not start a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is closed straight away, so it does not wait for the request;
                // loadData then rebuilds every section when the response arrives.
                mPtrFrame.refreshComplete();
                loadData();
            }
        });

        // These three views are routed through onClick by their ids.
        et_home_search.setOnClickListener(this);
        message.setOnClickListener(this);
        all_fenlei_img.setOnClickListener(this);

        loadData();
    }

    private void loadData() {
        // Only the success callback is overridden here, and the four setup calls run in this order
        // on the same response object.
        ApiService.getInstance().getShopPageData(getActivity(), new BaseHttpCallbackListener<ShopPageDataData>() {
            @Override
            public Void onSuccess(ShopPageDataData result) {
                setCategories(result.getCateList());
                setupBanner(result.getBannerList());
                setupGoodSelect(result.getSelectedList());
                setupGuessLike(result.getGuessLikeList());
                return null;
            }
        });
    }

    /**
     * Rebuilds categories with a home entry (id 0) at the front, then one entry per server
     * category. For example, two server categories give three entries, with server item 0 at index
     * 1. A new horizontal layout manager and ShopTopAdapter are attached on every load.
     */
    private void setCategories(List<ShopPageDataData.CateListBean> categoryList) {
        categories.clear();
        ShopgetCategoryData.DataBean bean0 = new ShopgetCategoryData.DataBean();
        bean0.setName("首页");
        bean0.setCate_id(0);
        categories.add(bean0);
        // i runs from 1 to size and reads item i-1, so the server list is copied in order after
        // the home entry; an empty list leaves only the home entry.
        for (int i = 1; i < categoryList.size() + 1; i++) {
            ShopgetCategoryData.DataBean bean = new ShopgetCategoryData.DataBean();
            bean.setName(categoryList.get(i - 1).getName());
            bean.setCate_id(categoryList.get(i - 1).getCate_id());
            categories.add(bean);
        }
        // 初始化分类列表
        LinearLayoutManager top_manager = new LinearLayoutManager(getActivity());
        top_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_recycle.setLayoutManager(top_manager);
        topAdapter = new ShopTopAdapter(getActivity(), categories);
        top_recycle.setAdapter(topAdapter);
    }

    private void setupBanner(List<ShopPageDataData.BannerListBean> bannerList) {
        // Cleared first so a refresh replaces the old images instead of adding to them.
        bannerUrls.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerUrls.add(bannerList.get(i).getImgUrl());
        }
        banner.setBannerStyle(1);
        // 检查系统版本是否支持 setClipToOutline 方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 设置圆角半径
                    float cornerRadius = 20f;
                    // The outline is rebuilt from the view's current size, giving 20-pixel rounded
                    // corners at any banner size.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            // 启用裁剪
            banner.setClipToOutline(true);
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        // start comes after the loader, images and options are set, because the carousel is built
        // from them at that point.
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                /**
                 * 轮播图点击：1 打开网页，3 打开商品详情
                 */
                if (bannerList.get(position).getIsJump() == 1) {
                    Intent intent = new Intent(getActivity(), FullWebViewActivity.class);
                    intent.putExtra("title", bannerList.get(position).getName());
                    intent.putExtra("url", bannerList.get(position).getJumpUrl() + "?type=android");
                    startActivity(intent);
                } else if (bannerList.get(position).getIsJump() == 3) {
                    ActivityUtils.startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", "" + bannerList.get(position).getGoods_id()));
                }
            }
        });
    }

    private void setupGoodSelect(List<ShopPageDataData.SelectedListBean> data) {
        // selectedGoods is cleared and refilled so that the click handler below can index it by
        // page position.
        selectedGoods.clear();
        for (int i = 0; i < data.size(); i++) {
            FunToBuyShopData bean = new FunToBuyShopData();
            bean.setGoods_id(data.get(i).getGoods_id());
            bean.setImages(data.get(i).getImages());
            bean.setPrice(data.get(i).getPrice());
            bean.setSales_count(data.get(i).getSales_count());
            bean.setTitle(data.get(i).getTitle());
            selectedGoods.add(bean);
        }
        // The holder creator gives each page a new FunToBuyItemBinder, and create builds the pages
        // from selectedGoods, so it must follow the copy loop.
        mViewPager.setIndicatorStyle(0)
                .setIndicatorVisibility(View.GONE)
                .setHolderCreator(this::createGoodSelectHolder)
                .setInterval(5000)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_100))
                .setPageStyle(8)
                .create(selectedGoods);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                ActivityUtils.startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", "" + selectedGoods.get(position).getGoods_id()));
            }
        });
        // Looping starts only after create, once the pages exist.
        mViewPager.startLoop();
    }

    private FunToBuyItemBinder createGoodSelectHolder() {
        return new FunToBuyItemBinder(getContext());

    }

    private void setupGuessLike(List<ShopPageDataData.GuessLikeListBean> data) {
        // 初始化猜你喜欢列表
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        fun_recycle.setLayoutManager(manager);
        guessLikeAdapter = new NewFunToBUyListAdapter(getActivity(), data);
        fun_recycle.setAdapter(guessLikeAdapter);
        fun_recycle.setHasFixedSize(true);
        fun_recycle.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initView reach here; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.message:
                /** 客服 */
                ActivityUtils.startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            case R.id.et_home_search:
                ActivityUtils.startActivity(new Intent(getActivity(), SearchAllActivity.class));
                break;
            case R.id.all_fenlei_img:
                ActivityUtils.startActivity(new Intent(getActivity(), ShopClassificationActivity.class));
                break;
        }
    }

    /**
     * Receives MessageEvent posts on the main thread while the fragment is registered, and ignores
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
    }

    @Override
    public void onDestroy() {
        // Cancels any countdown, lets the immersion proxy release its state, and unregisters from
        // the event bus to pair with the registration in initView.
        super.onDestroy();

        // 取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        immersionDelegate.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text on the same orange that initView uses for the toolbar background.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.rgb_FF8307).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
