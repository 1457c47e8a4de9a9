/*
 * Shows the user's shopping cart as a pull-to-refresh list with a select-all toggle and one bottom
 * button that either goes to order confirmation or deletes the selected items. init2 binds the
 * views, wires the toolbar subtitle as a switch between checkout mode and delete mode, and
 * schedules an automatic refresh that calls loadCartList. Each load replaces the shared list,
 * recomputes allSelectedState and rebuilds the adapter. Select-all changes and deletions are sent
 * to ApiService, and their success callbacks reload the whole cart, as does an EventBus event with
 * code 8000. The EventBus registration in init2 is paired with the unregistration in onDestroy.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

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
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopCartListData;
import rw.android.com.qz.model.ShopChangeStockData;
import rw.android.com.qz.shop.activity.SureOrderActivity;
import rw.android.com.qz.util.ToastUtil;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout mPtrFrame;
    private ListView listview;

    private TextView total_price;
    private TextView total_num;
    private TextView selectAllText;
    private Button actionButton;
    private ImageView selectAllImage;

    private LinearLayout listLayout;
    private LinearLayout emptyLayout;

    private LinearLayout selectAllLayout;
    private LinearLayout moneyLayout;
    private ShopCartAdapter cartAdapter;

    private int pageNum = 1;
    private int pageSize = 10;
    private Boolean isReady = true;
    /**
     * True means checkout mode, with the button reading 立即结算 and the totals shown; false means
     * delete mode, with the button reading 删除 and the totals hidden.
     */
    private boolean isManaging = true;

    /**
     * Starts empty so the size checks in onClick work before the first load finishes; each
     * successful load replaces it with the server's list.
     */
    private List<ShopCartListData.DataBean> list = new ArrayList<>();
    /**
     * Set only by loadCartList from the server's is_check values, so it reflects the last load
     * rather than local taps.
     */
    private int allSelectedState = 0;//全选状态0不全选，1全选

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_car_activity_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(4);
        setTitle("购物车");
        setSubtitle("管理");

        EventBusHelper.register(this);

        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        listview = (ListView) findViewById(R.id.shop_list);
        selectAllLayout = (LinearLayout) findViewById(R.id.rl_check);
        moneyLayout = (LinearLayout) findViewById(R.id.money);
        total_price = (TextView) findViewById(R.id.total_price);
        total_num = (TextView) findViewById(R.id.total_num);
        selectAllText = (TextView) findViewById(R.id.all_text);
        selectAllImage = (ImageView) findViewById(R.id.check);
        listLayout = (LinearLayout) findViewById(R.id.linear_list);
        emptyLayout = (LinearLayout) findViewById(R.id.linear_empty);


        // Each tap flips between the two modes; both branches set the subtitle, button label,
        // totals visibility and isManaging together so they stay consistent.
        findViewById(R.id.toolbar_subtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManaging) {
                    setSubtitle("完成");
                    actionButton.setText("删除");
                    moneyLayout.setVisibility(View.INVISIBLE);
                    isManaging = false;
                }else {
                    setSubtitle("管理");
                    isManaging = true;
                    actionButton.setText("立即结算");
                    moneyLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        selectAllLayout.setOnClickListener(this);
        // Assigned after the subtitle listener is created; that listener reads actionButton only
        // when tapped, which is after init2 has returned.
        actionButton = (Button) findViewById(R.id.del);
        actionButton.setOnClickListener(this);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the user releases the pulled header rather than
        // while pulling.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete follows immediately, so the header closes once the request is
                // issued, not when the data arrives.
                loadCartList();
                mPtrFrame.refreshComplete();
            }
        });

        // The first load is posted to the frame's queue with a 100 ms delay and goes through
        // autoRefresh, so it shows the same header as a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void loadCartList() {
        ApiService.getInstance().getCartList(this, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object object) {
                return showCartList((ShopCartListData) object);
            }

            public Void showCartList(ShopCartListData cartListData) {

                // The server data is kept in the field so onClick can read the same items the
                // adapter shows.
                list = cartListData.getData();
                if (list.size() != 0) {
                    listLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // allSelectedState ends as 1 only if every item has a nonzero is_check; the
                    // first zero sets it to 0 and stops the loop, e.g. checks 1,1,0 give 0 at the
                    // third item. Off-shelf items are counted here too.
                    for (int i = 0; i < cartListData.getData().size(); i++) {
                        if (cartListData.getData().get(i).getIs_check() == 0) {
                            allSelectedState = 0;
                            break;
                        } else {
                            allSelectedState = 1;
                        }
                    }

                    if (allSelectedState == 0) {
                        selectAllImage.setImageResource(R.drawable.shop_select_false);
                        selectAllText.setTextColor(Color.parseColor("#999999"));
                    } else {
                        selectAllImage.setImageResource(R.drawable.shop_select_on);
                        selectAllText.setTextColor(Color.parseColor("#FF0000"));
                    }
                    // Total price and item count are taken from the server response, not summed
                    // locally.
                    total_price.setText("¥" + cartListData.getTotalValue());
                    total_num.setText("共" + cartListData.getNums() + "件");
                    // A new adapter is built on every load instead of updating the old one.
                    cartAdapter = new ShopCartAdapter(ShopCarActivity.this, cartListData.getData());
                    listview.setAdapter(cartAdapter);

                } else {
                    listLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    selectAllImage.setImageResource(R.drawable.shop_select_false);
                    selectAllText.setTextColor(Color.parseColor("#999999"));

                    total_price.setText("¥0.00");
                    total_num.setText("共0件");
                    // An empty cart puts the label back to 立即结算 and leaves manage mode.
                    actionButton.setText("立即结算");
                    isManaging = true;
                    setSubtitle("管理");
                    moneyLayout.setVisibility(View.VISIBLE);
                }
                return null;
            }
        });
    }

    /**
     * Sends one change request and, on success, reloads the full cart so totals and selection
     * marks come from the server; the trailing "0" argument is passed unchanged.
     */
    private void updateCartStock(int cartId, int num, int price, int is_check) {
        ApiService.getInstance().changeStock(ShopCarActivity.this, cartId, num, price, is_check, "0", new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object object) {
                return onStockChanged((ShopChangeStockData) object);
            }

            public Void onStockChanged(ShopChangeStockData baseModel) {
                loadCartList();
                return null;
            }
        });
    }

    /**
     * cartId is a comma-terminated list of cart ids, e.g. ids 3 and 7 give "3,7,"; on success a
     * toast is shown and the cart reloads.
     */
    private void deleteCartItems(String cartId, int type) {
        ApiService.getInstance().deleteCart(ShopCarActivity.this, cartId, type, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object object) {
                return onCartDeleted((ShopChangeStockData) object);
            }

            public Void onCartDeleted(ShopChangeStockData baseModel) {
                ToastUtil.showToast("删除成功");
                loadCartList();
                return null;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del:
                if (isManaging) {
                    // An empty cart is checked first in both modes, so an empty list never reaches
                    // the loops below.
                    if (list.size() == 0) {
                        ToastUtil.showToast("购物车无数据");
                        return;
                    }

                    // Counts only checked items whose g_shelves and is_shelves are both nonzero,
                    // e.g. one valid checked item plus one off-shelf checked item gives 1, so
                    // checkout proceeds.
                    int checks = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getG_shelves() == 0 || list.get(i).getIs_shelves() == 0) {
                            //商品失效,选中字段不合法
                            checks = checks + 0;
                        } else {
                            //正常选中
                            checks = checks + list.get(i).getIs_check();
                        }
                    }
                    if (checks == 0) {
                        ToastUtil.showToast("购物车数据未选中");
                    } else {
                        // No cart data goes into the intent; the order screen gets only the three
                        // fixed string extras.
                        ActivityUtils.startActivity(new Intent(this, SureOrderActivity.class)
                                .putExtra("type", "1")
                                .putExtra("product", "0")
                                .putExtra("skoct", "0"));
                    }

                } else {
                    if (list.size() == 0) {
                        ToastUtil.showToast("购物车无数据");
                        return;
                    }

                    // Both branches collect the cart_id of every valid item with is_check equal to
                    // 1; if none qualify, an empty string is sent to deleteCartItems.
                    if (allSelectedState == 1) {
                        //全选
                        String products = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getG_shelves() == 0 || list.get(i).getIs_shelves() == 0) {
                                //商品失效,选中字段不合法
                            } else {
                                //正常选中
                                if (list.get(i).getIs_check() == 1) {
                                    products = products + list.get(i).getCart_id() + ",";
                                }
                            }

                        }
                        deleteCartItems(products, 0);
                    } else {
                        //用户部分选中/或者完全没选中
                        String products = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getG_shelves() == 0 || list.get(i).getIs_shelves() == 0) {
                                //商品失效,选中字段不合法
                            } else {
                                //正常选中
                                if (list.get(i).getIs_check() == 1) {
                                    products = products + list.get(i).getCart_id() + ",";
                                }
                            }

                        }
                        deleteCartItems(products, 0);
                    }
                }
                break;

            // The toggle direction comes from allSelectedState as set by the last load; the new
            // marks appear only after updateCartStock's reload.
            case R.id.rl_check:
                if (list.size() == 0) {
                    ToastUtil.showToast("购物车无数据");
                    return;
                }
                // With cartId 0 and num 0, the fourth argument carries the target check state: 1
                // to select all, 0 to clear all.
                if (allSelectedState == 0) {
                    //全选
                    updateCartStock(0, 0, 2, 1);
                } else {
                    //从全选，到全不选
                    updateCartStock(0, 0, 2, 0);
                }

                break;
        }

    }


    /**
     * Delivered on the main thread, so loadCartList and its view updates run there; codes other
     * than 8000 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        switch (event.code) {
            case 8000:
                loadCartList();
                break;

        }
    }

    /**
     * Unregistering here, after registration in init2, stops events from reaching a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


}
