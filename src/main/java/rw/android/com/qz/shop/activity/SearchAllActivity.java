/*
 * Shows a full-screen search box that opens the keyboard at once and sends the typed keyword to
 * ShopSearchAllActivity when the keyboard action key is pressed. The cancel text closes the
 * screen.
 */
package rw.android.com.qz.shop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;

public class SearchAllActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_search_all_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {


        // From API 23 the layout extends under the status bar and the status bar icons turn dark;
        // the flags need that version, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setupSearchAction();
        focusSearchBox(et_search);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void setupSearchAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search, none, next and unspecified actions so that different
                // keyboards all trigger the search. The keyword is trimmed, and an empty box still
                // starts a search with "". This screen stays open under the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ActivityUtils.startActivity(new Intent(SearchAllActivity.this, ShopSearchAllActivity.class).putExtra("keywords", et_search.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Focuses the box and sets the window's soft input mode to always visible, so the keyboard is
     * up without a tap.
     */
    public void focusSearchBox(EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
