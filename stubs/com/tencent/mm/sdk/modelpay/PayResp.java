// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp (billing SDK, not served by
// any registry): the answer to a payment, type 5.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public static final int TYPE_PAY = 5;

    @Override
    public int getType() {
        return TYPE_PAY;
    }
}
