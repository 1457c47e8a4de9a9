/*
 * Binds SettingActivity's four @BindView fields and clears them again. The constructor looks up
 * each field's id in source and throws if the view is missing or has the wrong type. unbind nulls
 * the activity reference before clearing the fields, so a second call fails at the check below
 * instead of clearing them twice.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SettingActivity_ViewBinding implements Unbinder {

    private SettingActivity activity;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.activity = target;

        target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
        target.rlayAccount = Utils.findRequiredViewAsType(source, R.id.rlay_account, "field 'rlayAccount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.activity;
        // Throws IllegalStateException on any unbind after the first, because the first one set
        // activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.mLlToobarContent = null;
        target.phone = null;
        target.nick_name = null;
        target.rlayAccount = null;
    }
}
