/*
 * Binds and releases the views of TravelMoneyRecordsActivity. The constructor looks up each id in
 * source and assigns the matching @BindView field with a checked cast, and unbind nulls those
 * fields again. findRequiredViewAsType throws when an id is absent or the view has another type,
 * naming the field in its message. The target reference is the only state; unbind clears it first,
 * so a second unbind call fails with IllegalStateException instead of repeating silently.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MylListView;

public class TravelMoneyRecordsActivity_ViewBinding implements Unbinder {
    private TravelMoneyRecordsActivity target;

    public TravelMoneyRecordsActivity_ViewBinding(TravelMoneyRecordsActivity target, View source) {
        this.target = target;

        // Each id and class here must agree with the activity's field declaration and annotation.
        // Renaming a field or changing its view type means changing both places.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MylListView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", TextView.class);
        target.freezeMoney = Utils.findRequiredViewAsType(source, R.id.freeze_money, "field 'freezeMoney'", TextView.class);
        target.dongjie_money = Utils.findRequiredViewAsType(source, R.id.dongjie_money, "field 'dongjie_money'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TravelMoneyRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrame = null;
        target.scrollView = null;
        target.listview = null;
        target.linear = null;
        target.totalMoney = null;
        target.tixian = null;
        target.freezeMoney = null;
        target.dongjie_money = null;
    }
}
