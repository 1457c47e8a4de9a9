/*
 * Shows one shop product's detail page in one of two modes picked by the seckillType intent extra:
 * "0" shows a running countdown, and any other value shows the price block and two bottom buttons.
 * init2 sets up the mode, registers for events and requests the details, whose callback fills the
 * price, title, collect button, banner and description list. The spec row, cart and buy controls
 * call loadInventory with type 0, 1 or 2, which fetches specs and opens showSpecDialog. That
 * method sets up the tag rows, the quantity controls and the action buttons. The popup's handlers
 * share the selection flags, productId, inventoryNum and specOnShelf fields, and a successful cart
 * add, an order launch or the close button each call dismiss and clear both flags.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.dialog.DialogCloseListener;
import rw.android.com.qz.dialog.SlidePopup;
import rw.android.com.qz.kefu.WebViewActivity;
import rw.android.com.qz.model.ShopgetInventoryData;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.model.ShopisInventoryData;
import rw.android.com.qz.GroupBuy.adapter.DetailImageAdapter;
import rw.android.com.qz.util.ScreenUtil;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.MylListView;

/**
 * Implements View.OnClickListener so the five page controls registered in init2 share one onClick
 * switch keyed on view id.
 */
public class ShopSeckillDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_linear)
    LinearLayout price_linear;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.sale_num)
    TextView sale_num;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.choice_spec)
    TextView choice_spec;
    @BindView(R.id.choice_relative)
    RelativeLayout choice_relative;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.introduce_list)
    MylListView introduce_list;
    @BindView(R.id.shop_kefu)
    LinearLayout shop_kefu;
    @BindView(R.id.shop_collection)
    LinearLayout shop_collection;
    @BindView(R.id.collection_image)
    ImageView collection_image;
    @BindView(R.id.collection_txt)
    TextView collection_txt;
    @BindView(R.id.add_shop_car)
    ImageView add_shop_car;
    @BindView(R.id.new_buy)
    ImageView new_buy;

    /**
     * seckill_relative holds the countdown views and is visible only when seckillType is "0";
     * seckill_linear is shown in the other mode instead.
     */
    @BindView(R.id.seckill_relative)
    RelativeLayout seckill_relative;
    @BindView(R.id.seckill_linear)
    LinearLayout seckill_linear;
    @BindView(R.id.seckill_hour)
    TextView seckill_hour;
    @BindView(R.id.seckill_minute)
    TextView seckill_minute;
    @BindView(R.id.seckill_second)
    TextView seckill_second;

    //轮播图的地址
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Root view of the most recent spec popup, which dismiss detaches; it stays null until
     * showSpecDialog first runs.
     */
    private View joinShopDialog;
    private int attrSelected;//商品属性一级是否被选
    private int secondAttrSelected;//商品属性二级是否被选
    /**
     * 1 means collected. onClick sends an add request when this is 0 and a remove request
     * otherwise, and only the two success callbacks change it, so the choice follows the last
     * confirmed state.
     */
    private int collectStatus = 0;//默认未收藏
    //型号(即用户选中的规格)
    private int productId = 0;
    /**
     * Numeric id taken from the detail response; loadInventory passes it to getInventory, while
     * the detail, collect and stock lookup requests send goodsIdStr instead.
     */
    private int goodsId;
    /**
     * Stock of the spec chosen last in the popup, copied from a tapped entry or a lookup response.
     * The plus button and every purchase path compare the quantity against it, and nothing resets
     * it between popups.
     */
    private int inventoryNum;
    private int is_shelves;//是否上架 1上架
    /**
     * Id string sent with the detail, add collect, delete collect and isInventory requests.
     */
    private String goodsIdStr = "8";
    private DetailImageAdapter introduceAdapter;
    /**
     * For specType 0 each entry is one selectable product. For specType 1 the entries are
     * attribute groups: the popup reads the children of index 0, and with two or more groups also
     * of index 1.
     */
    private List<ShopgetInventoryData.DataBean> inventoryList = new ArrayList<>();
    /**
     * Set from each inventory response. 0 and 1 choose how the popup rows are built; any other
     * value sets up no tag adapters, so the popup shows only the default image, title, price and
     * stock.
     */
    private int specType;
    //默认库存参数
    private ShopgetInventoryData.DefaultsBean defaultInventory = new ShopgetInventoryData.DefaultsBean();
    private String attr_value = "";//一级点击的参数
    private String secondAttrValue = "";//二级点击的参数
    //该规格是否上架
    private int specOnShelf = 0;//默认否
    private String seckillType = "";//0秒杀中
    /**
     * Passed to startCountdown, which turns it into milliseconds: 1000 seconds gives a 1,000,000
     * ms timer.
     */
    private int countdownSeconds = 1000;//1000秒
    /**
     * Kept so startCountdown can cancel a running timer before replacing it and onDestroy can
     * cancel it when the page goes away.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_seckill_details_layout;
    }

    /**
     * Reads seckillType before any view work because it decides the layout. In mode "0" the
     * countdown shows, new_buy and the price block hide, and add_shop_car takes a different image,
     * yet its click still routes to loadInventory(1). Any other value, including a missing extra
     * (null fails the equals check), takes the normal layout with both buttons. Listeners are set
     * only after the layout choice, and the detail request starts last.
     */
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("商品详情");
        seckillType = getIntent().getStringExtra("seckillType");
        if ("0".equals(seckillType)) {
            //秒杀中
            seckill_relative.setVisibility(View.VISIBLE);
            seckill_linear.setVisibility(View.GONE);
            add_shop_car.setVisibility(View.VISIBLE);
            new_buy.setVisibility(View.GONE);
            add_shop_car.setImageResource(R.mipmap.new_seckill_now_buy);
            price_linear.setVisibility(View.GONE);
            // The countdown starts at once from the fixed countdownSeconds and does not wait for
            // the detail response.
            startCountdown(countdownSeconds);
        } else {
            seckill_relative.setVisibility(View.GONE);
            seckill_linear.setVisibility(View.VISIBLE);
            add_shop_car.setVisibility(View.VISIBLE);
            new_buy.setVisibility(View.VISIBLE);
            add_shop_car.setImageResource(R.mipmap.od_shopping_btn_addst);
            price_linear.setVisibility(View.VISIBLE);
        }
        // Registered before any request so that onMoonEvent can receive a code 5000 event and
        // close the page; onDestroy unregisters to match.
        EventBusHelper.register(this);
        //客服
        shop_kefu.setOnClickListener(this);
        //收藏
        shop_collection.setOnClickListener(this);
        //规格选择
        choice_relative.setOnClickListener(this);
        add_shop_car.setOnClickListener(this);
        new_buy.setOnClickListener(this);
        loadGoodsDetail();
        // Scrolls the page back to the top right after the detail request has been started.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * A zero or negative input starts nothing and leaves any running timer alone. The seconds are
     * multiplied by 1000 as an int before becoming the millisecond total, so inputs above
     * 2,147,483 overflow. Any running timer is cancelled first so only one timer ever writes to
     * the three text views.
     */
    private void startCountdown(int countdownSeconds) {
        if (countdownSeconds > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms, so the hour, minute and second views change once per second
            // until the total runs out.
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Skips the view updates once the activity is finishing, so no text is set on
                    // a page that is closing.
                    if (!isFinishing()) {
                        // day and hour only help split out min and s. The shown hour comes from
                        // l3, the total hours, so it can pass 23. For l = 90,061,000 ms: day 1,
                        // remainder 3,661,000, hour 1, min 1, s 1, but l3 is 25, so the views read
                        // 25, 01, 01.
                        long day = l / (24 * 3600 * 1000);//天
                        long day1 = l - day * (24 * 3600 * 1000);
                        long hour = day1 / (3600 * 1000);//小时
                        long hour1 = day1 - hour * (3600 * 1000);
                        long min = hour1 / (60 * 1000);//分钟
                        long min1 = hour1 - min * (60 * 1000);
                        long s = min1 / 1000;//秒
                        // For l = 1,000,000 ms: l3 is 0, min is 16 (1,000,000 / 60,000), min1 is
                        // 40,000, and s is 40, so the views read 00, 16, 40.
                        long l3 = l / (3600 * 1000);
                        String hour3 = "";
                        // Pads a single digit with a leading zero: 5 becomes "05", while 12 and
                        // 123 stay as they are.
                        if ((l3 + "").length() == 1) {
                            hour3 = "0" + (int) l3;
                        } else {
                            hour3 = "" + (int) l3;
                        }
                        String min3 = "";
                        if ((min + "").length() == 1) {
                            min3 = "0" + min;
                        } else {
                            min3 = min + "";
                        }
                        String second = "";
                        if ((s + "").length() == 1) {
                            second = "0" + s;
                        } else {
                            second = s + "";
                        }
                        seckill_hour.setText(hour3);
                        seckill_minute.setText(min3);
                        seckill_second.setText(second);
                    }
                }

                // When time runs out the page shows a toast and closes itself. onDestroy cancels
                // the timer, so this does not fire after the page is gone.
                @Override
                public void onFinish() {
                    ToastUtil.showToast("倒计时结束");
                    finish();
                }
            };
            countDownTimer.start();
        }
    }

    //商品详情
    private void loadGoodsDetail() {
        // The success callback stores collectStatus, goodsId and is_shelves, which later clicks
        // depend on. Until it succeeds is_shelves stays 0, so loadInventory shows only the
        // off-shelf toast.
        ApiService.getInstance().getGoodsDetail(this, goodsIdStr, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData model) {
                collectStatus = model.getData().getCollect_status();
                goodsId = model.getData().getGoods_id();
                is_shelves = model.getData().getIs_shelves();
                String money = model.getData().getPrice();
                // The price is styled only when a dot exists after the first character. Otherwise
                // it is shown as plain text. For "12.50" the first span covers
                // "12." (0–3) and the second covers ".50" (2–5), so both spans cover the dot.
                if (money.indexOf(".") > 0) {
                    SpannableString ss = new SpannableString(money);
                    // bigTextCoupon1 styles the integer digits and the dot, and bigTextCoupon
                    // styles the dot and the decimals.
                    ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon1), 0, money.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon), money.indexOf("."), money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(ss, TextView.BufferType.SPANNABLE);
                } else {
                    price.setText(money);
                }
                shop_name.setText(model.getData().getTitle());
                sale_num.setText("月销" + model.getData().getSales_count());
                address.setText(model.getData().getDelivery_address());
                // Paints the collect icon, label and color from collectStatus; the add and remove
                // callbacks set the same two looks when their request succeeds.
                if (collectStatus == 1) {
                    collection_image.setImageResource(R.mipmap.collection_on);
                    collection_txt.setText("已收藏");
                    collection_txt.setTextColor(Color.parseColor("#CD0919"));
                } else {
                    collection_image.setImageResource(R.mipmap.collection_off);
                    collection_txt.setText("收藏");
                    collection_txt.setTextColor(Color.parseColor("#999999"));
                }
                // The banner and the description list are built last, from the image and detail
                // lists in the same response.
                initBanner(model.getData().getImages());
                initIntroduceList(model.getData().getDetail());
                return null;
            }
        });
    }

    //初始化轮播图
    private void initBanner(List<ShopgoodsDetailData.DataBean.ImagesBean> images) {
        // Clears the old URLs first so that a repeated call replaces the banner list instead of
        // appending to it.
        bannerUrls.clear();
        for (int i = 0; i < images.size(); i++) {
            bannerUrls.add(images.get(i).getNavigateImage());
        }
        // Sets the banner height from ScreenUtil.getScreenWidth before any images are loaded.
        banner.getLayoutParams().height = ScreenUtil.getScreenWidth(this);
        banner.setBannerStyle(1);
        // Rounded clipping uses ViewOutlineProvider, which exists from API 21, so older devices
        // keep square corners. setClipToOutline is what makes the 20 px rounded rect actually clip
        // the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        // The loader, images and options are all set before start, which builds the pages from
        // them. Autoplay then advances every 5000 ms.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播图不做处理
            }
        });
    }

    //初始化商品介绍
    private void initIntroduceList(List<ShopgoodsDetailData.DataBean.DetailBean> detailBeanList) {
        // Builds a fresh adapter over the detail list on each call and asks scrollView to lay out
        // again so the content is measured with the new rows.
        introduceAdapter = new DetailImageAdapter(this, detailBeanList);
        introduce_list.setAdapter(introduceAdapter);
        scrollView.requestLayout();
    }

    /**
     * The three purchase controls differ only in the type passed to loadInventory: 0 for the spec
     * row, 1 for add_shop_car and 2 for new_buy. showSpecDialog uses it to choose which popup
     * buttons show and what sure does.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_kefu:
                // Opens WebViewActivity with no extras.
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(this, WebViewActivity.class));
                break;
            // Sends an add or a remove request based on collectStatus; the icon changes only after
            // the server answers.
            case R.id.shop_collection:
                //收藏
                if (collectStatus == 0) {
                    addCollection();
                } else {
                    removeCollection();
                }
                break;
            case R.id.choice_relative:
                //选择型号
                loadInventory(0);
                break;
            case R.id.add_shop_car:
                //加购物车
                loadInventory(1);
                break;
            case R.id.new_buy:
                //立即购买
                loadInventory(2);
                break;
        }
    }

    //获取商品规格和型号
    private void loadInventory(int type) {
        // Refuses goods that are off shelf up front, using is_shelves from the detail response. On
        // success the response replaces specType, inventoryList and defaultInventory before
        // showSpecDialog reads them, so the popup reflects the latest fetch and not an earlier
        // one.
        if (is_shelves == 1) {
            ApiService.getInstance().getInventory(this, goodsId, new BaseHttpCallbackListener<ShopgetInventoryData>() {
                @Override
                public Void onSuccess(ShopgetInventoryData model) {
                    specType = model.getType();
                    inventoryList = model.getData();
                    defaultInventory = model.getDefaults();
                    showSpecDialog(type);
                    return null;
                }
            });
        } else {
            ToastUtil.showToast("该商品已下架！");
        }
    }

    //添加收藏
    private void addCollection() {
        // On success it posts MessageEvent 7000 and then marks the goods as collected.
        // removeCollection posts the same code.
        ApiService.getInstance().addCollect(this, goodsIdStr, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData model) {
                ToastUtil.showToast("收藏成功");
                EventBusHelper.post(new MessageEvent(7000));
                collectStatus = 1;
                collection_image.setImageResource(R.mipmap.collection_on);
                collection_txt.setText("已收藏");
                collection_txt.setTextColor(Color.parseColor("#CD0919"));
                return null;
            }
        });
    }

    //取消收藏
    private void removeCollection() {
        // Mirrors addCollection: on success it posts 7000 and sets collectStatus back to 0 with
        // the uncollected look.
        ApiService.getInstance().deleteCollect(this, goodsIdStr, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData model) {
                ToastUtil.showToast("取消收藏成功");
                EventBusHelper.post(new MessageEvent(7000));
                collectStatus = 0;
                collection_image.setImageResource(R.mipmap.collection_off);
                collection_txt.setText("收藏");
                collection_txt.setTextColor(Color.parseColor("#999999"));
                return null;
            }
        });
    }

    /**
     * Builds a new popup on every call and keeps only the latest one in joinShopDialog, which is
     * what dismiss removes. The selection flags live in fields and are cleared only on close,
     * purchase or a successful add to cart. productId, inventoryNum and specOnShelf keep their
     * last values into the next popup.
     */
    private void showSpecDialog(int type) {
        // The value returned by show is used as the popup root: every child below is looked up in
        // it, and dismiss later detaches it.
        joinShopDialog = new SlidePopup()
                .setLayoutRes(R.layout.ac_join_shop_dialog)
                .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .show(this);
        joinShopDialog.setOnClickListener(new DialogCloseListener(joinShopDialog));

        ImageView shop_cha = joinShopDialog.findViewById(R.id.shop_cha);
        ImageView image = joinShopDialog.findViewById(R.id.image);
        TextView shop_title = joinShopDialog.findViewById(R.id.shop_title);
        TextView shop_price = joinShopDialog.findViewById(R.id.shop_price);
        TextView kucun = joinShopDialog.findViewById(R.id.kucun_num);
        TextView shop_guige1 = joinShopDialog.findViewById(R.id.guige1);
        TextView shop_guige2 = joinShopDialog.findViewById(R.id.guige2);
        TagFlowLayout shop_flowLayout = joinShopDialog.findViewById(R.id.tagFlowLayout);
        TagFlowLayout shop_second_flowLayout = joinShopDialog.findViewById(R.id.tagFlowLayout1);
        ImageView jian = joinShopDialog.findViewById(R.id.jian);
        ImageView jia = joinShopDialog.findViewById(R.id.jia);
        TextView num = joinShopDialog.findViewById(R.id.shop_num);
        ImageView buy_now = joinShopDialog.findViewById(R.id.new_buy);
        ImageView add_shop_car = joinShopDialog.findViewById(R.id.add_shop_car);
        ImageView sure = joinShopDialog.findViewById(R.id.sure_enter);
        LinearLayout guige_linear = joinShopDialog.findViewById(R.id.guige_layout);

        //type=0从规格进入
        //type=1加购物车进入，type=2立即购买进入
        if ("0".equals(seckillType)) {
            //秒杀中
            guige_linear.setVisibility(View.GONE);
            // In mode "0" guige_linear is hidden and sure is shown whatever the type. sure's
            // listener acts only for types 1 and 2, so in a type 0 popup pressing it does nothing.
            sure.setVisibility(View.VISIBLE);
        } else {
            // Normal mode: type 0 shows guige_linear and hides sure, while types 1 and 2 do the
            // reverse so that sure carries out the action chosen on the page.
            if (type == 0) {
                guige_linear.setVisibility(View.VISIBLE);
                sure.setVisibility(View.GONE);
            } else {
                guige_linear.setVisibility(View.GONE);
                sure.setVisibility(View.VISIBLE);
            }
        }

        // One set of options serves every image load in this popup: results are cached in memory
        // and on disk, and the same drawable shows while loading, for an empty URI and on failure.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg)
                .showImageForEmptyUri(R.drawable.shop_false_bg)
                .showImageOnFail(R.drawable.shop_false_bg).build();

        //加载默认图片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(defaultInventory.getImages(), image, options);

        // The popup first shows defaultInventory's image, title, price and stock until a tag is
        // chosen.
        shop_title.setText(defaultInventory.getGood_Name());
        String money0 = defaultInventory.getPrice();
        // If no dot follows the first character, shop_price keeps its layout text. The detail page
        // falls back to plain text in that case instead.
        if (money0.indexOf(".") > 0) {
            SpannableString ss = new SpannableString(money0);
            ss.setSpan(new TextAppearanceSpan(this, R.style.bigTextCoupon1), 0, money0.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(this, R.style.bigTextCoupon), money0.indexOf("."), money0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_price.setText(ss, TextView.BufferType.SPANNABLE);
        }

        // Caps the shown figure at 99999, so 120000 shows as 99999. The default stock is only
        // displayed here and is not copied into inventoryNum.
        if (defaultInventory.getInventoryNum() > 99999) {
            kucun.setText("库存：99999");
        } else {
            kucun.setText("库存：" + defaultInventory.getInventoryNum());
        }


        // For specType 0 each tag is a whole product. A tap sets productId, price and stock
        // straight from the list without a server lookup, and specOnShelf is never consulted on
        // this path.
        if (this.specType == 0) {
            // Only the first row is used for this type, under a fixed heading, and each tag is one
            // entry of inventoryList.
            shop_guige1.setVisibility(View.VISIBLE);
            shop_flowLayout.setVisibility(View.VISIBLE);
            shop_guige2.setVisibility(View.GONE);
            shop_second_flowLayout.setVisibility(View.GONE);
            shop_guige1.setText("规格");
            shop_flowLayout.setAdapter(new TagAdapter<ShopgetInventoryData.DataBean>(inventoryList) {
                @Override
                public View getView(FlowLayout parent, int position, ShopgetInventoryData.DataBean dataBean) {
                    TextView tv = (TextView) LayoutInflater.from(ShopSeckillDetailsActivity.this).inflate(R.layout.ac_flowlayout_layout,
                            shop_flowLayout, false);
                    tv.setText(inventoryList.get(position).getTitle());
                    return tv;
                }

                // attrSelected follows the last onSelected/unSelected callback on this adapter: it is 1
                // after onSelected and 0 after unSelected. Every button below reads it.
                @Override
                public void onSelected(int position, View view) {
                    attrSelected = 1;
                    super.onSelected(position, view);
                }

                @Override
                public void unSelected(int position, View view) {
                    attrSelected = 0;
                    super.unSelected(position, view);
                }
            });
            // Allows one selected tag at a time, so attrSelected tracks a single choice.
            shop_flowLayout.setMaxSelectCount(1);
            shop_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Every tap reloads the image and copies productId, title, price and
                    // inventoryNum from the tapped entry. It does this whether the tap selected
                    // the tag or cleared it, and the buttons then rely on attrSelected.
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(inventoryList.get(position).getImages(), image, options);
                    productId = inventoryList.get(position).getProduct_id();
                    shop_title.setText(inventoryList.get(position).getGood_Name());
                    String money = inventoryList.get(position).getPrice();
                    if (money.indexOf(".") > 0) {
                        SpannableString ss = new SpannableString(money);
                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon1), 0, money.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon), money.indexOf("."), money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        shop_price.setText(ss, TextView.BufferType.SPANNABLE);
                    }
                    inventoryNum = inventoryList.get(position).getInventoryNum();
                    if (inventoryNum > 99999) {
                        kucun.setText("库存：99999");
                    } else {
                        kucun.setText("库存：" + inventoryNum);
                    }
                    // The quantity goes back to 1 on each tap, so a count raised for the previous
                    // choice is not carried over.
                    num.setText("1");
                    return true;
                }
            });
        } else if (this.specType == 1) {
            // With exactly one attribute group, only the first row is shown. It is titled with the
            // group name and filled from that group's children.
            if (inventoryList.size() == 1) {
                shop_guige1.setVisibility(View.VISIBLE);
                shop_flowLayout.setVisibility(View.VISIBLE);
                shop_guige2.setVisibility(View.GONE);
                shop_second_flowLayout.setVisibility(View.GONE);
                shop_guige1.setText(inventoryList.get(0).getName());
                shop_flowLayout.setAdapter(new TagAdapter<ShopgetInventoryData.DataBean.ChildrenBean>(inventoryList.get(0).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ShopgetInventoryData.DataBean.ChildrenBean childrenBean) {
                        TextView tv0 = (TextView) LayoutInflater.from(ShopSeckillDetailsActivity.this).inflate(R.layout.ac_flowlayout_layout,
                                shop_flowLayout, false);
                        tv0.setText(inventoryList.get(0).getChildren().get(position).getTitle());
                        return tv0;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        attrSelected = 1;
                        super.onSelected(position, view);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        attrSelected = 0;
                        super.unSelected(position, view);
                    }
                });
                shop_flowLayout.setMaxSelectCount(1);
                shop_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // attr_value is stored on every tap, but the stock lookup runs only if
                        // attrSelected reads 1 at this point. Its response sets the image, title,
                        // price, productId, inventoryNum and specOnShelf, and resets the quantity
                        // to 1.
                        attr_value = inventoryList.get(0).getChildren().get(position).getAttr_value();
                        if (attrSelected == 1) {
                            ApiService.getInstance().isInventory(ShopSeckillDetailsActivity.this, attr_value, goodsIdStr, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData model) {
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.getData().getImages(), image, options);
                                    productId = model.getData().getProduct_id();
                                    shop_title.setText(model.getData().getGood_Name());
                                    String money = model.getData().getPrice();
                                    if (money.indexOf(".") > 0) {
                                        SpannableString ss = new SpannableString(money);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon1), 0, money.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon), money.indexOf("."), money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(ss, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum = model.getData().getInventoryNum();
                                    if (inventoryNum > 99999) {
                                        kucun.setText("库存：99999");
                                    } else {
                                        kucun.setText("库存：" + inventoryNum);
                                    }
                                    num.setText("1");
                                    //记录该规格是否已下架
                                    if (model.getData().getIs_shelves() == 0) {
                                        specOnShelf = 0;
                                    } else {
                                        specOnShelf = 1;
                                    }

                                    return null;
                                }
                            });
                        }
                        return true;
                    }
                });
            } else {
                // With two or more groups, rows one and two take groups 0 and 1, and groups past
                // index 1 get no row.
                shop_guige1.setVisibility(View.VISIBLE);
                shop_flowLayout.setVisibility(View.VISIBLE);
                shop_guige2.setVisibility(View.VISIBLE);
                shop_second_flowLayout.setVisibility(View.VISIBLE);
                shop_guige1.setText(inventoryList.get(0).getName());
                shop_guige2.setText(inventoryList.get(1).getName());
                shop_flowLayout.setAdapter(new TagAdapter<ShopgetInventoryData.DataBean.ChildrenBean>(inventoryList.get(0).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ShopgetInventoryData.DataBean.ChildrenBean childrenBean) {
                        TextView tv0 = (TextView) LayoutInflater.from(ShopSeckillDetailsActivity.this).inflate(R.layout.ac_flowlayout_layout,
                                shop_flowLayout, false);
                        tv0.setText(inventoryList.get(0).getChildren().get(position).getTitle());
                        return tv0;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        attrSelected = 1;
                        super.onSelected(position, view);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        attrSelected = 0;
                        super.unSelected(position, view);
                    }
                });
                shop_flowLayout.setMaxSelectCount(1);
                shop_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        attr_value = inventoryList.get(0).getChildren().get(position).getAttr_value();
                        // The lookup needs both rows chosen. It sends the two values joined by a
                        // semicolon, so A and B become "A;B". A tap on one row while the other has
                        // no choice leaves the popup on the data it showed before.
                        if (attrSelected == 1 && secondAttrSelected == 1) {
                            ApiService.getInstance().isInventory(ShopSeckillDetailsActivity.this, attr_value + ";" + secondAttrValue, goodsIdStr, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData model) {
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.getData().getImages(), image, options);
                                    productId = model.getData().getProduct_id();
                                    shop_title.setText(model.getData().getGood_Name());
                                    String money = model.getData().getPrice();
                                    if (money.indexOf(".") > 0) {
                                        SpannableString ss = new SpannableString(money);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon1), 0, money.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon), money.indexOf("."), money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(ss, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum = model.getData().getInventoryNum();
                                    if (inventoryNum > 99999) {
                                        kucun.setText("库存：99999");
                                    } else {
                                        kucun.setText("库存：" + inventoryNum);
                                    }
                                    num.setText("1");
                                    //记录该规格是否已下架
                                    if (model.getData().getIs_shelves() == 0) {
                                        specOnShelf = 0;
                                    } else {
                                        specOnShelf = 1;
                                    }
                                    return null;
                                }
                            });
                        }
                        return true;
                    }
                });
                shop_second_flowLayout.setAdapter(new TagAdapter<ShopgetInventoryData.DataBean.ChildrenBean>(inventoryList.get(1).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, ShopgetInventoryData.DataBean.ChildrenBean childrenBean) {
                        TextView tv1 = (TextView) LayoutInflater.from(ShopSeckillDetailsActivity.this).inflate(R.layout.ac_flowlayout_layout,
                                shop_flowLayout, false);
                        tv1.setText(inventoryList.get(1).getChildren().get(position).getTitle());
                        return tv1;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        secondAttrSelected = 1;
                        super.onSelected(position, view);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        secondAttrSelected = 0;
                        super.unSelected(position, view);
                    }
                });
                shop_second_flowLayout.setMaxSelectCount(1);
                shop_second_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Mirrors the first row's handler but stores secondAttrValue. The key
                        // still puts the first-row value before the semicolon, whichever row was
                        // tapped.
                        secondAttrValue = inventoryList.get(1).getChildren().get(position).getAttr_value();
                        if (attrSelected == 1 && secondAttrSelected == 1) {
                            ApiService.getInstance().isInventory(ShopSeckillDetailsActivity.this, attr_value + ";" + secondAttrValue, goodsIdStr, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData model) {
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(model.getData().getImages(), image, options);
                                    productId = model.getData().getProduct_id();
                                    shop_title.setText(model.getData().getGood_Name());
                                    String money = model.getData().getPrice();
                                    if (money.indexOf(".") > 0) {
                                        SpannableString ss = new SpannableString(money);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon1), 0, money.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ss.setSpan(new TextAppearanceSpan(ShopSeckillDetailsActivity.this, R.style.bigTextCoupon), money.indexOf("."), money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(ss, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum = model.getData().getInventoryNum();
                                    if (inventoryNum > 99999) {
                                        kucun.setText("库存：99999");
                                    } else {
                                        kucun.setText("库存：" + inventoryNum);
                                    }
                                    num.setText("1");
                                    //记录该规格是否已下架
                                    if (model.getData().getIs_shelves() == 0) {
                                        specOnShelf = 0;
                                    } else {
                                        specOnShelf = 1;
                                    }
                                    return null;
                                }
                            });
                        }
                        return true;
                    }
                });
            }
        }

        //加入购物车
        add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the popup's own add_shop_car, a local view that hides the page field of
                // the same name. It checks in order that the needed rows are selected, then
                // specOnShelf for specType 1, then the quantity against inventoryNum, before
                // calling addToCart. For specType 0, specOnShelf is not consulted.
                if (ShopSeckillDetailsActivity.this.specType == 0) {
                    if (attrSelected == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        // The quantity is parsed from num's text. A count of 3 against
                        // inventoryNum 2 stops here with the stock toast.
                        if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                            ToastUtil.showToast("库存不足");
                            return;
                        }
                        addToCart(productId, num.getText().toString(), choice_spec);
                    }
                } else {
                    if (inventoryList.size() == 1) {
                        //当只有一个属性的时候
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            // specOnShelf is 1 only after a lookup reported the spec as on shelf.
                            // It starts at 0 when the page opens, so before any successful lookup
                            // this path stops at the off-shelf toast.
                            if (specOnShelf == 0) {
                                ToastUtil.showToast("该规格已下架");
                            } else {
                                if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                    return;
                                }
                                addToCart(productId, num.getText().toString(), choice_spec);
                            }
                        }
                    } else {
                        if (attrSelected == 0 || secondAttrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            if (specOnShelf == 0) {
                                ToastUtil.showToast("该规格已下架");
                            } else {
                                if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                    return;
                                }
                                addToCart(productId, num.getText().toString(), choice_spec);
                            }
                        }
                    }

                }
            }
        });

        //立即购买
        buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same checks as the popup's add_shop_car. On success it opens
                // SureOrderActivity with extras type "0", product as the productId text and skoct
                // as the quantity text, then dismisses the popup and clears both flags.
                if (ShopSeckillDetailsActivity.this.specType == 0) {
                    if (attrSelected == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                            ToastUtil.showToast("库存不足");
                            return;
                        }
                        // The order screen gets the quantity exactly as shown in num, which the
                        // checks above have kept within inventoryNum.
                        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                        dismiss();
                        attrSelected = 0;//商品属性一级是否被选
                        secondAttrSelected = 0;//商品属性二级是否被选
                    }
                } else {
                    if (inventoryList.size() == 1) {
                        //当只有一个属性的时候
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            if (specOnShelf == 0) {
                                ToastUtil.showToast("该规格已下架");
                            } else {
                                if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                    return;
                                }
                                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                                dismiss();
                                attrSelected = 0;//商品属性一级是否被选
                                secondAttrSelected = 0;//商品属性二级是否被选
                            }
                        }

                    } else {
                        if (attrSelected == 0 || secondAttrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            if (specOnShelf == 0) {
                                ToastUtil.showToast("该规格已下架");
                            } else {
                                if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                    return;
                                }
                                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                                dismiss();
                                attrSelected = 0;//商品属性一级是否被选
                                secondAttrSelected = 0;//商品属性二级是否被选
                            }
                        }
                    }

                }
            }
        });
        //type=1加购物车，type=2立即购买
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries out the action chosen on the page. Type 1 runs the cart checks and
                // addToCart; type 2 runs the order checks and launches SureOrderActivity; type 0
                // matches neither branch and does nothing.
                if (type == 1) {
                    //加购物车
                    if (ShopSeckillDetailsActivity.this.specType == 0) {
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                                return;
                            }
                            addToCart(productId, num.getText().toString(), choice_spec);
                        }
                    } else {
                        if (inventoryList.size() == 1) {
                            //当只有一个属性的时候
                            if (attrSelected == 0) {
                                ToastUtil.showToast("请选择商品属性");
                            } else {
                                if (specOnShelf == 0) {
                                    ToastUtil.showToast("该规格已下架");
                                } else {
                                    if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                        ToastUtil.showToast("库存不足");
                                        return;
                                    }
                                    addToCart(productId, num.getText().toString(), choice_spec);
                                }
                            }
                        } else {
                            if (attrSelected == 0 || secondAttrSelected == 0) {
                                ToastUtil.showToast("请选择商品属性");
                            } else {
                                if (specOnShelf == 0) {
                                    ToastUtil.showToast("该规格已下架");
                                } else {
                                    if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                        ToastUtil.showToast("库存不足");
                                        return;
                                    }
                                    addToCart(productId, num.getText().toString(), choice_spec);
                                }
                            }
                        }

                    }

                } else if (type == 2) {
                    //立即购买
                    if (ShopSeckillDetailsActivity.this.specType == 0) {
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                                return;
                            }
                            com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                            dismiss();
                            attrSelected = 0;//商品属性一级是否被选
                            secondAttrSelected = 0;//商品属性二级是否被选
                        }
                    } else {
                        if (inventoryList.size() == 1) {
                            //当只有一个属性的时候
                            if (attrSelected == 0) {
                                ToastUtil.showToast("请选择商品属性");
                            } else {
                                if (specOnShelf == 0) {
                                    ToastUtil.showToast("该规格已下架");
                                } else {
                                    if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                        ToastUtil.showToast("库存不足");
                                        return;
                                    }
                                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                                    dismiss();
                                    attrSelected = 0;//商品属性一级是否被选
                                    secondAttrSelected = 0;//商品属性二级是否被选
                                }
                            }
                        } else {
                            if (attrSelected == 0 || secondAttrSelected == 0) {
                                ToastUtil.showToast("请选择商品属性");
                            } else {
                                if (specOnShelf == 0) {
                                    ToastUtil.showToast("该规格已下架");
                                } else {
                                    if (Integer.valueOf(num.getText().toString()) > inventoryNum) {
                                        ToastUtil.showToast("库存不足");
                                        return;
                                    }
                                    com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(ShopSeckillDetailsActivity.this, SureOrderActivity.class).putExtra("type", "0").putExtra("product", productId + "").putExtra("skoct", num.getText().toString()));
                                    dismiss();
                                    attrSelected = 0;//商品属性一级是否被选
                                    secondAttrSelected = 0;//商品属性二级是否被选
                                }
                            }
                        }
                    }
                }
            }
        });

        //关闭
        shop_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing clears only the two flags. attr_value, secondAttrValue, productId and
                // inventoryNum keep their values, and num is a fresh view in the next popup.
                dismiss();
                attrSelected = 0;//商品属性一级是否被选
                secondAttrSelected = 0;//商品属性二级是否被选
            }
        });

        //减
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decrement is refused until the needed rows are selected and stops at 1: 2
                // becomes 1, and a further tap shows the minimum toast.
                if (ShopSeckillDetailsActivity.this.specType == 0) {
                    if (attrSelected == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        int sum = Integer.valueOf(num.getText().toString());
                        if (sum <= 1) {
                            ToastUtil.showToast("最小购买数量不能少于1");
                            return;
                        } else {
                            num.setText((sum - 1) + "");
                        }
                    }
                } else {
                    if (inventoryList.size() == 1) {
                        //当只有一个属性的时候
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            int sum = Integer.valueOf(num.getText().toString());
                            if (sum <= 1) {
                                ToastUtil.showToast("最小购买数量不能少于1");
                                return;
                            } else {
                                num.setText((sum - 1) + "");
                            }
                        }

                    } else {
                        if (attrSelected == 0 || secondAttrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            int sum = Integer.valueOf(num.getText().toString());
                            if (sum <= 1) {
                                ToastUtil.showToast("最小购买数量不能少于1");
                                return;
                            } else {
                                num.setText((sum - 1) + "");
                            }
                        }
                    }
                }
            }
        });

        //加
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShopSeckillDetailsActivity.this.specType == 0) {
                    if (attrSelected == 0) {
                        ToastUtil.showToast("请选择商品属性");
                    } else {
                        // The increment stops once the count reaches inventoryNum. With stock 3
                        // the count goes 1, 2, 3 and the next tap shows the stock toast. With
                        // stock 0 the first tap is already refused and num stays at 1.
                        int sum = Integer.valueOf(num.getText().toString());
                        if (sum >= inventoryNum) {
                            ToastUtil.showToast("库存不足");
                            return;
                        } else {
                            num.setText((sum + 1) + "");
                        }
                    }
                } else {
                    if (inventoryList.size() == 1) {
                        //当只有一个属性的时候
                        if (attrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            int sum = Integer.valueOf(num.getText().toString());
                            if (sum >= inventoryNum) {
                                ToastUtil.showToast("库存不足");
                                return;
                            } else {
                                num.setText((sum + 1) + "");
                            }
                        }
                    } else {
                        if (attrSelected == 0 || secondAttrSelected == 0) {
                            ToastUtil.showToast("请选择商品属性");
                        } else {
                            int sum = Integer.valueOf(num.getText().toString());
                            if (sum >= inventoryNum) {
                                ToastUtil.showToast("库存不足");
                                return;
                            } else {
                                num.setText((sum + 1) + "");
                            }
                        }
                    }
                }
            }
        });
    }

    //加入购物车
    private void addToCart(int productId, String quantity, TextView choice_spec) {
        // Only the success callback dismisses the popup, clears both flags and posts MessageEvent
        // 8000. Nothing here reacts to a failed request, so after one the popup stays open with
        // its choices.
        ApiService.getInstance().addToCart(this, productId, quantity, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData model) {
                ToastUtil.showToast("加入购物车成功");
                dismiss();
                attrSelected = 0;//商品属性一级是否被选
                secondAttrSelected = 0;//商品属性二级是否被选
                EventBusHelper.post(new MessageEvent(8000));
                return null;
            }
        });
    }

    /**
     * Detaches the latest popup root from its parent. A null parent means it is already off
     * screen, so repeated calls do nothing. joinShopDialog must have been set by showSpecDialog
     * before this runs.
     */
    public void dismiss() {
        ViewGroup view = (ViewGroup) joinShopDialog.getParent();
        if (view != null) {
            view.removeView(joinShopDialog);
        }
    }

    /**
     * Delivered on the main thread; code 5000 closes this page and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.code == 5000) {
            ShopSeckillDetailsActivity.this.finish();
        }
    }

    /**
     * Cancels the timer so its onFinish cannot show the toast and call finish later, and
     * unregisters from EventBusHelper to match the register in init2.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.unregister(this);
    }
}
