/*
 * Runs the first-launch welcome carousel. init2 loads three local images into a ConvenientBanner
 * with dot indicators and listens for page changes. The start button stays hidden except on the
 * last page. Tapping it records the welcome and privacy flags in SharedPreferences through SPUtils
 * and replaces this screen with LoginActivity.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.widget.WelcomeImageHolderView;

public class WelcomeActivity extends BaseActivity implements OnPageChangeListener {

    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.stv_text)
    SuperTextView stvText;

    @Override
    public void init2(Bundle savedInstanceState) {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.welcome_1);
        list.add(R.mipmap.welcome_2);
        list.add(R.mipmap.welcome_3);
        // The creator builds one WelcomeImageHolderView per page from item_localimage, and the
        // list holds mipmap resource ids rather than bitmaps.
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public WelcomeImageHolderView createHolder(View itemView) {
                return new WelcomeImageHolderView(itemView, WelcomeActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, list)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.solid_view_dot_false, R.drawable.solid_view_dot_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnPageChangeListener(this);

    }

    /**
     * OnPageChangeListener requires the scroll callbacks, but only page selection is used here.
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the third and last of the three images added in init2, so adding or removing
        // an image means changing this number.
        stvText.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.stv_text)
    public void onViewClicked() {
        SPUtils.getInstance().put("welcome", true);
        SPUtils.getInstance().put("Privacy", true);//隐私协议
        ActivityUtils.startActivity(this, LoginActivity.class);
        // finish removes the welcome screen so that Back from the login screen does not return to
        // it.
        finish();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_welcome;
    }

}
