/*
 * Connects the annotated fields of TobeDeliveredDetailsActivity to the views of its layout, in the
 * form that ButterKnife's Unbinder expects. The constructor looks up each of the twenty views by
 * id under the given root view and stores it, typed, in the matching activity field. unbind later
 * clears all of them. Every view is required, so a layout missing one of these ids fails at
 * binding time rather than later through a null field.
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

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class TobeDeliveredDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which marks the binding as
     * released.
     */
    private TobeDeliveredDetailsActivity target;

    public TobeDeliveredDetailsActivity_ViewBinding(TobeDeliveredDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
        target.kefu_linear = Utils.findRequiredViewAsType(source, R.id.kefu_linear, "field 'kefu_linear'", LinearLayout.class);
        // The view with id R.id.relative goes into the field named relativeLayout, so the id and
        // the field name differ here.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.wuliu_title = Utils.findRequiredViewAsType(source, R.id.wuliu_title, "field 'wuliu_title'", TextView.class);
        target.wuliu_date = Utils.findRequiredViewAsType(source, R.id.wuliu_date, "field 'wuliu_date'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.address_details = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'address_details'", TextView.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
        target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
        target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
        target.shop_freight = Utils.findRequiredViewAsType(source, R.id.shop_freight, "field 'shop_freight'", TextView.class);
        target.shop_total_price = Utils.findRequiredViewAsType(source, R.id.shop_total_price, "field 'shop_total_price'", TextView.class);
        target.to_pay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'to_pay'", TextView.class);
        target.cancel_order = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancel_order'", TextView.class);
        target.shenqing_pay = Utils.findRequiredViewAsType(source, R.id.shenqing_pay, "field 'shenqing_pay'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so its views can still be nulled
        // after the binding is marked released.
        TobeDeliveredDetailsActivity target = this.target;
        // A second call to unbind finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.scrollView = null;
        target.listview = null;
        target.kefu_linear = null;
        target.relativeLayout = null;
        target.image = null;
        target.text = null;
        target.wuliu_title = null;
        target.wuliu_date = null;
        target.address = null;
        target.address_details = null;
        target.address_name = null;
        target.address_phone = null;
        target.order_num = null;
        target.order_time = null;
        target.shop_price = null;
        target.shop_freight = null;
        target.shop_total_price = null;
        target.to_pay = null;
        target.cancel_order = null;
        target.shenqing_pay = null;
    }
}
