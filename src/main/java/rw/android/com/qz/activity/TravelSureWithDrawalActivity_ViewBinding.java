/*
 * Binds and releases the views of TravelSureWithDrawalActivity. The constructor finds each id in
 * source, casts it to the declared type and stores it in the matching field. unbind nulls those
 * fields. findRequiredViewAsType throws when an id is missing or has another view type, and its
 * message names the field.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class TravelSureWithDrawalActivity_ViewBinding implements Unbinder {
    private TravelSureWithDrawalActivity target;

    public TravelSureWithDrawalActivity_ViewBinding(TravelSureWithDrawalActivity target, View source) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        target.send_verification_code = Utils.findRequiredViewAsType(source, R.id.send_verification_code, "field 'send_verification_code'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.sure_tixian = Utils.findRequiredViewAsType(source, R.id.sure_tixian, "field 'sure_tixian'", TextView.class);
    }

    @Override
    public void unbind() {
        TravelSureWithDrawalActivity target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws here
        // rather than touching an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.type = null;
        target.number = null;
        target.name = null;
        target.et_verification_code = null;
        target.send_verification_code = null;
        target.message = null;
        target.sure_tixian = null;
    }
}
