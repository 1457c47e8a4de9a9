/*
 * Fills FQADetailsActivity's heading and HTML text fields from the layout and clears them on
 * unbind. No click handlers are attached here.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import rw.android.com.qz.R;

public class FQADetailsActivity_ViewBinding implements Unbinder {
    private FQADetailsActivity target;

    public FQADetailsActivity_ViewBinding(FQADetailsActivity target, View source) {
        this.target = target;

        target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mTvText1'", TextView.class);
        target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'mTvText2'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        FQADetailsActivity target = this.target;
        // Once target is null, the bindings count as cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvText1 = null;
        target.mTvText2 = null;
    }
}
