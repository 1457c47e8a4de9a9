/*
 * Builds a home screen whose sections come from several independent network calls. onCreateView
 * binds the views, and initViews sets up pull-to-refresh and click routing. It then starts three
 * loads: home page data, location and travel card; a refresh repeats the same three. The home page
 * callback compares the installed versionCode with the server's, then fills the banner, notice
 * marquee, entry visibility, red packet, goods list and oil price. The travel card call chooses
 * one of two sources for the scenic spots, kept in the shared scenicSpots list and cardType field.
 * Status-bar styling is delegated to lifecycleHelper.
 */
package rw.android.com.qz.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.BuyCardActivity;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.NewFunMoneyActivity;
import rw.android.com.qz.activity.PlusOilActivity;
import rw.android.com.qz.activity.RobRedPacketHomeActivity;
import rw.android.com.qz.activity.ScenicSpotDetailsActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.adapter.HomeListAdapter;
import rw.android.com.qz.adapter.NearbyScenicItemBinder;
import rw.android.com.qz.adapter.NoticeMarqueeAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;
import rw.android.com.qz.bean.XMarqueeViewBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.dialog.RemindDialog;
import rw.android.com.qz.dialog.TravelDialog;
import rw.android.com.qz.dialog.UpdateContentDialog;
import rw.android.com.qz.dialog.UpdateVersionDialog;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.HomePageDataData;
import rw.android.com.qz.model.Oiloil_indexData;
import rw.android.com.qz.model.PushCountData;
import rw.android.com.qz.model.TravelCardInfoData;
import rw.android.com.qz.model.TravelSceneData;
import rw.android.com.qz.shop.activity.SearchAllActivity;
import rw.android.com.qz.ui.activity.TransferAccountActivity;
import rw.android.com.qz.util.LocationHelper;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.BannerImageLoader;

/**
 * One onClick serves every entry button by switching on the view id, and SimpleImmersionOwner lets
 * lifecycleHelper call initImmersionBar at the right lifecycle moments.
 */
