/*
 * Fills SplashActivity's four view fields from a root view without attaching any listeners; unbind
 * sets the fields to null once and throws on a repeat call.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.widget.CommonVideo;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
        // mTopView is a plain View, so only its presence is checked and no cast is needed.
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mCvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'mCvView'", CommonVideo.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSubmit = null;
        target.mIvContent = null;
        target.mTopView = null;
        target.mCvView = null;
    }
}
