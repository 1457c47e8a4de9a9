/* Stand-in for the Alipay SDK payment call (a payment service): only the members this app calls.
 * There is no Alipay here, so every payment answers unpaid ("6001", the user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment for a signed order string and returns its outcome: resultStatus, result
     * and memo. Blocks like the real call, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("result", "");
        map.put("memo", "用户中途取消");
        return map;
    }
}
