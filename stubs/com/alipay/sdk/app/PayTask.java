// Stand-in for Alipay's SDK com.alipay.sdk.app.PayTask (billing SDK, not served by any registry):
// a plain stand-in. No payment service is reached; every payment answers unpaid (resultStatus
// "4000") unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What payV2() answers; only a test sets another. */
    public static Map<String, String> answer = new HashMap<>();

    static {
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", "payment service not available");
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>(answer);
    }
}
