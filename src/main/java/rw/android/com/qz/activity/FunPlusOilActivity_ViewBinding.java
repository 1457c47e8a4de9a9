/*
 * Binds and unbinds FunPlusOilActivity's price field. The constructor finds the required TextView
 * in the source view, and unbind clears it.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class FunPlusOilActivity_ViewBinding implements Unbinder {
    private FunPlusOilActivity target;

    public FunPlusOilActivity_ViewBinding(FunPlusOilActivity target, View source) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        FunPlusOilActivity target = this.target;
        // A second unbind call fails because the target was already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
    }
}
