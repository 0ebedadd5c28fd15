// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (billing SDK, not served
// by any registry): an answer from the WeChat app; errCode 0 means done.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
