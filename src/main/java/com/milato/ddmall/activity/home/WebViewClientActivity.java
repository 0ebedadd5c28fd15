package com.milato.ddmall.activity.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the web page of extra "url" inside the app. web_type tells where it was opened from: 1
 * tail goods mall, 2 sign-in page, 3 account web page, 4 supervise store, 5 home icon link. The
 * cart badge shows the cart's goods count.
 */
public class WebViewClientActivity extends BaseActivity {

    private WebView webView;
    private TextView tvCartNum;
    private EventBusSubscriber subscriber = new EventBusSubscriber(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view_client);
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.web_view_client);
        tvCartNum = (TextView) findViewById(R.id.tv_cart_num);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        EventBus.getDefault().register(subscriber);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(subscriber);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setGoodsNum(ShoppingCart.instance().getGoodsQuantity());
    }

    /**
     * 0 hides the badge, 100 or more shows "99+".
     */
    public void setGoodsNum(int goodsNum) {
        tvCartNum.setVisibility(goodsNum == 0 ? View.INVISIBLE : View.VISIBLE);
        tvCartNum.setText(goodsNum < 100 ? "" + goodsNum : "99+");
    }
}
