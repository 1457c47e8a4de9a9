/*
 * Order list screen with five tabs over a ViewPager that holds one fragment per tab, in the same
 * order the tab indices use. Tapping a tab moves the pager, and each page change restyles the tabs
 * and calls the static listener of the fragment on that page when one is set. The starting page
 * comes from the intent's "position" extra and is applied through the static setCurrentPage, which
 * switches the pager stored in the static viewPager field.
 */
package rw.android.com.qz.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.ViewPagerAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.fragment.AllOrderFragment;
import rw.android.com.qz.fragment.PendingPaymentFragmengt;
import rw.android.com.qz.fragment.ReceiptOfGoodsFragment;
import rw.android.com.qz.fragment.ToBeFinishFragment;
import rw.android.com.qz.fragment.ToBeShippedFragmengt;

public class AllOrderActivity extends BaseActivity implements ViewPagerAdapter.PageSelectListener {
    private LinearLayout linear1;
    private LinearLayout linear2;
    private LinearLayout linear3;
    private LinearLayout linear4;
    private LinearLayout linear5;
    private TextView allOrderText;
    private TextView pendingPaymentText;
    private TextView toBeShippedText;
    private TextView receiptOfGoodsText;
    private TextView toBeFinishText;
    private TextView line1;
    private TextView line2;
    private TextView line3;
    private TextView line4;
    private TextView line5;
    private int position;
    /**
     * Static so that setCurrentPage can run without an instance; it holds the pager of whichever
     * instance ran init2 last.
     */
    private static ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("我的订单");
        // Bundle.getInt yields 0 when the key is missing, which opens the first page.
        position = getIntent().getExtras().getInt("position");
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        linear3 = (LinearLayout) findViewById(R.id.linear3);
        linear4 = (LinearLayout) findViewById(R.id.linear4);
        linear5 = (LinearLayout) findViewById(R.id.linear5);
        allOrderText = (TextView) findViewById(R.id.all_order);
        pendingPaymentText = (TextView) findViewById(R.id.pending_payment);
        toBeShippedText = (TextView) findViewById(R.id.to_be_shipped);
        receiptOfGoodsText = (TextView) findViewById(R.id.receipt_of_goods);
        toBeFinishText = (TextView) findViewById(R.id.to_be_finish);
        line1 = (TextView) findViewById(R.id.line_1);
        line2 = (TextView) findViewById(R.id.line_2);
        line3 = (TextView) findViewById(R.id.line_3);
        line4 = (TextView) findViewById(R.id.line_4);
        line5 = (TextView) findViewById(R.id.line_5);
        // Tab indices 0 to 4 match the order in which the fragments are added below.
        linear1.setOnClickListener(new TabClickListener(0));
        linear2.setOnClickListener(new TabClickListener(1));
        linear3.setOnClickListener(new TabClickListener(2));
        linear4.setOnClickListener(new TabClickListener(3));
        linear5.setOnClickListener(new TabClickListener(4));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addFragment(AllOrderFragment.class, null);
        pagerAdapter.addFragment(PendingPaymentFragmengt.class, null);
        pagerAdapter.addFragment(ToBeShippedFragmengt.class, null);
        pagerAdapter.addFragment(ReceiptOfGoodsFragment.class, null);
        pagerAdapter.addFragment(ToBeFinishFragment.class, null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every other page alive from any position, so
        // fragments are not recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Jumps to the requested page without smooth scrolling; an index that differs from the
        // current page fires onPageSelected, which styles that tab.
        setCurrentPage(position);
    }

    /**
     * Each tab owns a fixed page index; the click only moves the pager, and the styling follows
     * from onPageSelected.
     */
    public class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }

    }

    /**
     * 重置状态
     */
    private void resetTabs() {
        // Hides all five underlines and greys all five labels, so onPageSelected can then
        // highlight exactly one tab.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        allOrderText.setTextColor(Color.parseColor("#666666"));
        pendingPaymentText.setTextColor(Color.parseColor("#666666"));
        toBeShippedText.setTextColor(Color.parseColor("#666666"));
        receiptOfGoodsText.setTextColor(Color.parseColor("#666666"));
        toBeFinishText.setTextColor(Color.parseColor("#666666"));
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            // Example: page 2 resets every tab, shows line3, turns the to-be-shipped label orange
            // and, if ToBeShippedFragmengt.tabListener is set, passes it 2. Each fragment class
            // has its own static listener, checked for null so that nothing is called when it is
            // unset.
            switch (i) {
                case 0:
                    resetTabs();
                    line1.setVisibility(View.VISIBLE);
                    allOrderText.setTextColor(Color.parseColor("#ff7612"));
                    if (AllOrderFragment.orderPageListener != null) {
                        AllOrderFragment.orderPageListener.onPageSelected(0);
                    }
                    break;
                case 1:
                    resetTabs();
                    line2.setVisibility(View.VISIBLE);
                    pendingPaymentText.setTextColor(Color.parseColor("#ff7612"));
                    if (PendingPaymentFragmengt.callback != null) {
                        PendingPaymentFragmengt.callback.onPageSelected(1);
                    }
                    break;
                case 2:
                    resetTabs();
                    line3.setVisibility(View.VISIBLE);
                    toBeShippedText.setTextColor(Color.parseColor("#ff7612"));
                    if (ToBeShippedFragmengt.tabListener != null) {
                        ToBeShippedFragmengt.tabListener.onPageSelected(2);
                    }
                    break;
                case 3:
                    resetTabs();
                    line4.setVisibility(View.VISIBLE);
                    receiptOfGoodsText.setTextColor(Color.parseColor("#ff7612"));
                    if (ReceiptOfGoodsFragment.callback != null) {
                        ReceiptOfGoodsFragment.callback.onPageSelected(3);
                    }
                    break;
                case 4:
                    resetTabs();
                    line5.setVisibility(View.VISIBLE);
                    toBeFinishText.setTextColor(Color.parseColor("#ff7612"));
                    if (ToBeFinishFragment.tabListener != null) {
                        ToBeFinishFragment.tabListener.onPageSelected(4);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        pagerAdapter.update(position);
    }

    /**
     * Switches without animation; it uses the static viewPager, so it works only after some
     * instance's init2 has assigned that field.
     */
    public static void setCurrentPage(int index) {
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_all_order_layout;
    }


}
