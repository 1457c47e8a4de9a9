/*
 * Connects the home fragment's fields to views in the inflated layout and releases them again, as
 * ButterKnife's generated binder. The constructor looks up each view by id and casts it to the
 * field's type, and unbind clears the same fourteen fields. One instance covers one bind, and a
 * second unbind throws.
 */
package rw.android.com.qz.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.IndicatorSeckillView;

public class NewFunToBuyHomeFragment_ViewBinding implements Unbinder {
  private NewFunToBuyHomeFragment target;

  public NewFunToBuyHomeFragment_ViewBinding(NewFunToBuyHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the field named in the message,
    // when an id is missing or has another type, so a layout change fails here at bind time.
    target.left_back = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'left_back'", ImageView.class);
    target.et_home_search = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'et_home_search'", EditText.class);
    target.top_recycle = Utils.findRequiredViewAsType(source, R.id.top_recycle, "field 'top_recycle'", RecyclerView.class);
    target.all_fenlei_img = Utils.findRequiredViewAsType(source, R.id.all_fenlei_img, "field 'all_fenlei_img'", ImageView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // BannerViewPager is matched by its raw class, so the field's generic parameters are not
    // checked.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.good_select_banner, "field 'mViewPager'", BannerViewPager.class);
    target.fun_recycle = Utils.findRequiredViewAsType(source, R.id.fun_recycle, "field 'fun_recycle'", RecyclerView.class);
    target.seckill_hour = Utils.findRequiredViewAsType(source, R.id.seckill_hour, "field 'seckill_hour'", TextView.class);
    target.seckill_minute = Utils.findRequiredViewAsType(source, R.id.seckill_minute, "field 'seckill_minute'", TextView.class);
    target.seckill_second = Utils.findRequiredViewAsType(source, R.id.seckill_second, "field 'seckill_second'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorSeckillView.class);
    target.SeckillViewPager = Utils.findRequiredViewAsType(source, R.id.seckill_banner, "field 'SeckillViewPager'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    NewFunToBuyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.left_back = null;
    target.et_home_search = null;
    target.top_recycle = null;
    target.all_fenlei_img = null;
    target.mPtrFrame = null;
    target.scrollView = null;
    target.banner = null;
    target.mViewPager = null;
    target.fun_recycle = null;
    target.seckill_hour = null;
    target.seckill_minute = null;
    target.seckill_second = null;
    target.indicatorView = null;
    target.SeckillViewPager = null;
  }
}
