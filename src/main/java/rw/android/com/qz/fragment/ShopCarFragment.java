/*
 * Runs the shopping-cart screen: a pull-to-refresh list of cart items, a select-all control, a
 * total price and count, and one action button that either checks out or deletes. The cart loads
 * through loadData. The first load is started by an automatic refresh 100 ms after the view is
 * built, and the cart reloads after a successful stock change, after a deletion and on each
 * EventBus MessageEvent with code 8000. handleCartList rebuilds list, checkState, the totals and
 * the adapter from each response. onClick reads list, checkState and manageMode to decide what to
 * send. The toolbar subtitle switches manageMode, which changes what the same action button does.
 */
package rw.android.com.qz.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.ShopCartAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopCartListData;
import rw.android.com.qz.model.ShopChangeStockData;
import rw.android.com.qz.shop.activity.SureOrderActivity;
import rw.android.com.qz.util.ToastUtil;

public class ShopCarFragment extends Fragment implements View.OnClickListener, SimpleImmersionOwner {
    /**
     * Only these toolbar views are bound by ButterKnife through ShopCarFragment_ViewBinding; the
     * list, totals and buttons below are found with findViewById in onCreateView.
     */
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    private ListView listview;

    private int pageNum = 1;
    private int pageSize = 10;

    private Boolean selectAllFlag = true;
    /**
     * true means the action button checks out and the total is shown; false means it deletes the
     * checked items. toggleManageMode flips it, and an empty cart response sets it back to true.
     */
    private boolean manageMode = true;
    private ShopCartAdapter adapter;

    /**
     * Replaced by each cart response; onClick counts and collects the checked items from it.
     */
    private List<ShopCartListData.DataBean> list = new ArrayList<>();

    private PtrClassicFrameLayout mPtrFrame;

    private LinearLayout linearList, linearEmpty;

    private LinearLayout moneyLayout;

    private ImageView delImage;

    private TextView total_price, total_num, allText;

    private LinearLayout rlCheck;
    /**
     * 记录是否全部选中 0为未全部选中 1为全部选中
     */
    private int checkState = 0;
    private ImageView checkImage;


    /**
     * Built with this fragment as its SimpleImmersionOwner, so lifecycle events forwarded to it
     * lead back to initImmersionBar.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_shop_car_layout, null);
        ButterKnife.bind(this, view);
        toolbarTitle.setText("购物车");
        llToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF8307));
        toolbarSubtitle.setText("管理");
        toolbarSubtitle.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy, so a code 8000 event can reload the cart
        // while the fragment exists.
        EventBusHelper.register(this);
        mPtrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        listview = (ListView) view.findViewById(R.id.shop_list);

        rlCheck = (LinearLayout) view.findViewById(R.id.rl_check);
        moneyLayout = (LinearLayout) view.findViewById(R.id.money);
        delImage = (ImageView) view.findViewById(R.id.del);
        total_price = (TextView) view.findViewById(R.id.total_price);
        total_num = (TextView) view.findViewById(R.id.total_num);
        allText = (TextView) view.findViewById(R.id.all_text);
        checkImage = (ImageView) view.findViewById(R.id.check);
        linearList = (LinearLayout) view.findViewById(R.id.linear_list);
        linearEmpty = (LinearLayout) view.findViewById(R.id.linear_empty);

        // The subtitle toggles the mode; the check row and the action image share onClick, which
        // switches on the view id.
        toolbarSubtitle.setOnClickListener(this::toggleManageMode);
        rlCheck.setOnClickListener(this);
        delImage.setOnClickListener(this);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
                // refreshComplete runs right after the request is sent, so the header closes
                // without waiting for handleCartList.
                mPtrFrame.refreshComplete();
            }
        });
        // The first load starts here: autoRefresh, posted 100 ms later, runs the refresh and
        // reaches onRefreshBegin, which calls loadData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
        return view;
    }

    /**
     * 在结算模式与删除模式之间切换
     */
    private void toggleManageMode(View view) {
        // Leaving checkout mode shows "完成" with the delete image and hides the total. INVISIBLE
        // keeps the total's space in the bar. The else branch restores the checkout image, the
        // visible total and "管理".
        if (manageMode) {
            toolbarSubtitle.setText("完成");
            delImage.setImageResource(R.mipmap.od_shanchu_bt);
            moneyLayout.setVisibility(View.INVISIBLE);
            manageMode = false;
        } else {
            toolbarSubtitle.setText("管理");
            manageMode = true;
            delImage.setImageResource(R.mipmap.od_now_jiesuan_bt);
            moneyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * desc: 刷新数据
     * return:
     * mothod_name: loadData
     */
    private void loadData() {
        // Only success is overridden, so failures go to BaseHttpCallbackListener's own onFailure.
        ApiService.getInstance().getCartList(getContext(), new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object o) {
                return handleCartList((ShopCartListData) o);
            }
        });
    }

