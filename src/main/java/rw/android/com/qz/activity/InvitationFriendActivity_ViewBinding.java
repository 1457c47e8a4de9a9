/*
 * Binds InvitationFriendActivity's save button, indicator view and banner pager fields to their
 * layout views, and clears all three on unbind.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhpan.bannerview.BannerViewPager;

import rw.android.com.qz.R;
import rw.android.com.qz.view.IndicatorView;

public class InvitationFriendActivity_ViewBinding implements Unbinder {
    private InvitationFriendActivity target;

    /**
     * Each field is looked up as required, so a missing id or wrong view type fails during
     * binding.
     */
    public InvitationFriendActivity_ViewBinding(InvitationFriendActivity target, View source) {
        this.target = target;

        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    }

    @Override
    public void unbind() {
        InvitationFriendActivity target = this.target;
        // A repeated unbind throws because the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.save = null;
        target.indicatorView = null;
        target.mViewPager = null;
    }
}
