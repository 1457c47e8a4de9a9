/*
 * Lists the goods of one category in a two-column grid, with sort options, keyword search,
 * pull-to-refresh and load-more paging. The category id, the category type and an initial search
 * text arrive as Intent string extras. Two request paths, loadGoods and searchGoods, share the
 * page, hasMore and list fields and fill the grid the same way. searchMode records which path ran
 * last, so load-more continues that path. Each new query resets page to 1 and hasMore to true
 * before the call, which makes the response clear the list instead of appending to it.
 */
package rw.android.com.qz.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import in.srain.cube.views.ptr.PtrFrameLayout;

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
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.shop.adapter.ShopListAdapter;
import rw.android.com.qz.util.ToastUtil;

/*
* 分类标题下面的子商品列表
* */
public class ShopClassificationTypeActivity extends BaseActivity implements View.OnClickListener{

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
     * page is the next page to request. It grows by one after each response that is not an empty
     * first page. pageSize doubles as the threshold for detecting the last page.
     */
    private int page = 1, pageSize = 20;
    private Boolean hasMore = true; // 是否有更多数据
    /**
     * Each toggle is 0 or 1 and flips on every tap of its option. It keeps its value when another
     * sort is chosen, so going back to that option continues the alternation.
     */
    private int salesSortToggled = 0; // 销量排序状态
    private int priceSortToggled = 0; // 价格排序状态
    private int cateId = 0;
    private int cateType = 0;
    /**
     * The sort code sent to getGoodsList is 0 for default, 1 or 2 for sales, 3 for star rating and
     * 4 or 5 for price; only onClick sets it.
     */
    private int sortType = 0;
    private String keywords = "";
    // true while the list shows searchGoods results, so load-more keeps paging the same query
    private boolean searchMode = false;
    /**
     * The adapter is built over list itself, so the grid is updated by clearing or adding to list
     * and then calling notifyDataSetChanged.
     */
    private ShopListAdapter adapter;
    private List<ShopHomesubGoodsListData.DataBean> list = new ArrayList<> ();

