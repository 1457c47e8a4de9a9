/*
 * Assigns and releases the view fields of TravelActivity. The constructor looks up each id in the
 * given root view and casts it to the field's type. unbind nulls the same fields and marks the
 * binding as used, so a second call fails.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import rw.android.com.qz.R;
import rw.android.com.qz.view.MyGridView;

public class TravelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is how unbind detects that it has
     * already run.
     */
    private TravelActivity activity;

    /**
     * Each lookup fails if the id is missing from source or the view is not of the requested
     * class. The quoted field name is used in that error message.
     */
    public TravelActivity_ViewBinding(TravelActivity activity, View source) {
        this.activity = activity;
        // All lookups are made against source, the root view passed in, and not against the
        // activity's own view methods.
        activity.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        activity.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", ImageView.class);
        activity.travelNameImage = Utils.findRequiredViewAsType(source, R.id.travel_name_image, "field 'travelNameImage'", ImageView.class);
        activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        activity.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        activity.travelBuyCard = Utils.findRequiredViewAsType(source, R.id.travel_buy_card, "field 'travelBuyCard'", LinearLayout.class);
        activity.travelActivationCard = Utils.findRequiredViewAsType(source, R.id.travel_activation_card, "field 'travelActivationCard'", LinearLayout.class);
        activity.allScenicSpot = Utils.findRequiredViewAsType(source, R.id.all_scenic_spot, "field 'allScenicSpot'", LinearLayout.class);
        activity.zhoubianyou = Utils.findRequiredViewAsType(source, R.id.zhoubianyou, "field 'zhoubianyou'", LinearLayout.class);
        activity.travelCardBag = Utils.findRequiredViewAsType(source, R.id.travel_card_bag, "field 'travelCardBag'", LinearLayout.class);
        activity.travelTeam = Utils.findRequiredViewAsType(source, R.id.travel_team, "field 'travelTeam'", LinearLayout.class);
        activity.travelAppointment = Utils.findRequiredViewAsType(source, R.id.travel_appointment, "field 'travelAppointment'", LinearLayout.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        activity.localList = Utils.findRequiredViewAsType(source, R.id.local_list, "field 'localList'", MyGridView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        activity.rotateHeaderListViewFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'", PtrClassicFrameLayout.class);
        activity.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        activity.llayRecord = Utils.findRequiredViewAsType(source, R.id.llay_record, "field 'llayRecord'", LinearLayout.class);
        activity.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        activity.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    }

    @Override
    public void unbind() {
        TravelActivity target = this.activity;
        // A second unbind call throws IllegalStateException rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the object is already marked as unbound
        // while the fields are being nulled.
        this.activity = null;

        // Nulling each field drops the activity's references to the views, so they are not held
        // after unbind.
        target.back = null;
        target.kefu = null;
        target.travelNameImage = null;
        target.name = null;
        target.date = null;
        target.travelBuyCard = null;
        target.travelActivationCard = null;
        target.allScenicSpot = null;
        target.zhoubianyou = null;
        target.travelCardBag = null;
        target.travelTeam = null;
        target.travelAppointment = null;
        target.banner = null;
        target.localList = null;
        target.scrollView = null;
        target.rotateHeaderListViewFrame = null;
        target.imgSearch = null;
        target.llayRecord = null;
        target.ivMore = null;
        target.tvCity = null;
    }
}
