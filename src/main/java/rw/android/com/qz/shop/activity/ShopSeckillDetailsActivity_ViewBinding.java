/*
 * Connects the seckill details screen's layout to the activity's view fields, and later
 * disconnects it. The constructor finds each view by id inside the given root view, casts it to
 * the declared type and stores it in the matching field of the target activity. unbind sets those
 * same fields to null and drops the target. After that, a second unbind call fails instead of
 * running again.
 */
package rw.android.com.qz.shop.activity;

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

public class ShopSeckillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value here marks the binding as already cleared.
   */
  private ShopSeckillDetailsActivity target;

  /**
   * Each lookup is a required one: a missing id, or a view of a different class, makes binding
   * fail at once rather than leaving a null field. The string argument only names the field in
   * that failure message.
   */
  public ShopSeckillDetailsActivity_ViewBinding(ShopSeckillDetailsActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.seckill_relative = Utils.findRequiredViewAsType(source, R.id.seckill_relative, "field 'seckill_relative'", RelativeLayout.class);
    target.seckill_linear = Utils.findRequiredViewAsType(source, R.id.seckill_linear, "field 'seckill_linear'", LinearLayout.class);
    target.price_linear = Utils.findRequiredViewAsType(source, R.id.price_linear, "field 'price_linear'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.sale_num = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'sale_num'", TextView.class);
    target.choice_relative = Utils.findRequiredViewAsType(source, R.id.choice_relative, "field 'choice_relative'", RelativeLayout.class);
    target.choice_spec = Utils.findRequiredViewAsType(source, R.id.choice_spec, "field 'choice_spec'", TextView.class);
    // The product introduction list uses the app's own MylListView type, so the layout must
    // declare that class for this id, not a plain ListView.
    target.introduce_list = Utils.findRequiredViewAsType(source, R.id.introduce_list, "field 'introduce_list'", MylListView.class);
    target.shop_kefu = Utils.findRequiredViewAsType(source, R.id.shop_kefu, "field 'shop_kefu'", LinearLayout.class);
    target.shop_collection = Utils.findRequiredViewAsType(source, R.id.shop_collection, "field 'shop_collection'", LinearLayout.class);
    target.collection_image = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'collection_image'", ImageView.class);
    target.collection_txt = Utils.findRequiredViewAsType(source, R.id.collection_txt, "field 'collection_txt'", TextView.class);
    target.add_shop_car = Utils.findRequiredViewAsType(source, R.id.add_shop_car, "field 'add_shop_car'", ImageView.class);
    target.new_buy = Utils.findRequiredViewAsType(source, R.id.new_buy, "field 'new_buy'", ImageView.class);
    target.seckill_hour = Utils.findRequiredViewAsType(source, R.id.seckill_hour, "field 'seckill_hour'", TextView.class);
    target.seckill_minute = Utils.findRequiredViewAsType(source, R.id.seckill_minute, "field 'seckill_minute'", TextView.class);
    target.seckill_second = Utils.findRequiredViewAsType(source, R.id.seckill_second, "field 'seckill_second'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled. Any
    // later call then sees null and throws.
    ShopSeckillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to views of a layout
    // that is being torn down.
    target.scrollView = null;
    target.banner = null;
    target.seckill_relative = null;
    target.seckill_linear = null;
    target.price_linear = null;
    target.price = null;
    target.shop_name = null;
    target.address = null;
    target.sale_num = null;
    target.choice_relative = null;
    target.choice_spec = null;
    target.introduce_list = null;
    target.shop_kefu = null;
    target.shop_collection = null;
    target.collection_image = null;
    target.collection_txt = null;
    target.add_shop_car = null;
    target.new_buy = null;
    target.seckill_hour = null;
    target.seckill_minute = null;
    target.seckill_second = null;
  }
}
