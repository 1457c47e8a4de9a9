/*
 * Shows goods from a keyword search in a two-column staggered grid, with pull-to-refresh,
 * load-more, sort tabs and an editable search box. Every new query (refresh, tab tap, keyboard
 * search, clearing the box) resets pageNo to 1 and hasMore to true before calling loadGoods. The
 * success callback of loadGoods replaces or extends list and advances pageNo. The fields sortType
 * and keywords carry the current query, so load-more fetches the next page of the same search. The
 * activity registers with EventBusHelper in init2 and unregisters in onDestroy, and event code
 * 5000 closes it.
 */
package rw.android.com.qz.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.FunToBUyListAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.util.ToastUtil;

public class ShopSearchAllActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_toobar_content)
    LinearLayout ll_toobar_content;
    @BindView(R.id.header_left_textView)
    TextView header_left_textView;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.xiaoliang_image)
    ImageView xiaoliang_image;
    @BindView(R.id.price_image)
    ImageView price_image;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.shop_type_recycle)
    RecyclerView shop_type_recycle;
    @BindView(R.id.et_shop_search)
    EditText et_shop_search;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Next page to request, 1-based. It is set back to 1 for every new query and incremented by
     * each success except the empty-first-page case.
     */
    private int pageNo = 1;
    /**
     * A page shorter than pageSize marks the end. Example: with 45 matches, pages of 20, 20 and 5
     * arrive; the 5 sets hasMore to false, so further load-more only shows a toast.
     */
    private int pageSize = 20;
    private Boolean hasMore = true;
    private FunToBUyListAdapter adapter;
    /**
     * This flag and priceSortState flip between 0 and 1 on each tap of linear2 and linear4. A
     * value of 0 means the next tap asks for ascending order.
     */
    private int salesSortState = 0; //记录销量排序状态
    private int priceSortState = 0; //记录价格排序状态
    /**
     * Besides the values in the note, linear1 sets 0 and linear3 sets 3.
     */
    private int sortType = 0; //排序类型：1/2=销量升/降序，4/5=价格升/降序
    /**
     * Replaced by the intent extra in init2. getStringExtra returns null when the extra is absent,
     * and that null is what loadGoods receives until the user searches or clears the box.
     */
    private String keywords = "";
    /**
     * The adapter is built on this same list object, so the list is changed in place and each
     * change is announced with notifyDataSetChanged.
     */
    private List<ShopHomesubGoodsListData.DataBean> list = new ArrayList<>();


    @Override
    public void init2(Bundle bundle) {
        ll_toobar_content.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_FF8307));
        EventBusHelper.register(this);
        Intent intent = getIntent();
        keywords = intent.getStringExtra("keywords");
        et_shop_search.setText(keywords);
        header_left_textView.setOnClickListener(this);
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);
        et_shop_search.setOnClickListener(this);
        StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        shop_type_recycle.setLayoutManager(gridLayoutManager1);
        adapter = new FunToBUyListAdapter(this, list);
        shop_type_recycle.setAdapter(adapter);
        // A refresh fires after a pull of 0.8 of the header height, and on release rather than
        // mid-pull because setPullToRefresh is false. The header stays visible during loading
        // until refreshComplete is called.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // pageNo was already advanced by the last success, so this requests the following
                // page with the same sort and keyword. When there is no more data, the footer must
                // still be closed through refreshComplete.
                if (hasMore) {
                    loadGoods(sortType, keywords);
                } else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                hasMore = true;
                loadGoods(sortType, keywords);
            }
        });

        // The first load runs through autoRefresh after 100 ms, which calls onRefreshBegin and
        // shows the header. The initial page 1 therefore takes the same path as a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        // Listeners are added after setText(keywords) above, so filling the box from the intent
        // does not trigger the reload in afterTextChanged.
        initSearchListeners();
    }

    /**
     * Requests page pageNo with pageSize items for the given sort and keyword. The callback then
     * reads and updates pageNo, hasMore and list.
     */
    private void loadGoods(int sortType, String keyword) {
        ApiService.getInstance().
                searchGoods(ShopSearchAllActivity.this, sortType, keyword,
                        pageNo, pageSize,
                        new BaseHttpCallbackListener<ShopHomesubGoodsListData>() {
                            @Override
                            public Void onSuccess(ShopHomesubGoodsListData result) {
                                // An empty or null first page swaps the grid for the empty view
                                // linear, and leaves list and pageNo untouched.
                                if ((result.getData() == null || result.getData().size() == 0) && pageNo == 1) {
                                    linear.setVisibility(View.VISIBLE);
                                    shop_type_recycle.setVisibility(View.GONE);
                                } else {
                                    linear.setVisibility(View.GONE);
                                    shop_type_recycle.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the list and later pages append to it. An
                                    // empty, non-null later page still reaches this point, sets
                                    // hasMore to false and advances pageNo.
                                    if (pageNo == 1) {
                                        //全量加载
                                        list.clear();
                                        if (result.getData() != null) {
                                            if (result.getData().size() < pageSize) {
                                                hasMore = false;
                                            }
                                            for (ShopHomesubGoodsListData.DataBean dataBean : result.getData()) {
                                                list.add(dataBean);
                                            }
                                        }
                                    } else {
                                        if (result.getData() != null) {
                                            if (result.getData().size() < pageSize) {
                                                hasMore = false;
                                            }
                                            for (ShopHomesubGoodsListData.DataBean dataBean : result.getData()) {
                                                list.add(dataBean);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    pageNo++;
                                }
                                // refreshComplete runs here on every success and also in
                                // onFailure, closing whichever header or footer started the load.
                                mPtrFrame.refreshComplete();
                                return null;
                            }

                            @Override
                            public Void onFailure(Context context, int code, String msg) {
                                mPtrFrame.refreshComplete();
                                return super.onFailure(context, code, msg);
                            }
                        });
    }

    private void initSearchListeners() {

        // 键盘搜索键或回车键触发搜索
        et_shop_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, hence the null check before the key code
                // is read. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard();//回车键

                    // Only a zero-length field is rejected here; the stored keyword is the
                    // untrimmed text.
                    if (TextUtils.isEmpty(et_shop_search.getText().toString())) {
                        ToastUtil.showToast("请输入你喜欢的商品");
                    } else {
                        // Resetting to page 1 makes the callback clear the old results before
                        // adding the new ones.
                        pageNo = 1;
                        hasMore = true;
                        keywords = et_shop_search.getText().toString();
                        loadGoods(sortType, keywords);

                    }
                    return true;
                }
                return false;
            }
        });

        et_shop_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Whenever the box becomes blank or holds only whitespace, the
                // search resets to page 1 with an empty keyword and reloads.
                if (TextUtils.isEmpty(et_shop_search.getText().toString().trim())) {
                    pageNo = 1;
                    hasMore = true;
                    keywords = "";
                    loadGoods(sortType, keywords);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_textView:
                finish();
                break;

            case R.id.linear1:
                resetFilterImages();
                image1.setVisibility(View.VISIBLE);
                // The default tab requests sortType 0, with both toggle states left as they were.
                sortType = 0;
                pageNo = 1;
                hasMore = true;
                loadGoods(sortType, keywords);
                break;
            case R.id.linear2:
                resetFilterImages();
                image2.setVisibility(View.VISIBLE);
                // The first tap (state 0) sorts ascending with sortType 1 and the up icon. The
                // next tap sorts descending with 2 and the down icon, and taps keep alternating.
                // The state survives taps on other tabs, because resetFilterImages only hides the
                // indicators.
                if (salesSortState == 0x00) {
                    salesSortState = 1;
                    xiaoliang_image.setImageResource(R.mipmap.shop_type_up);
                    sortType = 1;
                    pageNo = 1;
                    hasMore = true;
                    loadGoods(sortType, keywords);
                } else {
                    salesSortState = 0;
                    xiaoliang_image.setImageResource(R.mipmap.shop_type_down);
                    sortType = 2;
                    pageNo = 1;
                    hasMore = true;
                    loadGoods(sortType, keywords);
                }
                break;
            case R.id.linear3:
                resetFilterImages();
                image3.setVisibility(View.VISIBLE);
                sortType = 3;
                pageNo = 1;
                hasMore = true;
                loadGoods(sortType, keywords);
                break;
            case R.id.linear4:
                resetFilterImages();
                image4.setVisibility(View.VISIBLE);
                // Same alternation as the sales tab: sortType 4 with the up icon, then 5 with the
                // down icon.
                if (priceSortState == 0x00) {//默认，点击
                    priceSortState = 1;
                    price_image.setImageResource(R.mipmap.shop_type_up);
                    sortType = 4;
                    pageNo = 1;
                    hasMore = true;
                    loadGoods(sortType, keywords);
                } else {
                    priceSortState = 0;
                    price_image.setImageResource(R.mipmap.shop_type_down);
                    sortType = 5;
                    pageNo = 1;
                    hasMore = true;
                    loadGoods(sortType, keywords);
                }

                break;
        }
    }


    /**
     * INVISIBLE keeps each indicator's space, so the tab row does not shift when the marked tab
     * changes.
     */
    private void resetFilterImages() {
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
    }

    /**
     * Delivered on the main thread. Code 5000 closes the screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        if (event.code == 5000) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription made in init2, so no events reach a destroyed activity.
        EventBusHelper.unregister(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_classification_type_layout;
    }
}
