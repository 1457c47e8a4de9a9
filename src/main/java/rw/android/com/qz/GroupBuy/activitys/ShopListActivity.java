/*
 * Shows a group-buy product list as five swipeable pages under a row of five clickable tabs. init2
 * connects each tab to a page index, fills a ShopPageAdapter with five AllShopFragment pages and
 * attaches it to the ViewPager. Tab clicks move the pager. Page changes go back through
 * MyOnPageChangeListener, which highlights the matching tab and calls the static
 * AllShopFragment.shopPageCallback with the same index. The views are injected by ButterKnife in
 * onCreate, so every view field is null until that bind has run.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rw.android.com.qz.GroupBuy.adapter.ShopPageAdapter;
import rw.android.com.qz.GroupBuy.fragment.AllShopFragment;
import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class ShopListActivity extends BaseActivity implements ShopPageAdapter.PageRefreshListener {


    /**
     * Created in init2; refreshPage dereferences it, so refreshPage called before init2 would
     * throw NullPointerException.
     */
    ShopPageAdapter pageAdapter;
    /**
     * Nothing in this class assigns it, so it keeps its default 0 and setCurrentPage(position) in
     * init2 opens the first page.
     */
    private int position;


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
    @BindView(R.id.all_order)
    TextView allOrder;
    @BindView(R.id.line_1)
    TextView line1;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.pending_payment)
    TextView pendingPayment;
    @BindView(R.id.line_2)
    TextView line2;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.to_be_shipped)
    TextView toBeShipped;
    @BindView(R.id.line_3)
    TextView line3;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.receipt_of_goods)
    TextView receiptOfGoods;
    @BindView(R.id.line_4)
    TextView line4;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.to_be_finish)
    TextView toBeFinish;
    @BindView(R.id.line_5)
    TextView line5;
    @BindView(R.id.linear5)
    LinearLayout linear5;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.top_view)
    View topView;


    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("拼团商品列表");

        // Tab order must match the order of the addPage calls below: tab N (1-based) jumps to page
        // index N-1, and onPageSelected uses the same 0..4 numbering.
        linear1.setOnClickListener(new PageClickListener(0));
        linear2.setOnClickListener(new PageClickListener(1));
        linear3.setOnClickListener(new PageClickListener(2));
        linear4.setOnClickListener(new PageClickListener(3));
        linear5.setOnClickListener(new PageClickListener(4));

        pageAdapter = new ShopPageAdapter(this);
        //添加具体的页面类以及传递的参数
        //此示例只添加了一种Fragment，但可以添加各种Fragment
        pageAdapter.addPage(AllShopFragment.class, null);
        pageAdapter.addPage(AllShopFragment.class, null);
        pageAdapter.addPage(AllShopFragment.class, null);
        pageAdapter.addPage(AllShopFragment.class, null);
        pageAdapter.addPage(AllShopFragment.class, null);
        // setOffscreenPageLimit(4) with five pages keeps all four non-visible pages alive beside
        // the current one, so swiping never destroys a page's fragment.
        viewpager.setAdapter(pageAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOffscreenPageLimit(4);//设置需要缓存的页数
        // Registered after the setCurrentItem(0) above, so that call never reaches this listener.
        viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Jumps without animation; with position at 0 this keeps the pager on the page already
        // selected.
        setCurrentPage(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) looks views up in the activity's window, so it must follow
        // super.onCreate; before it, every @BindView field is null.
        ButterKnife.bind(this);
    }

    /**
     * Puts every tab into the unselected look: underline hidden (GONE, so it takes no space) and
     * label set to the inactive colour. onPageSelected always calls this first, so exactly one tab
     * ends up highlighted.
     */
    private void resetTabColors() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        allOrder.setTextColor(Color.parseColor("#FFD6A7"));
        pendingPayment.setTextColor(Color.parseColor("#FFD6A7"));
        toBeShipped.setTextColor(Color.parseColor("#FFD6A7"));
        receiptOfGoods.setTextColor(Color.parseColor("#FFD6A7"));
        toBeFinish.setTextColor(Color.parseColor("#FFD6A7"));
    }

    /**
     * Only onPageSelected does anything; scroll progress and scroll-state changes are ignored.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i) {

            // For i in 0..4: reset all tabs, show that tab's underline, turn its label white, then
            // notify the fragment callback with i. Any other index falls through the switch and
            // changes nothing. Example: swiping to page 2 shows line3 and whitens toBeShipped.
            switch (i) {
                case 0:
                    resetTabColors();
                    line1.setVisibility(View.VISIBLE);
                    allOrder.setTextColor(Color.WHITE);
                    // The callback is a static field on AllShopFragment that this class never
                    // sets, so it is null-checked; while it is null only the tab styling changes.
                    if (AllShopFragment.shopPageCallback != null) {
                        AllShopFragment.shopPageCallback.refreshPage(0);
                    }
                    break;
                case 1:
                    resetTabColors();
                    line2.setVisibility(View.VISIBLE);
                    pendingPayment.setTextColor(Color.WHITE);
                    if (AllShopFragment.shopPageCallback != null) {

                        AllShopFragment.shopPageCallback.refreshPage(1);
                    }
                    break;
                case 2:
                    resetTabColors();
                    line3.setVisibility(View.VISIBLE);
                    toBeShipped.setTextColor(Color.WHITE);
                    if (AllShopFragment.shopPageCallback != null) {

                        AllShopFragment.shopPageCallback.refreshPage(2);
                    }
                    break;
                case 3:
                    resetTabColors();
                    line4.setVisibility(View.VISIBLE);
                    receiptOfGoods.setTextColor(Color.WHITE);
                    if (AllShopFragment.shopPageCallback != null) {

                        AllShopFragment.shopPageCallback.refreshPage(3);
                    }
                    break;
                case 4:
                    resetTabColors();
                    line5.setVisibility(View.VISIBLE);
                    toBeFinish.setTextColor(Color.WHITE);
                    if (AllShopFragment.shopPageCallback != null) {

                        AllShopFragment.shopPageCallback.refreshPage(4);
                    }
                    break;
            }
        }
    }

    /**
     * Implements ShopPageAdapter.PageRefreshListener by passing the index straight to the
     * adapter's update.
     */
    @Override
    public void refreshPage(int index) {
        pageAdapter.update(index);
    }

    /**
     * Each instance holds one fixed page index. A click moves the pager there, which fires
     * onPageSelected whenever the index differs from the current page.
     */
    public class PageClickListener implements View.OnClickListener {
        private int index = 0;

        public PageClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View view) {
            viewpager.setCurrentItem(index);
        }
    }

    /**
     * The false argument turns off smooth scrolling, so the page switches immediately.
     */
    public void setCurrentPage(int position) {
        viewpager.setCurrentItem(position, false);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.acti_shop_list;
    }
}
