/*
 * Assigns PlusOilSearchActivity's search box, result list and cancel button from a view tree by
 * id, and unbind drops all three references.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class PlusOilSearchActivity_ViewBinding implements Unbinder {
  private PlusOilSearchActivity target;

  public PlusOilSearchActivity_ViewBinding(PlusOilSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of the three fails at bind time.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PlusOilSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    target.et_search = null;
    target.listview = null;
    target.tvCancel = null;
  }
}
