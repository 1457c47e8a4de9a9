/*
 * Sets PlusOilOrderH5Activity's web view field from the view with id x5Webview in a given view
 * tree, and unbind releases that reference again.
 */
package rw.android.com.qz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.X5WebView;

public class PlusOilOrderH5Activity_ViewBinding implements Unbinder {
  private PlusOilOrderH5Activity target;

  public PlusOilOrderH5Activity_ViewBinding(PlusOilOrderH5Activity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not an X5WebView.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5Webview, "field 'x5Webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    PlusOilOrderH5Activity target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
  }
}
