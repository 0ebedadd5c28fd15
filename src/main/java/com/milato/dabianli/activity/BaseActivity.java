package com.milato.dabianli.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.ExitUtil;

/**
 * Base of the voucher screens. initNavItems() wires the nav bar of a layout set after
 * super.onCreate: the back button and the back key go to onBackButtonClick(); setTitle also
 * writes the header.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ExitUtil.getInstance().remove(this);
        super.onDestroy();
    }

    protected void initNavItems() {
        View leftButton = findViewById(R.id.left_button);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackButtonClick();
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView headerName = (TextView) findViewById(R.id.header_name);
        if (headerName != null) {
            headerName.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        onBackButtonClick();
    }

    protected void onBackButtonClick() {
        finish();
    }

    /**
     * Loads the screen's data again; subclasses add their requests.
     */
    protected void reloadData() {
    }
}
