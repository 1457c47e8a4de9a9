/*
 * Screen for entering a new delivery address: a name, a phone number, a province, city and
 * district chosen on three linked wheels, a detailed address and a default flag, all sent through
 * ApiService.storeAddress. loadAddressData parses an XML asset into an array of province names and
 * maps from province to cities, city to districts and district to zipcode. The wheels read from
 * these maps and write the current choice into the selectedProvince, selectedCity and
 * selectedDistrict fields. The province wheel drives the city wheel, which drives the district
 * wheel, and each refresh resets the lower wheels to their first entry. The select-address view
 * shows the picker layout; the confirm button hides it and copies the choice into the address
 * text.
 */
package rw.android.com.qz.activity;

import android.content.res.AssetManager;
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
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.GetVersionData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.wheelview.widget.OnWheelChangedListener;
import rw.android.com.qz.wheelview.widget.WheelView;
import rw.android.com.qz.wheelview.widget.adapters.ArrayWheelAdapter;

/**
 * Listens for clicks on its buttons and for changes on all three wheels; onChanged tells the
 * wheels apart by reference.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
	private TextView address;// 省市区的文字
	private LinearLayout location;//滚轮布局
	private WheelView provinceWheel;// 省滚轮
	private WheelView cityWheel;// 市滚轮
	private WheelView districtWheel;// 区滚轮

	private Button confirmSubmitButton;// 提交按钮
	private Button confirmButton;
	/**
	 * Province names in XML order; the province wheel's position indexes straight into this array.
	 */
	protected String[] provinceNames; // 所有省
	/**
	 * Keyed by province name; the values are city names in XML order, indexed by the city wheel's
	 * position.
	 */
	protected Map<String, String[]> cityMap = new HashMap<String, String[]>(); // key - value 省 - 城市s

	/**
	 * Keyed by city name alone, so cities with the same name in different provinces share one
	 * entry, and the one put last wins.
	 */
	protected Map<String, String[]> districtMap = new HashMap<String, String[]>(); // key - district s
	/**
	 * Keyed by district name alone, so a later district with the same name replaces the earlier
	 * zipcode.
	 */
	protected Map<String, String> zipcodeMap = new HashMap<String, String>(); // key - value 区 - 邮编
	/**
	 * Only selectedDistrict and selectedZipcode start as empty strings; selectedProvince and
	 * selectedCity stay null until loadAddressData or a wheel update sets them.
	 */
	protected String selectedProvince, selectedCity, selectedDistrict = "", selectedZipcode = "";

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

	private UserInfoData userInfo = UserManager.getUserInfo();
	@BindView(R.id.text)
	TextView text;
	@BindView(R.id.sv_view)
	SwitchView svView;
	/**
	 * Default-address flag sent with the save request: 1 until the switch is toggled off, then 0,
	 * and 1 again when it is toggled back on.
	 */
	private int isDefault=1;

	/**
	 * The order of calls matters: the wheel fields must be found before listeners are bound and
	 * before setupWheels fills them, and the address data must be loaded before the wheels read
	 * provinceNames. select_address is filled by ButterKnife rather than in initView.
	 */
	@Override
	public void init2(Bundle savedInstanceState) {
		setToolbarStyle(2);
		setTitle("新建地址");
		initView();
		loadAddressData();
		initWheelViews();// 初始化
		bindWheelListeners();// 滚轮监听绑定

		setupWheels();
		save.setOnClickListener(this);
		address.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		select_address.setOnClickListener(this);

		// Each handler sets both the flag and the switch's visual state through setOpened, which
		// keeps isDefault and the shown position in step.
		svView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void toggleToOn(SwitchView v) {
				isDefault=1;
				svView.setOpened(true);
			}

			@Override
			public void toggleToOff(SwitchView v) {
				isDefault=0;
				svView.setOpened(false);
			}
		});
	}
	private TextView save;
	private EditText name;
	private EditText phone;
	private TextView detailedAddress;
	@BindView(R.id.select_address)
	TextView select_address;
	/**
	 * Looks up the views that are not ButterKnife fields; save, address and confirmButton must be
	 * set here before init2 attaches click listeners to them.
	 */
	public void initView() {
		address = (TextView) findViewById(R.id.address);
		location = (LinearLayout) findViewById(R.id.location);
		confirmButton = (Button) findViewById(R.id.btn_confim);
		name= (EditText) findViewById(R.id.name);
		phone= (EditText) findViewById(R.id.phone);
		detailedAddress= (TextView) findViewById(R.id.detailed_address);
		save= (TextView) findViewById(R.id.save);

	}

	/**
	 * Any failure while opening or parsing the asset is caught and only printed, so the maps keep
	 * whatever was filled before the failure.
	 */
	protected void loadAddressData() {
		AssetManager assetManager = getAssets();
		List<ProvinceModel> provinceList;
		try {
			// SAX streams the asset through XmlParserHandler, which builds the province, city and
			// district tree returned by getDataList.
			InputStream inputStream = assetManager.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(inputStream, handler);
			inputStream.close();
			// 获得所有的省的名字
			provinceList = handler.getDataList();

			/**
			 * 初次 设置selectedProvince,selectedCity,selectedDistrict的值
			 * */
			if (provinceList != null && !provinceList.isEmpty()) {
				// Seeds the selection with the first province, its first city and that city's
				// first district, so the fields hold values before any wheel moves.
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedZipcode = districtList.get(0).getZipcode();
				}
			}
			// Example: a province with 2 cities of 3 districts each adds one name to
			// provinceNames, one cityMap entry of 2 names, two districtMap entries of 3 names each
			// and up to 6 zipcodeMap entries.
			provinceNames = new String[provinceList.size()];
			// 循环获取每个省的数据
			for (int i = 0; i < provinceList.size(); i++) {
				provinceNames[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];

				// 循环获取每个市的数据
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
					//遍历区域
					for (int d = 0; d < districtList.size(); d++) {
						// zipcodeMap is filled while the districts are walked; calling this method
						// again re-puts the same keys instead of adding new ones.
						DistrictModel districtModel = new DistrictModel(districtList.get(d).getName(), districtList.get(d).getZipcode());
						zipcodeMap.put(districtList.get(d).getName(), districtList.get(d).getZipcode());
						distrinctArray[d] = districtModel;
						distrinctNameArray[d] = districtModel.getName();
					}
					// A city's district names are stored only after the whole list for that city
					// has been collected.
					districtMap.put(cityNames[j], distrinctNameArray); //key 市   v区
				}

				// 省-市的数据，保存到cityMap
				cityMap.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void initWheelViews() {
		provinceWheel = (WheelView) findViewById(R.id.id_province);
		cityWheel = (WheelView) findViewById(R.id.id_city);
		districtWheel = (WheelView) findViewById(R.id.id_district);
		confirmSubmitButton = (Button) findViewById(R.id.btn_confim);
	}

	/**
	 * 绑定 滚轮滚动事件
	 */
	private void bindWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
		confirmSubmitButton.setOnClickListener(this);
	}

	/**
	 * 初始滚轮 *
	 */
	private void setupWheels() {
		// 设置省级联动
		loadAddressData();
		// loadAddressData has just run a second time, replacing provinceNames with a new array, so
		// the adapter is built from that latest array.
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
		// 设置可见条目数量
		provinceWheel.setVisibleItems(7);
		// All three wheels show seven rows at a time.
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// updateCityWheel fills the city wheel from the current province and then calls
		// updateDistrictWheel, which fills the district wheel.
		updateCityWheel();
		// Refreshes the districts once more for the same city, leaving the district wheel at
		// position 0.
		updateDistrictWheel();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province change cascades through updateCityWheel to both lower wheels. A city change
		// refreshes only the districts. A district change only updates the selected district and
		// its zipcode.
		if (wheel == provinceWheel) {
			updateCityWheel();
		} else if (wheel == cityWheel) {
			updateDistrictWheel();
		} else if (wheel == districtWheel) {
			// newValue indexes the district array of selectedCity, the same array the district
			// adapter was built from in updateDistrictWheel.
			selectedDistrict = districtMap.get(selectedCity)[newValue];
			selectedZipcode = zipcodeMap.get(selectedDistrict);

		}
	}

	/**
	 * 更新 区 滚轮信息
	 */
	private void updateDistrictWheel() {
		// Reads the city wheel's position and resolves it against the cities of selectedProvince,
		// so selectedProvince must already be current.
		int pCurrent = cityWheel.getCurrentItem();
		selectedCity = cityMap.get(selectedProvince)[pCurrent];
		String[] districts = districtMap.get(selectedCity);
		// A city missing from districtMap gets a one-entry blank list, so the wheel still has a
		// row and selectedDistrict becomes the empty string.
		if (districts == null) {
			districts = new String[]{""};
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, districts));
		// Choosing a new city always restarts the district choice at its first entry;
		// selectedZipcode is not changed here.
		selectedDistrict = districts[0];
		districtWheel.setCurrentItem(0);
	}

	/**
	 * 更新城市区
	 */
	private void updateCityWheel() {
		// Example: with the province wheel at index 3, selectedProvince becomes provinceNames[3]
		// and the city wheel is rebuilt from cityMap for that name.
		int pCurrent = provinceWheel.getCurrentItem();
		selectedProvince = provinceNames[pCurrent];
		String[] cities = cityMap.get(selectedProvince);
		if (cities == null) {
			cities = new String[]{""};
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// Resets the city wheel to 0 before updateDistrictWheel reads its position, so the index stays
		// inside the new province's city array.
		cityWheel.setCurrentItem(0);
		updateDistrictWheel();
	}

	/**
	 * 更新选择的地址 *
	 */
	private void updateAddressText() {
		// Joins the three selections with commas; for example, province P, city C and an empty
		// district give "P,C,".
		address.setText(selectedProvince + "," + selectedCity + "," + selectedDistrict);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Confirm copies the current wheel choice into the address text and closes the picker.
			case R.id.btn_confim:
				updateAddressText();
				location.setVisibility(View.GONE);
				break;
			// Opens the picker after hiding the soft keyboard.
			case R.id.select_address:
				hideKeyboard();
				location.setVisibility(View.VISIBLE);
				break;
			case R.id.save:
				// The area sent comes from the selected fields, not from the address text. The
				// text changes only when confirm is pressed, so moving a wheel after confirming
				// changes what is sent but not what is shown.
				final String area = selectedProvince + "," + selectedCity + "," + selectedDistrict;
				// Fields are checked in screen order; the first one that is blank after trimming
				// shows its toast and stops the save.
				if (TextUtils.isEmpty(name.getText().toString().trim())) {
					ToastUtil.showToast("请输入收货人姓名");
					return;
				}
				if (TextUtils.isEmpty(phone.getText().toString().trim())) {
					ToastUtil.showToast("请输入联系电话");
					return;
				}
				// Requires non-blank address text, which updateAddressText writes when the picker
				// is confirmed.
				if (TextUtils.isEmpty(address.getText().toString().trim())) {
					ToastUtil.showToast("请选择省市区");
					return;
				}
				if (TextUtils.isEmpty(detailedAddress.getText().toString().trim())) {
					ToastUtil.showToast("请输入详细地址");
					return;
				}
				// Sends the trimmed fields, the comma-joined area and the isDefault flag; only
				// onSuccess is overridden on the callback.
				ApiService.getInstance().storeAddress(this,"", name.getText().toString().trim(),
						phone.getText().toString().trim(), area, detailedAddress.getText().toString().trim()
						, isDefault, new BaseHttpCallbackListener() {
							@Override
							public Void onSuccess(Object responseObj) {
								// On success the activity closes; the response is cast to
								// GetVersionData but not read.
								GetVersionData getVersionData= (GetVersionData) responseObj;
//								Già aggiunto l' indirizzo
								finish();
								return null;
							}

						});
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife binds against the activity's content view once super.onCreate has returned,
		// filling the @BindView fields through AddAddressActivity_ViewBinding.
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId2() {
		return R.layout.ac_add_address_layout;
	}


}
