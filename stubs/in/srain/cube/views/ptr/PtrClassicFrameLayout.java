/* Stand-in for in.srain.cube:ultra-ptr with its load-more half (the served 1.0.11 lacks PtrDefaultHandler2): only the members this app calls. */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A PtrFrameLayout with a text header (its state and the last update time) and a text footer.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    /** Last update time of each page, by the class name of the object given for it. */
    private static final Map<String, Long> LAST_UPDATES = new HashMap<>();

    private final TextView headerText;
    private final TextView footerText;
    /**
     * Update times are kept only in a static in-memory map, so they are lost with the process;
     * ultra-ptr's classic header keeps them in SharedPreferences.
     */
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setPadding(0, padding, 0, padding);
        headerText.setTextColor(0xFF999999);
        setHeaderView(headerText);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setTextColor(0xFF999999);
        setFooterView(footerText);
        onStateChanged(STATE_IDLE);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
        onStateChanged(STATE_IDLE);
    }

    @Override
    protected void onStateChanged(int newState) {
        String text;
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                text = "释放刷新";
                break;
            case STATE_REFRESHING:
                text = "正在刷新...";
                break;
            case STATE_COMPLETE:
                text = "刷新完成";
                break;
            default:
                text = "下拉刷新";
                break;
        }
        Long last = lastUpdateKey == null ? null : LAST_UPDATES.get(lastUpdateKey);
        if (last != null) {
            // Shows the clock time of the last update, where ultra-ptr's classic header shows how
            // long ago it was.
            text += "\n上次更新: " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(last));
        }
        headerText.setText(text);
        footerText.setText(newState == STATE_RELEASE_TO_LOAD ? "释放加载"
                : newState == STATE_LOADING ? "正在加载..." : "上拉加载");
    }

    @Override
    protected void onRefreshFinished() {
        if (lastUpdateKey != null) LAST_UPDATES.put(lastUpdateKey, System.currentTimeMillis());
    }
}
