/*
 * Finds SecondFragment's views under the given root view and assigns them to the fragment's
 * fields. Four of those views also get a click listener that forwards to the fragment's single
 * onViewClicked handler. The constructor does all the binding at once. unbind clears the same
 * fields, detaches the four listeners and drops every reference. The object is single-use: once
 * unbind has run, the fragment reference is null and a second unbind throws.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.flyco.tablayout.SegmentTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import rw.android.com.qz.R;

public class SecondFragment_ViewBinding implements Unbinder {
    /**
     * Target of the bindings; unbind nulls it, and that null is also how a repeated unbind is
     * detected.
     */
    private SecondFragment fragment;

    /**
     * Only the clickable views are kept here, so that unbind can detach their listeners; views
     * without a listener need no stored reference.
     */
    private View tvTextPriceView;
    private View sbBtn1View;
    private View sbBtn2View;
    private View llBtn1View;

    public SecondFragment_ViewBinding(final SecondFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with an exception if the id is absent or the view is not of
        // the given class, and the quoted field name goes into that error message.
        fragment.mTl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'mTl2'", SegmentTabLayout.class);
        fragment.mRlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", RecyclerView.class);
        fragment.mTrlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'mTrlRefresh'", TwinklingRefreshLayout.class);
        fragment.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'mTvNum1'", TextView.class);
        fragment.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'mTvNum2'", TextView.class);
        View view;
        // Clickable views are looked up once without a type, so the same instance can be cast into
        // the field, stored for unbind and given a listener; the description names both the field
        // and the method for error reporting.
        view = Utils.findRequiredView(source, R.id.tv_text_price, "field 'mTvTextPrice' and method 'onViewClicked'");
        fragment.mTvTextPrice = Utils.castView(view, R.id.tv_text_price, "field 'mTvTextPrice'", TextView.class);
        tvTextPriceView = view;
        // A debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler, so the fragment has to tell the source
                // apart by the id of the view it receives.
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_btn_1, "field 'mSbBtn1' and method 'onViewClicked'");
        fragment.mSbBtn1 = Utils.castView(view, R.id.sb_btn_1, "field 'mSbBtn1'", SuperButton.class);
        sbBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_btn_2, "field 'mSbBtn2' and method 'onViewClicked'");
        fragment.mSbBtn2 = Utils.castView(view, R.id.sb_btn_2, "field 'mSbBtn2'", SuperButton.class);
        sbBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // These three views are plain field bindings with no listener.
        fragment.mStvText = Utils.findRequiredViewAsType(source, R.id.stv_text, "field 'mStvText'", SuperTextView.class);
        fragment.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", SwitchView.class);
        fragment.mLlSvContent = Utils.findRequiredViewAsType(source, R.id.ll_sv_content, "field 'mLlSvContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_1, "field 'mLlBtn1' and method 'onViewClicked'");
        fragment.mLlBtn1 = Utils.castView(view, R.id.ll_btn_1, "field 'mLlBtn1'", LinearLayout.class);
        llBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before anything else, so a
        // second call finds null and throws instead of clearing things twice.
        SecondFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.mTl2 = null;
        target.mRlvContent = null;
        target.mTrlRefresh = null;
        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvTextPrice = null;
        target.mSbBtn1 = null;
        target.mSbBtn2 = null;
        target.mStvText = null;
        target.mSvView = null;
        target.mLlSvContent = null;
        target.mLlBtn1 = null;

        // Removing each listener breaks the link from the view back to the fragment that the
        // anonymous listener held, and then the stored view is released.
        tvTextPriceView.setOnClickListener(null);
        tvTextPriceView = null;
        sbBtn1View.setOnClickListener(null);
        sbBtn1View = null;
        sbBtn2View.setOnClickListener(null);
        sbBtn2View = null;
        llBtn1View.setOnClickListener(null);
        llBtn1View = null;
    }
}
