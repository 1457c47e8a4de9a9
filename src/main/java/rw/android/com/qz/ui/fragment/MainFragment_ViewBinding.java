/*
 * Binds the fragment's tab RadioGroup from the given source view when constructed, and unbind
 * clears that reference again; a second unbind call throws because the stored target has already
 * been dropped.
 */
package rw.android.com.qz.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
    }
}
