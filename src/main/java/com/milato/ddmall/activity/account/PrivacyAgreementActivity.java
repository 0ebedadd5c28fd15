/*
 * Opens the privacy agreement page, bundled as privacy_agreement.html in the app's assets, in the
 * layout's WebView.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.milato.ddmall.R;

public class PrivacyAgreementActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.privacy_agreement_activity);

    WebView webView = (WebView)findViewById(R.id.web_view1);
    webView.loadUrl("file:android_asset/privacy_agreement.html");
  }
}
