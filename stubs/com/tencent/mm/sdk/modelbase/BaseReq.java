// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (billing/sign-in SDK,
// not served by any registry): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
