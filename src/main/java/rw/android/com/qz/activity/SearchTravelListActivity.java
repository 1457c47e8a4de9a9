/*
 * Shows a list of scenic spots that comes from one of four loaders, chosen by the "type" and
 * PARAM_CARD_TYPE intent extras. When type is the city label, the "id" extra is sent as a city id;
 * otherwise the "title" extra is sent as search text. A card type of 1 goes through ApiService and
 * gets a TravelSceneData. Any other card type posts a form straight to the zonelist endpoint and
 * parses the JSON by hand. Every loader refills the shared spotList and puts a new
 * ScenicSpotListAdapter on listview.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.ScenicSpotListAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.model.TravelSceneData;
import rw.android.com.qz.util.ToastUtil;

public class SearchTravelListActivity extends BaseActivity {
    /**
     * Takes the "id" extra, which both city loaders send as the city id; it is null when the extra
     * is absent, because getStringExtra returns null.
     */
    private String id = "";
    private String type = "";
    private String title = "";
    /**
     * The key evaluates to "SearchTravelListActivity_param_card_type"; a value of 1 picks the
     * ApiService loaders, and anything else, including the default 0, picks the form posts.
     */
    public static final String PARAM_CARD_TYPE = SearchTravelListActivity.class.getSimpleName() + "_param_card_type";
    ScenicSpotListAdapter adapter;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * All four loaders share this list, and each one clears it before refilling it from its
     * response.
     */
    ArrayList<NearbyScenicSpotDataBean> spotList = new ArrayList<>();
    private int cardType = 0;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        // Defaults to 0 when the extra is missing, which sends the screen down the form-post path.
        cardType = intent.getIntExtra(PARAM_CARD_TYPE, 0);
        // Only an exact match takes the city branch; a null type fails equals and falls through to
        // the search branch.
        if ("城市".equals(type)) {
            setTitle(title);
            if(cardType == 1){
                loadZoneByCity();
            }else{
                loadCityZoneList();

            }
        } else {
            setTitle("搜索景区");
            if(cardType == 1){
                loadZoneByName();
            }else{
                searchZoneByText();

            }
        }
    }

    private void loadCityZoneList() {
        // The loading dialog opened here is closed by dismissLoading in both onError and
        // parseZoneResponse.
        showDialog();
        try {
            PostFormBuilder builder = OkHttpUtils.post().url("http://api.scenic.example/Apppub/zonelist");
            builder.addParams("appid", "YOUR_APP_ID");
            builder.addParams("cityid", id);
            builder.addParams("rank", "0");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String result, int id) {
                    // Inside the callback, id is OkHttpUtils' request id and hides the field id.
                    parseZoneResponse(result,id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast("网络貌似不给力呀！");
                    dismissLoading();
                }

                public void parseZoneResponse(String result,int id){
                    int status;
                    // Closes the dialog before parsing, so it goes away even when the JSON below
                    // throws.
                    dismissLoading();
                    spotList.clear();
                    String info = "";
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt and getString throw JSONException when a key is missing; the
                        // catch below only prints the trace, and the list is not updated.
                        status = jsonObject.getInt("status");
                        info = jsonObject.getString("info");
                        // Status 1 carries a data array; 2 and 3 show the server's info text; any
                        // other status shows nothing.
                        if (status == 1) {
                            JSONArray spotArray = (JSONArray) jsonObject.get("data");
                            if (spotArray.length() == 0) {
                                ToastUtil.showToast("未搜索到景区");
                            } else {
                                // getString throws if a row lacks any of these keys; the loop then
                                // stops, the rows before it stay in spotList, and no adapter is
                                // set.
                                for (int k = 0; k < spotArray.length(); k++) {
                                    JSONObject spotObject = (JSONObject) spotArray.get(k);
                                    NearbyScenicSpotDataBean bean = new NearbyScenicSpotDataBean();
                                    bean.setId(spotObject.getString("id"));
                                    bean.setTitle(spotObject.getString("title"));
                                    bean.setImg(spotObject.getString("img"));
                                    bean.setKeywords(spotObject.getString("keywords"));
                                    bean.setRmk1(spotObject.getString("rmk1"));
                                    bean.setRmk2(spotObject.getString("rmk2"));
                                    // setJuli always gets an empty string on this path.
                                    bean.setJuli("");
                                    bean.setLat(spotObject.getString("lat"));
                                    bean.setLng(spotObject.getString("lng"));

                                    spotList.add(bean);
                                }
                                // A fresh adapter is built for every response rather than
                                // notifying the old one.
                                adapter = new ScenicSpotListAdapter(SearchTravelListActivity.this, spotList);
                                listview.setAdapter(adapter);
                            }
                        }else if(status == 2){
                            ToastUtil.showToast(info);
                        }else if(status == 3){
                            ToastUtil.showToast(info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void searchZoneByText() {
        showDialog();
       PostFormBuilder builder =  OkHttpUtils.post().url("http://api.scenic.example/Apppub/zonelist");
        builder.addParams("appid", "YOUR_APP_ID");
        // The search path sends title as searchtxt and does not send the city id or rank.
        builder.addParams("searchtxt", title);
        builder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String result, int id) {
                parseZoneResponse(result,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("网络貌似不给力呀！");
                dismissLoading();
            }

            public void parseZoneResponse(String result,int id){
                int status;
                // Logs the raw response body under the tag "ssss" before parsing.
                Log.i("ssss",result);
                dismissLoading();
                spotList.clear();
                String info = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                    info = jsonObject.getString("info");
                    if (status == 1) {
                        JSONArray spotArray = (JSONArray) jsonObject.get("data");
                        if (spotArray.length() == 0) {
                            ToastUtil.showToast("未搜索到景区");
                        } else {
                            for (int k = 0; k < spotArray.length(); k++) {
                                JSONObject spotObject = (JSONObject) spotArray.get(k);
                                NearbyScenicSpotDataBean bean = new NearbyScenicSpotDataBean();
                                bean.setId(spotObject.getString("id"));
                                bean.setTitle(spotObject.getString("title"));
                                bean.setImg(spotObject.getString("img"));
                                bean.setKeywords(spotObject.getString("keywords"));
                                bean.setRmk1(spotObject.getString("rmk1"));
                                bean.setRmk2(spotObject.getString("rmk2"));
                                bean.setJuli("");
                                bean.setLat(spotObject.getString("lat"));
                                bean.setLng(spotObject.getString("lng"));

                                spotList.add(bean);
                            }
                            adapter = new ScenicSpotListAdapter(SearchTravelListActivity.this, spotList);
                            listview.setAdapter(adapter);
                        }
                    }else if(status == 2){
                        ToastUtil.showToast(info);
                    }else if(status == 3){
                        ToastUtil.showToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void loadZoneByCity() {
        // Unlike the form posts, this path opens no loading dialog of its own.
        ApiService.getInstance().getPoints(this, id, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object result) {
                // The cast assumes getPoints hands back a TravelSceneData.
                return showScenes((TravelSceneData) result);
            }

            public Void showScenes(TravelSceneData sceneData) {
                spotList.clear();
                // The city loader reads getAllPoints, while the name loader below reads getPoints.
                spotList.addAll(sceneData.getAllPoints());
                // The adapter is set even when the list is empty, so an empty result clears what
                // was shown before.
                adapter = new ScenicSpotListAdapter(SearchTravelListActivity.this, spotList);
                listview.setAdapter(adapter);
                if (spotList.size() == 0) {
                    ToastUtil.showToast("未搜索到景区");
                }
                // Void allows only null as a return value.
                return null;
            }
        });
    }

    private void loadZoneByName() {
        ApiService.getInstance().searchPoints(this, title, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object result) {
                return showScenes((TravelSceneData) result);
            }

            public Void showScenes(TravelSceneData sceneData) {
                spotList.clear();
                // Name search takes getPoints from the result, not getAllPoints.
                spotList.addAll(sceneData.getPoints());
                adapter = new ScenicSpotListAdapter(SearchTravelListActivity.this, spotList);
                listview.setAdapter(adapter);
                if (spotList.size() == 0) {
                    ToastUtil.showToast("未搜索到景区");
                }
                return null;
            }
        });
    }


    @Override
    public int getLayoutId2() {
        return R.layout.ac_search_travel_list_layout;
    }
}