    @Override
    public int getLayoutId2() {
        return R.layout.ac_shop_classification_type_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        ll_toobar_content.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_FF8307));
        EventBusHelper.register(this);

        // Integer.valueOf throws NumberFormatException if either extra is absent or is not a
        // decimal integer, so callers must pass both as strings.
        cateId = Integer.valueOf(getIntent().getStringExtra("Cate_id"));
        cateType = Integer.valueOf(getIntent().getStringExtra("cateType"));
        // This runs before setupSearch adds the TextWatcher, so filling in the initial text does
        // not trigger a reload.
        et_shop_search.setText(getIntent().getStringExtra("name"));

        header_left_textView.setOnClickListener(this);
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        shop_type_recycle.setLayoutManager(manager);

        adapter = new ShopListAdapter(this, list);
        shop_type_recycle.setAdapter(adapter);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases past the 0.8
        // header-height ratio, not while still pulling.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler2() {

            // 加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more repeats whichever request ran last, using the current page. Once a
                // short page has cleared hasMore, it only closes the footer and shows a toast.
                if (hasMore) {
                    if (searchMode) {
                        searchGoods(cateType, keywords); // 搜索商品接口
                    } else {
                        loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                    }
                } else {
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            // 下拉刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Refresh always reloads page 1 through loadGoods, which also leaves search mode
                // while keeping the current keywords.
                page = 1;
                hasMore = true;
                loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口

                // This closes the header right after the request is sent; the response callback
                // calls refreshComplete again when it arrives.
                mPtrFrame.refreshComplete();
            }
        });

        // The first page is fetched by triggering the refresh header in code 100 ms after init,
        // which runs onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        // 搜索框事件监听
        setupSearch();
    }

    // 商品列表接口
    private void loadGoods(int cateId, int sortType, int cateType, String keywords) {
        // Marks list mode so later load-more calls keep paging this query. The page sent is the
        // page field, not a parameter.
        searchMode = false;
        ApiService.getInstance().getGoodsList(this, cateId, sortType, cateType, keywords, page, pageSize, new BaseHttpCallbackListener<ShopHomesubGoodsListData>() {
            @Override
            public Void onSuccess(ShopHomesubGoodsListData data) {

                // 没有数据
                if ((data.getData() == null || data.getData().size()==0)&&page==1){
                    linear.setVisibility(View.VISIBLE);
                    shop_type_recycle.setVisibility(View.GONE);
                }else {

                    linear.setVisibility(View.GONE);
                    shop_type_recycle.setVisibility(View.VISIBLE);

                    // Worked example with pageSize 20 and 45 matching goods: page 1 returns 20,
                    // clears and fills the list, and page becomes 2. Page 2 returns 20 and
                    // appends. Page 3 returns 5, which is under 20, so hasMore turns false and
                    // page becomes 4; the next load-more only shows the toast.
                    if (page == 1) {

                        // 清空上一次数据，并动态添加数据
                        list.clear();

                        if (data.getData() != null) {

                            if(data.getData().size() < pageSize) { // 数据不等pageSize的时候，就不要去再去请求数据了
                                hasMore = false;
                            }

                            for (ShopHomesubGoodsListData.DataBean bean : data.getData()) {
                                list.add(bean);
                            }
                        }

                    } else { // 第二次和第N次请求 都不清空 数据 累加数据
                        if (data.getData() != null) {

                            if (data.getData().size() < pageSize) { // 数据不等pageSize的时候，就不要去再去请求数据了
                                hasMore = false;
                            }

                            for (ShopHomesubGoodsListData.DataBean bean : data.getData()) {
                                list.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // Advances even when a later page comes back empty, since only an empty first
                    // page skips this branch.
                    page ++;
                }

                // 刷新加载完成
                mPtrFrame.refreshComplete();

                return null;
            }

            // On failure only the indicator closes; page, hasMore and list stay as they were, so
            // the next load-more asks for the same page again.
            @Override
            public Void onFailure(Context context, int code, String msg) {
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    // 搜索商品接口
    private void searchGoods(int cateType, String keywords) {
        // Same paging and list handling as loadGoods, but this request sends only the category
        // type and keywords, not cateId or sortType.
        searchMode = true;
        ApiService.getInstance().searchGoods(this, cateType, keywords, page, pageSize, new BaseHttpCallbackListener<ShopHomesubGoodsListData>() {
            @Override
            public Void onSuccess(ShopHomesubGoodsListData data) {

                // 没有数据
                if ((data.getData() == null || data.getData().size()==0)&&page==1){
                    linear.setVisibility(View.VISIBLE);
                    shop_type_recycle.setVisibility(View.GONE);
                }else {

                    linear.setVisibility(View.GONE);
                    shop_type_recycle.setVisibility(View.VISIBLE);

                    if (page == 1) {

                        // 清空上一次数据，并动态添加数据
                        list.clear();

                        if (data.getData() != null) {

                            if(data.getData().size() < pageSize) { // 数据不等pageSize的时候，就不要去再去请求数据了
                                hasMore = false;
                            }

                            for (ShopHomesubGoodsListData.DataBean bean : data.getData()) {
                                list.add(bean);
                            }
                        }

                    } else { // 第二次和第N次请求 都不清空 数据 累加数据
                        if (data.getData() != null) {

                            if (data.getData().size() < pageSize) { // 数据不等pageSize的时候，就不要去再去请求数据了
                                hasMore = false;
                            }

                            for (ShopHomesubGoodsListData.DataBean bean : data.getData()) {
                                list.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    page ++;
                }

                // 刷新加载完成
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

    private void setupSearch() {

        // 搜索框事件监听
        et_shop_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {

                // The Enter check covers keyboards that send a key event instead of an editor
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard();

                    // Submitting an empty field only shows a toast; the action is still consumed
                    // by returning true below.
                    if (TextUtils.isEmpty(et_shop_search.getText().toString())) {
                        ToastUtil.showToast("请输入你喜欢的商品");
                    } else {
                        // Resetting page and hasMore first makes the response take the page==1
                        // branch and replace the grid contents.
                        page = 1;
                        hasMore = true;
                        keywords = et_shop_search.getText().toString();
                        searchGoods(cateType, keywords); // 搜索商品接口
                    }
                    return true;
                }

                // Other editor actions are not consumed, so the default handling applies.
                return false;
            }
        });

        et_shop_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit but acts only when the field becomes empty or whitespace,
                // for example after the user deletes the query. It then goes back to the list
                // request with empty keywords and the current sortType.
                if (TextUtils.isEmpty(et_shop_search.getText().toString().trim())) {
                    page = 1;
                    hasMore = true;
                    keywords = "";
                    loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every sort option restarts from page 1 through loadGoods with the current keywords,
        // which also ends search mode.
        switch (view.getId()){

            // 综合排序
            case R.id.linear1:
                resetSortImages();
                image1.setVisibility(View.VISIBLE);

                sortType = 0;
                page = 1;
                hasMore = true;
                loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                break;

                // 销量降序倒序
             case R.id.linear2:
                 resetSortImages();
                 image2.setVisibility(View.VISIBLE);

                 // 升序降序切换
                 if (salesSortToggled == 0) {
                     salesSortToggled = 1;
                     xiaoliang_image.setImageResource(R.mipmap.shop_type_up); // 升序

                     sortType = 1;
                     page = 1;
                     hasMore = true;
                     loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                 } else {
                     salesSortToggled = 0;
                     xiaoliang_image.setImageResource(R.mipmap.shop_type_down); // 降序

                     sortType = 2;
                     page = 1;
                     hasMore = true;
                     loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                 }
                 break;

                 // 星级
              case R.id.linear3:
                 resetSortImages();
                 image3.setVisibility(View.VISIBLE);

                 // 星级排序
                 sortType = 3;
                 page = 1;
                 hasMore = true;
                 loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                  break;

                  // 价格降序升序
                    case R.id.linear4:
                        resetSortImages();
                        image4.setVisibility(View.VISIBLE);

                        // 升序降序切换
                        if (priceSortToggled == 0) {
                            priceSortToggled = 1;
                            price_image.setImageResource(R.mipmap.shop_type_up); // 升序

                            sortType = 4;
                            page = 1;
                            hasMore = true;
                            loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                        } else {
                            priceSortToggled = 0;
                            price_image.setImageResource(R.mipmap.shop_type_down); // 降序

                            sortType = 5;
                            page = 1;
                            hasMore = true;
                            loadGoods(cateId, sortType, cateType, keywords); // 商品列表接口
                        }
                        break;

                        // 返回
                         case R.id.header_left_textView:
                             finish();
                            break;
        }
    }

    private void resetSortImages() {
        // INVISIBLE keeps each marker's space, so the sort bar does not shift when the selected
        // marker changes.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
    }

    // EventBus 消息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Only code 5000 is handled; it finishes this screen.
        if (messageEvent.code == 5000) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init2.
        EventBusHelper.unregister(this);
    }
}
