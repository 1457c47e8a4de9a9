/*
 * Grid of nearby scenic spots, filled from one of two sources chosen by the card type extra. For
 * card type 1, the spots come from ApiService.getNearlyPoints and the adapter also receives the
 * card type. For any other value, the screen shows a loading dialog and sends a form post with the
 * app id and the current latitude and longitude from MyApplication. The JSON reply is then parsed
 * by hand into NearbyScenicSpotDataBean items. Both paths end by building a ScenicSpotGridAdapter
 * over scenicSpots with setShowAll(true) and attaching it to the grid.
 */
package rw.android.com.qz.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;
import rw.android.com.qz.adapter.ScenicSpotGridAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.TravelSceneData;
import rw.android.com.qz.util.ToastUtil;

/**
 * 周边游
 */
public class NearbyScenicSpotActivity extends BaseActivity {
    /**
     * Intent extra key, equal to "NearbyScenicSpotActivity_param_card_type". A missing extra
     * yields card type 0, which takes the form-post path.
     */
    public static final String PARAM_CARD_TYPE = NearbyScenicSpotActivity.class.getSimpleName() + "_param_card_type";

    GridView gridView;
    ScenicSpotGridAdapter adapter;
    ArrayList<NearbyScenicSpotDataBean> scenicSpots = new ArrayList<>();
    private int cardType = 0;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("周边游");
        cardType = getIntent().getIntExtra(PARAM_CARD_TYPE, 0);
        gridView = (GridView)findViewById(R.id.local_list);

        if(cardType == 1) {
            loadTravelScenes();
        } else {
            showDialog();
            // showDialog is paired with dismissLoading in both onError and parseResponse, so the
            // dialog closes whether the request fails or returns. parseResponse dismisses it
            // before parsing, so a malformed reply also closes it.
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://scenic.example/Apppub/zonelist");
            postFormBuilder.addParams("appid", "YOUR_APP_ID");
            postFormBuilder.addParams("lat", MyApplication.getInstance().getLatitudeText());
            postFormBuilder.addParams("lng", MyApplication.getInstance().getLongitudeText());

            postFormBuilder
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast("网络貌似不给力吖！");
                            dismissLoading();
                        }

                        public void parseResponse(String result, int id) {
                            dismissLoading();
                            try {
                                JSONObject obj = new JSONObject(result);
                                int status = obj.getInt("status");
                                String info = obj.getString("info");
                                // Status 1 carries a data array. Statuses 2 and 3 show the
                                // server's info text. Any other status shows nothing.
                                if (status == 1) {
                                    JSONArray rst = obj.getJSONArray("data");
                                    // Each item needs all nine keys. getString throws on a missing
                                    // one, which jumps to the catch: items added before it stay in
                                    // scenicSpots, but no adapter is set.
                                    for (int i = 0; i < rst.length(); i++) {
                                        JSONObject obj1 = (JSONObject) rst.get(i);

                                        NearbyScenicSpotDataBean item = new NearbyScenicSpotDataBean();
                                        item.setId(obj1.getString("id"));
                                        item.setTitle(obj1.getString("title"));
                                        item.setImg(obj1.getString("img"));
                                        item.setKeywords(obj1.getString("keywords"));
                                        item.setRmk1(obj1.getString("rmk1"));
                                        item.setRmk2(obj1.getString("rmk2"));
                                        item.setJuli(obj1.getString("juli"));
                                        item.setLat(obj1.getString("lat"));
                                        item.setLng(obj1.getString("lng"));
                                        scenicSpots.add(item);
                                    }
                                    adapter = new ScenicSpotGridAdapter(NearbyScenicSpotActivity.this, scenicSpots);
                                    adapter.setShowAll(true);

                                    gridView.setAdapter(adapter);
                                } else if (status == 2) {
                                    ToastUtil.showToast(info);
                                } else if (status == 3) {
                                    ToastUtil.showToast(info);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON or a missing status, info or item key only prints
                                // the stack trace; the user sees no message.
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }

    private void loadTravelScenes() {
        ApiService.getInstance().getNearlyPoints(NearbyScenicSpotActivity.this, new BaseHttpCallbackListener<TravelSceneData>() {
            @Override
            public Void onSuccess(TravelSceneData data) {
                // Clearing first means the shared list holds only the points from the latest
                // response.
                scenicSpots.clear();
                scenicSpots.addAll(data.getNearlyPoints());
                // Unlike the form-post path, this adapter constructor also receives cardType.
                adapter = new ScenicSpotGridAdapter(NearbyScenicSpotActivity.this, cardType, scenicSpots);
                adapter.setShowAll(true);
                gridView.setAdapter(adapter);
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_nearby_scenic_spot_layout;
    }
}
