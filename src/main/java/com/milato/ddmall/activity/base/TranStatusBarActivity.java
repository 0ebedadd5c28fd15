package com.milato.ddmall.activity.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A screen whose translucent status bar shows the drawable that statusBarStyle() returns, so the
 * coloured header reaches the top of the screen.
 */
public abstract class TranStatusBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The content stays below the status bar, which shows the window background.
            View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
        Object style = statusBarStyle();
        if (style instanceof Drawable) {
            getWindow().setBackgroundDrawable((Drawable) style);
        }
    }

    /**
     * The drawable behind the status bar; called once context is set.
     */
    protected abstract Object statusBarStyle();

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
