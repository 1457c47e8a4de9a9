/*
 * Runs a fuel station finder screen with three parts: a rounded image carousel loaded from the
 * server, a row of popup filters for oil grade, sort order and search radius, and a list of nearby
 * stations. init2 registers a location callback and starts the banner and oil catalogue requests.
 * Both the catalogue response and the first location fix call loadOilStatus, which stores a status
 * value and then calls loadStations with the shared fields latitude, longitude, oilNo,
 * sortByDistance and searchRadius. Each filter choice, and each result from the city picker or
 * search screen, changes one of those fields and calls loadStations again, which rebuilds the list
 * adapter. Automatic location is applied only while cityPicked is 0.
 */
package rw.android.com.qz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;
import rw.android.com.qz.adapter.OilNameChipAdapter;
import rw.android.com.qz.adapter.OilNameContainsAdapter;
import rw.android.com.qz.adapter.OilNameExactAdapter;
import rw.android.com.qz.adapter.PlusOilListAdapter;
import rw.android.com.qz.adapter.PopupTextAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.BannerData;
import rw.android.com.qz.model.Oilgassta_findData;
import rw.android.com.qz.model.Oilgassta_listData;
import rw.android.com.qz.model.Oiloil_integraleData;
import rw.android.com.qz.util.LocationHelper;
import rw.android.com.qz.view.BannerImageLoader;
import rw.android.com.qz.view.MyGridView;
import rw.android.com.qz.view.MylListView;

/**
 * 趣加油的首页
 */
