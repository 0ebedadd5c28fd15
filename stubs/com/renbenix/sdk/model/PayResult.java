// Stand-in for the renbenix payment SDK's com.renbenix.sdk.model.PayResult (billing SDK, not served
// by any registry): the status code and text of one payment.
package com.renbenix.sdk.model;

public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(String resultStatus, String result) {
        this.resultStatus = resultStatus;
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus=" + resultStatus + "; result=" + result;
    }
}
