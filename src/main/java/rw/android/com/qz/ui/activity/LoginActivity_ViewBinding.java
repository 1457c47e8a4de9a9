/*
 * Connects a LoginActivity to its layout by looking up the phone, password, logo,
 * remember-password, confirm, forgot, register and close views. The last four also get click
 * listeners that pass the clicked view to onViewClicked, so the activity can switch on its id.
 * Each clickable view is kept in its own field so that unbind can detach its listener. unbind also
 * nulls every activity field and throws if it is run twice.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View confirmView;
	private View forgetView;
	private View regView;
	private View closeView;

	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
		target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
		// findRequiredView fails with the quoted description if the layout has no view with this
		// id, and castView fails if the view is not a SuperTextView.
		view = Utils.findRequiredView(source, R.id.stv_confirm, "field 'mStvConfirm' and method 'onViewClicked'");
		target.mStvConfirm = Utils.castView(view, R.id.stv_confirm, "field 'mStvConfirm'", SuperTextView.class);
		confirmView = view;
		// ButterKnife's debouncing listener ignores further clicks until the main thread has run a
		// posted re-enable, so a fast double tap on confirm starts only one login.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
		target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
		forgetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The logo is bound as a field only and gets no listener.
		target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
		target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
		regView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'checkBox'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
		target.guanbi = Utils.castView(view, R.id.guanbi, "field 'guanbi'", ImageView.class);
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtPhone = null;
		target.mEtPsw = null;
		target.mStvConfirm = null;
		target.mTvForget = null;
		target.mIvLogo = null;
		target.tvReg = null;
		target.checkBox = null;
		target.guanbi = null;

		// Each stored view drops its listener, which captured target, before the reference is
		// cleared.
		confirmView.setOnClickListener(null);
		confirmView = null;
		forgetView.setOnClickListener(null);
		forgetView = null;
		regView.setOnClickListener(null);
		regView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