public class ShoppingFragment extends Fragment implements View.OnClickListener, SimpleImmersionOwner {

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.red_image)
            ImageView red_image;
    @BindView(R.id.oil_distance)
    TextView oil_distance;
    @BindView(R.id.oil_price)
    TextView oil_price;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.home_recycle)
    RecyclerView home_recycle;
    @BindView(R.id.home_bt1)
    LinearLayout home_bt1;
    @BindView(R.id.home_bt2)
    LinearLayout home_bt2;
    @BindView(R.id.home_bt3)
    LinearLayout home_bt3;
    @BindView(R.id.home_bt4)
    LinearLayout home_bt4;
    @BindView(R.id.home_oil)
    LinearLayout home_oil;
    @BindView(R.id.notice_marqueeview)
    XMarqueeView notice_marqueeview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.buy_card)
    ImageView buy_card;
    @BindView(R.id.miaosha)
    LinearLayout miaosha;
    @BindView(R.id.iv_home_search)
    ImageView iv_home_search;
    @BindView(R.id.new_home_travel_bg)
    LinearLayout new_home_travel_bg;
    @BindView(R.id.new_home_oil_bt_bg)
    LinearLayout new_home_oil_bt_bg;
    /**
     * Pages are NearbyScenicSpotDataBean items drawn by NearbyScenicItemBinder; the data always
     * comes from scenicSpots.
     */
    @BindView(R.id.banner_view)
    BannerViewPager<NearbyScenicSpotDataBean, NearbyScenicItemBinder> mViewPager;
    @BindView(R.id.message)
    ImageView message;

    /**
     * Reused across loads: setupBanner clears and refills it, so a refresh replaces the banner
     * images instead of appending to them.
     */
    private List<String> imageUrls = new ArrayList<>();

    private HomeListAdapter homeListAdapter;
    /**
     * Set through setListener and called directly when an inner popup with jump type 8 is tapped,
     * so the host must register it before such a popup can appear.
     */
    public OnActionListener listener;
    /**
     * Created by the first setupNotice call and then reused by refreshes, so the marquee keeps one
     * adapter.
     */
    private NoticeMarqueeAdapter noticeAdapter;
    /**
     * Shared by both scenic loading paths, the banner's create call and its click handler; click
     * positions index straight into this list.
     */
    ArrayList<NearbyScenicSpotDataBean> scenicSpots = new ArrayList<>();
    /**
     * Starts at 0 and is overwritten only when the travel card response carries userInfo. A value
     * of 1 chooses the nearby-points source and raw image paths. Any other value chooses the zone
     * list and host-prefixed image paths. It is also handed to each NearbyScenicItemBinder.
     */
    private int cardType = 0;
    private AnimationDrawable redAnimation;

    public void setListener(OnActionListener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container; the FragmentManager attaches the returned view.
        View view = inflater.inflate(R.layout.ac_fragment_shop_layout,null);
        // Binding must come before initViews, which dereferences the bound fields right away.
        ButterKnife.bind(this,view);

        initViews();
        return view;
    }

    protected void initViews() {

        // Refresh triggers once the pull reaches 0.8 of the header height; with
        // setPullToRefresh(false) it fires on release rather than while still pulling.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Horizontal drags, such as swipes on the two banners, are ignored by the pull gesture so
        // they don't start a refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout mPtrFrameLayout) {
                // 下拉刷新：重新加载首页、定位和旅游卡数据
                mPtrFrame.refreshComplete();
                // loadMode 1 marks a refresh: no inner popup, and the notice adapter is reused.
                loadHomeData(1);
                loadLocation();
                loadTravelCard();
            }

        });
        // Every clickable entry routes to this fragment's onClick, where the view id picks the
        // target.
        message.setOnClickListener(this);
        iv_home_search.setOnClickListener(this);
        home_bt1.setOnClickListener(this);
        home_bt2.setOnClickListener(this);
        home_bt3.setOnClickListener(this);
        home_bt4.setOnClickListener(this);
        buy_card.setOnClickListener(this);
        miaosha.setOnClickListener(this);
        home_oil.setOnClickListener(this);
        new_home_travel_bg.setOnClickListener(this);
        new_home_oil_bt_bg.setOnClickListener(this);

        // loadMode 0 marks the first load, which may show the inner popup and creates the notice
        // adapter.
        loadHomeData(0);
        loadLocation();
        loadTravelCard();

    }

    /**
     * loadMode is 0 for the first load and 1 for pull-to-refresh. It controls the popup and notice
     * adapter handling.
     */
    private void loadHomeData(int loadMode) {
        // The response goes to handleHomePage, which fills all home sections from one
        // HomePageDataData object in a fixed order.
        ApiService.getInstance().getHomePageData(getActivity(), "appStore", new BaseHttpCallbackListener<HomePageDataData>() {
            @Override
            public Void onSuccess(HomePageDataData response) {
                return handleHomePage(response);
            }

            public Void handleHomePage(HomePageDataData homePageData){
                // versionCode stays 0 when the package lookup fails, so any positive server
                // version_code then takes the update-dialog branch.
                PackageManager manager = getActivity().getPackageManager();
                int code = 0;
                try {
                    PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(),0);
                    code = info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The update dialog and the inner popup are exclusive: installed 12 against server
                // 12 takes the popup path, and against server 13 the dialog path. The sections
                // below are filled in both cases.
                if (code >= homePageData.getVersionInfo().getVersion_code()){
                    showInnerPop(homePageData.getInnerPop(),loadMode);
                }else {
                    UpdateVersionDialog updateDialog = new UpdateVersionDialog(getActivity(),homePageData.getVersionInfo().getVersion());
                    updateDialog.setMessage(homePageData.getVersionInfo().getContent());
                    updateDialog.setUpdateAction("立即更新", new UpdateVersionDialog.OnUpdateClickListener() {
                        @Override
                        public void onUpdateClick() {
                            // The stored "token" preference is removed before the download URL is
                            // handed to whichever app handles ACTION_VIEW.
                            com.blankj.utilcode.util.SPUtils.getInstance().remove("token");
                            Uri uri = Uri.parse(homePageData.getVersionInfo().getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }

                    });
                    updateDialog.show();
                }

                /**
                 * 首页banner
                 */
                setupBanner(homePageData.getBannerList());
                setupNotice(homePageData.getBulletinList(),loadMode);
                updateFunEarnStatus(homePageData.getHatchStatus());
                /**
                 * 首页红包动画
                 */
                showRedPacket(homePageData.getActiveShow());
                setupGoodsList(homePageData.getGoodsList());


                // An empty price hides both labels; otherwise only the price is shown, with a unit
                // suffix, so "7.25" becomes "7.25/L". The distance label is hidden in both
                // branches.
                if (TextUtils.isEmpty(homePageData.getDailyOilPrice())){
                    oil_distance.setVisibility(View.GONE);
                    oil_price.setVisibility(View.GONE);
                }else {
                    oil_distance.setVisibility(View.GONE);
                    oil_price.setVisibility(View.VISIBLE);
                    oil_price.setText(homePageData.getDailyOilPrice()+"/L");
                }
                return null;
            }
        });
    }

    /**
     * Runs on every load and reconfigures and restarts the banner each time; the click listener
     * captures this call's bannerList, so positions map to the latest list.
     */
    private void setupBanner(final List<HomePageDataData.BannerListBean> bannerList) {
        imageUrls.clear();
        for (int i = 0; i< bannerList.size();i++){
            imageUrls.add(bannerList.get(i).getImgUrl());
        }
        banner.setBannerStyle(1);
        // Outline clipping needs API 21; on older devices the banner keeps square corners. The
        // outline covers the whole view with a 20 px corner radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, 20);
                }
            });
            banner.setClipToOutline(true);
        }

        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner动画效果
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // isJump picks the target: 1 opens a web page (the share page instead goes through
                // openShareFriends), 2 opens the oil page and 6 the transfer records. Any other
                // value does nothing. For type 1 the URL gets "?type=android" appended, so "x"
                // becomes "x?type=android".
                if (bannerList.get(position).getIsJump() == 1) {
                    if ("http://share.example/ShareStyle.html".equals(bannerList.get(position).getJumpUrl())){
                        openShareFriends();
                    }else {
                        Intent intent = new Intent(getActivity(), FullWebViewActivity.class);
                        intent.putExtra("title", bannerList.get(position).getName());
                        intent.putExtra("url", bannerList.get(position).getJumpUrl() + "?type=android");
                        startActivity(intent);
                    }
                } else if (bannerList.get(position).getIsJump() == 2) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), PlusOilActivity.class));
                }  else if (bannerList.get(position).getIsJump() == 6) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), TransferAccountActivity.class));//转账记录
                }
            }
        });

    }

    /**
     * The share page needs the user's counts, so the page opens only from the success callback of
     * getPushCount and never before it.
     */
    private void openShareFriends() {
        ApiService.getInstance().getPushCount(getActivity(), new BaseHttpCallbackListener<PushCountData>() {
            @Override
            public Void onSuccess(PushCountData response) {
                return handlePushCount(response);
            }

            public Void handlePushCount(PushCountData data){
                Intent intent = new Intent(getActivity(), FullWebViewActivity.class);
                // The two counts become query parameters: directPushUserCount 3 and allBonuCount
                // 50 give number=3&maxIncubationGold=50.
                intent.putExtra("url","http://share.example/ShareStyle.html?number="+data.getDirectPushUserCount()+"&maxIncubationGold="+data.getAllBonuCount());
                intent.putExtra("title", "分享好友");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);

                return null;
            }
        });
    }

    /**
     * Each handled jump type dismisses the dialog after starting its target; other isJump values
     * leave the dialog open.
     */
    private void showInnerPop(final HomePageDataData.InnerPopBean innerPop, int loadMode) {
        // The popup appears only on the first load (loadMode 0) with status 1, so a pull-to-refresh
        // never shows it again.
        if (innerPop.getStatus() == 1 && loadMode == 0){
            final TravelDialog travelDialog = new TravelDialog(getActivity(),innerPop.getImgUrl());
            travelDialog.setListener(new TravelDialog.OnImageClickListener() {
                @Override
                public void onImageClick() {
                    if (innerPop.getIsJump() == 1) {
                        Intent intent = new Intent(getActivity(), FullWebViewActivity.class);
                        intent.putExtra("title", innerPop.getName());
                        intent.putExtra("url", innerPop.getJumpUrl() + "?type=android");
                        startActivity(intent);
                        travelDialog.dismiss();
                    } else  if (innerPop.getIsJump() == 2) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), RobRedPacketHomeActivity.class));
                        travelDialog.dismiss();
                    } else  if (innerPop.getIsJump() == 6) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), TransferAccountActivity.class));//转账记录
                        travelDialog.dismiss();
                    } else  if (innerPop.getIsJump() == 7) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), PlusOilActivity.class));//汽油卡
                        travelDialog.dismiss();
                    } else  if (innerPop.getIsJump() == 8) {

                        // Jump type 8 has no target in this fragment; the host decides what
                        // happens through OnActionListener.
                        listener.onAction();
                        travelDialog.dismiss();

                    }

                }
            });
            travelDialog.show();
        }
    }


    //公告
    private void setupNotice(List<String> bulletinList,int loadMode) {
        // Each bulletin string is wrapped in its own bean; an empty bulletin list yields an
        // adapter with no items.
        List<XMarqueeViewBean> list = new ArrayList<>();
        for (int i = 0; i < bulletinList.size(); i++) {
            XMarqueeViewBean bean = new XMarqueeViewBean();
            bean.setText(bulletinList.get(i));
            list.add(bean);
        }
        // A refresh (loadMode 1) reuses the adapter from an earlier loadMode 0 load instead of
        // replacing it, so that adapter must already exist.
        if (loadMode == 1 && noticeAdapter != null){
            noticeAdapter.setData(list);
        } else {
            noticeAdapter = new NoticeMarqueeAdapter(getActivity(), list);
            notice_marqueeview.setAdapter(noticeAdapter);
        }
    }

    private void updateFunEarnStatus(int statusCode) {
        // The status is also stored in MyApplication; the home_bt3 entry is shown only for 1 and
        // hidden for every other value.
        MyApplication.getInstance().setFunEarnStatus(statusCode);
        if (statusCode == 1){
            home_bt3.setVisibility(View.VISIBLE);
        }else {
            home_bt3.setVisibility(View.GONE);
        }
    }

    /**
     * 判断红包是否显示,1显示，其它不显示
     */
    public void showRedPacket(int statusCode) {
        // For 1, the image's drawable is cast to AnimationDrawable, so it must be one or null; a
        // null drawable just skips start(). Each call sets a new click listener, replacing the
        // previous one.
        if (statusCode == 1){
            red_image.setVisibility(View.VISIBLE);
            redAnimation = (AnimationDrawable) red_image.getDrawable();
            if (redAnimation != null) {
                redAnimation.start();
            }
            red_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), RobRedPacketHomeActivity.class));
                }
            });
        }else {
            red_image.setVisibility(View.GONE);
        }
    }

    private void loadLocation() {

        // The helper's results land in MyApplication's coordinates and the city label. The
        // zone-list request reads MyApplication's coordinates when it is built, so they need not
        // come from this call.
        final LocationHelper locationHelper = new LocationHelper();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived() {
                MyApplication.getInstance().setLatitude(locationHelper.getLatitude());
                MyApplication.getInstance().setLongitude(locationHelper.getLongitude());
                location.setText(locationHelper.getCity());
                Log.i("经纬度","经度"+locationHelper.getLongitude()+"维度"+locationHelper.getLatitude());

            }

        });
    }

    private void loadTravelCard() {
        //获取用户 是否有旅游卡信息
        ApiService.getInstance().getTravelCardInfo(getContext(), new BaseHttpCallbackListener<TravelCardInfoData>() {
            @Override
            public Void onSuccess(TravelCardInfoData response) {
                return handleTravelCardInfo(response);
            }

            public Void handleTravelCardInfo(TravelCardInfoData data){
                // Without userInfo, cardType keeps its previous value, which is 0 on the first
                // load.
                if (data.getUserInfo() != null){
                    cardType = data.getUserInfo().getCard_type();
                }
                // 开通了旅游卡才会去获取景区信息
                if (cardType == 1){
                    ApiService.getInstance().getNearlyPointsSilent(getContext(), new BaseHttpCallbackListener<TravelSceneData>() {
                        @Override
                        public Void onSuccess(TravelSceneData response) {
                            return handleTravelScene(response);
                        }

                        public Void handleTravelScene(TravelSceneData data){
                            // Clearing before addAll makes each successful load replace the spots
                            // instead of adding to them.
                            scenicSpots.clear();
                            scenicSpots.addAll(data.getNearlyPoints());
                            setupScenicBanner();
                            return null;
                        }
                    });
                } else {
                    // 未开通旅游卡，显示文旅平台接口的数据（最多4个）
                    PostFormBuilder post = OkHttpUtils.post().url("http://travel.example/Apppub/zonelist");
                    // Form POST carrying the app id and the coordinates held in MyApplication as
                    // text.
                    post.addParams("appid","YOUR_APP_ID");
                    post.addParams("lat",MyApplication.getInstance().getLatitudeText());
                    post.addParams("lng",MyApplication.getInstance().getLongitudeText());

                    post.build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            handleZoneList(response,id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request only shows a toast; scenicSpots and the banner keep
                            // their previous contents.
                            ToastUtil.showToast("网络貌似不给力呀！");
                        }

                        public void handleZoneList(String response,int id){
                            try {
                                JSONObject object = new JSONObject(response);

                                // getInt and getString throw JSONException for missing keys. If
                                // that happens inside the loop, scenicSpots has already been
                                // cleared and partly refilled, but setupScenicBanner is skipped.
                                int status = object.getInt("status");
                                String info = object.getString("info");
                                if (status == 1) {
                                    JSONArray array = object.getJSONArray("data");
                                    scenicSpots.clear();
                                    // The count is capped at 4: an array of 7 gives 4 and an array
                                    // of 2 gives 2. An empty array skips the loop and builds the
                                    // banner from an empty list.
                                    int count = 4;
                                    if (array.length() > 4) {
                                        count = 4;
                                    } else {
                                        count = array.length();
                                    }
                                    for (int i = 0; i < count; i++) {
                                        JSONObject o = (JSONObject) array.get(i);
                                        NearbyScenicSpotDataBean spotDataBean = new NearbyScenicSpotDataBean();
                                        spotDataBean.setId(o.getString("id"));
                                        spotDataBean.setTitle(o.getString("title"));
                                        spotDataBean.setImg(o.getString("img"));
                                        spotDataBean.setKeywords(o.getString("keywords"));
                                        spotDataBean.setRmk1(o.getString("rmk1"));
                                        spotDataBean.setRmk2(o.getString("rmk2"));
                                        spotDataBean.setJuli(o.getString("juli"));
                                        spotDataBean.setLat(o.getString("lat"));
                                        spotDataBean.setLng(o.getString("lng"));
                                        scenicSpots.add(spotDataBean);
                                    }
                                    setupScenicBanner();
                                } else if (status == 2) {
                                    // Statuses 2 and 3 show the server's info text; any other
                                    // status changes nothing.
                                    ToastUtil.showToast(info);
                                } else if (status == 3) {
                                    ToastUtil.showToast(info);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                return null;
            }
        });
    }

    private void setupScenicBanner() {
        // Rebuilt on every call. The holder creator is a method reference, so each binder reads
        // cardType when it is created. The indicator colors are passed as normal then selected.
        mViewPager.setAutoPlay(true)
                .setIndicatorStyle(0)
                .setHolderCreator(this::createBannerHolder)
                .setInterval(4000)
                .setIndicatorRadius(4)
                .setIndicatorGravity(0)
                .setIndicatorColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FF563F"))
                .setPageStyle(0)
                .setIndicatorGap(8)
                .setRoundCorner(10)
                .create(scenicSpots);
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                Intent intent = new Intent(getContext(), ScenicSpotDetailsActivity.class);
                intent.putExtra("id", scenicSpots.get(position).getId());
                intent.putExtra("rmk1", scenicSpots.get(position).getRmk1());
                intent.putExtra("rmk2", scenicSpots.get(position).getRmk2());
                // Nearby-point images (cardType 1) are used as given, while zone-list images are
                // prefixed with the travel host.
                if (cardType == 1){
                    intent.putExtra("image", scenicSpots.get(position).getImg());
                } else {
                    intent.putExtra("image", "http://travel.example"+scenicSpots.get(position).getImg());
                }
                intent.putExtra("title", scenicSpots.get(position).getTitle());
                intent.putExtra("lat", scenicSpots.get(position).getLat());
                intent.putExtra("lng", scenicSpots.get(position).getLng());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });
        // Looping starts only after create and the click listener are in place, so the first
        // auto-scroll already has data and a handler.
        mViewPager.startLoop();
    }

    private NearbyScenicItemBinder createBannerHolder(){
        // cardType is read when each holder is created, so the binder follows the source that
        // filled scenicSpots.
        return new NearbyScenicItemBinder(getContext(), cardType);
    }

    //商品列表
    private void setupGoodsList(List<HomePageDataData.GoodsListBean> goodsList) {
        // A new adapter is made on every load. Nested scrolling is turned off so the list moves
        // with the outer ScrollView instead of scrolling on its own.
        home_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeListAdapter = new HomeListAdapter(getActivity(),goodsList);
        home_recycle.setAdapter(homeListAdapter);
        home_recycle.setHasFixedSize(true);
        home_recycle.setNestedScrollingEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // Some ids share a target: home_bt1 and new_home_travel_bg open travel, while home_bt2,
        // new_home_oil_bt_bg and home_oil open the oil page.
        switch (v.getId()){
            case R.id.buy_card:
                com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(),BuyCardActivity.class);
                break;
            case R.id.miaosha:
                ToastUtil.showToast("活动暂未开启");
                break;
            case R.id.home_bt1:
            case R.id.new_home_travel_bg:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), TravelActivity.class));
                break;
            case R.id.home_bt2:
            case R.id.new_home_oil_bt_bg:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), PlusOilActivity.class));
                break;
            //趣赚
            case R.id.home_bt3:

                // home_bt3 is visible only when the hatch status is 1, and even then the server is
                // asked again: data "1" opens the page, anything else shows RemindDialog.
                ApiService.getInstance().getQuzuan(getActivity(), new BaseHttpCallbackListener<Oiloil_indexData>() {
                    @Override
                    public Void onSuccess(Oiloil_indexData response) {
                        return handleOilIndex(response);
                    }

                    public Void handleOilIndex(Oiloil_indexData data){
                        if ("1".equals(data.getData())){
                            com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(), NewFunMoneyActivity.class);
                        }else {
                            new RemindDialog(getActivity()).show();
                        }
                        return null;
                    }
                });

                break;
            //趣直播
            case R.id.home_bt4:
                // Showing the dialog before setting its close listener is fine, because both run
                // on the main thread before any click can be handled.
                final UpdateContentDialog contentDialog = new UpdateContentDialog(getActivity(),"趣直播页面正在开发中....");
                contentDialog.show();
                contentDialog.setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentDialog.dismiss();
                    }
                });
                break;
            case R.id.home_oil:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), PlusOilActivity.class));
                break;
            case R.id.iv_home_search:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), SearchAllActivity.class));
                break;
            case R.id.message:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Host callback used only by the inner popup's jump type 8.
     */
    public interface OnActionListener{
        void onAction();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each lifecycle and visibility event is forwarded to lifecycleHelper, which uses them to
        // decide when to apply initImmersionBar.
        lifecycleHelper.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleHelper.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lifecycleHelper.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleHelper.onConfigurationChanged(newConfig);
    }
    /**
     * 是否可以实现沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        // Always true, so the proxy applies initImmersionBar whenever it decides the fragment
        // should style the status bar.
        return true;
    }

    /**
     * 初始化沉浸式
     */
    @Override
    public void initImmersionBar() {
        // Dark status-bar icons over the given color; init applies the settings to this fragment's
        // window.
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.rgb_FF5A19)
                .init();
    }

    /**
     * Although declared last, this initializer runs while the fragment is constructed, so the
     * proxy exists before any overridden lifecycle method uses it.
     */
    private SimpleImmersionProxy lifecycleHelper = new SimpleImmersionProxy(this);

}
