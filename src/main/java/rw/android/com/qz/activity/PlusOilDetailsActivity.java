/*
 * Shows one gas station's picture, address, name and prices, and lets the user pick an oil type,
 * then an oil number within that type, then a pump gun. It then opens the order page with the
 * chosen gun and the station id. init2 reads the station fields from the launching Intent and
 * calls loadGasDetail. The success callback of that request fills three linked grids: a type tap
 * rebuilds the number grid, a number tap refreshes the prices and rebuilds the gun grid, and a gun
 * tap records gunNo. Three 0/1 flags track the choices, and onClick checks them before leaving. A
 * bus event with code 10000 closes the screen; the bus subscription starts in init2 and ends in
 * onDestroy.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.GunNoAdapter;
import rw.android.com.qz.adapter.OilNameAdapter;
import rw.android.com.qz.adapter.OilTypeAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.OilDetailsTypeData;
import rw.android.com.qz.model.OilDetailsyouhaoData;
import rw.android.com.qz.model.Oilgassta_contentData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MyGridView;

public class PlusOilDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.navition)
    ImageView navition;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.old_price)
    TextView old_price;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.listview_oil_type)
    MyGridView listview_oil_type;
    @BindView(R.id.listview_oil_number)
    MyGridView listview_oil_number;
    @BindView(R.id.listview_oil_gun)
    MyGridView listview_oil_gun;
    @BindView(R.id.sure_order)
    TextView sure_order;

    private String gasId = "";//加油站id
    private String pictureUrl = "";//加油站图片
    private String address = "";//加油站地址
    /**
     * Static, so these coordinates are shared by every instance of this activity and outlive it;
     * the navigation button passes them to the map screen as text.
     */
    public static double latitude;//纬度
    public static double longitude;//经度

    /**
     * Raw price data from the response, one entry per oil type, each holding its oil numbers with
     * prices and guns; the three lists below are built from it for the grids.
     */
    private List<Oilgassta_contentData.OilPriceListBean> oilPriceList = new ArrayList<>();
    private List<OilDetailsTypeData> oilTypes = new ArrayList<>();
    private List<OilDetailsyouhaoData> oilNumbers = new ArrayList<>();
    private List<Oilgassta_contentData.OilPriceListBean.ListBean.GunNosBean> gunNos = new ArrayList<>();

    private OilTypeAdapter oilTypeAdapter;
    private OilNameAdapter oilNumberAdapter;
    private GunNoAdapter gunAdapter;
    /**
     * Each flag is 1 once that choice is made and 0 while it is still open; onClick stops at the
     * first one that is 0.
     */
    private int productSelected = 1;//选择商品
    private int oilNoSelected = 0;//选择油号
    private int gunNoSelected = 0;//选择枪号
    /**
     * Gun number of the tapped gun entry, sent as text in the order Intent.
     */
    private int gunNo;//枪号


    @Override
    public int getLayoutId2() {
        return R.layout.ac_plus_oil_details_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("加油详情");
        EventBusHelper.register(this);
        gasId = getIntent().getStringExtra("gasId");
        pictureUrl = getIntent().getStringExtra("picture");
        address = getIntent().getStringExtra("address");
        // The "lat" and "lng" extras must be present and numeric, because Double.valueOf throws on
        // null or unparsable text.
        latitude = Double.valueOf(getIntent().getStringExtra("lat"));
        longitude = Double.valueOf(getIntent().getStringExtra("lng"));

        distance.setText(address);

        // One placeholder drawable is used while loading, for an empty URL and on failure; images
        // are cached in memory and on disk and drawn with corner radius 20.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.shop_false_bg).showImageForEmptyUri(R.drawable.shop_false_bg)
                .showImageOnFail(R.drawable.shop_false_bg).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();
        ImageLoader.getInstance().displayImage(pictureUrl, image, options);

        sure_order.setOnClickListener(this);
        navition.setOnClickListener(this);
        loadGasDetail();

    }

    /**
     * Position of the chosen oil type in oilPriceList; the number-grid listener pairs it with the
     * tapped position to find prices and guns.
     */
    private int typeIndex = 0;
    private int numberIndex = 0;
    /**
     * Station name from the response, kept so the map screen can use it as its title.
     */
    private String gasName = "";

    /**
     * Requests the station by gasId, and all grid setup runs in the success callback. The first
     * type and its first oil number are shown by default, so the response must hold at least one
     * type with at least one number, or get(0) throws.
     */
    private void loadGasDetail() {
        ApiService.getInstance().getGasStationContent(this, gasId, new BaseHttpCallbackListener<Oilgassta_contentData>() {
            @Override
            public Void onSuccess(Oilgassta_contentData gasInfo) {
                gasName = gasInfo.getGasName();
                name.setText(gasName);
                price.setText("￥" + gasInfo.getOilPriceList().get(0).getList().get(0).getPriceYfq());
                old_price.setText("￥" + gasInfo.getOilPriceList().get(0).getList().get(0).getPriceOfficial());
                // setFlags replaces the paint's whole flag set with strike-through alone, which
                // draws a line through the official price.
                old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                text.setText("比本站降" + gasInfo.getOilPriceList().get(0).getList().get(0).getBz_yh() + "元");
                text1.setText("比国际标价降" + gasInfo.getOilPriceList().get(0).getList().get(0).getGj_yh() + "元");

                oilPriceList = gasInfo.getOilPriceList();
                // One OilDetailsTypeData per type, in oilPriceList order, so a grid position is
                // also the index into oilPriceList.
                for (int i = 0; i < oilPriceList.size(); i++) {
                    OilDetailsTypeData data = new OilDetailsTypeData();
                    data.setOilType(oilPriceList.get(i).getOilType());
                    oilTypes.add(data);
                }
                oilTypeAdapter = new OilTypeAdapter(PlusOilDetailsActivity.this, oilTypes);
                listview_oil_type.setAdapter(oilTypeAdapter);

                listview_oil_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        productSelected = 1;
                        oilNoSelected = 0;
                        gunNoSelected = 0;
                        typeIndex = i;
                        oilTypeAdapter.setSelectedPosition(i);
                        gunAdapter.setSelectedPosition(-1);
                        oilNumbers.clear();

                        for (int j = 0; j < oilPriceList.get(i).getList().size(); j++) {
                            OilDetailsyouhaoData data = new OilDetailsyouhaoData();
                            data.setOilName(oilPriceList.get(i).getList().get(j).getOilName());
                            data.setOilNo(oilPriceList.get(i).getList().get(j).getOilNo());
                            oilNumbers.add(data);
                        }
                        oilNumberAdapter = new OilNameAdapter(PlusOilDetailsActivity.this, oilNumbers);
                        listview_oil_number.setAdapter(oilNumberAdapter);
                    }
                });

                // The first number grid comes from type 0, matching typeIndex's starting value of
                // 0, so number taps index the right type before any type is tapped.
                for (int i = 0; i < gasInfo.getOilPriceList().get(0).getList().size(); i++) {
                    OilDetailsyouhaoData data = new OilDetailsyouhaoData();
                    data.setOilName(gasInfo.getOilPriceList().get(0).getList().get(i).getOilName());
                    data.setOilNo(gasInfo.getOilPriceList().get(0).getList().get(i).getOilNo());
                    oilNumbers.add(data);
                }
                oilNumberAdapter = new OilNameAdapter(PlusOilDetailsActivity.this, oilNumbers);
                listview_oil_number.setAdapter(oilNumberAdapter);
                listview_oil_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numberIndex = position;
                        oilNoSelected = 1;
                        gunNoSelected = 0;
                        price.setText("￥" + gasInfo.getOilPriceList().get(typeIndex).getList().get(position).getPriceYfq());
                        old_price.setText("￥" + gasInfo.getOilPriceList().get(typeIndex).getList().get(position).getPriceOfficial());
                        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        text.setText("比本站降" + gasInfo.getOilPriceList().get(typeIndex).getList().get(position).getBz_yh() + "元");
                        text1.setText("比国际标价降" + gasInfo.getOilPriceList().get(typeIndex).getList().get(position).getGj_yh() + "元");
                        oilNumberAdapter.setSelectedPosition(position);
                        gunNos = gasInfo.getOilPriceList().get(typeIndex).getList().get(position).getGunNos();
                        gunAdapter = new GunNoAdapter(PlusOilDetailsActivity.this, gunNos);
                        listview_oil_gun.setAdapter(gunAdapter);
                    }
                });

                // The gun grid starts with the guns of type 0, number 0. gunNos is reassigned on
                // each number tap, so the gun listener reads the list currently on screen.
                gunNos = gasInfo.getOilPriceList().get(0).getList().get(0).getGunNos();
                gunAdapter = new GunNoAdapter(PlusOilDetailsActivity.this, gunNos);
                listview_oil_gun.setAdapter(gunAdapter);
                listview_oil_gun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        gunAdapter.setSelectedPosition(i);
                        gunNoSelected = 1;
                        gunNo = gunNos.get(i).getGunNo();
                    }
                });
                return null;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_order:
                if (productSelected == 0) {
                    ToastUtil.showToast("请选择商品");
                    return;
                }
                if (oilNoSelected == 0) {
                    ToastUtil.showToast("请选择油号");
                    return;
                }
                if (gunNoSelected == 0) {
                    ToastUtil.showToast("请选择枪号");
                    return;
                }
                Intent intent = new Intent(this, PlusOilOrderH5Activity.class);
                intent.putExtra("OilGunNumber", gunNo + "");
                intent.putExtra("gasId", gasId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.navition:
                Intent mapIntent = new Intent(this, MapActivity.class);
                mapIntent.putExtra("title", gasName);
                mapIntent.putExtra("lat", latitude + "");
                mapIntent.putExtra("lng", longitude + "");
                ActivityUtils.startActivity(mapIntent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Any MessageEvent whose code is 10000 finishes this activity on the main thread; other
        // codes are ignored.
        if (event.code == 10000) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Matches the register call in init2, so the bus no longer delivers events to this
        // destroyed activity.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

}
