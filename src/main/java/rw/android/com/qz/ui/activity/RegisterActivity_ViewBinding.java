/*
 * Wires RegisterActivity's annotated fields to views found under a root view and routes clicks on
 * the three clickable views to onViewClicked. The constructor fills every field before it returns.
 * unbind reverses this: it clears the fields, detaches the click listeners and drops its own
 * references, so it can succeed only once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; it becomes null after unbind, which is how a second
     * call is detected.
     */
    private RegisterActivity target;

    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields have been cleared.
     */
    private View view2131755281;
    private View view2131755310;
    private View view2131755306;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        view2131755281 = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'mTvGetSms' and method 'onViewClicked'");
        target.mTvGetSms = Utils.castView(view2131755281, R.id.tv_get_sms, "field 'mTvGetSms'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view2131755281.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
        target.mEtTj = Utils.findRequiredViewAsType(source, R.id.et_tj, "field 'mEtTj'", EditText.class);
        view2131755310 = Utils.findRequiredView(source, R.id.stv_confirm, "field 'mStvConfirm' and method 'onViewClicked'");
        target.mStvConfirm = Utils.castView(view2131755310, R.id.stv_confirm, "field 'mStvConfirm'", SuperTextView.class);
        view2131755310.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131755306 = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
        target.guanbi = Utils.castView(view2131755306, R.id.guanbi, "field 'guanbi'", ImageView.class);
        view2131755306.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickname = null;
        target.mEtPhone = null;
        target.mTvGetSms = null;
        target.mEtSms = null;
        target.mEtPsw = null;
        target.mEtTj = null;
        target.mStvConfirm = null;
        target.guanbi = null;
        target.mIvLogo = null;

        // Removing the listeners drops the anonymous classes, which keep a reference to the
        // activity.
        view2131755281.setOnClickListener(null);
        view2131755281 = null;
        view2131755310.setOnClickListener(null);
        view2131755310 = null;
        view2131755306.setOnClickListener(null);
        view2131755306 = null;
    }
}
