/*
 * Runs on the IntentService worker thread, so queued download requests are handled one at a time.
 * onHandleIntent names the target file from the "versionCode" extra. download streams the HTTP
 * body into that file while sendProgress reports percentages, and install then hands the finished
 * file to the package installer. Constant.isDownload is shared with the caller and is cleared on
 * both success and failure before the final result is sent.
 */
package com.milato.ddmall.myService;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.os.ResultReceiver;

import com.milato.ddmall.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK of extra "url" for DownLoadDialog and opens the installer. The extra
 * "receiver" gets 8344 with "progress" (percent) while it loads, then 8345 when done or 8346 on
 * failure.
 */
public class DownloadService extends IntentService {
    public static final int UPDATE_PROGRESS = 8344;
    public static final int DOWNLOAD_DONE = 8345;
    public static final int DOWNLOAD_ERROR = 8346;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // A missing "versionCode" extra gives the name "ddmall--1.apk".
        File apk = new File(downloadDir(), "ddmall-" + intent.getIntExtra("versionCode", -1) + ".apk");
        try {
            download(intent.getStringExtra("url"), apk, receiver);
        } catch (Exception e) {
            e.printStackTrace();
            // The partially written file is removed before the error is reported.
            apk.delete();
            Constant.isDownload = false;
            receiver.send(DOWNLOAD_ERROR, new Bundle());
            return;
        }
        Constant.isDownload = false;
        receiver.send(DOWNLOAD_DONE, new Bundle());
        // Installation starts only after DOWNLOAD_DONE has been delivered, and never after an
        // error, because the catch block returns.
        install(apk);
    }

    private File downloadDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files directory is used instead.
        return dir != null ? dir : getFilesDir();
    }

    private void download(String url, File apk, ResultReceiver receiver) throws Exception {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        ResponseBody body = response.body();
        try {
            // A non-2xx status or a missing body becomes an exception, so onHandleIntent's catch
            // handles it the same way as a network failure.
            if (!response.isSuccessful() || body == null) {
                throw new Exception("download failed: HTTP " + response.code());
            }
            long total = body.contentLength();
            long loaded = 0;
            int lastProgress = -1;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    loaded += count;
                    // Without a length the progress is only reported at the end.
                    int progress = total > 0 ? (int) (loaded * 100 / total) : 0;
                    // Progress only grows, and only changed values below 100 are sent. The
                    // receiver therefore sees each percentage at most once, and 100 arrives only
                    // after the stream ends. For example, with total 200000, the first 8192 bytes
                    // give 8192*100/200000 = 4.
                    if (progress != lastProgress && progress < 100) {
                        lastProgress = progress;
                        sendProgress(receiver, progress);
                    }
                }
            } finally {
                out.close();
            }
            sendProgress(receiver, 100);
        } finally {
            // Closing the response also releases the body stream, both on success and on any
            // exception thrown above.
            response.close();
        }
    }

    private void sendProgress(ResultReceiver receiver, int progress) {
        Bundle data = new Bundle();
        data.putInt("progress", progress);
        receiver.send(UPDATE_PROGRESS, data);
    }

    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context, and the read grant
        // lets the installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
