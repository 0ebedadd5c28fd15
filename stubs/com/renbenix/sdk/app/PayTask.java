// Stand-in for the renbenix payment SDK's com.renbenix.sdk.app.PayTask (billing SDK, not served by
// any registry): a plain stand-in. No payment service is reached; every payment answers unpaid
// (REQ_FAIL_CODE) unless a test sets another answer.
package com.renbenix.sdk.app;

import android.app.Activity;

import com.renbenix.sdk.model.PayResult;

public class PayTask {
    /** What pay() answers; only a test sets another. */
    public static PayResult answer = new PayResult(PayResultStatus.REQ_FAIL_CODE.getText(), "payment service not available");

    public PayTask(Activity activity) {
    }

    public PayResult pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
