/*
 * Builds a shop home screen from one server reply. A pull-to-refresh frame calls loadHomeData, and
 * its success callback fills a category strip, an image banner, a looping carousel of selected
 * goods, a two-column grid and a flash-sale carousel with a repeating countdown. An automatic
 * refresh posted from initViews performs the first load, and every later pull repeats the same
 * rebuild, so each setup method clears or replaces what the previous pass built. The countdown
 * timer is the only long-lived state beyond the views; it is cancelled before each restart and in
 * onDestroy.
 */
package rw.android.com.qz.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.adapter.NewFunToBUyListAdapter;
import rw.android.com.qz.adapter.SeckillBannerHolder;
import rw.android.com.qz.adapter.FunToBuyItemBinder;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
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
 * Acts as the click listener for the back, search and category views, and as the owner that the
 * immersion proxy calls back for status-bar styling.
 */
public class NewFunToBuyHomeFragment extends Fragment implements View.OnClickListener, SimpleImmersionOwner {
    @BindView(R.id.left_back)
    ImageView left_back;
    @BindView(R.id.et_home_search)
    EditText et_home_search; // 搜索框
    @BindView(R.id.top_recycle)
    RecyclerView top_recycle; //商品类目 RecyclerView
    @BindView(R.id.all_fenlei_img)
    ImageView all_fenlei_img;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;  // 下拉刷新控件
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.good_select_banner)
    BannerViewPager<FunToBuyShopData, FunToBuyItemBinder> mViewPager;
    @BindView(R.id.fun_recycle)
    RecyclerView fun_recycle; //猜你喜欢
    @BindView(R.id.seckill_hour)
    TextView seckill_hour; //秒杀时
    @BindView(R.id.seckill_minute)
    TextView seckill_minute; //秒杀分
    @BindView(R.id.seckill_second)
    TextView seckill_second; //秒杀秒
    @BindView(R.id.indicatorView)
    IndicatorSeckillView indicatorView; //秒杀指示器
    @BindView(R.id.seckill_banner)
    BannerViewPager<FunToBuyShopData, SeckillBannerHolder> SeckillViewPager; //秒杀 BannerViewPager

    private NewFunToBUyListAdapter guessLikeAdapter;
    private ShopTopAdapter categoryAdapter;
    /**
     * Last selected flash-sale page; it survives a refresh, so the indicator is set back to it
     * before the carousel is rebuilt.
     */
    private int mPosition = 0; //秒杀 MPosition
    /**
     * Length of one flash-sale round in seconds: 1000 gives 16 min 40 s, and every round restarts
     * with this same value.
     */
    private int countDownSeconds = 1000; //秒杀一个时间段倒计时秒数
    private CountDownTimer countDownTimer; //秒杀倒计时
    private List<String> bannerImageUrls = new ArrayList<>(); //banner图
    private List<ShopgetCategoryData.DataBean> categories = new ArrayList<>(); // 商品类目分类
    /**
     * Backing lists for the two carousels; the selected-goods click handler reads its list by
     * position, so both are cleared and refilled in place rather than replaced.
     */
    ArrayList<FunToBuyShopData> goodSelectItems = new ArrayList<>();
    ArrayList<FunToBuyShopData> seckillItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ac_fragment_new_fun_to_buy_home_layout,null);
        // Binding has to run before initViews, which touches the bound views.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    private void initViews() {
        // A refresh fires once the header is pulled to 80% of its height; with
        // setPullToRefresh(false) it fires on release rather than during the pull.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Horizontal swipes are left to the banner and carousels instead of starting a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header closes at once without waiting for the request, so the spinner does
                // not follow the network reply.
                mPtrFrame.refreshComplete();
                //刷新数据
                loadHomeData();
            }
        });
        // The delayed autoRefresh runs the handler above, and that is what performs the first load
        // of the page; nothing else calls loadHomeData at start.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        left_back.setOnClickListener(this);
        et_home_search.setOnClickListener(this);
        all_fenlei_img.setOnClickListener(this);
    }

    //请求首页数据
    private void loadHomeData() {
        // Each call sends a new request; the callback rebuilds the sections in order and then
        // restarts the countdown.
        ApiService.getInstance().getShopPageData(getActivity(), new BaseHttpCallbackListener<ShopPageDataData>() {
            @Override
            public Void onSuccess(ShopPageDataData data) {
                // A reply that arrives after the fragment is gone is dropped: there is no activity
                // to build the lists with, and no onDestroy is left to cancel a countdown.
                if (getActivity() == null) {
                    return null;
                }
                setupCategories(data.getCateList());
                setupBanner(data.getBannerList());
                setupGoodSelect(data.getSelectedList());
                setupGuessLike(data.getGuessLikeList());
                //秒杀的banner
                initSeckillBanner();
                // Restarting here resets the clock to the full round on every refresh.
                startCountDown(countDownSeconds);
                return null;
            }
        });
    }

    //初始化，秒杀 BannerViewPager
    private void initSeckillBanner() {
        // The pages are built locally with goods ids 0, 1 and 2, not taken from the reply;
        // clearing first keeps a refresh from growing the list past three.
        seckillItems.clear();
        //把每一页的数据设置进去
        for (int i = 0; i < 3; i++) {
            FunToBuyShopData item = new FunToBuyShopData();
            item.setGoods_id(i);
            seckillItems.add(item);
        }

        //设置指示器的总数为 banner item 的数量
        indicatorView.setIndicatorCount(seckillItems.size());
        // Puts the indicator back on the page last seen, since mPosition is kept across refreshes.
        indicatorView.setCurIndicatorIndex(mPosition);
        // Loops every 5 s with the carousel's own indicator hidden, so IndicatorSeckillView is the
        // only position marker shown.
        SeckillViewPager
                .setIndicatorStyle(0)
                .setHolderCreator(() -> createSeckillHolder())
                .setInterval(5000)
                .setCanLoop(true)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorColor(Color.parseColor("#7C7C7C"), Color.parseColor("#FF3934"))
                .setPageStyle(8)
                .create(seckillItems);

        /**
         * 注册页面滑动监听
         */
        SeckillViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                //根据滑动页面，标记当前位置mPosition
                mPosition = position;
                // Keeps the custom indicator in step with the carousel, including pages reached by
                // auto-scroll.
                indicatorView.setCurIndicatorIndex(mPosition);
            }
        });

        //最后不要忘了刷新
        SeckillViewPager.startLoop();
    }

    /**
     * Called by the carousel whenever it needs a page holder.
     */
    private SeckillBannerHolder createSeckillHolder() {
        return new SeckillBannerHolder(getContext());
    }

    /**
     * 根据给定的秒数，开启倒计时器
     *
     * @param seconds 秒数
     */
    private void startCountDown(int seconds) {
        // Zero or negative input starts nothing and leaves any running timer as it is.
        if (seconds > 0) {
            //每次调用此方法时停止当前倒计时器
            if (null != countDownTimer) {
                // Cancelling first keeps a refresh from leaving two timers writing to the same
                // three TextViews.
                countDownTimer.cancel();
            }

            // Ticks once a second for seconds*1000 ms; the product is an int, so the 1000 s
            // default gives 1,000,000 ms.
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks do nothing once the activity is finishing.
                    if (!getActivity().isFinishing()) {
                        //计算大于一天的毫秒数
                        long millisecondsDay = millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
                        //剩下的用来计算小于一天的时间
                        long millisecondsHour = millisUntilFinished - millisecondsDay;

                        //计算整小时的毫秒数
                        long millisecondsMinute = millisecondsHour / (60 * 60 * 1000) * (60 * 60 * 1000);
                        //剩下的用来计算小于一小时的毫秒
                        long millisecondsSecond = millisecondsHour - millisecondsMinute;

                        //换算成分钟
                        millisecondsMinute = millisecondsSecond / (60 * 1000);

                        //秒
                        millisecondsSecond = (millisecondsSecond - millisecondsMinute * 60 * 1000) / 1000;


                        //小时
                        long hour = millisUntilFinished / (60 * 60 * 1000);
                        // The hour is the total hours left, not hours within a day, so the day
                        // split above does not reduce it; values below 10 get a leading zero, and
                        // values of 100 or more keep all their digits.
                        String hourStr = String.valueOf(hour).length() == 1 ? ("0" + (int) hour) : ("" + (int) hour);
                        String minuteStr = String.valueOf(millisecondsMinute).length() == 1 ? ("0" + millisecondsMinute) : ("" + millisecondsMinute);
                        String secStr = String.valueOf(millisecondsSecond).length() == 1 ? ("0" + millisecondsSecond) : ("" + millisecondsSecond);

                        seckill_hour.setText(hourStr);
                        seckill_minute.setText(minuteStr);
                        seckill_second.setText(secStr);
                    }

                }

                @Override
                public void onFinish() {
                    //倒计时结束
                    startCountDown(countDownSeconds);
                }
            };
            countDownTimer.start();
        }
    }

    //设置商品类目 RecyclerView
    private void setupCategories(List<ShopPageDataData.CateListBean> cateList) {
        // The strip always starts with a fixed 首页 entry with cate_id 0, so server category k lands
        // at index k+1; an empty reply list leaves just that entry.
        categories.clear();
        ShopgetCategoryData.DataBean bean = new ShopgetCategoryData.DataBean();
        bean.setName("首页");
        bean.setCate_id(0);
        categories.add(bean);
        // i runs from 1 to size and reads entry i-1, so every server category is copied once, in
        // order.
        for (int i = 1; i < cateList.size() + 1; i++) {
            ShopgetCategoryData.DataBean data = new ShopgetCategoryData.DataBean();
            data.setName(cateList.get(i - 1).getName());
            data.setCate_id(cateList.get(i - 1).getCate_id());
            categories.add(data);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        top_recycle.setLayoutManager(linearLayoutManager);
        // A new adapter is made on each refresh, over the shared categories list.
        categoryAdapter = new ShopTopAdapter(getActivity(), categories);
        top_recycle.setAdapter(categoryAdapter);
    }

    //设置Banner图
    private void setupBanner(List<ShopPageDataData.BannerListBean> bannerList) {
        //刷新Banner图
        bannerImageUrls.clear();
        // URLs are added in list order, so banner position n matches bannerList entry n, and the
        // click handler below relies on this.
        for (int i = 0; i < bannerList.size(); i++) {
            bannerImageUrls.add(bannerList.get(i).getImgUrl());
        }
        banner.setBannerStyle(1);
        // The 20 px rounded corners use a view outline, which needs Lollipop; older devices show
        // square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
                }
            });
            banner.setClipToOutline(true);

        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerImageUrls);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        // The listener keeps this refresh's bannerList, so a click reads the list that built the
        // current images.
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // isJump 1 opens the web page with ?type=android appended; isJump 3 opens the
                // goods detail page with the goods id as a string; any other value does nothing.
                if (bannerList.get(position).getIsJump()==1){
                    Intent intent = new Intent(getActivity(), FullWebViewActivity.class);
                    intent.putExtra("title", bannerList.get(position).getName());
                    intent.putExtra("url", bannerList.get(position).getJumpUrl()+"?type=android");
                    startActivity(intent);
                }else if (bannerList.get(position).getIsJump()==3){
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", bannerList.get(position).getGoods_id() + ""));
                }
            }
        });

    }

    //设置精选商品
    private void setupGoodSelect(List<ShopPageDataData.SelectedListBean> selectedList) {
        goodSelectItems.clear();
        // Only the id, images, price, sales count and title are copied into the carousel items.
        for (int i = 0; i < selectedList.size(); i++) {
            FunToBuyShopData data = new FunToBuyShopData();
            data.setGoods_id(selectedList.get(i).getGoods_id());
            data.setImages(selectedList.get(i).getImages());
            data.setPrice(selectedList.get(i).getPrice());
            data.setSales_count(selectedList.get(i).getSales_count());
            data.setTitle(selectedList.get(i).getTitle());
            goodSelectItems.add(data);
        }

        //精选商品 BannerViewPager
        mViewPager.setIndicatorStyle(0).setIndicatorVisibility(View.GONE).setHolderCreator(() -> createGoodSelectHolder()).setInterval(5000)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_100))
                .setPageStyle(8).create(goodSelectItems);

        // The position indexes goodSelectItems, which holds the pages in the order they were
        // created.
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", goodSelectItems.get(position).getGoods_id() + ""));
            }
        });
        // The 10 dp page margin and 100 dp reveal width set above let neighbouring pages show
        // beside the current one; auto-scroll starts here.
        mViewPager.startLoop();
    }

    //设置 holder
    private FunToBuyItemBinder createGoodSelectHolder() {
        return new FunToBuyItemBinder(getContext());
    }

    //设置猜你喜欢 RecyclerView
    private void setupGuessLike(List<ShopPageDataData.GuessLikeListBean> guessLikeList) {
        // Two columns; nested scrolling is turned off below, so the grid moves with the outer
        // NestedScrollView instead of scrolling by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        fun_recycle.setLayoutManager(gridLayoutManager);
        // The adapter gets the reply's list directly and is replaced on each refresh.
        guessLikeAdapter = new NewFunToBUyListAdapter(getActivity(), guessLikeList);
        fun_recycle.setAdapter(guessLikeAdapter);
        fun_recycle.setHasFixedSize(true);
        fun_recycle.setNestedScrollingEnabled(false);
    }

    /**
     * Receives the lifecycle callbacks forwarded below and decides from them when to call
     * initImmersionBar.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        // A transparent status bar lets the page content show beneath it.
        ImmersionBar.with(NewFunToBuyHomeFragment.this).statusBarColor(R.color.transparent).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initViews send clicks here; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.et_home_search: // 跳转搜索
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), SearchAllActivity.class));
                break;
            case R.id.all_fenlei_img: // 跳转类目选择
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), ShopClassificationActivity.class));
                break;
            case R.id.left_back://返回上一页
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭倒计时
        if (null != countDownTimer) {
            // Cancelling stops further ticks and also ends the onFinish restart loop once the
            // fragment is gone.
            countDownTimer.cancel();
        }
        immersionDelegate.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This override and the three after it pass the event to the proxy, so the status-bar
        // style follows visibility and configuration changes.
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
}
