/*
 * Lets the user pick a city from a list fetched from the server, and hands the chosen name and
 * coordinates back to the caller. init2 looks up the views, starts the fetch and wires up the
 * search box. handleCityData converts the rows and sorts them, then attaches the adapter, the
 * side-bar letter jump and the item click. The item click sets RESULT_OK with cityName, lat and
 * lng, and finishes. A search action filters cityBeans by substring, and clearing the text
 * restores the full sorted list.
 */
package rw.android.com.qz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.CityLetterAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.CityBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.Oiloil_cityData;
import rw.android.com.qz.view.SideBar;

public class SelectCityActivity extends BaseActivity {
    private ListView cityListView;
    private CityLetterAdapter cityAdapter;
    private EditText et_search;
    /**
     * Null until the city list arrives. filterCities and the empty-text watcher read it and the
     * adapter, so both do nothing until handleCityData has run.
     */
    private List<CityBean> cityBeans;
    /**
     * Each server row is appended here in the first loop of handleCityData; the list is never
     * reset.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    /**
     * Holds the raw server rows; the second loop reads them by the same index as cityBeanList.
     */
    List<Oiloil_cityData.DataBean> cityList = null;
    private SideBar sideBar;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("选择城市");
        et_search = (EditText) findViewById(R.id.et_search);
        cityListView = (ListView) findViewById(R.id.city_list);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        loadCityList();
        setupSearch();
    }


    private void loadCityList() {
        ApiService.getInstance().getOilCity(this, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object result) {
                return handleCityData((Oiloil_cityData) result);
            }

            public Void handleCityData(Oiloil_cityData cityData) {
                cityList = cityData.getData();
                // Each bean gets the area name, latitude and longitude; city_code is not set, so
                // the copy below carries whatever getCity_code returns by default.
                for (int i = 0; i < cityList.size(); i++) {
                    CityBean cs = new CityBean();
                    cs.setCity_name(cityList.get(i).getAreaName());
                    cs.setLatitude(cityList.get(i).getLatitude());
                    cs.setLongitude(cityList.get(i).getLongitude());
                    cityBeanList.add(cs);
                }
                // The listener reads cityAdapter, which is assigned a few lines below in this same
                // method.
                sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String str) {
                        // getPositionForSection looks up the touched letter's first character; -1
                        // means no city falls under that letter, so the list jumps to the top.
                        int position = cityAdapter.getPositionForSection(str.charAt(0));
                        if (position != -1) {
                            cityListView.setSelection(position);
                        } else {
                            cityListView.setSelection(0);
                        }
                    }
                });
                cityBeans = new ArrayList<>();
                for (int i = 0; i < cityBeanList.size(); i++) {
                    // The name comes from cityBeanList[i] and the coordinates from cityList[i];
                    // these line up only while cityBeanList holds exactly one bean per row. The
                    // constructor takes longitude before latitude.
                    CityBean cs = new CityBean(cityBeanList.get(i).getCity_name(), cityBeanList.get(i).getCity_code(), cityList.get(i).getLongitude(), cityList.get(i).getLatitude());
                    cityBeans.add(cs);
                }
                // Sorting uses CityBean's own Comparable ordering.
                Collections.sort(cityBeans);
                cityAdapter = new CityLetterAdapter(SelectCityActivity.this, cityBeans, 2);
                cityListView.setAdapter(cityAdapter);
                cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is read from the adapter, so after filtering the position maps
                        // into the filtered list, not into cityBeans.
                        CityBean cityBean = (CityBean) parent.getAdapter().getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("cityName", cityBean.getCity_name());
                        intent.putExtra("lat", cityBean.getLatitude());
                        intent.putExtra("lng", cityBean.getLongitude());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
                return null;
            }
        });
    }


    private void setupSearch() {

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, none, next and unspecified all submit the search; any other action, such
                // as done, returns false and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    filterCities(); // 触发搜索
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the text updates the list; typing alone does not filter until an
                // editor action fires.
                if (TextUtils.isEmpty(editable) && cityListView.getAdapter() != null) {
                    CityLetterAdapter adapter = (CityLetterAdapter) cityListView.getAdapter();
                    List<CityBean> cityBeanList = new ArrayList<>();
                    // cityBeanList now points at cityBeans itself, so the sort below reorders the
                    // shared list in place.
                    cityBeanList = cityBeans;
                    Collections.sort(cityBeanList);
                    adapter.setCityList(cityBeanList);
                }
            }
        });

    }

    private void filterCities() {
        CityLetterAdapter adapter = (CityLetterAdapter) cityListView.getAdapter();
        // Guards against a search before handleCityData has set the adapter and cityBeans.
        if (adapter == null || cityBeans == null) {
            return;
        }
        List<CityBean> cityBeanList = new ArrayList<>();
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            cityBeanList = cityBeans;
        } else {
            for (CityBean city : cityBeans) {
                // The match is a case-sensitive substring test; for example, the keyword "an"
                // keeps "Xi'an" but not a name that has only "AN".
                if (city.getCity_name().contains(keyword)) {
                    cityBeanList.add(city);
                }
            }
        }
        // An empty keyword sorts cityBeans itself, and a non-empty one sorts the new filtered
        // list.
        Collections.sort(cityBeanList);
        adapter.setCityList(cityBeanList);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_select_city_layout;
    }
}
