// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (billing SDK, not served by
// any registry): a plain stand-in. No WeChat app is on this machine, so sendReq reaches nothing and
// answers false (not installed). handleIntent hands on a payment answer only when the intent
// carries EXTRA_PAY_ERR_CODE, which only a test's own intent does.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    String EXTRA_PAY_ERR_CODE = "wxapi_stand_in_pay_err_code";

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
