/*
 * Shows the signed-in user's profile page. It fetches user info through ApiService, stores it with
 * UserManager, and then fills the bound views from that stored copy in bindUserInfo.
 * Pull-to-refresh, an EventBus event with code 2000 and a finished avatar upload all call
 * loadUserInfo again, so every refresh goes through the same fetch-then-bind path. Every tap goes
 * through the single onClick switch, which opens activities, starts avatar picking, builds a share
 * page, or posts a separate travel-card query. Status-bar lifecycle calls are forwarded to a
 * SimpleImmersionProxy.
 */
package rw.android.com.qz.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.ActivationCardActivity;
import rw.android.com.qz.activity.AllOrderActivity;
import rw.android.com.qz.activity.FullWebViewActivity;
import rw.android.com.qz.activity.OilMoneyRecordsActivity;
import rw.android.com.qz.activity.SettingActivity;
import rw.android.com.qz.activity.TravelActivity;
import rw.android.com.qz.activity.TravelCardBagActivity;
import rw.android.com.qz.activity.TravelMoneyRecordsActivity;
import rw.android.com.qz.activity.TravelTeamActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.api.BeanCallback;
import rw.android.com.qz.bean.TravelInfoBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.PushCountData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.shop.activity.MyCollectionActivity;
import rw.android.com.qz.util.ToastUtil;

