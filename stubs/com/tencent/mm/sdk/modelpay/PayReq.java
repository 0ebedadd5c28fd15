// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (billing SDK, not served by
// any registry): the payment request WechatPayAPI fills.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;
}
