/*
 * Binds the system-message detail screen's title, date and body views into the activity's fields,
 * and clears them again on unbind. The body field tvText holds a WebView, not a TextView.
 */
package rw.android.com.qz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SystemMsgDetailsActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailsActivity target;

  public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", WebView.class);
  }

  @Override
  public void unbind() {
    SystemMsgDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.tvText = null;
  }
}
