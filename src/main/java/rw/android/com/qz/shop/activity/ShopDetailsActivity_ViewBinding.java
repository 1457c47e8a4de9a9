/*
 * Connects the fields of a ShopDetailsActivity to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by resource id, checks its class and stores it
 * straight into the activity's package-visible fields. unbind reverses this by nulling each field
 * and dropping the held activity. Construction must come before unbind, and unbind may run only
 * once per binding.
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

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind takes null here as the sign that the
     * bindings were already cleared.
     */
    private ShopDetailsActivity activity;

    /**
     * Each lookup is required. Butter Knife's Utils.findRequiredViewAsType throws if the id is
     * missing from the view tree or the view is not of the given class, and the error names the
     * field from the quoted description. The layout must therefore contain every one of these
     * fifteen ids.
     */
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity activity, View view) {
        this.activity = activity;
        activity.scrollView = Utils.findRequiredViewAsType(view,R.id.scrollView,"field 'scrollView'",ScrollView.class);
        activity.banner = Utils.findRequiredViewAsType(view,R.id.banner,"field 'banner'",Banner.class);
        activity.price = Utils.findRequiredViewAsType(view,R.id.price,"field 'price'",TextView.class);
        activity.shop_name = Utils.findRequiredViewAsType(view,R.id.shop_name,"field 'shop_name'",TextView.class);
        activity.address = Utils.findRequiredViewAsType(view,R.id.address,"field 'address'",TextView.class);
        activity.sale_num = Utils.findRequiredViewAsType(view,R.id.sale_num,"field 'sale_num'",TextView.class);
        activity.choice_relative = Utils.findRequiredViewAsType(view,R.id.choice_relative,"field 'choice_relative'",RelativeLayout.class);
        activity.choice_spec = Utils.findRequiredViewAsType(view,R.id.choice_spec,"field 'choice_spec'",TextView.class);
        activity.introduce_list =Utils.findRequiredViewAsType(view,R.id.introduce_list,"field 'introduce_list'",MylListView.class);
        activity.shop_kefu = Utils.findRequiredViewAsType(view,R.id.shop_kefu,"field 'shop_kefu'",LinearLayout.class);
        activity.shop_collection = Utils.findRequiredViewAsType(view,R.id.shop_collection,"field 'shop_collection'",LinearLayout.class);
        activity.collection_image = Utils.findRequiredViewAsType(view,R.id.collection_image,"field 'collection_image'",ImageView.class);
        activity.collection_txt = Utils.findRequiredViewAsType(view,R.id.collection_txt,"field 'collection_txt'",TextView.class);
        activity.add_shop_car = Utils.findRequiredViewAsType(view,R.id.add_shop_car,"field 'add_shop_car'",ImageView.class);
        activity.new_buy = Utils.findRequiredViewAsType(view,R.id.new_buy,"field 'new_buy'",ImageView.class);

    }
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after the binding's own
        // reference is dropped.
        ShopDetailsActivity activity = this.activity;
        if (activity == null) {
            // A second call to unbind ends here, so callers must unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling every view field lets the old view tree be garbage collected even if the
        // activity object is still referenced.
        activity.scrollView = null;
        activity.banner = null;
        activity.price = null;
        activity.shop_name = null;
        activity.address = null;
        activity.sale_num = null;
        activity.choice_relative = null;
        activity.choice_spec = null;
        activity.introduce_list = null;
        activity.shop_kefu = null;
        activity.shop_collection = null;
        activity.collection_image = null;
        activity.collection_txt = null;
        activity.add_shop_car = null;
        activity.new_buy = null;
    }
}
