/*
 * Fills the view fields of a ShopHotMoneyActivity from its layout and clears them again. The
 * constructor assigns all sixteen fields from required, type-checked lookups by resource id. The
 * pull-to-refresh frame is found by the rotate_header_list_view_frame id and stored in mPtrFrame.
 * unbind sets the same sixteen fields to null and rejects a second call.
 */
package rw.android.com.qz.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;

public class ShopHotMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here makes unbind throw.
     */
    private ShopHotMoneyActivity activity;

    /**
     * Each lookup throws, naming the quoted field, if the id is absent or the view has a different
     * type, so the layout must contain all sixteen ids with matching view classes.
     */
    public ShopHotMoneyActivity_ViewBinding(ShopHotMoneyActivity activity, View view) {
        this.activity = activity;
        activity.ll_toobar_content = Utils.findRequiredViewAsType(view,R.id.ll_toobar_content,"field 'll_toobar_content'",LinearLayout.class);
        activity.header_left_textView = Utils.findRequiredViewAsType(view,R.id.header_left_textView,"field 'header_left_textView'",TextView.class);
        activity.linear1 = Utils.findRequiredViewAsType(view,R.id.linear1,"field 'linear1'",LinearLayout.class);
        activity.linear2 = Utils.findRequiredViewAsType(view,R.id.linear2,"field 'linear2'",LinearLayout.class);
        activity.linear3 = Utils.findRequiredViewAsType(view,R.id.linear3,"field 'linear3'",LinearLayout.class);
        activity.linear4 = Utils.findRequiredViewAsType(view,R.id.linear4,"field 'linear4'",LinearLayout.class);
        activity.image1 = Utils.findRequiredViewAsType(view,R.id.image1,"field 'image1'",ImageView.class);
        activity.image2 = Utils.findRequiredViewAsType(view,R.id.image2,"field 'image2'",ImageView.class);
        activity.image3 = Utils.findRequiredViewAsType(view,R.id.image3,"field 'image3'",ImageView.class);
        activity.image4 = Utils.findRequiredViewAsType(view,R.id.image4,"field 'image4'",ImageView.class);
        activity.xiaoliang_image = Utils.findRequiredViewAsType(view,R.id.xiaoliang_image,"field 'xiaoliang_image'",ImageView.class);
        activity.price_image = Utils.findRequiredViewAsType(view,R.id.price_image,"field 'price_image'",ImageView.class);
        activity.mPtrFrame = Utils.findRequiredViewAsType(view,R.id.rotate_header_list_view_frame,"field 'mPtrFrame'",PtrClassicFrameLayout.class);
        activity.shop_type_recycle = Utils.findRequiredViewAsType(view,R.id.shop_type_recycle,"field 'shop_type_recycle'",RecyclerView.class);
        activity.et_shop_search =Utils.findRequiredViewAsType(view,R.id.et_shop_search,"field 'et_shop_search'",EditText.class);
        activity.linear =Utils.findRequiredViewAsType(view,R.id.linear,"field 'linear'",LinearLayout.class);

    }
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the activity's views can still be
        // nulled below.
        ShopHotMoneyActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clearing each view reference lets the old view tree be collected even if the activity
        // instance is still held somewhere.
        activity.ll_toobar_content = null;
        activity.header_left_textView = null;
        activity.linear1 = null;
        activity.linear2=null;
        activity.linear3=null;
        activity.linear4=null;
        activity.image1=null;
        activity.image2=null;
        activity.image3=null;
        activity.image4=null;
        activity.xiaoliang_image=null;
        activity.price_image=null;
        activity.mPtrFrame=null;
        activity.shop_type_recycle=null;
        activity.et_shop_search=null;
        activity.linear=null;
    }
}