public class NewMineFragment extends Fragment implements View.OnClickListener, SimpleImmersionOwner {
    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.invitation_code)
    TextView invitation_code;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.travel_data)
    TextView travel_data;
    @BindView(R.id.oil_price)
    TextView oil_price;
    @BindView(R.id.money_yue)
    TextView money_yue;
    @BindView(R.id.daifa)
    TextView daifa;
    @BindView(R.id.daishou)
    TextView daishou;
    @BindView(R.id.fun_tour)
    RelativeLayout fun_tour;
    @BindView(R.id.fun_oil)
    RelativeLayout fun_oil;
    @BindView(R.id.my_card)
    ImageView my_card;
    @BindView(R.id.all_order)
    LinearLayout all_order;
    @BindView(R.id.kaitong)
    ImageView kaitong;
    @BindView(R.id.me_money)
    LinearLayout me_money;
    @BindView(R.id.deliver_order)
    LinearLayout deliver_order;
    @BindView(R.id.received_order)
    LinearLayout received_order;
    @BindView(R.id.me_collection)
    LinearLayout me_collection;
    @BindView(R.id.guquan_linear)
    LinearLayout guquan_linear;
    @BindView(R.id.copy)
    ImageView copy;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbar_right_button;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.setting_layout)
    LinearLayout setting_layout;
    @BindView(R.id.fun_happy_buy)
    ImageView fun_happy_buy;
    @BindView(R.id.invitefriends)
    LinearLayout invitefriends;
    @BindView(R.id.team)
    LinearLayout team;
    @BindView(R.id.kf)
    LinearLayout kf;
    @BindView(R.id.financial)
    LinearLayout financial;
    @BindView(R.id.invitebanner)
    ImageView invitebanner;
    @BindView(R.id.team_type)
    ImageView team_type;
    @BindView(R.id.tour_gif_image)
    ImageView tour_gif_image;
    @BindView(R.id.gif_star)
    ImageView gif_star;

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.fun_tour_no_card)
    RelativeLayout fun_tour_no_card;
    /**
     * Callback supplied by the host through setListener; the shopping-entry tap calls it directly,
     * so the host must set it before that view can be tapped.
     */
    public MineListener listener;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Receives the fragment lifecycle callbacks forwarded further down, so the status bar styled
     * in initImmersionBar follows visibility, hidden-state and configuration changes.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    public void setListener(MineListener listener) {
        this.listener = listener;
    }

    public interface MineListener {
        void onHappyBuyClick();
    }

    /**
     * Null until the first successful bindUserInfo. The settings, one-tap-activation and copy
     * handlers check it and do nothing while it is still null.
     */
    private UserInfoData userInfo;
    /**
     * Scratch intent shared by several click branches and by the share callback; each use
     * overwrites it before starting an activity.
     */
    private Intent launchIntent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.ac_fragment_new_mine_layout, null);
        // Binding must come before initViews, which touches nearly every @BindView field.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    protected void initViews() {
        mToolbarTitle.setText("我的");
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF8307));
        toolbar_right_button.setVisibility(View.VISIBLE);
        toolbar_right_button.setImageResource(R.mipmap.od_mine_icon_set);
        toolbar_subtitle.setVisibility(View.GONE);
        toolbar_subtitle.setText("设置");
        // Registered here and unregistered in onDestroy; between the two, onMoonEvent receives
        // posted MessageEvents.
        EventBusHelper.register(this);

        setting_layout.setOnClickListener(this);
        head_pic.setOnClickListener(this);
        copy.setOnClickListener(this);
        fun_tour.setOnClickListener(this);
        fun_oil.setOnClickListener(this);
        kaitong.setOnClickListener(this);
        my_card.setOnClickListener(this);
        me_money.setOnClickListener(this);
        all_order.setOnClickListener(this);
        me_collection.setOnClickListener(this);
        deliver_order.setOnClickListener(this);
        received_order.setOnClickListener(this);
        fun_happy_buy.setOnClickListener(this);
        invitefriends.setOnClickListener(this);
        team.setOnClickListener(this);
        kf.setOnClickListener(this);
        financial.setOnClickListener(this);
        invitebanner.setOnClickListener(this);
        // First fetch; the views stay as laid out until the response arrives and bindUserInfo
        // runs.
        loadUserInfo();

        // The refresh triggers when the pull reaches 0.8 of the header height. Because
        // setPullToRefresh is false, the refresh starts on release rather than the moment that
        // distance is reached. The header stays visible while loading until refreshComplete runs
        // at the end of bindUserInfo.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // The default handler's check only allows a pull when the content can't scroll further up;
        // a pull reuses the same loadUserInfo path as the initial load.
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadUserInfo();
            }
        });
    }

    /**
     * Only the success path is handled. It saves the response first and then binds, so
     * bindUserInfo reads back from UserManager rather than using the callback argument.
     */
    protected void loadUserInfo() {
        ApiService.getInstance().getUserInfo(getContext(), new BaseHttpCallbackListener<UserInfoData>() {
            @Override
            public Void onSuccess(UserInfoData userInfoData) {
                UserManager.saveUserInfo(userInfoData);
                bindUserInfo();
                return null;
            }
        });
    }

    private void bindUserInfo() {
        // Reads the copy just saved by loadUserInfo, which also refreshes the field that the click
        // handlers check for null.
        userInfo = UserManager.getUserInfo();
        tvNum.setText(userInfo.getEqiuty());
        // Avatar, nickname and invitation code are written only when the name view is bound.
        if (name != null) {
            // One fixed server URL is treated as "no picture" and shown as the bundled default
            // portrait without a network load.
            if ("http://203.0.113.1//upload/404.png".equals(userInfo.getUserPic())) {
                head_pic.setImageResource(R.mipmap.default_portrait_icon);
            } else {
                // Center-crops into the circular view, shows the default portrait while loading
                // and on error, and caches both the original and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_portrait_icon)
                        .placeholder(R.mipmap.default_portrait_icon)
                        .error(R.mipmap.default_portrait_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                com.bumptech.glide.Glide.with(getActivity()).load(userInfo.getUserPic()).apply(options).into(head_pic);
            }
            name.setText(userInfo.getNickName());
            invitation_code.setText(userInfo.getUserCode());
        }
        // Card levels 0 to 3 each map to one badge image; any other level leaves whatever image
        // the view already had.
        if (userInfo.getTourCard().getCard_level() == 0) {
            team_type.setImageResource(R.mipmap.ky_ordinary);
        }else if (userInfo.getTourCard().getCard_level() == 1) {
            team_type.setImageResource(R.mipmap.ky_gameplayer);
        }else if (userInfo.getTourCard().getCard_level() == 2) {
            team_type.setImageResource(R.mipmap.ky_pedestrian);
        }else if (userInfo.getTourCard().getCard_level() == 3) {
            team_type.setImageResource(R.mipmap.ky_commander);
        }

        // The card panel appears only when both the start and expiry dates are non-empty, showing
        // the expiry date. Otherwise the no-card layout replaces it, for example when the expiry
        // date is empty.
        if (!TextUtils.isEmpty(userInfo.getTourCard().getFrom_date()) && !TextUtils.isEmpty(userInfo.getTourCard().getExpire_date())) {
            fun_tour.setVisibility(View.VISIBLE);
            fun_tour_no_card.setVisibility(View.GONE);
            travel_data.setText(userInfo.getTourCard().getExpire_date());
        } else {
            fun_tour.setVisibility(View.GONE);
            fun_tour_no_card.setVisibility(View.VISIBLE);
        }

        oil_price.setText(userInfo.getOilCard().getOilCardValue());
        money_yue.setText(userInfo.getMyProfit());
        // A count of zero hides the badge, and counts above 99 are capped. For example, 7 shows
        // "7" and 150 shows "99". The to-receive badge below follows the same rule.
        if (userInfo.getDaifa() == 0) {
            daifa.setVisibility(View.GONE);
        } else {
            daifa.setVisibility(View.VISIBLE);
            if (userInfo.getDaifa() > 99) {
                daifa.setText("99");
            } else {
                daifa.setText(userInfo.getDaifa()+"");
            }
        }
        if (userInfo.getDaishou() == 0) {
            daishou.setVisibility(View.GONE);
        } else {
            daishou.setVisibility(View.VISIBLE);
            if (userInfo.getDaishou() > 99) {
                daishou.setText("99");
            } else {
                daishou.setText(userInfo.getDaishou()+"");
            }
        }

        // Only the value 1 shows the equity row; any other value hides it.
        if (userInfo.getIsShowGuQuan() == 1) {
            guquan_linear.setVisibility(View.VISIBLE);
        } else {
            guquan_linear.setVisibility(View.GONE);
        }

        // Every successful bind ends here, so a pull started by the refresh handler closes once
        // the new data is shown.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onClick(View view) {
        // One dispatcher serves every view registered in initViews; ids without a case fall to the
        // default and do nothing.
        switch (view.getId()) {
            case R.id.me_collection: //我的收藏
                ActivityUtils.startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.head_pic:
                // Enables cropping on the shared ImagePicker singleton before launch. Request code
                // 1114 is the value onActivityResult checks before handling the picked images.
                launchIntent = new Intent(getActivity(), ImageGridActivity.class);
                ImagePicker.getInstance().setCrop(true);
                startActivityForResult(launchIntent, 1114);
                break;
            case R.id.setting_layout:
                // Settings needs the user code, nickname and GUID as extras, so the tap is ignored
                // until user info has loaded.
                if (userInfo == null) {
                    break;
                }
                launchIntent = new Intent(getActivity(), SettingActivity.class);
                launchIntent.putExtra("usercode", userInfo.getUserCode());
                launchIntent.putExtra("nikename", userInfo.getNickName());
                launchIntent.putExtra("userguid", userInfo.getUserGUID());
                ActivityUtils.startActivity(launchIntent);
                break;
            case R.id.fun_tour: //旅游
                ActivityUtils.startActivity(new Intent(getActivity(), TravelActivity.class));
                break;
            case R.id.kaitong: //一键开通
                if (userInfo == null) {
                    break;
                }
                // The query sends the user code, so it waits for loaded user info like the
                // settings branch does.
                checkTravelCard();
                break;
            case R.id.fun_oil: //油卡
                ActivityUtils.startActivity(new Intent(getActivity(), OilMoneyRecordsActivity.class));
                break;
            case R.id.my_card: //旅游卡 卡包
                ActivityUtils.startActivity(new Intent(getActivity(), TravelCardBagActivity.class));
                break;
            case R.id.me_money: //账目记录
                ActivityUtils.startActivity(new Intent(getActivity(), TravelMoneyRecordsActivity.class));
                break;
            case R.id.fun_happy_buy: //购物入口
                // Shopping is delegated to the host through MineListener instead of starting an
                // activity here.
                listener.onHappyBuyClick();
                break;
            case R.id.invitefriends: //邀请好友
                shareWithFriends();
                break;
            case R.id.team: //团队
                ActivityUtils.startActivity(new Intent(getActivity(), TravelTeamActivity.class));
                break;
            case R.id.kf: //客服
                ActivityUtils.startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            case R.id.financial: //明细
                ActivityUtils.startActivity(new Intent(getActivity(), TravelMoneyRecordsActivity.class));
                break;
            case R.id.invitebanner: //分享好友
                shareWithFriends();

                break;
            case R.id.all_order: //我的全部订单
                // The position extra selects the starting tab in AllOrderActivity: 0 for all
                // orders, 2 and 3 for the two branches below.
                ActivityUtils.startActivity(new Intent(getActivity(), AllOrderActivity.class).putExtra("position", 0));
                break;
            case R.id.deliver_order: //待收货
                ActivityUtils.startActivity(new Intent(getActivity(), AllOrderActivity.class).putExtra("position", 2));
                break;
            case R.id.received_order: //已收货
                ActivityUtils.startActivity(new Intent(getActivity(), AllOrderActivity.class).putExtra("position", 3));
                break;
            case R.id.copy:
                if (userInfo == null) {
                    break;
                }
                // Copies the loaded invitation code, then confirms with a short toast.
                UserManager.copyToClipboard(getActivity(), userInfo.getUserCode());
                com.blankj.utilcode.util.ToastUtils.showShort("已复制到粘贴板");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the picker's result code together with request 1114 and non-null data;
        // every other result is left to the superclass call above.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1114) {
                // Collects the picked file paths; with cropping on, the picker returns the cropped
                // image's path.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<String> pathList = new ArrayList<>();
                for (ImageItem imageItem : images) {

                    pathList.add(imageItem.path);
                }
                // compress the picked images, skipping GIFs, then upload the result as the avatar
                Luban.with(getActivity())
                        .load(pathList)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                com.blankj.utilcode.util.LogUtils.d(file.getPath());
                                Map<String, Object> map = UserManager.getBaseParams();
                                map.put("UserPic", UserManager.encodeFile(file.getPath()));
                                map.put("sType", "1");
                                ApiService.getInstance().updateUserPersonInfo(getActivity(), map, new BaseHttpCallbackListener<BaseData>() {
                                    @Override
                                    public Void onSuccess(BaseData baseData) {
                                        loadUserInfo();
                                        return null;
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
            }
        }
    }

    /**
     * Fetches the invite statistics first and opens the share page only after they arrive. The two
     * counts go into the page's query string: a direct-push count of 5 and a bonus total of 120
     * give "?number=5&maxIncubationGold=120".
     */
    private void shareWithFriends() {
        ApiService.getInstance().getPushCount(getActivity(), new BaseHttpCallbackListener<PushCountData>() {
            @Override
            public Void onSuccess(PushCountData pushCountData) {
                launchIntent = new Intent(getActivity(), FullWebViewActivity.class);
                launchIntent.putExtra("url", "http://share.example/ShareStyle.html?number=" + pushCountData.getDirectPushUserCount() + "&maxIncubationGold=" + pushCountData.getAllBonuCount());
                launchIntent.putExtra("title", "分享好友");
                ActivityUtils.startActivity(launchIntent);
                return null;
            }
        });
    }

    /**
     * Posts a form with an app id and the user's code as tel to the travel service, then opens
     * ActivationCardActivity according to the reply. The card number and password extras are
     * always empty strings.
     */
    private void checkTravelCard() {
        PostFormBuilder builder = OkHttpUtils.post().url("http://travel.example/Apppub/myinfo");
        builder.addParams("appid", "YOUR_APP_ID");
        builder.addParams("tel", userInfo.getUserCode());
        builder.build().execute(new BeanCallback<TravelInfoBean>(TravelInfoBean.class, true, getActivity()) {

            @Override
            public void onResponse(TravelInfoBean response, int id) {
                // Status 1 with a non-empty utype opens activation with state "0" when utype is
                // "0", and with state "1" for any other utype. Status 2 only shows the server's
                // message, status 3 opens state "0", and any other status, or a status 1 with
                // missing data or utype, does nothing.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        if (!TextUtils.isEmpty(response.getData().getUtype())) {
                            if (TextUtils.equals("0", response.getData().getUtype())) {
                                ActivityUtils.startActivity(new Intent(getActivity(), ActivationCardActivity.class).putExtra("state", "0").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                            } else {
                                ActivityUtils.startActivity(new Intent(getActivity(), ActivationCardActivity.class).putExtra("state", "1").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                            }
                        }
                    }
                } else if (response.getStatus() == 2) {
                    ToastUtil.showToast(response.getInfo());
                } else if (response.getStatus() == 3) {
                    ActivityUtils.startActivity(new Intent(getActivity(), ActivationCardActivity.class).putExtra("state", "0").putExtra("TravelCardNumber", "").putExtra("TravelCardPwd", ""));
                }
            }
        });

    }


    /**
     * Unregisters from EventBus to balance the registration in initViews and releases the
     * immersion proxy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Returning true lets the proxy apply initImmersionBar for this fragment.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread, so loadUserInfo and the later view updates start on the UI
     * thread. Codes other than 2000 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        switch (event.code) {
            case 2000: //刷新数据
                loadUserInfo();
                break;
        }
    }

    /**
     * Forwarded so the proxy can track whether this fragment is the one currently visible, for
     * example as a page in a pager.
     */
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

    /**
     * Forwarded so the status bar is reapplied when the fragment is shown again after being
     * hidden.
     */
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


    /**
     * Dark status-bar icons on the same orange used for the toolbar background in initViews.
     */
    @Override
    public void initImmersionBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.rgb_FF8307).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
