/*
 * Shows an alphabetically sorted list of cities with a letter side bar for jumping through it, and
 * a search box that leads to SearchTravelListActivity. init2 reads an int card type from the
 * launching intent. Type 1 asks ApiService for the city list. Any other value parses the bundled
 * city_data.xml asset with SAX. Both paths build CityBean items, sort them, point the side bar at
 * the adapter's section positions and install a CityLetterAdapter on the list. onCreate binds the
 * annotated view fields with ButterKnife after super.onCreate, and the card type is passed on
 * unchanged to the search screen.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.CityLetterAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.CityBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.bean.CityModel;
import rw.android.com.qz.model.TravelCityData;
import rw.android.com.qz.model.XmlParserHandler;
import rw.android.com.qz.util.CityHelper;
import rw.android.com.qz.view.SideBar;

/**
 * 全部景区
 *
 */
public class AllScenicSpotActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key for the card type, built from the simple class name, so it reads
     * "AllScenicSpotActivity_param_card_type"; callers put an int here, and 1 selects the
     * server-backed list.
     */
    public static final String CARD_TYPE_PARAM_KEY = AllScenicSpotActivity.class.getSimpleName() + "_param_card_type";
    @BindView(R.id.ll_toobar_content)  LinearLayout mLlToobarContent;
    @BindView(R.id.header_left_textView)
    TextView header_left_textView;
    @BindView(R.id.city_list)
    ListView cityListView;
    /**
     * The list the adapter shows; each load replaces it, and its sorted order is what the side-bar
     * lookup walks.
     */
    private List<CityBean> sortedCityBeans;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    private CityHelper cityHelper;
    private CityLetterAdapter cityAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EditText et_search;
    /**
     * Stays 0 when the launching intent has no card-type extra, which selects the XML path; it is
     * also forwarded to the search screen and, on the server path, to the adapter.
     */
    private int cardType = 0;
    @Override
    public int getLayoutId2() {
        return R.layout.ac_all_scenic_spot_layout;
    }
    /**
     * Filled only by loadCitiesFromXml, which then copies its entries into sortedCityBeans.
     */
    private List<CityBean> cityBeans = new ArrayList<CityBean>();

    @Override
    public void init2(Bundle savedInstanceState) {
        /**
         * 浅色状态栏，内容延伸到状态栏下方
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            );
        }
        setToolbarStyle(2);
        mLlToobarContent.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
        toolbarTitle.setText("全部景区");
        et_search = (EditText) findViewById(R.id.et_search);
        header_left_textView.setOnClickListener(this);
        // A missing extra yields 0, so only an explicit 1 triggers the network request.
        cardType = getIntent().getIntExtra(CARD_TYPE_PARAM_KEY, 0);
        if (cardType == 1) {
            loadTravelCities();
        } else {
            loadCitiesFromXml();
        }
        setupSearchAction();
    }

    /**
     * Opens the asset, lets XmlParserHandler collect CityModel entries, maps each name to
     * city_name and each zipcode to city_code, then sorts copies and sets the adapter; any
     * Throwable, parse errors included, is printed and leaves the list without an adapter.
     */
    private void loadCitiesFromXml() {
        assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open("city_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            cityList = handler.getDataList();
            for (int i = 0; i < cityList.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.setCity_name(cityList.get(i).getName());
                cityBean.setCity_code(cityList.get(i).getZipcode());
                cityBeans.add(cityBean);
            }
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    // Uses the first character of the touched letter to find the first row of that
                    // section; -1 means no city falls under it, so touching a letter with no
                    // cities scrolls to the top row.
                    int position = cityAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        cityListView.setSelection(position);
                    } else {
                        cityListView.setSelection(0);
                    }
                }
            });
            cityHelper = CityHelper.getInstance();
            sortedCityBeans = new ArrayList<>();
            // Sorting works on this separate list, so cityBeans keeps the order in which the
            // parser produced the entries.
            for (int i = 0; i < cityBeans.size(); i++) {
                CityBean bean = new CityBean(cityBeans.get(i).getCity_name(), cityBeans.get(i).getCity_code());
                sortedCityBeans.add(bean);
            }
            // The order comes from CityBean's own comparison.
            Collections.sort(sortedCityBeans);
            cityAdapter = new CityLetterAdapter(this, sortedCityBeans, 1);
            cityListView.setAdapter(cityAdapter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setupSearchAction() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Besides the search key, NONE, NEXT and UNSPECIFIED are accepted because a
                // hardware Enter key or some keyboards report those; other actions such as DONE
                // return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    Intent intent = new Intent(AllScenicSpotActivity.this, SearchTravelListActivity.class);
                    intent.putExtra("id", "");
                    // The typed text goes out as the title with an empty id, so an empty box still
                    // opens the search screen with "".
                    intent.putExtra("title", et_search.getText().toString());
                    intent.putExtra("type", "搜索");
                    intent.putExtra(SearchTravelListActivity.PARAM_CARD_TYPE, cardType);
                    ActivityUtils.startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the header back view is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.header_left_textView:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    List<CityModel> cityList = null;
    AssetManager assetManager;

    /**
     * 加载旅游支持的城市
     */
    private void loadTravelCities() {
        // On success the result is cast to TravelCityData and each city becomes a CityBean named
        // by catename, with its id turned into a string (12 becomes "12"). The list is sorted the
        // same way as the XML path, and cardType is passed to the adapter.
        ApiService.getInstance().getAllCities(this, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object result) {
                TravelCityData cityData = (TravelCityData) result;
                sortedCityBeans = new ArrayList<>();
                List<TravelCityData.CitysBean> cities = cityData.getCitys();
                for (TravelCityData.CitysBean city : cities) {
                    CityBean bean = new CityBean(city.getCatename(), city.getId() + "");
                    sortedCityBeans.add(bean);
                }
                sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Same section lookup as the XML path, with -1 falling back to the top
                        // row.
                        int position = cityAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            cityListView.setSelection(position);
                        } else {
                            cityListView.setSelection(0);
                        }
                    }
                });
                cityHelper = CityHelper.getInstance();
                Collections.sort(sortedCityBeans);
                cityAdapter = new CityLetterAdapter(AllScenicSpotActivity.this, sortedCityBeans, 1, cardType);
                cityListView.setAdapter(cityAdapter);
                return null;
            }
        });
    }
}