    /**
     * desc: 处理数据
     * return: Void
     * mothod_name: handleCartList
     */
    private Void handleCartList(ShopCartListData data) {
        // list is replaced before any check, so onClick works on the latest response that was
        // handled.
        list = data.getData();
        if (list.size() != 0) {
            listview.setVisibility(View.VISIBLE);
            linearEmpty.setVisibility(View.GONE);

            // checkState ends at 1 only when every item has a nonzero is_check; the first 0 sets
            // it to 0 and stops the loop. For is_check 1, 1, 0 it goes 1, 1, then 0.
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getIs_check() == 0) {
                    checkState = 0;
                    break;
                } else {
                    checkState = 1;
                }
            }

            // The select-all icon and its text colour (gray or red) show the computed checkState.
            if (checkState == 0) {
                checkImage.setImageResource(R.drawable.shop_select_false);
                allText.setTextColor(Color.parseColor("#999999"));
            } else {
                checkImage.setImageResource(R.drawable.shop_select_on);
                allText.setTextColor(Color.parseColor("#FF0000"));
            }

            total_price.setText("¥" + data.getTotalValue());
            total_num.setText("共" + data.getNums() + "件");

            // A new adapter over the response data replaces the old one on every load.
            adapter = new ShopCartAdapter(getContext(), data.getData());
            listview.setAdapter(adapter);
        } else {
            listview.setVisibility(View.GONE);
            linearEmpty.setVisibility(View.VISIBLE);
            checkImage.setImageResource(R.drawable.shop_select_false);
            allText.setTextColor(Color.parseColor("#999999"));
            moneyLayout.setVisibility(View.VISIBLE);
            total_price.setText("¥" + "0.00");
            total_num.setText("共" + 0 + "件");
            delImage.setImageResource(R.mipmap.od_now_jiesuan_bt);
            toolbarSubtitle.setText("管理");
            manageMode = true;
        }
        return null;
    }

    /**
     * desc: 更新商品库存
     * mothod_name: updateCartStock
     */
    private void updateCartStock(int cartId, final int stock, int changeType, int isCheck) {
        // Only the select-all branch of onClick calls this, with cartId 0, stock 0 and changeType
        // 2. On success the cart reloads, so checkState and the totals follow the server.
        ApiService.getInstance().changeStock(getContext(), cartId, stock, changeType, isCheck, "0", new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object o) {
                return handleStockChanged((ShopChangeStockData) o);
            }
        });
    }

    /**
     * desc: 处理数据
     * return: Void
     * mothod_name: handleStockChanged
     */
    private Void handleStockChanged(ShopChangeStockData data) {
        // The stock response itself is not read; the reload brings the new check states.
        loadData();//更新购物车数据
        return null;
    }

    /**
     * desc:  删除购物车商品
     * param: cartId 购物车商品id，删除多件商品可用英文逗号分隔
     * return: void
     * mothod_name: deleteCartItems
     */
    private void deleteCartItems(final String cartId, int type) {
        // cartId is the id string built in onClick, for example "5,9," with its trailing comma.
        // Both call sites pass type 0.
        ApiService.getInstance().deleteCart(getContext(), cartId, type, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object o) {
                return handleDeleted((ShopChangeStockData) o);
            }
        });
    }

    /**
     * desc: 处理数据
     * return: Void
     * mothod_name: handleDeleted
     */
    private Void handleDeleted(ShopChangeStockData data) {
        // Reloading after a deletion rebuilds list, the totals and checkState from the server.
        ToastUtil.showToast("删除成功");
        loadData();
        return null;
    }

    /**
     * desc: 购物车全选、全不选   结算或者删除
     * return:
     * mothod_name: onClick
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check://全选//全不选
                // On an empty cart there is nothing to select, so no request is sent.
                if (list.size() == 0) {
                    ToastUtil.showToast("购物车无数据");
                    return;
                }
                if (checkState == 0) {
                    // This is sent with cartId 0, stock 0 and changeType 2. isCheck is 1 when some
                    // item is unchecked and 0 when all are checked, so one tap flips the whole
                    // cart.
                    updateCartStock(0, 0, 2, 1);
                } else {
                    updateCartStock(0, 0, 2, 0);
                }
                break;
            case R.id.del:  //删除或者结算
                if (manageMode == true) {  //结算
                    if (list.size() == 0) {
                        ToastUtil.showToast("购物车无数据");
                        return;
                    }
                    // num adds is_check over the items whose g_shelves and is_shelves are both
                    // nonzero; other items never count. With items (1, 1, checked 1) and (0, 1,
                    // checked 1), num is 1.
                    int num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getG_shelves() != 0 && list.get(i).getIs_shelves() != 0) {
                            num += list.get(i).getIs_check();
                        }
                    }
                    if (num == 0) {
                        ToastUtil.showToast("购物车数据未选中");
                        return;
                    }
                    // Checkout only opens SureOrderActivity with fixed extras type "1", product
                    // "0" and skoct "0"; no item data goes into the intent.
                    ActivityUtils.startActivity(new Intent(getContext(), SureOrderActivity.class).putExtra("type", "1").putExtra("product", "0").putExtra("skoct", "0"));
                } else {  //删除
                    if (list.size() == 0) {
                        ToastUtil.showToast("购物车无数据");
                        return;
                    }
                    // With checkState 1 the ids are collected without counting first; if no
                    // checked item passes the g_shelves and is_shelves filter, cart_id stays empty
                    // and no request is sent.
                    if (checkState == 1) {  //商品全选——》全删
                        String cart_id = "";
                        // Each checked item that passes the filter appends its id and a comma, so
                        // ids 5 and 9 give "5,9,".
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getG_shelves() != 0 && list.get(i).getIs_shelves() != 0) {
                                if (list.get(i).getIs_check() == 1) {
                                    cart_id = cart_id + list.get(i).getCart_id() + ",";
                                }
                            }
                        }
                        if (cart_id.length() > 0) {
                            deleteCartItems(cart_id, 0);
                        }
                    } else {
                        // Here the same filter first counts the checked items, so the user gets a
                        // toast when none qualify.
                        int num = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getG_shelves() != 0 && list.get(i).getIs_shelves() != 0) {
                                num += list.get(i).getIs_check();
                            }
                        }
                        if (num == 0) {
                            ToastUtil.showToast("购物车数据未选中");
                            return;
                        } else {
                            String cart_id = "";
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getG_shelves() != 0 && list.get(i).getIs_shelves() != 0) {
                                    if (list.get(i).getIs_check() == 1) {
                                        cart_id = cart_id + list.get(i).getCart_id() + ",";
                                    }
                                }
                            }
                            if (cart_id.length() > 0) {
                                deleteCartItems(cart_id, 0);
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * desc: eventbus接收
     * param: messageEvent
     * return:
     * mothod_name: onMoonEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Code 8000 reloads the cart; every other code is ignored.
        switch (messageEvent.code) {
            case 8000:
                loadData();
                break;
            default:
                break;
        }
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBusHelper.unregister(this);
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        // The status bar takes rgb_FF8307, the same colour onCreateView gives the toolbar
        // background, with dark icons on top.
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .statusBarColor(R.color.rgb_FF8307)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the proxy apply initImmersionBar for this fragment.
        return true;
    }

}
