/*
 * A screen where the user types a barcode by hand. After the layout is set and the views are
 * bound, the title is filled in. doClick handles three buttons. A non-empty trimmed entry is
 * stored in Constant.barCodeString, BarcodeListActivity is opened and this screen closes. An empty
 * entry shows a prompt instead. Back and btn_go_saoma simply finish the activity.
 */
package com.milato.ddmall.activity.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.utils.Utils;

public class BarcodeInputActivity extends AppCompatActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_barcode)
    EditText etBarcode;
    @Bind(R.id.btn_ok_barcode)
    Button btnOkBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_input);

        // This must follow setContentView, since binding looks up views in the content that was
        // just set.
        ButterKnife.bind(this);

        // This can only run after binding, because tvTitle is null until then.
        tvTitle.setText("输入条形码");

    }

    @OnClick({R.id.img_back, R.id.btn_ok_barcode, R.id.btn_go_saoma})
    public void doClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_ok_barcode:

                // trim() means input made only of spaces counts as empty.
                String barCode = etBarcode.getText().toString().trim();
                if (barCode != "" && !barCode.equals("")) {

                    // The barcode is passed on through this static field, not as an intent extra.
                    Constant.barCodeString = barCode;

                    Intent intent = new Intent(BarcodeInputActivity.this, BarcodeListActivity.class);
                    startActivity(intent);

                    // Finishing means that going back from the list skips this input screen.
                    finish();

                } else {
                    // Empty input keeps the user on this screen and shows a prompt.
                    Utils.showMsg(BarcodeInputActivity.this, "请输入条形码");
                }

                break;
            // This just finishes, returning to the screen that opened this one.
            case R.id.btn_go_saoma:
                finish();
                break;

            default:
                break;
        }

    }
}
