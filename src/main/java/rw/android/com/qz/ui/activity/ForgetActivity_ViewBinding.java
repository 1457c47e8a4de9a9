/*
 * Wires ForgetActivity to its layout. Four EditText and TextView fields and two image or button
 * fields are assigned from source. The get-code, confirm and close views each get a
 * DebouncingOnClickListener that forwards to onViewClicked, where the view id picks the action.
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

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * These three hold the clickable views so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View tvGetSmsView;
    private View submitView;
    private View closeView;

    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        // The phone and code inputs are plain lookups and get no listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
        target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
        tvGetSmsView = view;
        // The debouncing wrapper drops rapid repeat taps before they reach onViewClicked, which
        // limits duplicate code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        // The layout id stv_confirm is stored in the field stvSubmit.
        view = Utils.findRequiredView(source, R.id.stv_confirm, "field 'stvSubmit' and method 'onViewClicked'");
        target.stvSubmit = Utils.castView(view, R.id.stv_confirm, "field 'stvSubmit'", SuperTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon goes through the same onViewClicked, where its id leads to finish().
        view = Utils.findRequiredView(source, R.id.guanbi, "field 'guanbi' and method 'onViewClicked'");
        target.guanbi = Utils.castView(view, R.id.guanbi, "field 'guanbi'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // Nulling target first makes a second call fail here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSms = null;
        target.tvGetSms = null;
        target.etPsw = null;
        target.stvSubmit = null;
        target.guanbi = null;

        // Detaching the listeners stops the anonymous listeners, which capture the activity, from
        // keeping it reachable from the views.
        tvGetSmsView.setOnClickListener(null);
        tvGetSmsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
