/*
 * Runs the travel-card home screen. Setup wires the click targets and loads the banner, the card
 * info and the city label, and a pull-to-refresh repeats those loads plus the user header and the
 * spot grid. loadCardInfo writes the shared cardType and activeStatus fields. Those two values
 * then decide which loader fills the spot grid and how the search, nearby, appointment and
 * activation entries behave. Both spot loaders clear and refill the single nearbySpots list that
 * the grid adapter wraps, then notify the adapter. Every result arrives in an asynchronous
 * callback, so cardType and activeStatus read 0 until the first card-info response lands.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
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
import rw.android.com.qz.adapter.ScenicSpotGridAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.api.BeanCallback;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;
import rw.android.com.qz.bean.TravelInfoBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.BannerData;
import rw.android.com.qz.model.TravelCardInfoData;
import rw.android.com.qz.model.TravelInfoData;
import rw.android.com.qz.model.TravelSceneData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.LocationHelper;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.MyGridView;

/**
 * 文　件　名:  TravelActivity
 * 描　　述:  畅游首页
 */
public class TravelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.travel_name_image)
    ImageView travelNameImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.travel_buy_card)
    LinearLayout travelBuyCard;
    @BindView(R.id.travel_activation_card)
    LinearLayout travelActivationCard;
    @BindView(R.id.all_scenic_spot)
    LinearLayout allScenicSpot;
    @BindView(R.id.zhoubianyou)
    LinearLayout zhoubianyou;
    @BindView(R.id.travel_card_bag)
    LinearLayout travelCardBag;
    @BindView(R.id.travel_team)
    LinearLayout travelTeam;
    @BindView(R.id.travel_appointment)
    LinearLayout travelAppointment;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.local_list)
    MyGridView localList;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @BindView(R.id.llay_record)
    LinearLayout llayRecord;

    /**
     * Cleared and rebuilt on every banner response, so repeated refreshes replace the images
     * instead of appending to them.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * The one list instance handed to every ScenicSpotGridAdapter. The loaders change it in place
     * with clear/add and never reassign it, so whichever adapter is current sees the new rows
     * after notifyDataSetChanged.
     */
    ArrayList<NearbyScenicSpotDataBean> nearbySpots = new ArrayList<>();
    /**
     * Replaced in loadCardInfo once the real card type is known.
     */
    private ScenicSpotGridAdapter spotAdapter;
    /**
     * Read once during setup; its user code is sent as "tel" when openAppointment or
     * openActivation ask the server about a non-type-1 card.
     */
    private UserInfoData userInfo;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through TravelActivity_ViewBinding, looking each id up in the
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        userInfo = UserManager.getUserInfo();

        back.setOnClickListener(this);
        kefu.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        travelBuyCard.setOnClickListener(this);
        travelActivationCard.setOnClickListener(this);
        allScenicSpot.setOnClickListener(this);
        zhoubianyou.setOnClickListener(this);
        llayRecord.setOnClickListener(this);
        travelCardBag.setOnClickListener(this);
        travelTeam.setOnClickListener(this);
        travelAppointment.setOnClickListener(this);
        // ivMore and zhoubianyou fall into the same onClick case and open the same nearby screen.
        ivMore.setOnClickListener(this);
        // cardType is still 0 here, so this first adapter is built for the default type until
        // loadCardInfo swaps in one for the server's type.
        spotAdapter = new ScenicSpotGridAdapter(this, cardType, nearbySpots);
        localList.setAdapter(spotAdapter);

        // The banner and card-info requests start at setup. The spot grid is not loaded here; the
        // card-info response triggers that.
        loadBanner();
        loadCardInfo();

        // Looked up by the same id as rotateHeaderListViewFrame, so this is the same view; the
        // local final copy is what the handler below closes.
        final PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // A pull must reach 0.8 of the header's height before releasing it starts a refresh.
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        // 回弹时间
        ptrFrame.setDurationToClose(200);
        // 头部回弹时间
        ptrFrame.setDurationToCloseHeader(1000);
        // 下拉刷新/释放刷新
        ptrFrame.setPullToRefresh(false);
        // 刷新时是否保持头部
        ptrFrame.setKeepHeaderWhenRefresh(true);
        // 使用下拉刷新时是否显示时间
        ptrFrame.setLastUpdateTimeRelateObject(this);
        // Ignores horizontal drags so that swiping the banner is not taken as a pull.
        ptrFrame.disableWhenHorizontalMove(true);

        ptrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete runs before the loads start, so the header closes at once rather
                // than waiting for any response.
                ptrFrame.refreshComplete();
                loadUserInfo();
                loadBanner();
                loadCardInfo();
                // Uses the cardType from the last card-info response. loadCardInfo, started just
                // above, also calls one of these loaders when its own response arrives, so one
                // refresh can load the grid twice.
                if (cardType == 1) {
                    loadScenicSpots();
                } else {
                    loadNearbySpots();
                }
                loadCity();
            }
        });

        loadCity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the front, so the name, avatar and expiry line
        // reflect changes made on other screens.
        loadUserInfo();
    }

    /**
     * These two views are bound like the fields above, through TravelActivity_ViewBinding.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Registers a callback on a new LocationHelper. When a location is delivered, tvCity shows the
     * helper's city followed by three spaces and "本地推荐", for example "X   本地推荐" when the city is
     * X.
     */
    private void loadCity() {
        final LocationHelper locationHelper = new LocationHelper();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived() {
                tvCity.setText(String.format("%s   本地推荐", locationHelper.getCity()));
            }
        });
    }

    /**
     * Requests the banner list under the key "TravelBanner" and rebuilds the carousel from the
     * response each time it is called.
     */
    private void loadBanner() {
        ApiService.getInstance().getBannerList(TravelActivity.this, "TravelBanner", new BaseHttpCallbackListener<BannerData>() {
            @Override
            public Void onSuccess(BannerData bannerData) {
                // Kept final for the click listener, which indexes it by carousel position.
                // Positions line up with bannerUrls because the URLs are added in the same order.
                final List<BannerData.BannerListBean> banners = bannerData.getBannerList();
                bannerUrls.clear();
                for (int i = 0; i < banners.size(); i++) {
                    bannerUrls.add(banners.get(i).getImgUrl());
                }
                banner.setBannerStyle(1);
                // The outline API exists only from Lollipop; on older releases the banner keeps
                // square corners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    banner.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // Rounds the corners with a radius of 20 pixels over the view's
                            // current width and height.
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                        }
                    });
                    banner.setClipToOutline(true);
                }

                //设置图片加载器
                banner.setImageLoader(new BannerImageLoader());
                //设置图片集合
                banner.setImages(bannerUrls);
                // Auto-play turns the carousel every 5000 ms, which is 5 seconds.
                banner.setBannerAnimation(Transformer.Default);
                banner.isAutoPlay(true);
                banner.setDelayTime(5000);
                banner.setIndicatorGravity(6);
                banner.start();
                banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only banners with isJump equal to 1 open a page; taps on any other
                        // banner are ignored. The jump URL gets "?type=android" appended, so a
                        // jump URL of p opens p?type=android.
                        if (banners.get(position).getIsJump() == 1) {
                            Intent intent = new Intent(TravelActivity.this, FullWebViewActivity.class);
                            intent.putExtra("title", banners.get(position).getName());
                            intent.putExtra("url", banners.get(position).getJumpUrl() + "?type=android");
                            TravelActivity.this.startActivity(intent);
                        }
                    }
                });
                // The callback's return type is Void, so null is the only possible return value.
                return null;
            }
        });
    }

    /**
     * Fills the header from the tour-index response: nickname, avatar and the card-expiry line.
     */
    private void loadUserInfo() {
        ApiService.getInstance().getTourIndex(TravelActivity.this, new BaseHttpCallbackListener<TravelInfoData>() {
            @Override
            public Void onSuccess(TravelInfoData infoData) {
                name.setText(infoData.getUser().getNickName());
                // have_acted above 0 shows the expiry date; 0 or less shows "未激活".
                if (infoData.getHave_acted() > 0)
                    date.setText("年卡有效期至：" + infoData.getExpire_date());
                else
                    date.setText("未激活");
                // The avatar options cache the image in memory, fade it in over 20 ms, and show
                // the default portrait while loading or when the URL is empty.
                com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(20))
                        .showImageOnLoading(R.mipmap.default_portrait_icon)
                        .showImageForEmptyUri(R.mipmap.default_portrait_icon)
                        .build();
                ImageLoader.getInstance().displayImage(infoData.getUser().getUserPic(), travelNameImage, options);
                // Visibility is decided by the expiry string alone and overrides the text set
                // above. With have_acted 0 and an empty expire_date, "未激活" is set but the line is
                // hidden.
                if (TextUtils.isEmpty(infoData.getExpire_date())) {
                    date.setVisibility(View.GONE);
                } else {
                    date.setVisibility(View.VISIBLE);
                }
                // Lays the scroll view out again after the date line may have appeared or
                // disappeared.
                scrollView.requestLayout();
                scrollView.smoothScrollBy(0, 0);
                return null;
            }
        });
    }

    /**
     * Posts the app id and the coordinates held by MyApplication, then parses the JSON reply by
     * hand into NearbyScenicSpotDataBean rows. A loading dialog stays up until a response or an
     * error arrives.
     */
    private void loadNearbySpots() {
        showDialog();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://travel.example/Apppub/zonelist");
        postFormBuilder.addParams("appid", "YOUR_APP_ID");
        postFormBuilder.addParams("lat", MyApplication.getInstance().getLatitudeText());
        postFormBuilder.addParams("lng", MyApplication.getInstance().getLongitudeText());
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before parsing, so it closes even when the reply fails
                // to parse.
                dismissLoading();
                try {
                    JSONObject dataObj = new JSONObject(response);
                    // Status 1 rebuilds the grid. Statuses 2 and 3 show the server's "info" text.
                    // Any other status changes nothing.
                    int status = dataObj.getInt("status");
                    String tip = dataObj.getString("info");
                    if (status == 1) {
                        // If "status" or "info" is missing, getInt or getString throws
                        // JSONException, which is caught and printed below.
                        JSONArray dataList = (JSONArray) dataObj.get("data");
                        nearbySpots.clear();
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject object = (JSONObject) dataList.get(i);
                            NearbyScenicSpotDataBean spotBean = new NearbyScenicSpotDataBean();
                            // Every field is read with getString, so an item that lacks any of
                            // these keys throws and ends the loop.
                            spotBean.setId(object.getString("id"));
                            spotBean.setTitle(object.getString("title"));
                            spotBean.setImg(object.getString("img"));
                            spotBean.setKeywords(object.getString("keywords"));
                            spotBean.setRmk1(object.getString("rmk1"));
                            spotBean.setRmk2(object.getString("rmk2"));
                            spotBean.setJuli(object.getString("juli"));
                            spotBean.setLat(object.getString("lat"));
                            spotBean.setLng(object.getString("lng"));
                            nearbySpots.add(spotBean);
                        }
                        spotAdapter.notifyDataSetChanged();
                    } else if (status == 2) {
                        ToastUtil.showToast(tip);
                    } else if (status == 3) {
                        ToastUtil.showToast(tip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows "网络貌似不给力呀！" and closes the dialog; the grid keeps its
                // previous rows.
                ToastUtil.showToast("网络貌似不给力呀！");
                dismissLoading();
            }
        });
    }

    /**
     * Fetches the user's card details, stores the card type and activation status, and then
     * chooses which loader fills the spot grid.
     */
    private void loadCardInfo() {
        ApiService.getInstance().getTravelCardInfo(TravelActivity.this, new BaseHttpCallbackListener<TravelCardInfoData>() {
            @Override
            public Void onSuccess(TravelCardInfoData cardInfoData) {
                // When the response has no user info, cardType and activeStatus keep their
                // previous values, which are 0 on the first load.
                if (cardInfoData.getUserInfo() != null) {
                    cardType = cardInfoData.getUserInfo().getCard_type();
                    activeStatus = cardInfoData.getUserInfo().getActive_status();
                }
                // Card type 1 loads spots from getNearlyPoints; any other type asks the zone list
                // for the current coordinates.
                if (cardType == 1) {
                    loadScenicSpots();
                } else {
                    loadNearbySpots();
                }
                // A new adapter is built so the grid renders with the card type just received. It
                // wraps the same nearbySpots list, so the loader started above still notifies it
                // when its results arrive.
                spotAdapter = new ScenicSpotGridAdapter(TravelActivity.this, cardType, nearbySpots);
                localList.setAdapter(spotAdapter);
                return null;
            }
        });
    }

    /**
     * Replaces the grid contents with the points returned by getNearlyPoints, keeping the same
     * list instance.
     */
    private void loadScenicSpots() {
        ApiService.getInstance().getNearlyPoints(TravelActivity.this, new BaseHttpCallbackListener<TravelSceneData>() {
            @Override
            public Void onSuccess(TravelSceneData sceneData) {
                nearbySpots.clear();
                nearbySpots.addAll(sceneData.getNearlyPoints());
                spotAdapter.notifyDataSetChanged();
                return null;
            }
        });
    }

    /**
     * Both hold 0 until loadCardInfo succeeds. cardType 1 switches the grid loader and the two
     * card actions to local decisions; activeStatus 0 means no card is bound.
     */
    private int cardType = 0;
    private int activeStatus = 0;

    @Override
    public void onClick(View v) {
        // The location case does nothing, and setup registers this listener on neither that id nor
        // tvCity.
        switch (v.getId()) {
            case R.id.location:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.kefu:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.img_search:
                Intent intent = new Intent(this, AllScenicSpotActivity.class);
                // The search screen and the all-spots screen both receive the current cardType, so
                // they list spots for the same card type.
                intent.putExtra(AllScenicSpotActivity.CARD_TYPE_PARAM_KEY, cardType);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            //购买畅游年卡
            case R.id.travel_buy_card:
                // Request code 10001 is matched in onActivityResult, where a successful purchase
                // closes this screen.
                startActivityForResult(new Intent(this, BuyCardActivity.class), 10001);
                break;
            //激活畅游年卡
            case R.id.travel_activation_card:
                openActivation();
                break;
            case R.id.all_scenic_spot:
                intent = new Intent(this, AllScenicSpotActivity.class);
                intent.putExtra(AllScenicSpotActivity.CARD_TYPE_PARAM_KEY, cardType);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            case R.id.zhoubianyou:
            case R.id.iv_more:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, NearbyScenicSpotActivity.class).putExtra(NearbyScenicSpotActivity.PARAM_CARD_TYPE, cardType));
                break;
            case R.id.llay_record:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, TravelMoneyRecordsActivity.class));
                break;
            case R.id.travel_card_bag:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, TravelCardBagActivity.class));
                break;
            case R.id.travel_team:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, TravelTeamActivity.class));
                break;
            case R.id.travel_appointment:
                openAppointment();
                break;
        }
    }

    /**
     * 我的预约
     */
    private void openAppointment() {
        // For card type 1 the decision is made locally: activeStatus 0 shows the "not bound"
        // toast, and any other value opens the appointments screen.
        if (cardType == 1) {
            if (activeStatus == 0) {
                ToastUtil.showToast("该用户未绑卡,请前往年卡激活处绑定");
            } else {
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, MeAppointmentActivity.class));
            }
        } else {
            // For other card types the server is asked about this user's phone code before the
            // appointments screen can open.
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://travel.example/Apppub/myinfo");
            postFormBuilder.addParams("appid", "YOUR_APP_ID");
            postFormBuilder.addParams("tel", userInfo.getUserCode());
            postFormBuilder.build().execute(new BeanCallback<TravelInfoBean>(TravelInfoBean.class, true, TravelActivity.this) {
                @Override
                public void onResponse(final TravelInfoBean response, int id) {
                    // Status 1 opens appointments unless the data is missing or its utype is "0".
                    // Status 2 shows the server's message, and status 3 is treated as not bound.
                    if (response.getStatus() == 1) {
                        if (response.getData() == null || "0".equals(response.getData().getUtype())) {
                            ToastUtil.showToast("该用户未绑卡,请前往年卡激活处绑定");
                        } else {
                            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(TravelActivity.this, MeAppointmentActivity.class));
                        }
                    } else if (response.getStatus() == 2) {
                        ToastUtil.showToast(response.getInfo());
                    } else if (response.getStatus() == 3) {
                        ToastUtil.showToast("该用户未绑卡,请前往年卡激活处绑定");
                    }
                }
            });
        }
    }

    /**
     * 打开年卡激活界面
     */
    private void openActivation() {
        // Both paths send "state" as the string "0" or "1", which the activation screen reads.
        if (cardType == 1) {
            // activeStatus is turned into text, so 0 sends "0" and 1 sends "1". The card number
            // and password are passed empty.
            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, ActivationCardActivity.class).putExtra("state", activeStatus + "").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));  // 传卡号和密码
        } else {
            // For other card types the server's myinfo answer decides the state instead of the
            // local fields.
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://travel.example/Apppub/myinfo");
            postFormBuilder.addParams("appid", "YOUR_APP_ID");
            postFormBuilder.addParams("tel", userInfo.getUserCode());
            postFormBuilder.build().execute(new BeanCallback<TravelInfoBean>(TravelInfoBean.class, true, TravelActivity.this) {
                @Override
                public void onResponse(final TravelInfoBean response, int id) {
                    // With status 1, utype "0" opens activation in state "0" and any other
                    // non-empty utype opens it in state "1". Missing data or an empty utype opens
                    // nothing.
                    if (response.getStatus() == 1) {
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getUtype())) {
                            if (TextUtils.equals("0", response.getData().getUtype())) {
                                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(TravelActivity.this, ActivationCardActivity.class).putExtra("state", "0").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                            } else {
                                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(TravelActivity.this, ActivationCardActivity.class).putExtra("state", "1").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                            }
                        }
                    } else if (response.getStatus() == 2) {
                        ToastUtil.showToast(response.getInfo());
                    } else if (response.getStatus() == 3) {
                        // Status 3 opens activation in state "0", the same as utype "0".
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(TravelActivity.this, ActivationCardActivity.class).putExtra("state", "0").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the purchase request closes this screen; any other result,
        // including a cancelled purchase, leaves it open.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
