/*
 * Lets the user search gas stations by keyword and returns the chosen station's coordinates to the
 * caller. Each change to the search text does one of two things: if the text is empty it hides and
 * empties the result list, and otherwise it sends a new station query with the caller's location
 * extra and the trimmed text. A successful reply replaces the list and adapter and installs a
 * click handler. Picking a row that has a location sets RESULT_OK with Latitude and Longitude
 * extras as strings and closes the screen, while cancel closes it with no result.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.OilSearchAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.Oilgassta_selectData;
import rw.android.com.qz.util.ToastUtil;

public class PlusOilSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private List<Oilgassta_selectData.DataBean> list = new ArrayList<>();
    private OilSearchAdapter adapter;
    private String location;

    @Override
    public void init2(Bundle savedInstanceState) {
        // From API 23 the status bar uses dark icons, and the layout extends under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {// 23
            //状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Passed unchanged to every search request, and null if the caller sent no extra.
        location = getIntent().getStringExtra("location");
        setupSearchListener();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                hideKeyboard();
            }
        });
    }

    private void setupSearchListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clearing the list the adapter was given and notifying it removes stale rows.
                // Before the first reply the adapter is still null, hence the check.
                if (TextUtils.isEmpty(s)) {
                    listview.setVisibility(View.GONE);
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    listview.setVisibility(View.VISIBLE);
                    // A request goes out for every non-empty change, and each successful reply
                    // replaces the results on screen.
                    searchLocations();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void searchLocations() {
        ApiService.getInstance().selectGasStation(this, location, et_search.getText().toString().trim(), new BaseHttpCallbackListener<Oilgassta_selectData>() {
            @Override
            public Void onSuccess(Oilgassta_selectData oilgassta_selectData) {
                // The adapter and click handler are rebuilt from this reply each time, so a row
                // position indexes into the same data the handler reads.
                list = oilgassta_selectData.getData();
                adapter = new OilSearchAdapter(PlusOilSearchActivity.this, list);
                listview.setAdapter(adapter);
                // Focus and the keyboard return to the search box after each result set, so typing
                // can go on.
                showKeyboard(et_search);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘

                        // A station without location data returns nothing to the caller. The toast
                        // appears and the screen stays open.
                        if (oilgassta_selectData.getData().get(position).getLocation() == null) {
                            ToastUtil.showToast("未获取位置信息");
                            return;
                        }
                        Intent intent = new Intent();
                        // Coordinates travel as strings, so a latitude of 30.5 becomes "30.5" and
                        // the caller must parse it.
                        intent.putExtra("Latitude", "" + oilgassta_selectData.getData().get(position).getLocation().getLat());
                        intent.putExtra("Longitude", "" + oilgassta_selectData.getData().get(position).getLocation().getLng());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void showKeyboard(EditText et) {
        et.requestFocus();//请求焦点
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the given field, and the toggle call follows as a second
        // request with the forced-show flag.
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_search_layout;
    }
}
