/*
 * Binds SearchTravelListActivity's listview field and releases it. The constructor looks up
 * R.id.listview in source and throws if that view is missing or is not a ListView. unbind nulls
 * its own activity reference first, so a second call throws IllegalStateException.
 */
package rw.android.com.qz.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rw.android.com.qz.R;

public class SearchTravelListActivity_ViewBinding implements Unbinder {

    private SearchTravelListActivity activity;

    public SearchTravelListActivity_ViewBinding(SearchTravelListActivity target, View source) {
        this.activity = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        SearchTravelListActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.listview = null;
    }
}
