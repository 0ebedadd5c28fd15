/*
 * Displays the user agreement: it inflates a layout that holds a WebView and loads the HTML page
 * packaged in the app assets into it.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.milato.ddmall.R;

public class UserAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_activity);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl("file:android_asset/user_agreement.html");
    }

}
