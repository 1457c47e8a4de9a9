/*
 * Connects AllScenicSpotActivity's annotated view fields to the views under a given root and
 * clears them again. The constructor looks up each id with ButterKnife's Utils, which throws if a
 * required view is missing or has the wrong type. unbind nulls every field and may succeed only
 * once.
 */
package rw.android.com.qz.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;
import rw.android.com.qz.view.SideBar;

public class AllScenicSpotActivity_ViewBinding implements Unbinder {
  private AllScenicSpotActivity target;

  /**
   * Every lookup runs at once here, so a layout without any one of these ids fails the whole
   * binding before the activity uses the views.
   */
  public AllScenicSpotActivity_ViewBinding(AllScenicSpotActivity target, View source) {
    this.target = target;

    target.mLlToobarContent = Utils.findRequiredViewAsType(source, R.id.ll_toobar_content, "field 'mLlToobarContent'", LinearLayout.class);
    target.header_left_textView = Utils.findRequiredViewAsType(source, R.id.header_left_textView, "field 'header_left_textView'", TextView.class);
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AllScenicSpotActivity target = this.target;
    // target is nulled after the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlToobarContent = null;
    target.header_left_textView = null;
    target.cityListView = null;
    target.sideBar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbar = null;
  }
}
