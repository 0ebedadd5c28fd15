/*
 * OkHttp callback holding a RemoteLogger. It logs failed calls with their exception under the
 * RemoteLogger tag and ignores any response.
 */
package com.milato.ddmall.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LogCallback implements Callback {
    final RemoteLogger remoteLogger;

    LogCallback(RemoteLogger remoteLogger) {
        this.remoteLogger = remoteLogger;
    }

    @Override public void onFailure(Call call, IOException e) {
        Log.e(RemoteLogger.TAG,"onFailure: ", e);
    }

    @Override public void onResponse(Call call, Response response) throws IOException {
    }
}
