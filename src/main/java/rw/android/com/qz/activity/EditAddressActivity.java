/*
 * Lets the user edit a saved delivery address, pick its province, city and district on three
 * linked wheels, mark it as default, and save or delete it through ApiService. init2 fills the
 * form from Intent extras and parses the bundled province XML into name-keyed maps. It then wires
 * the wheels so a province change rebuilds the city wheel, which in turn rebuilds the district
 * wheel. The current* fields hold the picked names between those updates and the confirm click.
 * Confirm writes the joined names into the address field, and save validates that field and sends
 * it.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.CityModel;
import rw.android.com.qz.bean.DistrictModel;
import rw.android.com.qz.bean.ProvinceModel;
import rw.android.com.qz.bean.XmlParserHandler;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.GetVersionData;
import rw.android.com.qz.model.MyAddressData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.wheelview.widget.OnWheelChangedListener;
import rw.android.com.qz.wheelview.widget.WheelView;
import rw.android.com.qz.wheelview.widget.adapters.ArrayWheelAdapter;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.detailed_address)
    EditText detailedAddress;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.sv_view)
    SwitchView svView;

    @BindView(R.id.id_province)
    WheelView idProvince;
    @BindView(R.id.id_city)
    WheelView idCity;
    @BindView(R.id.id_district)
    WheelView idDistrict;

    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.select_address)
    TextView select_address;
    /**
     * These refer to the same views as idProvince, idCity, idDistrict and btnConfim; bindViews
     * looks them up again, and all wheel logic and listeners use these copies.
     */
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private Button confirmButton;
    /**
     * Identifies the address being edited; both the delete call and the save call send it.
     */
    private String AddressGUID;
    private String CustomerName;
    private String Phone;
    private String FullAddress;
    private String Address;
    /**
     * Holds "0" or "1"; it starts from the IsDefault extra and the switch listener keeps it in
     * step. Save converts it with Integer.valueOf, so it must hold a numeric string at that point.
     */
    private String isDefault;


    @Override
    public int getLayoutId2() {
        return R.layout.ac_address_edit_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("");
        toolbarSubtitle.setText("删除");
        toolbarSubtitle.setTextColor(Color.parseColor("#FFFF3934"));
        toolbarSubtitle.setVisibility(View.VISIBLE);
        // Deletion finishes the screen only from the success callback, so on failure the user
        // stays on the form.
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiService.getInstance().destroyAddress(EditAddressActivity.this.getApplicationContext(), AddressGUID, new BaseHttpCallbackListener<MyAddressData>() {
                    @Override
                    public Void onSuccess(MyAddressData myAddressData) {
                        ToastUtil.showToast("删除地址成功");
                        EditAddressActivity.this.finish();
                        return null;
                    }
                });
            }
        });
        // CustomerName, Phone and Address must be present, because their length() places each
        // cursor at the end of the text.
        Intent intent = getIntent();
        AddressGUID = intent.getStringExtra("AddressGUID");
        CustomerName = intent.getStringExtra("CustomerName");
        Phone = intent.getStringExtra("Phone");
        FullAddress = intent.getStringExtra("FullAddress");
        Address = intent.getStringExtra("Address");
        isDefault = intent.getStringExtra("IsDefault");

        name.setText(CustomerName);
        name.setSelection(CustomerName.length());
        phone.setText(Phone);
        phone.setSelection(Phone.length());
        address.setText(FullAddress);
        detailedAddress.setText(Address);
        detailedAddress.setSelection(Address.length());
        // Order matters: the maps must be filled before the wheels are built, and bindViews must
        // assign the wheel fields before setListeners attaches listeners to them.
        loadAddressData();
        bindViews();
        setListeners();
        initWheelViews();
        save.setOnClickListener(this);
        address.setOnClickListener(this);
        btnConfim.setOnClickListener(this);
        select_address.setOnClickListener(this);

        // Only the exact string "0" shows the switch as off; any other value, including a missing
        // extra, shows it as on.
        if ("0".equals(isDefault)) {
            svView.setOpened(false);
        } else {
            svView.setOpened(true);
        }

        // Each toggle writes isDefault first, so the value sent on save always matches the last
        // switch state.
        svView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                isDefault = "1";
                svView.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                isDefault = "0";
                svView.setOpened(false);
            }
        });
    }

    /**
     * cityMap maps a province name to its city names, districtMap maps a city name to its district
     * names, and zipcodeMap maps a district name to its zipcode. Because the keys are names alone,
     * a later city or district with the same name replaces the earlier entry.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();
    protected String currentProvince;
    protected String currentCity;
    protected String currentDistrict = "";
    protected String currentZipcode = "";
    protected String[] provinceNames;

    // Parses the bundled province/city/district XML into the lookup maps used by the wheels.
    protected void loadAddressData() {
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            List<ProvinceModel> data = handler.getDataList();
            // The first province, its first city and that city's first district become the initial
            // selection. The first city's district list is indexed at 0 without a size check.
            if (data != null && !data.isEmpty()) {
                currentProvince = data.get(0).getName();
                List<CityModel> cities = data.get(0).getCityList();
                if (cities != null && !cities.isEmpty()) {
                    currentCity = cities.get(0).getName();
                    List<DistrictModel> districts = cities.get(0).getDistrictList();
                    currentDistrict = districts.get(0).getName();
                    currentZipcode = districts.get(0).getZipcode();
                }
            }

            // provinceNames keeps the XML order, so a province wheel index maps directly into this
            // array.
            provinceNames = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                ProvinceModel p = data.get(i);
                provinceNames[i] = p.getName();
                List<CityModel> cities = p.getCityList();
                String[] cityNames = new String[cities.size()];
                for (int j = 0; j < cities.size(); j++) {
                    CityModel c = cities.get(j);
                    cityNames[j] = c.getName();
                    List<DistrictModel> districts = c.getDistrictList();
                    String[] distrinctNameArray = new String[districts.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districts.size()];
                    for (int k = 0; k < districts.size(); k++) {
                        DistrictModel d = new DistrictModel(districts.get(k).getName(), districts.get(k).getZipcode());
                        // The zipcode is stored under the district name, which onChanged later
                        // uses to look it up.
                        zipcodeMap.put(districts.get(k).getName(), districts.get(k).getZipcode());
                        distrinctArray[k] = d;
                        distrinctNameArray[k] = d.getName();
                    }
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                cityMap.put(p.getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void bindViews() {

        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confim);
    }

    private void setListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void initWheelViews() {
        loadAddressData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
        // Each wheel shows seven rows at a time.
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // updateCityWheel sets currentProvince and resets the city wheel to 0, which the district
        // update then relies on.
        updateCityWheel();
        updateDistrictWheel();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The changes cascade: province goes to city, and city goes to district. A district change
        // only records the picked name and its zipcode.
        if (wheel == provinceWheel) {
            updateCityWheel();
        } else if (wheel == cityWheel) {
            updateDistrictWheel();
        } else if (wheel == districtWheel) {
            // Uses currentCity, which was set by the last updateDistrictWheel. For example,
            // newValue 2 picks the third district name of that city.
            currentDistrict = districtMap.get(currentCity)[newValue];
            currentZipcode = zipcodeMap.get(currentDistrict);
        }
    }

    private void updateDistrictWheel() {
        // Resolves the city name through currentProvince, so updateCityWheel must set
        // currentProvince first. For example, with the city wheel at index 1, currentCity becomes
        // cityMap.get(currentProvince)[1].
        int city = cityWheel.getCurrentItem();
        currentCity = cityMap.get(currentProvince)[city];
        String[] districts = districtMap.get(currentCity);
        // An unknown city gets a one-item blank array, so the wheel still has a row and
        // currentDistrict becomes "".
        if (districts == null) districts = new String[]{""};
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districts));
        currentDistrict = districts[0];
        districtWheel.setCurrentItem(0);
    }


    private void updateCityWheel() {
        int province = provinceWheel.getCurrentItem();
        currentProvince = provinceNames[province];
        String[] cities = cityMap.get(currentProvince);
        // An unknown province gets a single blank city for the same reason. The blank name then
        // finds no districts, so the district wheel shows a blank row too.
        if (cities == null) cities = new String[]{""};
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        cityWheel.setCurrentItem(0);
        updateDistrictWheel();
    }

    private void updateAddressText() {
        // Joins the names with commas, for example "P,C,D". This text is what save validates and
        // sends as the region.
        address.setText(currentProvince + "," + currentCity + "," + currentDistrict);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The fields are checked in order: name, phone, region, then detail. The first empty
            // one shows its toast and stops the save.
            case R.id.save:
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.showToast("请输入收货人姓名");
                    return;
                } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入联系电话");
                    return;
                } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
                    ToastUtil.showToast("请选择省市区");
                    return;
                } else if (TextUtils.isEmpty(detailedAddress.getText().toString().trim())) {
                    ToastUtil.showToast("请输入详细地址");
                    return;
                }
                // All text fields are sent trimmed, and the screen closes only when the server
                // reports success.
                ApiService.getInstance().storeAddress(EditAddressActivity.this, AddressGUID, name.getText().toString().trim(), phone.getText().toString().trim(),
                        address.getText().toString().trim(), detailedAddress.getText().toString().trim(), Integer.valueOf(isDefault), new BaseHttpCallbackListener<GetVersionData>() {
                            @Override
                            public Void onSuccess(GetVersionData getVersionData) {
                                EditAddressActivity.this.finish();
                                return null;
                            }
                        });
                break;
            case R.id.btn_confim:
                // Copies the current wheel selection into the address field and hides the picker
                // panel.
                updateAddressText();
                location.setVisibility(View.GONE);
                break;
            case R.id.select_address:
                // Shows the picker panel; the panel is hidden again only by the confirm button.
                location.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
