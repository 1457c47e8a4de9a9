package rw.android.com.qz.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * JavaScript bridge ("czb") of the partner fuel page. The page can ask for an extra request
 * header on its next page load (read back through getKey/getValue), and for navigation to a
 * station, which is handed to a map app.
 */
public class BaseActivityAdapter {

    protected final Activity activity;
    private String key;
    private String value;

    public BaseActivityAdapter(Activity activity) {
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @JavascriptInterface
    public void startNavigate(String startLat, String startLng, String startName,
                              String endLat, String endLng, String endName) {
        final Uri uri = Uri.parse("geo:" + endLat + "," + endLng + "?q=" + endLat + "," + endLng
                + "(" + Uri.encode(endName == null ? "" : endName) + ")");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
