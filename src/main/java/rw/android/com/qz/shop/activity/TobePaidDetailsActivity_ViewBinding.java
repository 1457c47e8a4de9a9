/*
 * Binds the views of the to-be-paid order detail screen into fields of a TobePaidDetailsActivity,
 * and later clears them. The constructor finds each view in source by resource id and assigns it
 * to the matching field on target. unbind nulls the same fields and drops the target reference.
 * The calls must come in that order, and unbind works once per instance: a second call finds
 * target already null and throws.
 */
package rw.android.com.qz.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class TobePaidDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value here marks the binding as cleared.
     */
    private TobePaidDetailsActivity target;

    public TobePaidDetailsActivity_ViewBinding(TobePaidDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view is not of
        // the given class; the quoted string names the field in that failure message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
        target.kefu_linear = Utils.findRequiredViewAsType(source, R.id.kefu_linear, "field 'kefu_linear'", LinearLayout.class);
        target.to_pay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'to_pay'", TextView.class);
        target.cancel_order = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancel_order'", TextView.class);
        target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
        target.hatch_time = Utils.findRequiredViewAsType(source, R.id.hatch_time, "field 'hatch_time'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.address_details = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'address_details'", TextView.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
        target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
        target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
        target.shop_freight = Utils.findRequiredViewAsType(source, R.id.shop_freight, "field 'shop_freight'", TextView.class);
        target.shop_total_price = Utils.findRequiredViewAsType(source, R.id.shop_total_price, "field 'shop_total_price'", TextView.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local so the field can be nulled before the activity's
        // fields are cleared through the local.
        TobePaidDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, every bound view field of the activity is null, so the activity must not
        // touch them after unbind.
        target.scrollView = null;
        target.listview = null;
        target.kefu_linear = null;
        target.to_pay = null;
        target.cancel_order = null;
        target.total_price = null;
        target.hatch_time = null;
        target.address = null;
        target.address_details = null;
        target.address_name = null;
        target.address_phone = null;
        target.order_num = null;
        target.order_time = null;
        target.shop_price = null;
        target.shop_freight = null;
        target.shop_total_price = null;
    }
}
