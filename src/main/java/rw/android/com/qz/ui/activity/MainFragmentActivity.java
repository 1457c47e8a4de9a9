/*
 * Fills the activity's content view with MainFragment instead of inflating a layout.
 */
package rw.android.com.qz.ui.activity;

import android.os.Bundle;

import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.ui.fragment.MainFragment;

/**
 * Hosts the five-tab shell MainFragment (home, shop, 福利, 趣赚, mine).
 */
public class MainFragmentActivity extends BaseActivity {

    @Override
    public void init2(Bundle savedInstanceState) {
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }
}
