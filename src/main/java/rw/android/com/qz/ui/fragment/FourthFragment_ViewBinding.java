/*
 * Wires a FourthFragment to its inflated layout. The constructor looks up fourteen views by id and
 * stores each one in the matching field of the target. Twelve of those views get a debouncing
 * click listener, and every listener forwards to the single target.onViewClicked(View). The two
 * text views get no listener and no held reference. unbind() undoes the constructor once: it
 * clears the target's view fields, detaches each listener and drops the held views, so the
 * fragment must not use these fields after unbind until a new binding is made.
 */
package rw.android.com.qz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import rw.android.com.qz.R;

public class FourthFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), where it becomes null, so a second unbind can be detected.
   */
  private FourthFragment target;

  /**
   * Each of the twelve *View fields keeps the exact view that received a listener, so unbind() can
   * remove that listener even after the target's own fields have been cleared.
   */
  private View ivPortraitView;

  private View llBtn1View;

  private View llBtn3View;

  private View ivCzView;

  private View ivTxView;

  private View stvBtn1View;

  private View stvBtn2View;

  private View stvBtn3View;

  private View stvBtn4View;

  private View stvBtn5View;

  private View stvBtn6View;

  private View stvOutView;

  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. A lookup throws if the id is missing from source, and
    // castView throws if the view is not of the stated class. The quoted string names the field
    // and method in that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mIvPortrait' and method 'onViewClicked'");
    target.mIvPortrait = Utils.castView(view, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    ivPortraitView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once. Every listener passes the clicked
    // view, so onViewClicked has to tell the twelve views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are only assigned and take no clicks, so no view reference is kept for
    // unbind.
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mTvUserCode'", TextView.class);
    target.mTvLV = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'mTvLV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_1, "field 'mLlBtn1' and method 'onViewClicked'");
    target.mLlBtn1 = Utils.castView(view, R.id.ll_btn_1, "field 'mLlBtn1'", LinearLayout.class);
    llBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_3, "field 'mLlBtn3' and method 'onViewClicked'");
    target.mLlBtn3 = Utils.castView(view, R.id.ll_btn_3, "field 'mLlBtn3'", LinearLayout.class);
    llBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cz, "field 'mIvCz' and method 'onViewClicked'");
    target.mIvCz = Utils.castView(view, R.id.iv_cz, "field 'mIvCz'", ImageView.class);
    ivCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "field 'mIvTx' and method 'onViewClicked'");
    target.mIvTx = Utils.castView(view, R.id.iv_tx, "field 'mIvTx'", ImageView.class);
    ivTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_1, "field 'mStvBtn1' and method 'onViewClicked'");
    target.mStvBtn1 = Utils.castView(view, R.id.stv_btn_1, "field 'mStvBtn1'", SuperTextView.class);
    stvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_2, "field 'mStvBtn2' and method 'onViewClicked'");
    target.mStvBtn2 = Utils.castView(view, R.id.stv_btn_2, "field 'mStvBtn2'", SuperTextView.class);
    stvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_3, "field 'mStvBtn3' and method 'onViewClicked'");
    target.mStvBtn3 = Utils.castView(view, R.id.stv_btn_3, "field 'mStvBtn3'", SuperTextView.class);
    stvBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_4, "field 'mStvBtn4' and method 'onViewClicked'");
    target.mStvBtn4 = Utils.castView(view, R.id.stv_btn_4, "field 'mStvBtn4'", SuperTextView.class);
    stvBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_5, "field 'mStvBtn5' and method 'onViewClicked'");
    target.mStvBtn5 = Utils.castView(view, R.id.stv_btn_5, "field 'mStvBtn5'", SuperTextView.class);
    stvBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_btn_6, "field 'mStvBtn6' and method 'onViewClicked'");
    target.mStvBtn6 = Utils.castView(view, R.id.stv_btn_6, "field 'mStvBtn6'", SuperTextView.class);
    stvBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_out, "field 'mStvOut' and method 'onViewClicked'");
    target.mStvOut = Utils.castView(view, R.id.stv_out, "field 'mStvOut'", SuperTextView.class);
    stvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field lets this call clear the fragment's
    // fields, while any second call fails fast with IllegalStateException.
    FourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first so the fragment cannot reach views of a destroyed
    // layout. Listeners are removed next, so the views stop holding the anonymous listeners, which
    // capture the fragment.
    target.mIvPortrait = null;
    target.mTvUserCode = null;
    target.mTvLV = null;
    target.mLlBtn1 = null;
    target.mLlBtn3 = null;
    target.mIvCz = null;
    target.mIvTx = null;
    target.mStvBtn1 = null;
    target.mStvBtn2 = null;
    target.mStvBtn3 = null;
    target.mStvBtn4 = null;
    target.mStvBtn5 = null;
    target.mStvBtn6 = null;
    target.mStvOut = null;

    ivPortraitView.setOnClickListener(null);
    ivPortraitView = null;
    llBtn1View.setOnClickListener(null);
    llBtn1View = null;
    llBtn3View.setOnClickListener(null);
    llBtn3View = null;
    ivCzView.setOnClickListener(null);
    ivCzView = null;
    ivTxView.setOnClickListener(null);
    ivTxView = null;
    stvBtn1View.setOnClickListener(null);
    stvBtn1View = null;
    stvBtn2View.setOnClickListener(null);
    stvBtn2View = null;
    stvBtn3View.setOnClickListener(null);
    stvBtn3View = null;
    stvBtn4View.setOnClickListener(null);
    stvBtn4View = null;
    stvBtn5View.setOnClickListener(null);
    stvBtn5View = null;
    stvBtn6View.setOnClickListener(null);
    stvBtn6View = null;
    stvOutView.setOnClickListener(null);
    stvOutView = null;
  }
}
