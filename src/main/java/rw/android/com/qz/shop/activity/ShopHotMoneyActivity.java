/*
 * Shows a searchable, sortable two-column grid of goods, fetched page by page, with pull-down
 * refresh and pull-up load more. init2 wires the click listeners, the grid adapter over the shared
 * list and the pull-to-refresh frame, then schedules an automatic refresh. Every fetch goes
 * through loadGoods, which reads the shared pageIndex and advances it after a shown response. Sort
 * tabs, the search box and refresh all reset pageIndex to 1 and hasMore to true before fetching,
 * so the next response replaces the list instead of appending to it. An EventBus message with code
 * 5000 closes the activity.
 */
package rw.android.com.qz.shop.activity;

import android.content.Context;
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
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.util.ToastUtil;

public class ShopHotMoneyActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.linear)
    LinearLayout linear;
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
    private FunToBUyListAdapter adapter;
    /**
     * The 1-based page that the next loadGoods call asks for. It is incremented only when a
     * response reaches the list, so an empty first page leaves it at 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Cleared when a page returns fewer than pageSize items; from then on load more only shows a
     * toast. With pageSize 20, a page of 13 items sets it false.
     */
    private Boolean hasMore = true;
    /**
     * Toggles between 0 and 1 on each tap of the sales tab, flipping sortType between 1 and 2.
     * priceAsc does the same for the price tab with 4 and 5.
     */
    private int salesAsc = 0;
    private int priceAsc = 0;
    private int sortType = 0;//0表示综合， 1为按销量从小到大排序，2 按销量从大到小排序，4 价格升序, 5 价格降序
    /**
     * Search text passed with every fetch, including refreshes and sort changes, so a new sort
     * keeps the active search. It is reset to empty when the box is cleared.
     */
    private String keywords ="";
    /**
     * The adapter's backing list. loadGoods changes it in place and then notifies the adapter, so
     * it must not be replaced by a new list object.
     */
    private List<ShopHomesubGoodsListData.DataBean> list = new ArrayList<>();
    @Override
    public void init2(Bundle savedInstanceState) {
        ll_toobar_content.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_CD0919));
        EventBusHelper.register(this);
        header_left_textView.setOnClickListener(this);
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);
        et_shop_search.setOnClickListener(this);
        shop_type_recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new FunToBUyListAdapter(this,list);
        shop_type_recycle.setAdapter(adapter);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release once the pull passes 0.8 of the
        // header height.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load more requests the page in pageIndex, which the previous success already
                // advanced. Once hasMore is false the footer is closed at once, so it does not
                // keep spinning.
                if (hasMore) {
                    loadGoods(2,sortType,keywords);
                } else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                hasMore = true;
                loadGoods(2,sortType,keywords);
            }
        });
        // The 100 ms delay lets the first layout pass finish before autoRefresh triggers
        // onRefreshBegin, and with it the first page load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
        initSearch();
    }
    /**
     * Always sends 2 as the subject id. The sortType and keywords parameters shadow the fields,
     * and every caller passes the fields' current values.
     */
    private void loadGoods(int subjectId,int sortType,String keywords){
        ApiService.getInstance().getSubGoodsList(this, subjectId,sortType,keywords,pageIndex, pageSize, new BaseHttpCallbackListener<ShopHomesubGoodsListData>() {
            @Override
            public Void onSuccess(ShopHomesubGoodsListData result) {
                // A null or empty first page shows the empty-state layout in place of the grid and
                // leaves the list and pageIndex as they were. An empty later page appends nothing,
                // sets hasMore false and still advances pageIndex.
                if ((result.getData() == null || result.getData().size()==0)&&pageIndex==1){
                    linear.setVisibility(View.VISIBLE);
                    shop_type_recycle.setVisibility(View.GONE);
                }else{
                    linear.setVisibility(View.GONE);
                    shop_type_recycle.setVisibility(View.VISIBLE);
                    // Page 1 clears the list first; later pages append. For example, a first page
                    // of 20 items keeps hasMore true and moves pageIndex to 2. A second page of 7
                    // items makes 27 entries, sets hasMore false and moves pageIndex to 3.
                    if (pageIndex == 1) {
                        list.clear();
                        if (result.getData() != null) {
                            if (result.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (ShopHomesubGoodsListData.DataBean bean : result.getData()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        if (result.getData() != null) {
                            if (result.getData().size() < pageSize) {
                                hasMore = false;
                            }
                            for (ShopHomesubGoodsListData.DataBean bean : result.getData()) {
                                list.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // The header or footer is closed on failure too, before the base listener's
                // failure handling runs.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    /**
     * 搜索
     */
    private void initSearch() {

        et_shop_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key also triggers the search.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    hideKeyboard();// 隐藏软件盘
                    // An empty box only shows a prompt and keeps the current keywords and list.
                    // Returning true still consumes the action.
                    if (TextUtils.isEmpty(et_shop_search.getText().toString())) {
                        ToastUtil.showToast("请输入你喜欢的商品");
                        return true;
                    }
                    //搜索
                    pageIndex = 1;
                    hasMore = true;
                    keywords = et_shop_search.getText().toString();
                    loadGoods(2,sortType,keywords);
                    return true;
                } else {
                    return false;
                }
            }
        });

        et_shop_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Clearing the box, or leaving only whitespace, drops the keyword and reloads page
                // 1 at once, without waiting for the search action.
                if (TextUtils.isEmpty(et_shop_search.getText().toString().trim())) {
                    //搜索
                    pageIndex = 1;
                    hasMore = true;
                    keywords = "";
                    loadGoods(2,sortType,keywords);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear1:
                resetTabIcons();
                image1.setVisibility(View.VISIBLE);
                sortType = 0;
                pageIndex = 1;
                hasMore = true;
                loadGoods(2,sortType,keywords);
                break;
            case R.id.linear2:
                resetTabIcons();
                image2.setVisibility(View.VISIBLE);
                // The first tap on the sales tab sorts ascending (sortType 1) with the up arrow;
                // the next tap sorts descending (2). This state is kept apart from priceAsc, so
                // switching tabs does not reset either direction.
                if(salesAsc==0){
                    salesAsc=1;
                    xiaoliang_image.setImageResource(R.mipmap.shop_type_up);
                    sortType = 1;
                    pageIndex = 1;
                    hasMore = true;
                    loadGoods(2,sortType,keywords);
                }else{
                    salesAsc=0;
                    xiaoliang_image.setImageResource(R.mipmap.shop_type_down);
                    //降序
                    sortType = 2;
                    pageIndex = 1;
                    hasMore = true;
                    loadGoods(2,sortType,keywords);

                }

                break;
            case R.id.linear3:
                resetTabIcons();
                image3.setVisibility(View.VISIBLE);
                sortType = 3;
                pageIndex = 1;
                hasMore = true;
                loadGoods(2,sortType,keywords);
                break;
            case R.id.linear4:
                resetTabIcons();
                image4.setVisibility(View.VISIBLE);
                if(priceAsc==0){
                    priceAsc=1;
                    price_image.setImageResource(R.mipmap.shop_type_up);
                    sortType = 4;
                    pageIndex = 1;
                    hasMore = true;
                    loadGoods(2,sortType,keywords);
                }else{
                    priceAsc=0;
                    price_image.setImageResource(R.mipmap.shop_type_down);
                    //降序
                    sortType = 5;
                    pageIndex = 1;
                    hasMore = true;
                    loadGoods(2,sortType,keywords);

                }

                break;
            case R.id.header_left_textView:
                finish();
                break;
        }
    }

    /**
     * Hides all four tab indicators with INVISIBLE rather than GONE, so they keep their space in
     * the tab row. The tapped tab then shows its own indicator.
     */
    private void resetTabIcons() {
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
    }
    /**
     * Runs on the main thread. Only code 5000 is handled, by finishing the activity; any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        switch (messageEvent.code) {
            case 5000:
                finish();
            break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init2, so the bus stops delivering events to the
        // destroyed activity.
        EventBusHelper.unregister(this);
    }
    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_classification_type_layout;
    }
}
