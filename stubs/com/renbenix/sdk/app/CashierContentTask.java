// Stand-in for the renbenix payment SDK's com.renbenix.sdk.app.CashierContentTask (billing SDK, not
// served by any registry): a plain stand-in. No cashier service is reached, so every request ends
// in the error listener.
package com.renbenix.sdk.app;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CashierContentTask {

    public CashierContentTask(Activity activity) {
    }

    public void getCashierContent(String appId, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("cashier service not available"));
    }
}
