/*
 * Generated ButterKnife binding for LuckyActivity. The constructor finds the panel and the button
 * in the source view, casts them to their types, and wires both the button and the toolbar
 * subtitle to onViewClicked. unbind reverses all of this, clearing the fields and listeners
 * exactly once.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.ui.luckyDraw.LuckyMonkeyPanelView;

public class LuckyActivity_ViewBinding implements Unbinder {
  private LuckyActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewBtnAction;

  private View viewToolbarSubtitle;

  public LuckyActivity_ViewBinding(final LuckyActivity target, View source) {
    this.target = target;

    View view;
    target.mLmpvView = Utils.findRequiredViewAsType(source, R.id.lmpv_view, "field 'mLmpvView'", LuckyMonkeyPanelView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onViewClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    viewBtnAction = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    viewToolbarSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // LuckyActivity's callbacks check these fields for null to learn that the views are gone.
    target.mLmpvView = null;
    target.mBtnAction = null;

    viewBtnAction.setOnClickListener(null);
    viewBtnAction = null;
    viewToolbarSubtitle.setOnClickListener(null);
    viewToolbarSubtitle = null;
  }
}
