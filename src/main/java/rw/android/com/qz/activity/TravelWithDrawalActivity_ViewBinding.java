/*
 * Ties the withdrawal screen's views to fields of a TravelWithDrawalActivity and later releases
 * them. The constructor looks up each view under source by resource id and stores it straight into
 * the matching field of the activity, so those fields are usable as soon as it returns. unbind
 * sets the same fields back to null and drops the stored target. It may run only once for each
 * binding object, and a second call throws.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class TravelWithDrawalActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private TravelWithDrawalActivity target;

    /**
     * Each lookup fails at once if source has no view with that id, and the exception names the
     * field from its description string; the typed lookups also fail if the view found is not of
     * the given class.
     */
    public TravelWithDrawalActivity_ViewBinding(TravelWithDrawalActivity target, View source) {
        this.target = target;

        // Looked up without a type, so topView can be any kind of View.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
        target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
        target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvText2'", TextView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.allTixian = Utils.findRequiredViewAsType(source, R.id.all_tixian, "field 'allTixian'", TextView.class);
        target.llayPrice = Utils.findRequiredViewAsType(source, R.id.llay_price, "field 'llayPrice'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.nowTixian = Utils.findRequiredViewAsType(source, R.id.now_tixian, "field 'nowTixian'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared before the view fields, and the local is
        // still needed to reach them.
        TravelWithDrawalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind sees null and throws.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity stops holding these
        // views after unbind.
        target.topView = null;
        target.toobarLeftBack = null;
        target.toobarLeftText = null;
        target.toolbarTitle = null;
        target.toolbarRightButton = null;
        target.toolbarSubtitle = null;
        target.settingLayout = null;
        target.toolbar = null;
        target.llToobarContent = null;
        target.text = null;
        target.payName = null;
        target.relative = null;
        target.tvText = null;
        target.tvText2 = null;
        target.etText = null;
        target.allTixian = null;
        target.llayPrice = null;
        target.tvPrice = null;
        target.nowTixian = null;
    }
}
