/*
 * Fills the nine toolbar fields of ShopCarFragment from its inflated layout and sets them back to
 * null on unbind. ShopCarFragment creates it through ButterKnife.bind(this, view) before it uses
 * toolbarTitle and llToobarContent. The list, totals and buttons are not set here.
 */
package rw.android.com.qz.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
    private ShopCarFragment target;

    public ShopCarFragment_ViewBinding(ShopCarFragment target, View source) {
        this.target = target;

        // topView is declared as a plain View, so it uses findRequiredView without a type check;
        // it still throws when the id is absent.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        // Each typed lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name is used in that error message.
        target.toobarLeftBack = Utils.findRequiredViewAsType(source, R.id.toobar_left_back, "field 'toobarLeftBack'", ImageView.class);
        target.toobarLeftText = Utils.findRequiredViewAsType(source, R.id.toobar_left_text, "field 'toobarLeftText'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageView.class);
        target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'llToobarContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopCarFragment target = this.target;
        // unbind works once: it clears target first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.toobarLeftBack = null;
        target.toobarLeftText = null;
        target.toolbarTitle = null;
        target.toolbarRightButton = null;
        target.toolbarSubtitle = null;
        target.settingLayout = null;
        target.toolbar = null;
        target.llToobarContent = null;
    }
}