public class PlusOilActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.location_linear)
    LinearLayout location_linear;
    @BindView(R.id.location)
    TextView location_text;
    @BindView(R.id.oil_search)
    ImageView oil_search;
    @BindView(R.id.oil_bill)
    ImageView oil_bill;
    @BindView(R.id.oil_help)
    ImageView oil_help;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.llay_distance)
    LinearLayout llayDiatance;
    @BindView(R.id.tv_distance)
    TextView tvDiatance;
    @BindView(R.id.distance)
    TextView distance;     //车距离最近优先 价格最便宜优先
    @BindView(R.id.oil)
    TextView oil;
    @BindView(R.id.listview)
    MylListView listview;
    @BindView(R.id.linear_vi)
    LinearLayout linear_vi;
    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.iv_oil)
    ImageView ivOil;
    @BindView(R.id.iv_meter)
    ImageView ivMeter;

    /**
     * Image URLs taken from the last banner response; showBanners clears and refills this list
     * each time it runs.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private PlusOilListAdapter gasStationAdapter;
    /**
     * Oil catalogue from findGasStations. Indices 0, 1 and 2 are read as three fuel groups whose
     * names fill the three name fields and whose sub-lists feed the oil type popup. It starts
     * empty, so showOilTypePopup skips building its grids until the response arrives.
     */
    private List<Oilgassta_findData.DataBean> list = new ArrayList<>();
    private OilNameContainsAdapter qiyouAdapter;
    private OilNameExactAdapter chaiyouAdapter;
    private OilNameChipAdapter tianranqiAdapter;

    private String qiyouName;
    private String chaiyouName;
    private String tianranqiName;
    /**
     * Value from getOilIntegral, handed to every new PlusOilListAdapter; loadOilStatus sets it
     * before it calls loadStations.
     */
    private int status;
    /**
     * Current query for getGasStationList. sortByDistance is 1 for distance first and 0 for price
     * first; oilNo 92 matches the "92#" label set in loadOilPrices; searchRadius is in meters, so
     * 50000 matches the initial "50km" label.
     */
    private int sortByDistance=1,oilNo=92,searchRadius=50000;
    /**
     * Coordinates shared by every loadStations call; they stay 0.0 until a location fix, city pick
     * or search result sets them.
     */
    private static double longitude,latitude;

    /**
     * Set to 1 by either result in onActivityResult, after which location callbacks no longer
     * overwrite city or coordinates.
     */
    private int cityPicked = 0;     //只在第一次的时候自动定位

    /**
     * Popup option texts; their order must match the position switches in onClick.
     */
    private List<String> distanceOptions = new ArrayList<>();
    private List<String> sortOptions = new ArrayList<>();
    private String city = "";


    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("趣加油");
        scrollView.smoothScrollTo(0,0);
        location_linear.setOnClickListener(this);
        oil_search.setOnClickListener(this);
        oil_bill.setOnClickListener(this);
        oil_help.setOnClickListener(this);
        relative.setOnClickListener(this);
        linear.setOnClickListener(this);
        llayDiatance.setOnClickListener(this);

        // The callback is registered before the network requests start, and it and loadOilPrices
        // both reach loadOilStatus, so stations can be loaded more than once at startup.
        initLocation();
        loadBanner();
        loadOilPrices();

        // Initial labels match the defaults sortByDistance 1 and searchRadius 50000, and the
        // popups compare these label texts to mark the selected option.
        distance.setText("距离优先");
        tvDiatance.setText("50km内");
        // Position 0 maps to sortByDistance 1 and position 1 to 0 in the sort popup.
        sortOptions.add("距离优先");
        sortOptions.add("价格优先");
        // Positions 0 to 4 map to 6000, 10000, 15000, 20000 and 50000 meters in the radius popup.
        distanceOptions.add("6km内");
        distanceOptions.add("10km内");
        distanceOptions.add("15km内");
        distanceOptions.add("20km内");
        distanceOptions.add("50km内");
    }

    private void initLocation() {
        // Declared final so the anonymous callback can read the resolved city from it.
        final LocationHelper locationHelper = new LocationHelper();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived() {
                //只在第一次的时候自动定位
                if (cityPicked == 0) {
                    city = locationHelper.getCity();
                    // Names longer than three characters are cut to three plus "..", so a
                    // five-character name shows its first three characters and two dots;
                    // onActivityResult uses the same rule.
                    if (city.length()>3) {
                        location_text.setText(city.substring(0,3)+"..");
                    } else {
                        location_text.setText(city);
                    }
                    // Coordinates are parsed from text kept by MyApplication, not taken from the
                    // helper.
                    latitude = Double.valueOf(MyApplication.getInstance().getLatitudeText());
                    longitude = Double.valueOf(MyApplication.getInstance().getLongitudeText());
                    // Goes through loadOilStatus so status is fetched again before stations load.
                    loadOilStatus();
                }
            }
        });
    }

    private void loadBanner() {
        // "OilBanner" selects which banner set the server returns.
        ApiService.getInstance().getBannerList(PlusOilActivity.this, "OilBanner", new BaseHttpCallbackListener<BannerData>() {
            @Override
            public Void onSuccess(BannerData bannerData) {
                showBanners(bannerData.getBannerList());
                return null;
            }
        });
    }

    private void showBanners(final List<BannerData.BannerListBean> bannerList) {
        // Clearing first keeps a repeated call from appending duplicates.
        bannerUrls.clear();
        for(int i=0;i<bannerList.size();i++){
            bannerUrls.add(bannerList.get(i).getImgUrl());
        }
        banner.setBannerStyle(1);
        // Outline clipping exists from Lollipop on; it rounds the banner corners with a 20 px
        // radius, and older devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
                }
            });
            banner.setClipToOutline(true);
        }
        // The banner is configured, then started; the click listener is attached on the object
        // start returns.
        banner.setImageLoader((new BannerImageLoader()))//设置图片加载器
                .setImages(bannerUrls)          //设置图片集合
                .setBannerAnimation(Transformer.Default)//轮播样式
                .isAutoPlay(true)                //设置是否自动轮播
                .setDelayTime(4000)                       //设置轮播时间
                .setIndicatorGravity(6)
                .start()                     //开始执行
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only entries with isJump 1 open a web page, titled with the entry name
                        // and loading its jump URL with "?type=android" appended.
                        if (bannerList.get(position).getIsJump()==1) {
                            Intent intent = new Intent(PlusOilActivity.this,FullWebViewActivity.class);
                            intent.putExtra("title",bannerList.get(position).getName());
                            intent.putExtra("url",bannerList.get(position).getJumpUrl()+"?type=android");
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    private void loadOilPrices() {
        ApiService.getInstance().findGasStations(this, new BaseHttpCallbackListener<Oilgassta_findData>() {
            @Override
            public Void onSuccess(Oilgassta_findData oilgassta_findData) {
                // Replaces the catalogue wholesale; a non-empty response is read at indices 0, 1
                // and 2.
                list = oilgassta_findData.getData();
                if (list.size()>0) {
                    qiyouName = list.get(0).getName();
                    chaiyouName = list.get(1).getName();
                    tianranqiName = list.get(2).getName();
                    // Label is the first group's name plus "  92#", matching the default oilNo.
                    oil.setText(qiyouName+"  92#");
                }
                // Runs whether or not the catalogue is empty, so stations still load with the
                // current coordinates.
                loadOilStatus();
                return null;
            }
        });
    }

    private void loadOilStatus() {
        ApiService.getInstance().getOilIntegral(this,new BaseHttpCallbackListener<Oiloil_integraleData>() {
            @Override
            public Void onSuccess(Oiloil_integraleData oiloil_integraleData) {
                // Stored before loadStations so the adapter created there gets the fresh value.
                status = oiloil_integraleData.getStatus();
                loadStations(latitude,longitude);
                return null;
            }
        });
    }

    private void loadStations(double lat,double lon) {
        // Coordinates are sent as strings by concatenation, so 31.2 becomes "31.2"; the other
        // three parameters are the current filter fields.
        ApiService.getInstance().getGasStationList(this,lat+"",lon+"", oilNo, sortByDistance, searchRadius, new BaseHttpCallbackListener<Oilgassta_listData>() {
            @Override
            public Void onSuccess(Oilgassta_listData oilgassta_listData) {
                // Null data leaves the views as they were; an empty list shows the linear_vi
                // placeholder and hides the list; otherwise a new adapter replaces the old one.
                if (oilgassta_listData.getData() != null) {
                    if (oilgassta_listData.getData().size() == 0) {
                        linear_vi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        linear_vi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        gasStationAdapter = new PlusOilListAdapter(PlusOilActivity.this, oilgassta_listData.getData(),status);
                        listview.setAdapter(gasStationAdapter);
                    }
                }
                // Makes the ScrollView measure again after the list content or visibility changed.
                scrollView.requestLayout();
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater;
        View contentView;
        switch (v.getId()) {
            case R.id.location_linear:
                Intent intent = new Intent(PlusOilActivity.this,SelectCityActivity.class);
                // Request code 10000 is matched in onActivityResult to read the chosen city.
                startActivityForResult(intent,10000);
                break;
            case R.id.oil_search:
                Intent intent1 = new Intent(PlusOilActivity.this,PlusOilSearchActivity.class);
                // Passes the current city; request code 10 is matched in onActivityResult to read
                // the chosen coordinates.
                intent1.putExtra("location", city);
                startActivityForResult(intent1,10);
                break;
            case R.id.oil_bill:
                ActivityUtils.startActivity(new Intent(PlusOilActivity.this,OilHomeRecordsActivity.class));
                break;
            case R.id.oil_help:        //跳转到网页
                Intent intent2 = new Intent(PlusOilActivity.this,FullWebViewActivity.class);
                intent2.putExtra("url","http://203.0.113.1/OilReadMe.html");
                intent2.putExtra("title","趣加油攻略");
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.linear:       //车距离最近优先 价格最便宜优先
                // Sort popup: built fresh on each click from sortOptions.
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                contentView = inflater.inflate(R.layout.pop_view_comm, null);
                MyGridView gv_type = contentView.findViewById(R.id.listView_type);
                PopupTextAdapter adapter = new PopupTextAdapter(this, sortOptions);
                // Marks the option whose text equals the current sort label.
                adapter.setSelectedItem(distance.getText().toString());
                gv_type.setAdapter(adapter);
                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                // Shown below the filter row; it does not close on outside touches.
                popupWindow.showAsDropDown(linear,-5,3);
                gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            sortByDistance = 1;
                            distance.setText("距离优先");
                        } else {
                            sortByDistance = 0;
                            distance.setText("价格优先");
                        }
                        // Reloads with the new sort value before closing.
                        loadStations(latitude,longitude);
                        popupWindow.dismiss();
                    }
                });
                // showAsDropDown has just run, so this highlights the label and arrow while the
                // popup is open; the dismiss listener restores them.
                if (popupWindow.isShowing()) {
                    distance.setTextColor(Color.parseColor("#FF6F00"));
                    ivMeter.setImageResource(R.mipmap.ic_top);
                }
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        distance.setTextColor(Color.parseColor("#333333"));
                        ivMeter.setImageResource(R.drawable.oil_down);
                    }
                });
                break;

            case R.id.llay_distance:    //几公里范围内的加油站
                // Radius popup: built fresh from distanceOptions and anchored below the same row
                // as the sort popup.
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                contentView = inflater.inflate(R.layout.pop_view_comm, null);
                MyGridView gv_type1 = contentView.findViewById(R.id.listView_type);
                PopupTextAdapter adapter1 = new PopupTextAdapter(this, distanceOptions);
                adapter1.setSelectedItem(tvDiatance.getText().toString());
                gv_type1.setAdapter(adapter1);
                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);
                final PopupWindow popupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow1.setFocusable(true);
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.showAsDropDown(linear,-5,3);
                gv_type1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each position sets both meters and label, e.g. position 2 gives
                        // searchRadius 15000 and "15km"; an unmatched position changes neither but
                        // still reloads.
                        switch (position) {
                            case 0:
                                searchRadius = 6000;
                                tvDiatance.setText("6km内");
                                break;
                            case 1:
                                searchRadius = 10000;
                                tvDiatance.setText("10km内");
                                break;
                            case 2:
                                searchRadius = 15000;
                                tvDiatance.setText("15km内");
                                break;
                            case 3:
                                searchRadius = 20000;
                                tvDiatance.setText("20km内");
                                break;
                            case 4:
                                searchRadius = 50000;
                                tvDiatance.setText("50km内");
                                break;
                        }
                        // Reloads with the new radius before closing.
                        loadStations(latitude,longitude);
                        popupWindow1.dismiss();
                    }
                });
                // Highlight while open, reset by the dismiss listener.
                if (popupWindow1.isShowing()) {
                    tvDiatance.setTextColor(Color.parseColor("#FF6F00"));
                    ivDis.setImageResource(R.mipmap.ic_top);
                }
                popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvDiatance.setTextColor(Color.parseColor("#333333"));
                        ivDis.setImageResource(R.drawable.oil_down);
                    }
                });
                break;
            case R.id.relative:         //哪个类型的油
                showOilTypePopup();
                break;
        }
    }

    /**
     * Builds the oil type popup with three titled grids, one per catalogue group; picking an item
     * sets the oil label and oilNo from that item and reloads stations. Unlike the other popups it
     * closes on outside touches and on the back key.
     */
    private void showOilTypePopup() {
        //把整个窗口加载到这个里面
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.acti_pop_view, null);
        TextView type1 = contentView.findViewById(R.id.type1);
        TextView type2 = contentView.findViewById(R.id.type2);
        TextView type3 = contentView.findViewById(R.id.type3);
        MyGridView listView_type = contentView.findViewById(R.id.qiyou_list);
        MyGridView listView_type1 = contentView.findViewById(R.id.chaiyou_list);
        MyGridView listView_type2 = contentView.findViewById(R.id.tianranqi_list);

        // Group names come from loadOilPrices and are null until the catalogue arrives.
        type1.setText(qiyouName);
        type2.setText(chaiyouName);
        type3.setText(tianranqiName);

        //把contentView加载到这里面
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);  //点其他地方关闭掉了这个选框
        popupWindow.setFocusable(true);
        // Anchored below the radius control with a 23 px vertical offset.
        popupWindow.showAsDropDown(llayDiatance,-5,23);

        //这个是使pop能对返回键进行响应
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Without catalogue data the popup shows only its titles with empty grids.
        if (list.size()>0) {
            qiyouAdapter = new OilNameContainsAdapter(this,list.get(0).getList());
            // Each grid's adapter gets the current oil label text to mark the selected grade.
            qiyouAdapter.setSelectedOilName(oil.getText().toString());
            listView_type.setAdapter(qiyouAdapter);
            listView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Label becomes group name, two spaces, oil name; oilNo comes from the same
                    // item, so the query and label stay in step.
                    oil.setText(qiyouName +"  "+ list.get(0).getList().get(position).getOilName());
                    oilNo = list.get(0).getList().get(position).getOilNo();
                    loadStations(latitude,longitude);
                    popupWindow.dismiss();
                }
            });
            chaiyouAdapter = new OilNameExactAdapter(this,list.get(1).getList());
            chaiyouAdapter.setSelectedOilName(oil.getText().toString());
            listView_type1.setAdapter(chaiyouAdapter);
            listView_type1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    oil.setText(chaiyouName +"  "+ list.get(1).getList().get(position).getOilName());
                    oilNo = list.get(1).getList().get(position).getOilNo();
                    loadStations(latitude,longitude);
                    popupWindow.dismiss();
                }
            });
            tianranqiAdapter = new OilNameChipAdapter(this,list.get(2).getList());
            tianranqiAdapter.setSelectedOilName(oil.getText().toString());
            listView_type2.setAdapter(tianranqiAdapter);
            listView_type2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    oil.setText(tianranqiName +"  "+ list.get(2).getList().get(position).getOilName());
                    oilNo = list.get(2).getList().get(position).getOilNo();
                    loadStations(latitude,longitude);
                    popupWindow.dismiss();
                }
            });
        }
        // Highlight while open, reset by the dismiss listener.
        if (popupWindow.isShowing()) {
            oil.setTextColor(Color.parseColor("#FF6F00"));
            ivOil.setImageResource(R.mipmap.ic_top);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                oil.setTextColor(Color.parseColor("#333333"));
                ivOil.setImageResource(R.drawable.oil_down);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择城市返回
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            // From here on, location callbacks no longer replace the picked city.
            cityPicked = 1;
            // The city picker returns extras "cityName", "lat" and "lng".
            city = data.getStringExtra("cityName");
            if (city.length()>3) {
                location_text.setText(city.substring(0,3)+"..");
            } else {
                location_text.setText(city);
            }
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            Log.i("zxc003"," Latitude = " + lat + " Longitude = " + lng);
            latitude = Double.valueOf(lat);
            longitude = Double.valueOf(lng);

            // Calls loadStations directly, keeping the last status instead of fetching it again.
            loadStations(latitude,longitude);
        }
        //搜索页返回
        if(requestCode == 10 && resultCode == Activity.RESULT_OK){
            // The search result gives coordinates only, so the city label keeps its old text.
            cityPicked = 1;
            // The search screen uses the keys "Latitude" and "Longitude", not the city picker's
            // "lat" and "lng".
            String latitude1 = data.getStringExtra("Latitude");
            String longitude1 = data.getStringExtra("Longitude");
            latitude = Double.valueOf(latitude1);
            longitude = Double.valueOf(longitude1);

            loadStations(latitude,longitude);
        }
    }
}
