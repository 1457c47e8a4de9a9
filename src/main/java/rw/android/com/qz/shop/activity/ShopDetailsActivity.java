/*
 * Shows one shop product's detail page and runs a spec-selection popup for adding it to the cart
 * or buying it now. init2 reads the shopId extra, wires the page's click listeners and requests
 * the detail, whose callback fills price, title, sales, address, collection state, banner and
 * detail list, and stores goodsId and is_shelves for later clicks. The choose-spec, add-to-cart
 * and buy-now buttons call loadInventory with type 0, 1 or 2, which fetches spec data by goodsId
 * and opens showSpecDialog from the response. In the popup, tag taps set productId, inventoryNum
 * and specOnShelf, and the buttons check selection, listing and quantity before calling addToCart
 * or starting SureOrderActivity. The flags attrSelected and secondAttrSelected are fields shared
 * by all popup listeners; they are reset when a popup opens and when a button closes it.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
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
import rw.android.com.qz.model.GetMaxHatchAmountData;
import rw.android.com.qz.model.ShopgetInventoryData;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.model.ShopisInventoryData;
import rw.android.com.qz.GroupBuy.adapter.DetailImageAdapter;
import rw.android.com.qz.util.ScreenUtil;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.MylListView;

public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.sale_num)
    TextView sale_num;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.address)
    TextView address;
    /**
     * A tap here adds or removes the collection, chosen by collectStatus in onClick.
     */
    @BindView(R.id.shop_collection)
    LinearLayout shop_collection;
    /**
     * A tap here opens the popup in type 0, where guige_layout is shown and sure_enter is hidden.
     */
    @BindView(R.id.choice_relative)
    RelativeLayout choice_relative;
    @BindView(R.id.collection_image)
    ImageView collection_image;
    @BindView(R.id.collection_txt)
    TextView collection_txt;
    @BindView(R.id.shop_kefu)
    LinearLayout shop_kefu;
    @BindView(R.id.choice_spec)
    TextView choice_spec;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.introduce_list)
    MylListView introduce_list;
    /**
     * The page's add_shop_car and new_buy open the popup in types 1 and 2; the popup has its own
     * views with the same ids, which showSpecDialog finds on dialogView.
     */
    @BindView(R.id.add_shop_car)
    ImageView add_shop_car;
    @BindView(R.id.new_buy)
    ImageView new_buy;
    /**
     * Image URLs for the banner; showBanner clears and refills the list, so a repeated detail
     * response replaces the images instead of appending to them.
     */
    private List<String> bannerImages = new ArrayList<>();
    private DetailImageAdapter introduceAdapter;
    /**
     * 1 means collected and 0 means not; it is set from the detail response and changed only
     * inside the success callbacks of the add and delete requests, so the icon and the state
     * change together.
     */
    private int collectStatus = 0;
    /**
     * Product id from the detail response, sent to getInventory; it stays 0 until that response
     * arrives.
     */
    private int goodsId;
    /**
     * SKU sent to addToCart and as the "product" extra to SureOrderActivity; a tag tap sets it for
     * spec type 0, an isInventory response for type 1. It is not cleared when a popup opens, so it
     * keeps the last choice.
     */
    private int productId = 0;
    /**
     * Root view of the popup most recently shown; each showSpecDialog call replaces it and dismiss
     * detaches it from its parent.
     */
    private View dialogView;
    /**
     * Taken from the launching Intent and passed to the detail, collect, delete-collect and
     * isInventory requests.
     */
    private String shopId = "";
    /**
     * Spec data from getInventory. For spec type 0 each entry is one selectable spec; for type 1
     * each entry is an attribute group whose children are its options, with index 0 feeding the
     * first tag row and index 1 the second.
     */
    private List<ShopgetInventoryData.DataBean> inventoryList = new ArrayList<>();
    /**
     * Spec values the popup shows when it opens, before any tag is tapped; each inventory response
     * replaces them.
     */
    private ShopgetInventoryData.DefaultsBean defaults = new ShopgetInventoryData.DefaultsBean();
    /**
     * Spec mode from the inventory response: 0 is one flat list of specs and 1 is one or two
     * attribute groups. Any other value leaves both tag rows as the layout defines them, and the
     * button listeners then take their type 1 branches.
     */
    private int specType;
    /**
     * Stock of the chosen spec and the upper bound for the quantity; it is set only by tag taps or
     * isInventory responses, keeps its last value across popups, and starts at 0.
     */
    private int inventoryNum;
    /**
     * 1 while the first tag row has a selection, 0 otherwise; reset to 0 when the dialog opens
     * and when it closes via a button.
     */
    private int attrSelected;
    /**
     * Same role as attrSelected for the second tag row; only the two-group layout changes it, and
     * the button checks read it only in that case.
     */
    private int secondAttrSelected;
    /**
     * Attribute value of the most recently tapped first-row tag; it is stored even when the tap
     * deselects the tag and is not cleared when a popup opens.
     */
    private String attr_value="";
    /**
     * Attribute value of the most recently tapped second-row tag; it is joined after attr_value
     * with a semicolon when both rows are selected.
     */
    private String secondAttrValue="";
    /**
     * Listing state from the detail response; loadInventory goes ahead only when it equals 1, so
     * until the detail arrives every spec button shows the off-shelf toast.
     */
    private int is_shelves;//商品上架状态
    /**
     * 1 when the combination last looked up by isInventory is listed, 0 when not; spec type 1
     * buttons refuse to act while it is 0. It is not reset when a popup opens, and spec type 0
     * never reads it.
     */
    private int specOnShelf=0;
    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("商品详情");
        // Whatever string the Intent carries under "shopId" is used as is by every request that
        // needs the shop; without that extra it is null.
        shopId = getIntent().getStringExtra("shopId");
        //注册EventBus消息接收器
        EventBusHelper.register(this);
        shop_kefu.setOnClickListener(this);
        shop_collection.setOnClickListener(this);
        choice_relative.setOnClickListener(this);
        add_shop_car.setOnClickListener(this);
        new_buy.setOnClickListener(this);
        // The callback of this request changes no state on this page.
        loadMaxHatchAmount();
        loadGoodsDetail();
        scrollView.smoothScrollTo(0, 0);
    }
    //Banner图片设置
    private void showBanner(List<ShopgoodsDetailData.DataBean.ImagesBean> navigateImage) {
        bannerImages.clear();
        for (int i = 0; i < navigateImage.size(); i++) {
            ShopgoodsDetailData.DataBean.ImagesBean bean = navigateImage.get(i);
            bannerImages.add(bean.getNavigateImage());
        }
        ViewGroup.LayoutParams para = banner.getLayoutParams();
        // The height is set to the screen width in pixels; the params object is changed in place,
        // so the new height applies when the banner is next laid out.
        para.height = ScreenUtil.getScreenWidth(this);
        banner.setBannerStyle(1);
        // Clipping to an outline needs API 21 (Lollipop), so older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Outline.setRoundRect takes the radius in pixels, so this is 20 px on every
                    // screen density, not 20 dp.
                    int curveRadius = 20;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);
                }
            });
            banner.setClipToOutline(true);
        }
        // Loader, images, animation, auto play and a 5000 ms page delay are all set before
        // start(), which shows the banner with them.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(bannerImages);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();

        // The click listener is attached after start() and does nothing with the position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播图不做处理
            }
        });
    }
    //商品详情数据
    private void loadGoodsDetail() {
        ApiService.getInstance().getGoodsDetail(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData entity) {
                ShopgoodsDetailData shopgoodsDetailData = entity;
                //收藏状态标识
                collectStatus = shopgoodsDetailData.getData().getCollect_status();
                goodsId = shopgoodsDetailData.getData().getGoods_id();
                is_shelves=shopgoodsDetailData.getData().getIs_shelves();
                //设置商品价格大小显示
                String string = shopgoodsDetailData.getData().getPrice();
                // Price split example: "12.50" has its dot at index 2, so bigTextCoupon1 covers
                // "12." (0..3) and bigTextCoupon covers ".50" (2..5); the two spans overlap on the
                // dot. A price with no dot, or with the dot first, is shown as plain text.
                if (string.indexOf(".") > 0) {
                    SpannableString spannableString = new SpannableString(string);
                    TextAppearanceSpan ts1 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
                    spannableString.setSpan(ts1, 0, string.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextAppearanceSpan ts2 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
                    spannableString.setSpan(ts2, string.indexOf("."), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    price.setText(string);
                }
                //商品名称
                shop_name.setText(shopgoodsDetailData.getData().getTitle());
                //商品销量
                sale_num.setText("月销" + shopgoodsDetailData.getData().getSales_count());
                //商品配送地址
                address.setText(shopgoodsDetailData.getData().getDelivery_address());
                //商品收藏与否
                if (collectStatus == 1) {
                    collection_image.setImageResource(R.mipmap.collection_on);
                    collection_txt.setText("已收藏");
                    collection_txt.setTextColor(Color.parseColor("#CD0919"));
                } else {
                    collection_image.setImageResource(R.mipmap.collection_off);
                    collection_txt.setText("收藏");
                    collection_txt.setTextColor(Color.parseColor("#999999"));
                }
                //Banner图片设置
                showBanner(shopgoodsDetailData.getData().getImages());
                //商品参数显示
                showDetailList(shopgoodsDetailData.getData().getDetail());
                return null;
            }
        });
    }
    /**
     * Builds a new adapter for every call instead of updating an existing one, then asks the
     * scroll view to lay out again so the filled list is measured inside it.
     */
    private void showDetailList(List<ShopgoodsDetailData.DataBean.DetailBean> detail) {
        introduceAdapter = new DetailImageAdapter(this, detail);
        introduce_list.setAdapter(introduceAdapter);
        scrollView.requestLayout();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_details_layout;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_buy://立即购买
                loadInventory(2);
                break;
            case R.id.add_shop_car://加入购物车
                loadInventory(1);
                break;
            case R.id.shop_collection:
                // collectStatus decides the direction, and the success callback then flips it, so
                // a second tap after success does the opposite request.
                if (collectStatus == 0) {//添加收藏
                    addCollection();
                } else {//取消收藏
                    removeCollection();
                }
                break;
            case R.id.choice_relative://选择规格
                loadInventory(0);
                break;
            case R.id.shop_kefu://跳转客服
                // Opens WebViewActivity with no extras.
                ActivityUtils.startActivity(new Intent(ShopDetailsActivity.this,WebViewActivity.class));
                break;
                }
    }
    //根据商品ID查询商品库存
    private void loadInventory(int type) {
        if (is_shelves==1) {
            ApiService.getInstance().getInventory(this, goodsId, new BaseHttpCallbackListener<ShopgetInventoryData>() {
                @Override
                public Void onSuccess(ShopgetInventoryData shopgetInventoryData) {
                    //规格状态
                    specType = shopgetInventoryData.getType();
                    //规格列表
                    inventoryList = shopgetInventoryData.getData();
                    defaults = shopgetInventoryData.getDefaults();
                    // The spec fields are stored before the popup is built because showSpecDialog
                    // and all its listeners read them from the fields, not from the response.
                    showSpecDialog(type);
                    return null;
                }
            });
        }else {
            ToastUtil.showToast("该商品已下架！");
        }
    }
    //添加收藏
    private void addCollection() {
        ApiService.getInstance().addCollect(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData shopgoodsDetailData) {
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
        ApiService.getInstance().deleteCollect(this, shopId, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData shopgoodsDetailData) {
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
    //规格选择弹窗
    private void showSpecDialog(int type) {
        dialogView = new SlidePopup().setLayoutRes(R.layout.ac_join_shop_dialog)
                .setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .show(ShopDetailsActivity.this);
        // The root gets a DialogCloseListener; the selection flags are reset just below on every
        // open, whichever way the previous popup was closed.
        dialogView.setOnClickListener(new DialogCloseListener(dialogView));
        attrSelected=0;
        secondAttrSelected=0;
        ImageView cha = (ImageView) dialogView.findViewById(R.id.shop_cha);
        ImageView image = (ImageView) dialogView.findViewById(R.id.image);
        TextView shop_title = (TextView) dialogView.findViewById(R.id.shop_title);
        TextView shop_price = (TextView) dialogView.findViewById(R.id.shop_price);
        TextView kucun_num = (TextView) dialogView.findViewById(R.id.kucun_num);
        //第一个规格属性
        TextView guige1 = (TextView) dialogView.findViewById(R.id.guige1);
        TextView guige2 = (TextView) dialogView.findViewById(R.id.guige2);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.tagFlowLayout);
        TagFlowLayout tagFlowLayout1 = (TagFlowLayout) dialogView.findViewById(R.id.tagFlowLayout1);
        ImageView jia = (ImageView) dialogView.findViewById(R.id.jia);
        ImageView jian = (ImageView) dialogView.findViewById(R.id.jian);
        TextView shop_num = (TextView) dialogView.findViewById(R.id.shop_num);
        ImageView add_shop_car = (ImageView) dialogView.findViewById(R.id.add_shop_car);
        ImageView new_buy = (ImageView) dialogView.findViewById(R.id.new_buy);
        ImageView sure_enter = (ImageView) dialogView.findViewById(R.id.sure_enter);
        LinearLayout guige_layout = (LinearLayout) dialogView.findViewById(R.id.guige_layout);
        // Type 0 shows guige_layout and hides sure_enter; types 1 and 2 do the reverse, and
        // sure_enter then acts by the type captured here.
        if (type == 0) {
            guige_layout.setVisibility(View.VISIBLE);
            sure_enter.setVisibility(View.GONE);
        } else {//1或者2
            guige_layout.setVisibility(View.GONE);
            sure_enter.setVisibility(View.VISIBLE);
        }
        // The same placeholder is used while loading, for an empty URI and on failure; images are
        // cached in memory and on disk, and this options object is reused by every tag tap in the
        // popup.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg)
                .showImageForEmptyUri(R.drawable.shop_false_bg)
                .showImageOnFail(R.drawable.shop_false_bg)
                .build();
        ImageLoader.getInstance().displayImage(defaults.getImages(),
                image, options);
        shop_title.setText(defaults.getGood_Name());
        //设置商品价格大小显示
        String string1 = defaults.getPrice();
        // Unlike the page price, a price with no dot after its first character leaves shop_price
        // as the layout defines it.
        if (string1.indexOf(".") > 0) {
            SpannableString spannableString1 = new SpannableString(string1);
            TextAppearanceSpan ts3 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
            spannableString1.setSpan(ts3, 0, string1.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan ts4 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
            spannableString1.setSpan(ts4, string1.indexOf("."), string1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_price.setText(spannableString1, TextView.BufferType.SPANNABLE);
        }
        // Only the text is capped: a stock of 120000 shows 99999. The default stock is not copied
        // into inventoryNum, which keeps its earlier value until a tag choice sets it.
        if (defaults.getInventoryNum()>99999){
            kucun_num.setText("库存：99999");
        }else {
            kucun_num.setText("库存：" + defaults.getInventoryNum());
        }
        // Each tag is one whole spec, so a tap fixes productId, price and stock locally without a
        // request; the buttons on this path never consult specOnShelf.
        if (specType == 0) {//单选规格
            guige1.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            guige2.setVisibility(View.GONE);
            tagFlowLayout1.setVisibility(View.GONE);
            guige1.setText("规格");
            tagFlowLayout.setAdapter(new TagAdapter(inventoryList) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflating with attachToRoot false returns the tag view unattached, so the
                    // flow layout can add it itself.
                    TextView tv = (TextView) LayoutInflater.from(ShopDetailsActivity.this)
                            .inflate(R.layout.ac_flowlayout_layout, tagFlowLayout, false);
                    tv.setText(inventoryList.get(position).getTitle());
                    return tv;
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
            // At most one tag can be selected; tapping the selected tag deselects it, and
            // unSelected then sets attrSelected back to 0.
            tagFlowLayout.setMaxSelectCount(1);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Runs on every tap, including one that deselects, so productId, price and
                    // inventoryNum show the tapped spec even while no tag is selected; the buttons
                    // still refuse then because attrSelected is 0.
                    ImageLoader.getInstance().displayImage(inventoryList.get(position).getImages(),
                            image, options);
                    productId=inventoryList.get(position).getProduct_id();
                    shop_title.setText(inventoryList.get(position).getGood_Name());
                    String string2 =  inventoryList.get(position).getPrice();
                    if (string2.indexOf(".") > 0) {
                        SpannableString spannableString2 = new SpannableString(string2);
                        TextAppearanceSpan ts5 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
                        spannableString2.setSpan(ts5, 0, string2.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextAppearanceSpan ts6 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
                        spannableString2.setSpan(ts6, string2.indexOf("."), string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        shop_price.setText(spannableString2, TextView.BufferType.SPANNABLE);
                    }
                    inventoryNum=inventoryList.get(position).getInventoryNum();
                    if (inventoryNum>99999){
                        kucun_num.setText("库存：99999");
                    }else {
                        kucun_num.setText("库存：" + inventoryNum);
                    }
                    // The quantity returns to 1 on each choice, so a count chosen for another spec
                    // is not carried over to one with less stock.
                    shop_num.setText("1");
                    return true;
                }
            });
        } else if (specType == 1) {//多属性
            // A single attribute group: its children fill the first row, and each selection needs
            // an isInventory lookup to find the SKU.
            if (inventoryList.size() == 1) {//一个属性
                guige1.setVisibility(View.VISIBLE);
                tagFlowLayout.setVisibility(View.VISIBLE);
                guige2.setVisibility(View.GONE);
                tagFlowLayout1.setVisibility(View.GONE);
                guige1.setText(inventoryList.get(0).getName());
                tagFlowLayout.setAdapter(new TagAdapter(inventoryList.get(0).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        final TextView tv = (TextView) LayoutInflater.from(ShopDetailsActivity.this)
                                .inflate(R.layout.ac_flowlayout_layout, tagFlowLayout, false);
                        tv.setText(inventoryList.get(0).getChildren().get(position).getTitle());
                        return tv;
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
                tagFlowLayout.setMaxSelectCount(1);
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The value is stored before the selection check, so a tap that deselects
                        // still updates attr_value.
                        attr_value=inventoryList.get(0).getChildren().get(position).getAttr_value();
                        //列出库存接口
                        if (attrSelected==1){
                            // Sends the attribute value and shopId; the response sets productId,
                            // title, price, stock, quantity and specOnShelf, which the buttons
                            // check next.
                            ApiService.getInstance().isInventory(ShopDetailsActivity.this,attr_value,shopId, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData shopisInventoryData) {
                                    ImageLoader.getInstance().displayImage(shopisInventoryData.getData().getImages(), image, options);
                                    productId=shopisInventoryData.getData().getProduct_id();
                                    shop_title.setText(shopisInventoryData.getData().getGood_Name());
                                    //设置商品价格大小显示
                                    String string2 =  shopisInventoryData.getData().getPrice();
                                    if (string2.indexOf(".") > 0) {
                                        SpannableString spannableString2 = new SpannableString(string2);
                                        TextAppearanceSpan ts5 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
                                        spannableString2.setSpan(ts5, 0, string2.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        TextAppearanceSpan ts6 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
                                        spannableString2.setSpan(ts6, string2.indexOf("."), string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(spannableString2, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum=shopisInventoryData.getData().getInventoryNum();
                                    if (inventoryNum>99999){
                                        kucun_num.setText("库存：99999");
                                    }else {
                                        kucun_num.setText("库存：" + inventoryNum);
                                    }
                                    shop_num.setText("1");
                                    // Only 0 counts as not listed; any other value sets
                                    // specOnShelf to 1.
                                    if(shopisInventoryData.getData().getIs_shelves()==0) {//下架
                                        specOnShelf=0;
                                    }else {//上架
                                        specOnShelf=1;
                                    }
                                    return null;
                                }
                            });
                        }
                        return true;
                    }
                });
            } else {//两个属性
                guige1.setVisibility(View.VISIBLE);
                tagFlowLayout.setVisibility(View.VISIBLE);
                guige2.setVisibility(View.VISIBLE);
                tagFlowLayout1.setVisibility(View.VISIBLE);
                guige1.setText(inventoryList.get(0).getName());
                guige2.setText(inventoryList.get(1).getName());
                tagFlowLayout.setAdapter(new TagAdapter(inventoryList.get(0).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) LayoutInflater.from(ShopDetailsActivity.this)
                                .inflate(R.layout.ac_flowlayout_layout, tagFlowLayout, false);
                        tv.setText(inventoryList.get(0).getChildren().get(position).getTitle());
                        return tv;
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
                tagFlowLayout.setMaxSelectCount(1);
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Stores the first row's value on every tap, like the one-group case,
                        // before the check below.
                        attr_value=inventoryList.get(0).getChildren().get(position).getAttr_value();
                        //列出库存接口
                        if (attrSelected==1&&secondAttrSelected==1){
                            ApiService.getInstance().isInventory(ShopDetailsActivity.this,attr_value+";"+secondAttrValue,shopId, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData shopisInventoryData) {
                                    ImageLoader.getInstance().displayImage(shopisInventoryData.getData().getImages(), image, options);
                                    productId=shopisInventoryData.getData().getProduct_id();
                                    shop_title.setText(shopisInventoryData.getData().getGood_Name());
                                    //设置商品价格大小显示
                                    String string2 =  shopisInventoryData.getData().getPrice();
                                    if (string2.indexOf(".") > 0) {
                                        SpannableString spannableString2 = new SpannableString(string2);
                                        TextAppearanceSpan ts5 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
                                        spannableString2.setSpan(ts5, 0, string2.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        TextAppearanceSpan ts6 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
                                        spannableString2.setSpan(ts6, string2.indexOf("."), string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(spannableString2, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum=shopisInventoryData.getData().getInventoryNum();
                                    if (inventoryNum>99999){
                                        kucun_num.setText("库存：99999");
                                    }else {
                                        kucun_num.setText("库存：" + inventoryNum);
                                    }
                                    shop_num.setText("1");
                                    if(shopisInventoryData.getData().getIs_shelves()==0) {//下架
                                        specOnShelf=0;
                                    }else {//上架
                                        specOnShelf=1;
                                    }
                                    return null;
                                }
                            });
                        }
                        return true;
                    }
                });
                // The second row works like the first but sets secondAttrSelected; its tag views
                // are inflated against tagFlowLayout rather than tagFlowLayout1.
                tagFlowLayout1.setAdapter(new TagAdapter(inventoryList.get(1).getChildren()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) LayoutInflater.from(ShopDetailsActivity.this)
                                .inflate(R.layout.ac_flowlayout_layout, tagFlowLayout, false);
                        tv.setText(inventoryList.get(1).getChildren().get(position).getTitle());
                        return tv;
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

                tagFlowLayout1.setMaxSelectCount(1);
                tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Stores the second row's value, then asks for a lookup with the same rule
                        // as the first row, using the first row's stored attr_value.
                        secondAttrValue=inventoryList.get(1).getChildren().get(position).getAttr_value();
                        //列出库存接口
                        if (attrSelected==1&&secondAttrSelected==1){
                            ApiService.getInstance().isInventory(ShopDetailsActivity.this,attr_value+";"+secondAttrValue,shopId, new BaseHttpCallbackListener<ShopisInventoryData>() {
                                @Override
                                public Void onSuccess(ShopisInventoryData shopisInventoryData) {
                                    ImageLoader.getInstance().displayImage(shopisInventoryData.getData().getImages(), image, options);
                                    productId=shopisInventoryData.getData().getProduct_id();
                                    shop_title.setText(shopisInventoryData.getData().getGood_Name());
                                    //设置商品价格大小显示
                                    String string2 =  shopisInventoryData.getData().getPrice();
                                    if (string2.indexOf(".") > 0) {
                                        SpannableString spannableString2 = new SpannableString(string2);
                                        TextAppearanceSpan ts5 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon1);
                                        spannableString2.setSpan(ts5, 0, string2.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        TextAppearanceSpan ts6 = new TextAppearanceSpan(ShopDetailsActivity.this, R.style.bigTextCoupon);
                                        spannableString2.setSpan(ts6, string2.indexOf("."), string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shop_price.setText(spannableString2, TextView.BufferType.SPANNABLE);
                                    }
                                    inventoryNum=shopisInventoryData.getData().getInventoryNum();
                                    if (inventoryNum>99999){
                                        kucun_num.setText("库存：99999");
                                    }else {
                                        kucun_num.setText("库存：" + inventoryNum);
                                    }
                                    shop_num.setText("1");
                                    if(shopisInventoryData.getData().getIs_shelves()==0) {//下架
                                        specOnShelf=0;
                                    }else {//上架
                                        specOnShelf=1;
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
        // Checks in order: a selection in every needed row, then, for spec type 1 only, the listed
        // flag, then the quantity against inventoryNum; only then does it call addToCart, which
        // closes the popup on success. A spec with stock 0 still shows quantity 1, so this last
        // check rejects it.
        add_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specType == 0) {//单属性
                    if (attrSelected==0){
                        ToastUtil.showToast("请选择商品属性");
                    }else {
                        // Integer.valueOf parses the quantity text that jia, jian and the tag
                        // callbacks write; the comparison uses the stock saved in inventoryNum,
                        // not the capped text.
                        if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                            ToastUtil.showToast("库存不足");
                        } else {
                            addToCart(productId,shop_num.getText().toString(), choice_spec);
                        }
                    }
                } else {//多属性
                    if (inventoryList.size()==1){//一个属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else if (specOnShelf==0){
                            ToastUtil.showToast("该规格已下架");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                addToCart(productId,shop_num.getText().toString(), choice_spec);
                            }
                        }
                    }else {//两个属性
                        if (attrSelected==0||secondAttrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else if (specOnShelf==0){
                            ToastUtil.showToast("该规格已下架");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                addToCart(productId,shop_num.getText().toString(), choice_spec);
                            }
                        }
                    }
                }
            }
        });
        // Same checks as the add-to-cart button, but on success it starts SureOrderActivity with
        // type "0", the product id as text and the quantity under "skoct", then at once closes the
        // popup and clears the flags, without waiting for a result.
        new_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specType == 0) {//单属性
                    if (attrSelected==0){
                        ToastUtil.showToast("请选择商品属性");
                    }else {
                        if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                            ToastUtil.showToast("库存不足");
                        } else {
                            ActivityUtils.startActivity(
                                    new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                            .putExtra("type","0")
                                            .putExtra("product",productId+"")
                                            .putExtra("skoct", shop_num.getText().toString()));
                            dismiss();
                            attrSelected=0;
                            secondAttrSelected=0;
                        }
                    }
                } else {//多属性
                    if (inventoryList.size()==1){//一个属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else if (specOnShelf==0){
                            ToastUtil.showToast("该规格已下架");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                ActivityUtils.startActivity(
                                        new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                                .putExtra("type","0")
                                                .putExtra("product",productId+"")
                                                .putExtra("skoct", shop_num.getText().toString()));
                                dismiss();
                                attrSelected=0;
                                secondAttrSelected=0;
                            }
                        }
                    }else {//两个属性
                        if (attrSelected==0||secondAttrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else if (specOnShelf==0){
                            ToastUtil.showToast("该规格已下架");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                ActivityUtils.startActivity(
                                        new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                                .putExtra("type","0")
                                                .putExtra("product",productId+"")
                                                .putExtra("skoct", shop_num.getText().toString()));
                                dismiss();
                                attrSelected=0;
                                secondAttrSelected=0;
                            }
                        }
                    }
                }
            }
        });
        // Shown only in types 1 and 2: type 1 repeats the popup add-to-cart checks and action, and
        // type 2 repeats those of buy now. type is the showSpecDialog argument captured by this
        // listener.
        sure_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {//加入购物车
                    if (specType == 0) {//单属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                addToCart(productId,shop_num.getText().toString(), choice_spec);
                            }
                        }
                    } else {//多属性
                        if (inventoryList.size()==1){//一个属性
                            if (attrSelected==0){
                                ToastUtil.showToast("请选择商品属性");
                            }else if (specOnShelf==0){
                                ToastUtil.showToast("该规格已下架");
                            }else {
                                if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                } else {
                                    addToCart(productId,shop_num.getText().toString(), choice_spec);
                                }
                            }
                        }else {//两个属性
                            if (attrSelected==0||secondAttrSelected==0){
                                ToastUtil.showToast("请选择商品属性");
                            }else if (specOnShelf==0){
                                ToastUtil.showToast("该规格已下架");
                            }else {
                                if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                } else {
                                    addToCart(productId,shop_num.getText().toString(), choice_spec);
                                }
                            }
                        }
                    }
                } else if (type == 2) {//立即购买
                    if (specType == 0) {//单属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                ActivityUtils.startActivity(
                                        new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                                .putExtra("type","0")
                                                .putExtra("product",productId+"")
                                                .putExtra("skoct", shop_num.getText().toString()));
                                dismiss();
                                attrSelected=0;
                                secondAttrSelected=0;
                            }
                        }
                    } else {//多属性
                        if (inventoryList.size()==1){//一个属性
                            if (attrSelected==0){
                                ToastUtil.showToast("请选择商品属性");
                            }else if (specOnShelf==0){
                                ToastUtil.showToast("该规格已下架");
                            }else {
                                if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                }else {
                                    ActivityUtils.startActivity(
                                            new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                                    .putExtra("type","0")
                                                    .putExtra("product",productId+"")
                                                    .putExtra("skoct", shop_num.getText().toString()));
                                    dismiss();
                                    attrSelected=0;
                                    secondAttrSelected=0;
                                }
                            }
                        }else {//两个属性
                            if (attrSelected==0||secondAttrSelected==0){
                                ToastUtil.showToast("请选择商品属性");
                            }else if (specOnShelf==0){
                                ToastUtil.showToast("该规格已下架");
                            }else {
                                if (Integer.valueOf(shop_num.getText().toString()) > inventoryNum) {
                                    ToastUtil.showToast("库存不足");
                                } else {
                                    ActivityUtils.startActivity(
                                            new Intent(ShopDetailsActivity.this, SureOrderActivity.class)
                                                    .putExtra("type","0")
                                                    .putExtra("product",productId+"")
                                                    .putExtra("skoct", shop_num.getText().toString()));
                                    dismiss();
                                    attrSelected=0;
                                    secondAttrSelected=0;
                                }
                            }
                        }
                    }
                }
            }
        });
        // Closing with this button also clears both flags, so any later check sees no selection
        // until a tag is chosen again.
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                attrSelected=0;
                secondAttrSelected=0;
            }
        });
        // Decrement works only once the needed rows are selected and has a floor of 1: "2" becomes
        // "1", and "1" shows the minimum-quantity toast. Unlike the action buttons, it doesn't
        // consult specOnShelf.
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specType == 0) {//单属性
                    if (attrSelected==0){
                        ToastUtil.showToast("请选择商品属性");
                    }else {
                        int shopNum = Integer.valueOf(shop_num.getText().toString());
                        if (shopNum <= 1) {
                            ToastUtil.showToast("最小购买数量不能少于1");
                        } else {
                            shop_num.setText((shopNum - 1) + "");
                        }
                    }
                } else {//多属性
                    if (inventoryList.size()==1){//一个属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            int shopNum = Integer.valueOf(shop_num.getText().toString());
                            if (shopNum <= 1) {
                                ToastUtil.showToast("最小购买数量不能少于1");
                            } else {
                                shop_num.setText((shopNum - 1) + "");
                            }
                        }
                    }else {//两个属性
                        if (attrSelected==0||secondAttrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            int shopNum = Integer.valueOf(shop_num.getText().toString());
                            if (shopNum <= 1) {
                                ToastUtil.showToast("最小购买数量不能少于1");
                            } else {
                                shop_num.setText((shopNum - 1) + "");
                            }
                        }
                    }
                }
            }
        });
        // Increment works only once the needed rows are selected and stops at the stock: with
        // inventoryNum 3, "2" becomes "3" and "3" shows the out-of-stock toast; with inventoryNum
        // 0 every tap shows that toast.
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specType == 0) {//单属性
                    if (attrSelected==0){
                        ToastUtil.showToast("请选择商品属性");
                    }else {
                        int shopNum2 = Integer.valueOf(shop_num.getText().toString());
                        if (shopNum2 >= inventoryNum) {
                            ToastUtil.showToast("库存不足");
                        } else {
                            shop_num.setText((shopNum2 + 1) + "");
                        }
                    }
                } else {//多属性
                    if (inventoryList.size()==1){//一个属性
                        if (attrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            int shopNum2 = Integer.valueOf(shop_num.getText().toString());
                            if (shopNum2 >= inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                shop_num.setText((shopNum2 + 1) + "");
                            }
                        }
                    }else {//两个属性
                        if (attrSelected==0||secondAttrSelected==0){
                            ToastUtil.showToast("请选择商品属性");
                        }else {
                            int shopNum2 = Integer.valueOf(shop_num.getText().toString());
                            if (shopNum2 >= inventoryNum) {
                                ToastUtil.showToast("库存不足");
                            } else {
                                shop_num.setText((shopNum2 + 1) + "");
                            }
                        }
                    }
                }
            }
        });
    }
    //添加到购物车
    private void addToCart(int productId, String num, TextView specLabel) {
        ApiService.getInstance().addToCart(this, productId, num, new BaseHttpCallbackListener<ShopgoodsDetailData>() {
            @Override
            public Void onSuccess(ShopgoodsDetailData shopgoodsDetailData) {
                ToastUtil.showToast("加入购物车成功");
                dismiss();
                attrSelected=0;
                secondAttrSelected=0;
                EventBusHelper.post(new MessageEvent(8000));
                return null;
            }
        });
    }
    /**
     * 取消关闭Dialog
     * 取消对话框时注意先移除该view
     */
    public void dismiss() {
        ViewGroup mViewParent = (ViewGroup) dialogView.getParent();
        if (mViewParent != null) {
            mViewParent.removeView(dialogView);
        }
    }
    //获取最大孵化金额
    private void loadMaxHatchAmount() {
        ApiService.getInstance().getVisitor(this, new BaseHttpCallbackListener<GetMaxHatchAmountData>() {
            @Override
            public Void onSuccess(GetMaxHatchAmountData getMaxHatchAmountData) {


                return null;
            }
        });
    }
    /**
     * Runs on the main thread; event code 5000 finishes this page and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        switch (event.code) {
            case 5000:
                finish();
                break;
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus消息接收器
        EventBusHelper.unregister(this);
    }
}
