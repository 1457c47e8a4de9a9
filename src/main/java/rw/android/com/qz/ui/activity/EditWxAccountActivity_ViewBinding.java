/*
 * Connects EditWxAccountActivity to its layout. The constructor finds each required view in
 * source, assigns it to the target's field and routes clicks on the picture and on submit to
 * onViewClicked through DebouncingOnClickListener. unbind undoes all of it.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import rw.android.com.qz.R;

public class EditWxAccountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used as the already-unbound marker.
     */
    private EditWxAccountActivity target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View addPicView;
    private View submitView;

    public EditWxAccountActivity_ViewBinding(final EditWxAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mEtText1 = Utils.findRequiredViewAsType(source, R.id.et_text_1, "field 'mEtText1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_pic, "field 'mAddPic' and method 'onViewClicked'");
        target.mAddPic = Utils.castView(view, R.id.add_pic, "field 'mAddPic'", ImageView.class);
        addPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_submit, "field 'mStvSubmit' and method 'onViewClicked'");
        target.mStvSubmit = Utils.castView(view, R.id.stv_submit, "field 'mStvSubmit'", SuperTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditWxAccountActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtText1 = null;
        target.mAddPic = null;
        target.mStvSubmit = null;

        addPicView.setOnClickListener(null);
        addPicView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
