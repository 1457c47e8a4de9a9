/*
 * Connects an HLZYActivity to its layout. It looks up the text field and submit button inside a
 * source view and stores them in the activity's fields. Debounced submit clicks go to
 * onViewClicked, and unbind reverses each step.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class HLZYActivity_ViewBinding implements Unbinder {
	private HLZYActivity target;

	private View submitView;

	public HLZYActivity_ViewBinding(final HLZYActivity target, View source) {
		this.target = target;

		View view;
		target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
		view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
		target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		HLZYActivity target = this.target;
		// A second unbind finds target already null and throws, so the bindings can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtText = null;
		target.mStvSubmit = null;

		// The listener is removed too, because it captured target and would otherwise keep the
		// activity reachable from the view.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
