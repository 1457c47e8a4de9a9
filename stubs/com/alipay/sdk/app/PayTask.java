/* Stand-in for the Alipay SDK payment call (a payment service): only the members this app calls.
 * There is no Alipay here, so every payment answers unpaid ("6001", the user cancelled) unless a
 * test's own call has set the next outcome with setNextResult. Nothing in the app sets it. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment for a signed order string and returns its outcome: resultStatus, result
     * and memo. Blocks like the real call, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer;
        synchronized (PayTask.class) {
            answer = nextResult;
            nextResult = null;
        }
        if (answer == null) {
            answer = result("6001", "", "用户中途取消");
        }
        return new HashMap<>(answer);
    }

    /**
     * Test hook only: the next payV2 call (once) answers with this outcome, e.g. "9000" for paid.
     */
    public static synchronized void setNextResult(String resultStatus, String result, String memo) {
        nextResult = result(resultStatus, result, memo);
    }

    private static Map<String, String> result(String resultStatus, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result == null ? "" : result);
        map.put("memo", memo == null ? "" : memo);
        return map;
    }
}
