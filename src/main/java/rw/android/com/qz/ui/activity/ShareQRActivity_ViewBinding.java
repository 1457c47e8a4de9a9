/*
 * Fills ShareQRActivity's four view fields from a root view and sends clicks on the copy and save
 * views to onViewClicked through debouncing listeners. unbind clears the fields and the listeners,
 * and throws if it is called again.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class ShareQRActivity_ViewBinding implements Unbinder {
    private ShareQRActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields have been set to
     * null.
     */
    private View view2131755318;
    private View view2131755261;

    public ShareQRActivity_ViewBinding(final ShareQRActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here, with the quoted field name in the message.
        target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        view2131755318 = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
        target.mTvCopy = Utils.castView(view2131755318, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        view2131755318.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131755261 = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view2131755261, R.id.tv_save, "field 'mTvSave'", TextView.class);
        view2131755261.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareQRActivity target = this.target;
        // target is set to null on the first unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvText1 = null;
        target.mIvQrCode = null;
        target.mTvCopy = null;
        target.mTvSave = null;

        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;
    }
}
