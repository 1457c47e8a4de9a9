/*
 * Binds the activity's view fields to views found in the given source view, and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which fails when a view
 * is missing or of another type and puts the field name in its message. unbind works once per
 * instance: it nulls every field and the target, and a second call throws.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class PlusOilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private PlusOilActivity target;

  public PlusOilActivity_ViewBinding(PlusOilActivity target, View source) {
    this.target = target;

    // Some ids differ from field names, e.g. R.id.location fills location_text and
    // R.id.llay_distance fills llayDiatance, so each id and its field must change together.
    target.location_linear = Utils.findRequiredViewAsType(source, R.id.location_linear, "field 'location_linear'", LinearLayout.class);
    target.location_text = Utils.findRequiredViewAsType(source, R.id.location, "field 'location_text'", TextView.class);
    target.oil_search = Utils.findRequiredViewAsType(source, R.id.oil_search, "field 'oil_search'", ImageView.class);
    target.oil_bill = Utils.findRequiredViewAsType(source, R.id.oil_bill, "field 'oil_bill'", ImageView.class);
    target.oil_help = Utils.findRequiredViewAsType(source, R.id.oil_help, "field 'oil_help'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.llayDiatance = Utils.findRequiredViewAsType(source, R.id.llay_distance, "field 'llayDiatance'", LinearLayout.class);
    target.tvDiatance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDiatance'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oil'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
    target.linear_vi = Utils.findRequiredViewAsType(source, R.id.linear_vi, "field 'linear_vi'", LinearLayout.class);
    target.ivDis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'ivDis'", ImageView.class);
    target.ivOil = Utils.findRequiredViewAsType(source, R.id.iv_oil, "field 'ivOil'", ImageView.class);
    target.ivMeter = Utils.findRequiredViewAsType(source, R.id.iv_meter, "field 'ivMeter'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlusOilActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call take the error path above.
    this.target = null;

    // Nulling each field drops the activity's references to the inflated views.
    target.location_linear = null;
    target.location_text = null;
    target.oil_search = null;
    target.oil_bill = null;
    target.oil_help = null;
    target.scrollView = null;
    target.banner = null;
    target.relative = null;
    target.linear = null;
    target.llayDiatance = null;
    target.tvDiatance = null;
    target.distance = null;
    target.oil = null;
    target.listview = null;
    target.linear_vi = null;
    target.ivDis = null;
    target.ivOil = null;
    target.ivMeter = null;
  }
}
