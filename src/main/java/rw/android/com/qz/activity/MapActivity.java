/*
 * Shows a destination read from the launching Intent in init2, keeping title and coordinates in
 * fields until the navigate tap. onClick then builds a geo: URI and lets any installed app that
 * handles it show the route, with a toast when coordinates or such an app are missing.
 */
package rw.android.com.qz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.util.ToastUtil;

/**
 * Shows a destination (extras "title", "lat", "lng", the coordinates as text) and hands the route
 * to a map app on the device.
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    private String title;
    private String lat;
    private String lng;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_map_layout;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("导航");
        title = getIntent().getStringExtra("title");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        ((TextView) findViewById(R.id.map_title)).setText(title);
        ((TextView) findViewById(R.id.map_location)).setText("坐标：" + lat + "," + lng);
        findViewById(R.id.map_navigate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.map_navigate) {
            // If either coordinate is null or empty, no Intent is built.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                ToastUtil.showToast("暂无位置信息");
                return;
            }
            // For example, title "A B" with lat 1.5 and lng 2.5 gives
            // geo:1.5,2.5?q=1.5,2.5(A%20B). With no title, no label is added.
            String label = TextUtils.isEmpty(title) ? "" : "(" + Uri.encode(title) + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + label));
            try {
                // Caught so a device without such an app gets a toast instead of a crash.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast("未安装地图应用");
            }
        }
    }
}
