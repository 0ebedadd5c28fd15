/*
 * Runs an update download behind a horizontal progress dialog. show checks the url and
 * connectivity, stores the url and code, then asks for storage permission. Once the permission
 * helper finishes, it marks the download active in Constant and calls start, which shows the
 * dialog and starts DownloadService with the url, code and a DownloadReceiver. The service's
 * results come back through that receiver, which advances or dismisses the dialog, and on the
 * failure code it offers a retry that calls show again.
 */
package com.milato.ddmall.customwidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.myService.DownloadService;
import com.milato.ddmall.utils.PermissionsUtils;
import com.milato.ddmall.utils.Utils;

public class DownLoadDialog {

    private Activity context;
    private String url;
    private ProgressDialog progressDialog;
    private int code;
    private static final String TITLE = "版本更新";

    public DownLoadDialog(Activity activity){
        context=activity;
        initViews(activity);
    }
    private void initViews(Context context){
        progressDialog=new ProgressDialog(context);
        progressDialog.setIndeterminate(false);//设置水平进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条样式
        progressDialog.setCancelable(false);//不可取消
        setTitle(TITLE);
    }
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title))
            progressDialog.setTitle(title);
    }
    /**
     * A null or empty message leaves the dialog's current message unchanged.
     */
    private void setContentMessage(String contentMessage){
        if (!TextUtils.isEmpty(contentMessage))
            progressDialog.setMessage(contentMessage);
    }
   /**
    * Keeps the current title and passes -1 as the version code.
    */
   public void show(String url){
        show("","",url,-1);
   }
    public void show(String title,String contentMessage,String url,int code){
        // An empty url is rejected with an exception before anything is shown. Without a
        // connection it only shows a toast and returns, keeping url and code from any earlier
        // call.
        if (TextUtils.isEmpty(url))
            throw new RuntimeException("url can't null");

        if (!TextUtils.isEmpty(title))
            setTitle(title);

        if (!TextUtils.isEmpty(contentMessage))
            setContentMessage(contentMessage);
        else
            setContentMessage("");

        if (!Utils.isNetworkConnected(context)) {
            Utils.showMsg(MyApplication.context, "网络不可用");
            return;
        }
        this.url=url;
        this.code=code;

        PermissionsUtils.askStoragePermissions(context, new PermissionsUtils.NotifyListener() {
            @Override
            public void permissionFinish() {
                // start runs only from this callback of the permission helper.
                Constant.isDownload = true;
                start();
            }
        });
    }
    private void start(){
        // Progress is reset so that a retry does not show the last value.
        progressDialog.setProgress(0);
        progressDialog.show();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("versionCode", code);
        // The receiver posts results to this new Handler, so onReceiveResult runs on the looper of
        // the thread that calls start.
        intent.putExtra("receiver", new DownloadReceiver(new Handler(), progressDialog));
        context.startService(intent);
    }

    class DownloadReceiver extends ResultReceiver {
        Handler handler;
        ProgressDialog mProgressDialog;

        public DownloadReceiver(Handler handler,
                                ProgressDialog progressDialog) {
            super(handler);
            this.handler = handler;
            this.mProgressDialog = progressDialog;

        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Reaching 100 closes the dialog here, as well as on the completion result.
            if (resultCode == 8344) {// 如果收到的是更新进度的信息
                int progress = resultData.getInt("progress");
                mProgressDialog.setProgress(progress);
                if(progress==100){//更新进度为100时，代表更新完毕
                    mProgressDialog.dismiss();
                }
            } else if (resultCode == 8345) {// 下载完毕后的消息
                if(mProgressDialog!=null)
                    mProgressDialog.dismiss();
            }else if (resultCode == 8346){
                mProgressDialog.dismiss();
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(context).setTitle("下载异常")
                            .setMessage( "请重新下载")
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    show("下载","",url,code);
                                }
                            });
                alertDialog.create().show();
            }
        }
    }



}
