/*
 * Shows the look-group-detail screen: it sets toolbar style 1, a fixed title and layout
 * acti_look_detail, and adds no data or listeners.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.os.Bundle;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

/**
 *   查看拼团详情
 *
 */
public class LookGroupDetailActivity extends BaseActivity {

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(1);
        setTitle("查看拼团详情");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.acti_look_detail;
    }

}
