// Stand-in for the renbenix payment SDK's com.renbenix.sdk.app.PayResultStatus (billing SDK, not
// served by any registry): the result codes the app compares against.
package com.renbenix.sdk.app;

public enum PayResultStatus {
    REQ_SUCCESS_CODE("0000"),
    REQ_FAIL_CODE("0001");

    private final String text;

    PayResultStatus(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
