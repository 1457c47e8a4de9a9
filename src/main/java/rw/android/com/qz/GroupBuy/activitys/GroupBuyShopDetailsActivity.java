/*
 * Shows a group-buy product page and drives its purchase and share dialogs. After the views are
 * bound, init2 wires every click target and starts loadShopDetail, whose success callback fills
 * the banner, favourite state, spec list and image details, and starts a countdown that closes the
 * screen when it runs out. Scrolling fades the top bar in over the first 400 pixels. The spec
 * dialog, the share sheet and the top menu are separate overlays opened from onClick; buyMode,
 * selectedSpecIndex and productId are shared between the dialog's handlers and the buttons that
 * open it.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rw.android.com.qz.GroupBuy.adapter.DetailImageAdapter;
import rw.android.com.qz.GroupBuy.adapter.GroupBuyJoinAdapter;
import rw.android.com.qz.R;
import rw.android.com.qz.activity.MyAddressActivity;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.DialogCloseListener;
import rw.android.com.qz.dialog.SlidePopup;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.util.ScreenUtil;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.GradationScrollView;
import rw.android.com.qz.view.MylListView;

public class GroupBuyShopDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_relative)
    RelativeLayout top_relative;
    @BindView(R.id.old_price)
    TextView old_price;
    @BindView(R.id.new_price)
    TextView new_price;

    @BindView(R.id.cutdown_time_1)
    TextView cutdown_time_1;
    @BindView(R.id.cutdown_time_2)
    TextView cutdown_time_2;
    @BindView(R.id.cutdown_time_3)
    TextView cutdown_time_3;

    @BindView(R.id.time_1)
    TextView time_1;
    @BindView(R.id.time_2)
    TextView time_2;
    @BindView(R.id.time_3)
    TextView time_3;
    @BindView(R.id.top_back_layout)
    LinearLayout top_back_layout;  //返回布局
    @BindView(R.id.top_back)
    ImageView top_back;  //返回按钮
    @BindView(R.id.top_more_layout)
    LinearLayout top_more_layout;
    @BindView(R.id.top_more)
    ImageView top_more;
    @BindView(R.id.top_share_layout)
    LinearLayout top_share_layout;
    @BindView(R.id.top_share)
    ImageView top_share;
    /**
     * Toolbar content row: hidden while the page sits at the very top and shown with a white
     * background once the user scrolls down.
     */
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    /**
     * Divider that is visible only while the page is scrolled to the top; the scroll listener
     * hides it whenever the toolbar content is visible.
     */
    @BindView(R.id.line)
    View line;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.collection_txt)
    TextView collection_txt;
    @BindView(R.id.collection_image)
    ImageView collection_image;
    @BindView(R.id.shop_collection)
    LinearLayout shop_collection;
    @BindView(R.id.guige_name)
    TextView guige_name;
    @BindView(R.id.select_address_layout)
    RelativeLayout select_address_layout;
    @BindView(R.id.select_guige_layout)
    RelativeLayout select_guige_layout;
    @BindView(R.id.address)
    TextView address;      //收货地址

    @BindView(R.id.details_address)
    TextView details_address;    //详细地址
    @BindView(R.id.quhuo_time)
    TextView quhuo_time;
    @BindView(R.id.ship_method)
    TextView ship_method;   //配送方式
    @BindView(R.id.join_list)
    MylListView join_list;  //参与用户
    @BindView(R.id.join_now_number)
    TextView join_now_number;  //参与人数
    @BindView(R.id.introduce_list)
    MylListView introduce_list;  //介绍图片
    @BindView(R.id.gruop_buy_botm_home)
    LinearLayout gruop_buy_botm_home;   //底部首页
    @BindView(R.id.gruop_buy_botm_shop_car)   //底部购物车
            LinearLayout gruop_buy_botm_shop_car;
    @BindView(R.id.gruop_buy_botm_kefu)
    LinearLayout gruop_buy_botm_kefu;   //底部客服

    @BindView(R.id.single_buy)    //底部单独购买
            LinearLayout single_buy;
    @BindView(R.id.group_buy)
    LinearLayout group_buy;      //底部拼团购买
    @BindView(R.id.group_buy_number)
    TextView group_buy_number; //中心拼成
    @BindView(R.id.group_buy_xiangou)   //全部限购
            TextView group_buy_xiangou;

    /**
     * Log tag used by the share callbacks.
     */
    private String TAG = "GroupBuyShopDetailsActivity";
    // 定义数据集合
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Favourite flag: 1 means favourited, anything else means not favourited. It is first set from
     * the server in loadShopDetail and then flipped by addCollect and removeCollect.
     */
    private int collectStatus = 0;
    private GroupBuyJoinAdapter joinAdapter;


    private DetailImageAdapter detailAdapter;
    /**
     * Goods id sent to the detail, add-favourite and remove-favourite requests.
     */
    private String shopId = "8";  //商品ID
    /**
     * Countdown length in seconds. startCountDown multiplies it by 1000 for the timer, so 80000
     * runs for 80,000,000 ms.
     */
    private int countDownSeconds = 80000;
    /**
     * Address id from the address picker's result. It is stored here but not read anywhere in this
     * class.
     */
    private String AddressGUID = "";
    /**
     * Top-right menu popup. It stays null until showTopMenu first runs, and each later call
     * replaces it with a new window.
     */
    private PopupWindow topPopup;
    /**
     * Specs from the detail response. The list stays empty until loading succeeds, and
     * showJoinDialog returns early while it is empty.
     */
    private List<ShopgoodsDetailData.DataBean.SpecBean> specList = new ArrayList<>();
    /**
     * Views returned by SlidePopup.show for the share sheet and the spec dialog.
     * dismissShareDialog and dismiss close them by detaching them from their parent.
     */
    private View shareDialog;
    private View joinDialog;
    /**
     * 1 while a spec counts as chosen and 0 when none is chosen. Opening the dialog sets it to 1
     * because the first spec is highlighted by default; the tag adapter's select and unselect
     * hooks change it, and every purchase and quantity button checks it.
     */
    private int buyMode = 1;
    /**
     * Product id of the spec last tapped in the dialog. It stays 0 if the user buys with the
     * default first spec without tapping a tag.
     */
    private int productId = 0;
    /**
     * Kept so startCountDown can cancel an earlier timer before starting a new one, and so
     * onDestroy can stop ticks after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Index of the highlighted tag, read by the tag adapter's getView. The dialog's openers reset
     * it to 0 and onTagClick updates it.
     */
    private int selectedSpecIndex = 0; // 默认选中第一个规格


    @Override
    public int getLayoutId2() {
        return R.layout.ac_group_buy_shop_details_layout;
    }


    @Override
    public void init2(Bundle savedInstanceState) {

        // On Android 6.0 and later, content is laid out under the status bar and the status bar
        // uses dark icons, so the banner can reach the top of the screen beneath the transparent
        // title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //说明是6.0以上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Every listed view shares this activity as its listener; onClick tells them apart by view
        // id.
        top_back_layout.setOnClickListener(this);
        top_more_layout.setOnClickListener(this);
        top_share_layout.setOnClickListener(this);
        shop_collection.setOnClickListener(this);
        select_guige_layout.setOnClickListener(this);
        select_address_layout.setOnClickListener(this);
        gruop_buy_botm_home.setOnClickListener(this);
        gruop_buy_botm_shop_car.setOnClickListener(this);
        gruop_buy_botm_kefu.setOnClickListener(this);
        single_buy.setOnClickListener(this);
        group_buy.setOnClickListener(this);
        // The load only starts here; views filled by its callback keep their layout defaults until
        // the response arrives.
        loadShopDetail();
        // Starts the page at the top, so the scroll listener begins from the y <= 0 state with a
        // transparent bar and light icons.
        scrollView.smoothScrollTo(0, 0);//让ScrollView挪到（0，0）处
        scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the top (y <= 0), the bar is fully transparent, the title is invisible and
                // the light "new_" icons are shown at full opacity.
                if (y <= 0) {
                    mLlToobarContent.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    mLlToobarContent.setBackgroundColor(ContextCompat.getColor(GroupBuyShopDetailsActivity.this, R.color.transparent));
                    top_relative.setBackgroundColor(Color.argb(0, 144, 151, 166));
                    title.setTextColor(Color.parseColor("#00000000"));

                    top_back.setImageResource(R.mipmap.new_group_buy_back);
                    top_back.setImageAlpha(255);
                    top_more.setImageResource(R.mipmap.new_group_buy_more);
                    top_share.setImageResource(R.mipmap.new_group_buy_share);
                } else if (y > 0 && y <= 400) {
                    mLlToobarContent.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    mLlToobarContent.setBackgroundColor(ContextCompat.getColor(GroupBuyShopDetailsActivity.this, R.color.white));

                    // The float division keeps the fraction; integer division would give 0 for
                    // every y below 400.
                    float scale = (float) y / 400;
                    float alpha = (255 * scale);
                    top_relative.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    title.setTextColor(Color.parseColor("#000000"));  //字体颜色
                    top_back.setImageResource(R.mipmap.old_group_buy_back);
                    top_back.setImageAlpha((int) alpha);
                    top_more.setImageResource(R.mipmap.old_group_buy_more);
                    top_share.setImageResource(R.mipmap.old_group_buy_share);
                } else {
                    mLlToobarContent.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    mLlToobarContent.setBackgroundColor(ContextCompat.getColor(GroupBuyShopDetailsActivity.this, R.color.white));

                    top_relative.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    title.setTextColor(Color.parseColor("#000000"));
                    top_back.setImageResource(R.mipmap.old_group_buy_back);
                    top_back.setImageAlpha(255);
                    top_more.setImageResource(R.mipmap.old_group_buy_more);
                    top_share.setImageResource(R.mipmap.old_group_buy_share);
                }


            }
        });


    }


    // 加载商品详情
    private void loadShopDetail() {
        // Everything in onSuccess runs only when the request succeeds, so on failure the spec list
        // stays empty and the spec dialog cannot open.
        ApiService.getInstance().getGoodsDetail(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData data) {
                // The struck-through original price is a fixed text and does not come from the
                // response.
                old_price.setText("￥10000");
                // Replaces the paint flags with the strike-through flag alone instead of adding it
                // to the existing flags.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                collectStatus = data.getData().getCollect_status();
                // The same icon, text and colour pairs are used in addCollect and removeCollect,
                // so the three places must stay in sync.
                if (collectStatus == 1) {
                    collection_image.setImageResource(R.mipmap.new_group_buy_sellect_true);
                    collection_txt.setText("已收藏");
                    collection_txt.setTextColor(Color.parseColor("#CD0919"));
                } else {
                    collection_image.setImageResource(R.mipmap.new_group_buy_sellect_false);
                    collection_txt.setText("收藏");
                    collection_txt.setTextColor(Color.parseColor("#999999"));
                }
                // Only the navigate image of each entry is used, and the detail list goes to a
                // separate adapter further down.
                setupBanner(data.getData().getImages());
                //抢购规格列表
                specList = data.getData().getSpec();
                //图文详情列表
                setupDetailList(data.getData().getDetail());
                //开始倒计时
                startCountDown(countDownSeconds);
                // The participants list adapter gets only the context, not any data from this
                // response.
                joinAdapter = new GroupBuyJoinAdapter(GroupBuyShopDetailsActivity.this);
                join_list.setAdapter(joinAdapter);
                return null;
            }
        });
    }

    // 设置轮播图
    private void setupBanner(List<ShopgoodsDetailData.DataBean.ImagesBean> data) {
        imageUrls.clear();
        // Builds one URL per image entry in order; an empty list gives the banner no images.
        for (int i = 0; i < data.size(); i++) {
            imageUrls.add(data.get(i).getNavigateImage());
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Sets the banner height to the screen width, so the banner is square.
        layoutParams.height = ScreenUtil.getScreenWidth(this);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageUrls);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);//是否自动轮播
        banner.setDelayTime(5000);//设置轮播间隔
        banner.setIndicatorGravity(6);
        banner.start();
        // The banner click listener is present but empty, so tapping a slide does nothing.
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    private void startCountDown(int countDownSeconds) {
        // A value of zero or less starts no timer, so the screen never closes on its own.
        if (countDownSeconds > 0) {
            if (countDownTimer != null) countDownTimer.cancel();
            // The interval of 1000 ms makes onTick fire about once a second with the remaining
            // milliseconds.
            countDownTimer = new CountDownTimer((long) countDownSeconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Skips view updates once the activity is closing.
                    if (isFinishing()) return;
                    long oneDay = 1000 * 60 * 60 * 24;
                    // Splits the remaining milliseconds into parts. For l = 80,000,000 this gives
                    // day 0, hour 22, minute (80,000,000 − 79,200,000) / 60,000 = 13 and second
                    // (800,000 − 780,000) / 1000 = 20.
                    long day = l / oneDay;
                    long oneHour = 1000 * 60 * 60;
                    long hour = (l - day * oneDay) / oneHour;
                    long oneMinute = 1000 * 60;
                    long minute = (l - day * oneDay - hour * oneHour) / oneMinute;
                    long oneSecond = 1000;
                    long second = (l - day * oneDay - hour * oneHour - minute * oneMinute) / oneSecond;

                    // Total hours including whole days, used by the shorter format so that no days
                    // are dropped when the day field is hidden.
                    long h = l / (1000 * 60 * 60);
                    // The format is chosen by the original length in seconds, not by the time
                    // remaining. Longer than one day (86,400 s) shows days, hours and minutes;
                    // otherwise it shows hours, minutes and seconds. With 80000 s the display
                    // reads 22时13分20秒.
                    if (countDownSeconds > 86400) {
                        // Pads single digits with a leading zero, so 5 becomes "05" and 12 stays
                        // "12".
                        String textDay = String.valueOf(day).length() == 1 ? "0" + (int) day : (int) day + "";
                        String textHour = String.valueOf(hour).length() == 1 ? "0" + (int) hour : (int) hour + "";
                        String textMinutes = String.valueOf(minute).length() == 1 ? "0" + minute : minute + "";
                        time_1.setText("天");
                        time_2.setText("时");
                        time_3.setText("分");

                        cutdown_time_1.setText(textDay);
                        cutdown_time_2.setText(textHour);
                        cutdown_time_3.setText(textMinutes);

                    } else {
                        String textHours = String.valueOf(h).length() == 1 ? "0" + (int) h : (int) h + "";
                        String textMinutes = String.valueOf(minute).length() == 1 ? "0" + minute : minute + "";
                        String textSecond = String.valueOf(second).length() == 1 ? "0" + second : second + "";

                        time_1.setText("时");
                        time_2.setText("分");
                        time_3.setText("秒");

                        cutdown_time_1.setText(textHours);
                        cutdown_time_2.setText(textMinutes);
                        cutdown_time_3.setText(textSecond);
                    }
                }

                @Override
                public void onFinish() {
                    // Closes the screen when the countdown runs out.
                    finish();
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * 功能描述：设置图文详情的数据
     */

    private void setupDetailList(List<ShopgoodsDetailData.DataBean.DetailBean> data) {
        // A new adapter is created each time and bound to the in-page list, then the scroll view
        // is asked to lay out again to fit the new content.
        detailAdapter = new DetailImageAdapter(this, data);
        introduce_list.setAdapter(detailAdapter);
        scrollView.requestLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_layout:
                finish();
                break;
            case R.id.top_more_layout:
                // Toggles the menu: it closes if it is showing, and otherwise a new one is built.
                // The null check covers the first tap, before any popup exists.
                if (topPopup != null) {
                    if (topPopup.isShowing()) {
                        topPopup.dismiss();
                    } else {
                        showTopMenu();
                    }

                } else {
                    showTopMenu();
                }
                break;
            case R.id.shop_collection: //收藏
                // The branch follows the last known state, and each success callback flips
                // collectStatus, so the next tap does the opposite action.
                if (collectStatus == 0) {
                    addCollect();
                } else {
                    removeCollect();
                }
                break;
            case R.id.select_address_layout: //选择地址
                // Opens the address list with type "1". Request code 1000 must match the check in
                // onActivityResult for the picked address to be applied.
                Intent intent = new Intent(GroupBuyShopDetailsActivity.this, MyAddressActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1000);

                break;
            case R.id.top_share_layout: //分享
                showShareDialog();

                break;
            case R.id.select_guige_layout: //选择规格
                // All three dialog openers reset the mode and index first, so each new dialog
                // starts with the first spec highlighted and counted as chosen. The argument picks
                // the layout: 0 shows the spec row and hides the confirm button; 1 (buy alone) and
                // 2 (group buy) do the reverse.
                buyMode = 1;
                selectedSpecIndex = 0;
                showJoinDialog(0);
                break;
            case R.id.gruop_buy_botm_home:
                // Home and cart only show a toast; no navigation happens.
                ToastUtil.showToast("返回首页");
                break;
            case R.id.gruop_buy_botm_shop_car:
                ToastUtil.showToast("购物车");
                break;
            case R.id.gruop_buy_botm_kefu:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, WebViewActivity.class));
                break;
            case R.id.single_buy:
                buyMode = 1;
                selectedSpecIndex = 0;
                showJoinDialog(1);
                break;
            case R.id.group_buy:
                buyMode = 1;
                selectedSpecIndex = 0;
                showJoinDialog(2);
                break;
        }
    }

    private void showTopMenu() {
        // Builds the menu from scratch on each call. The full-screen popup uses its root view as a
        // backdrop, so a tap outside the three items closes it.
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ac_group_buy_details_top_layout, null);
        LinearLayout top_home = popupView.findViewById(R.id.top_home);
        LinearLayout top_car = popupView.findViewById(R.id.top_shop_car);
        LinearLayout top_mine = popupView.findViewById(R.id.top_mine);

        // 设置 PopupWindow 的焦点和外部触摸事件
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);

        topPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the top "more" icon with Gravity.BOTTOM. Because the popup matches the
        // parent size in both directions, it covers the screen.
        topPopup.showAtLocation((View) findViewById(R.id.top_more), Gravity.BOTTOM, 0, 0);
        topPopup.setOutsideTouchable(true);
        topPopup.setFocusable(false);

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topPopup.dismiss();
            }
        });

        // Each item shows a toast and then closes the menu; none of them starts another screen.
        top_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("首页");
                topPopup.dismiss();
            }
        });
        top_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("购物车");
                topPopup.dismiss();
            }
        });
        top_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("个人中心");
                topPopup.dismiss();
            }
        });


    }


    private void addCollect() {
        // The screen updates only after the server confirms. Until then, another tap sends another
        // add request, because collectStatus is still 0.
        ApiService.getInstance().addCollect(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData data) {
                ToastUtil.showToast("收藏成功");
                // Posts event code 7000 on success, the same code removeCollect posts, so any
                // subscriber learns that the favourite state changed.
                EventBusHelper.post(new MessageEvent(7000));
                collectStatus = 1;
                collection_image.setImageResource(R.mipmap.new_group_buy_sellect_true);
                collection_txt.setText("已收藏");
                collection_txt.setTextColor(Color.parseColor("#CD0919"));
                return null;
            }
        });
    }

    private void removeCollect() {
        ApiService.getInstance().deleteCollect(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData data) {
                ToastUtil.showToast("取消收藏成功");
                EventBusHelper.post(new MessageEvent(7000));
                collectStatus = 0;
                collection_image.setImageResource(R.mipmap.new_group_buy_sellect_false);
                collection_txt.setText("收藏");
                collection_txt.setTextColor(Color.parseColor("#999999"));
                return null;
            }
        });
    }


    private void showShareDialog() {


        // show(this) returns the sheet's root view. A click on that root (the area outside the
        // buttons) is handled by DialogCloseListener.
        shareDialog = new SlidePopup()
                .setLayoutRes(R.layout.ac_share_layout_dialog)
                .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).show(this);
        shareDialog.setOnClickListener(new DialogCloseListener(shareDialog));
        ImageView firend = shareDialog.findViewById(R.id.share_wechat);
        ImageView zone = shareDialog.findViewById(R.id.wechatmoments);
        ImageView posterImg = shareDialog.findViewById(R.id.haibao);
        TextView cancel_txt = shareDialog.findViewById(R.id.share_cancel);
        // The first two buttons share through the WeChat friends and WeChat Moments platforms. The
        // poster button only shows a toast and closes the sheet.
        firend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(Wechat.NAME);
            }
        });

        zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(WechatMoments.NAME);
            }
        });

        posterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("生成海报");
                dismissShareDialog();
            }
        });

        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });
    }

    private void shareTo(String shareType) {
        // 初始化 ShareParams 对象
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("测试分享的标题"); // 设置分享标题
        shareParams.setTitleUrl("http://test-h5.shop.example/"); // 设置分享的 URL
        shareParams.setText("测试分享的内容"); // 设置分享的内容
        shareParams.setActivity(this); // 设置当前活动
        shareParams.setImageUrl("https://img.shop.example/app-api/9.png"); // 设置图片 URL
        // The share type is set to image, so platforms that honour it send the image URL instead
        // of a link card.
        shareParams.setShareType(Platform.SHARE_IMAGE); // 设置分享类型为图片

        // 获取指定的平台
        Platform platform = ShareSDK.getPlatform(shareType);
        // Client validity is only logged. share is called whether or not the app is installed, and
        // the listener reports the outcome.
        boolean isValid = platform.isClientValid();
        Log.i(TAG, "Share: " + isValid);

        // 设置分享回调监听器
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // 处理分享错误
                Log.i(TAG, "onError: " + throwable.getMessage());
                dismissShareDialog();
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap hashMap) {
                // 处理分享完成
                Log.i(TAG, "onComplete: " + platform);
                dismissShareDialog();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 处理分享取消
                Log.i(TAG, "onCancel: " + platform);
                dismissShareDialog();
            }
        });

        // 执行分享
        platform.share(shareParams);
    }


    private void showJoinDialog(int type) {
        // Returns without showing anything while specList is empty, as it is before loadShopDetail
        // succeeds.
        if (specList.isEmpty()) return;
        joinDialog = new SlidePopup()
                .setLayoutRes(R.layout.ac_group_buy_join_shop_dialog)
                .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).show(this);
        joinDialog.setOnClickListener(new DialogCloseListener(joinDialog));
        ImageView shop_cha = joinDialog.findViewById(R.id.shop_cha);
        ImageView image = joinDialog.findViewById(R.id.image);
        TextView shop_price = joinDialog.findViewById(R.id.shop_price);
        TextView select_guige_tv = joinDialog.findViewById(R.id.select_guige_tv);
        TagFlowLayout tagFlowLayout = joinDialog.findViewById(R.id.tagFlowLayout);
        ImageView jian = joinDialog.findViewById(R.id.jian);  //减
        ImageView jia = joinDialog.findViewById(R.id.jia);    //加

        TextView shop_num = joinDialog.findViewById(R.id.shop_num);
        ImageView add_shop_car = joinDialog.findViewById(R.id.add_shop_car);
        ImageView new_buy = joinDialog.findViewById(R.id.new_buy);  //拼团购买
        ImageView sure_enter = joinDialog.findViewById(R.id.sure_enter);

        LinearLayout guige_layout = joinDialog.findViewById(R.id.guige_layout);

        // Type 0, opened from the spec row, shows the spec row and hides the confirm button. Types
        // 1 and 2 hide the spec row and show a confirm button whose action depends on the type.
        if (type == 0) {
            guige_layout.setVisibility(View.VISIBLE);
            sure_enter.setVisibility(View.GONE);
        } else {
            guige_layout.setVisibility(View.GONE);
            sure_enter.setVisibility(View.VISIBLE);
        }


        // Caches in memory and on disk, and uses the same placeholder while loading, for an empty
        // URL and on failure. The same options object is reused when another tag is tapped.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg).showImageForEmptyUri(R.drawable.shop_false_bg).showImageOnFail(R.drawable.shop_false_bg).build();

        // Requires specList to hold at least one entry. It stays the empty initial list until
        // loadShopDetail succeeds, so the dialog is not opened before then.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(specList.get(0).getImages(), image, options);
        // Shows the first spec's price, matching the default highlight at index 0. A price with no
        // dot, or one starting with a dot, leaves shop_price with its layout text.
        String s = specList.get(0).getPrice();
        int index = s.indexOf(".");
        if (index > 0) {
            SpannableString spannableString = new SpannableString(s);
            // For "12.50" the dot is at index 2: the first style covers "12." (0 to 3) and the
            // second covers ".50" (2 to 5), so the integer part and the decimals get different
            // text appearances.
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.bigTextCoupon1), 0, s.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.bigTextCoupon), s.indexOf("."), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_price.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        com.zhy.view.flowlayout.TagAdapter<ShopgoodsDetailData.DataBean.SpecBean> tagAdapter = new com.zhy.view.flowlayout.TagAdapter<ShopgoodsDetailData.DataBean.SpecBean>(specList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopgoodsDetailData.DataBean.SpecBean specBean) {
                // Inflates each tag against the flow layout without attaching it. The layout
                // returns it to the adapter.
                TextView view = (TextView) LayoutInflater.from(GroupBuyShopDetailsActivity.this).inflate(R.layout.ac_flowlayout_layout, tagFlowLayout, false);
                // Highlighting follows selectedSpecIndex rather than the layout's own selection
                // state, so notifyDataChanged after a tap redraws the tags with the new choice.
                if (position == selectedSpecIndex) {
                    // 选中颜色
                    view.setBackgroundResource(R.drawable.bg_sloid_guige_true);
                    view.setTextColor(Color.parseColor("#FF3F3F"));
                } else {
                    // 未选中颜色
                    view.setBackgroundResource(R.drawable.bg_sloid_guige_false);
                    view.setTextColor(Color.parseColor("#999999"));
                }
                view.setText(specList.get(position).getName());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                // The layout calls these hooks when a tag becomes selected or unselected. Tapping
                // the selected tag again deselects it, and buyMode becomes 0, which blocks
                // purchase and quantity changes until a spec is picked.
                buyMode = 1;
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                buyMode = 0;
                super.unSelected(position, view);
            }

        };
        tagFlowLayout.setAdapter(tagAdapter);
        // At most one tag can be selected at a time, so choosing a new tag unselects the previous
        // one.
        tagFlowLayout.setMaxSelectCount(1);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // On each tap the image, product id, price and spec name are updated from the
                // tapped spec, and the quantity goes back to "1".
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(specList.get(position).getImages(), image, options);
                productId = specList.get(position).getProductId();
                String s = specList.get(position).getPrice();
                int index = s.indexOf(".");
                if (index > 0) {
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new TextAppearanceSpan(GroupBuyShopDetailsActivity.this, R.style.bigTextCoupon1), 0, s.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(GroupBuyShopDetailsActivity.this, R.style.bigTextCoupon), s.indexOf("."), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    shop_price.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
                select_guige_tv.setText(specList.get(position).getName());
                shop_num.setText("1");
                // 保存当前选中位置
                selectedSpecIndex = position;
                // Re-renders the tags so the highlight drawn by getView moves to the tapped
                // position.
                tagAdapter.notifyDataChanged();  // 更新UI


                return true;
            }
        });

        // The cart button only shows a toast, which depends on whether a spec is chosen. It does
        // not close the dialog.
        add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyMode == 0) {
                    ToastUtil.showToast("请选择商品属性");
                } else {
                    ToastUtil.showToast("单独购买");
                }
            }
        });

        // Group buy closes the dialog and clears buyMode. A dialog opened later starts over,
        // because its openers set buyMode back to 1.
        new_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyMode == 0) {
                    ToastUtil.showToast("请选择商品属性");
                } else {
                    ToastUtil.showToast("一键拼团");
                    dismiss();
                    buyMode = 0;
                }
            }
        });
        sure_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is the value passed when the dialog was opened, so one confirm button acts
                // as buy alone (1) or group buy (2). For type 0 the button is hidden, and nothing
                // happens.
                if (type == 1) {
                    if (buyMode == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        ToastUtil.showToast("单独购买");
                    }
                } else if (type == 2) {
                    if (buyMode == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        ToastUtil.showToast("一键拼团");
                        dismiss();
                        buyMode = 0;
                    }
                }


            }
        });
        // The close icon detaches the dialog and clears the chosen-spec flag.
        shop_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                buyMode = 0;
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyMode == 0) {
                    ToastUtil.showToast("请选择商品属性");
                } else {
                    // Reads the quantity back from the label. Steps are refused at 1, so the
                    // quantity never goes below 1; for example 3 becomes 2, and 1 shows the
                    // minimum warning.
                    int number = Integer.valueOf(shop_num.getText().toString());
                    if (number <= 1) {
                        ToastUtil.showToast("最小购买数量不能少于1");
                    } else {
                        int num = number - 1;
                        shop_num.setText(num + "");
                    }
                }

            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyMode == 0) {
                    ToastUtil.showToast("请选择商品属性");
                } else {
                    int number = Integer.valueOf(shop_num.getText().toString());
                    // Caps the quantity at 5: 4 becomes 5, and any press at 5 shows the limit
                    // toast instead. Together with the minus button, this keeps the quantity
                    // between 1 and 5.
                    if (number >= 5) {
                        ToastUtil.showToast("限购5件");
                    } else {
                        int num = number + 1;
                        shop_num.setText(num + "");
                    }
                }
            }
        });


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 检测用户点击屏幕且 topPopup 显示时，关闭 PopupWindow

        if (topPopup != null && topPopup.isShowing()) {
            // Touches that no view consumes reach this method, and they close the top menu before
            // the default handling runs.
            topPopup.dismiss(); // 关闭 PopupWindow
        }
        return super.onTouchEvent(event); // 调用父类的 onTouchEvent 处理其他事件
    }


    //从屏幕中清除掉该dialog
    public void dismissShareDialog() {
        // Closes the sheet by detaching its view. A null parent means the view is already
        // detached, so repeated calls (for example a share callback after cancel) do nothing.
        ViewGroup parent = (ViewGroup) shareDialog.getParent();
        if (parent != null) {
            parent.removeView(shareDialog);
        }
    }

    public void dismiss() {
        // Detaches the spec dialog in the same way. It relies on joinDialog holding the view from
        // the most recent showJoinDialog call.
        ViewGroup parent = (ViewGroup) joinDialog.getParent();
        if (parent != null) {
            parent.removeView(joinDialog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the picked address only for the address request (1000) and only when the picker
        // returned RESULT_OK. The GUID is stored, and the full and detailed address texts go to
        // the two labels.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            AddressGUID = data.getExtras().getString("AddressGUID");
            address.setText(data.getExtras().getString("FullAddress"));
            details_address.setText(data.getExtras().getString("Address"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no further ticks run and onFinish is not called after the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 退出Activity时取消倒计时
        }
    }
}
