/*
 * Lets the user apply an amount of dadou from their account to the current shopping cart. On
 * create it reads the cart's per-order limit from the cart outline and requests the account
 * balance asynchronously. The confirm click checks the entered amount against both numbers and a
 * multiple-of-50 rule. It then passes the amount to the shared ShoppingCart and closes the screen
 * on success.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DadouActivity extends BaseActivity {
    private static String TAG = DadouActivity.class.getSimpleName();

    @Bind(R.id.tv_daodu)
    TextView tvDaodu;
    @Bind(R.id.et_dadou)
    EditText etDadou;
    @Bind(R.id.tv_dadou_tip)
    TextView tvDadouTip;
    @Bind(R.id.btn_ok_dadou)
    Button btnOkDadou;
    /**
     * Account balance, which stays 0 until loadUserInfo's response arrives, so until then any
     * positive entry fails the limit check.
     */
    int dadouTotal=0;
    int dadouUseableMax=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dadou);
        super.onCreate(savedInstanceState);
        setTitle("账户达豆");
        ShoppingCart cart = ShoppingCart.instance();
        dadouUseableMax=cart.getOutline().getMaxAccountDadouNum();
        tvDadouTip.setText("本次最多可用"+dadouUseableMax+"达豆，单次使用不能超过订单金额的5%");
        loadUserInfo();
    }

    @OnClick({R.id.btn_ok_dadou})
    public void doClick(View view){
        Utils.hideSoftKeyboard(this);
        switch (view.getId()){
            case R.id.btn_ok_dadou:
                String dadouString=etDadou.getText().toString().trim();
                if (dadouString=="" ||dadouString.isEmpty()){
                    Utils.showMsg("请输入达豆数");
                    return;
                }
                // Example: input 120.7 gives dadouAccount 120.7 and dadouInt 120; the limit check
                // uses the decimal value and the multiple-of-50 check uses the truncated one.
                double dadouAccount=Double.parseDouble(dadouString);
                int dadouInt= (int) dadouAccount;
                // With dadouUseableMax 200 and dadouTotal 500, entering 250 is rejected and the
                // message shows the smaller limit, 200.
                if (dadouAccount>dadouUseableMax ||dadouAccount>dadouTotal){
                    Utils.showMsg("您最多可使用"+Math.min(dadouUseableMax,dadouTotal)+"达豆");
                    return;
                }
                // Example: 150 passes, while 120 leaves remainder 20 and is rejected.
                if (dadouInt%50!=0){
                    Utils.showMsg("请输入50的倍数");
                    return;
                }
                // On failure the context object is shown only when it is a String, and the
                // activity stays open so the user can change the amount.
                ShoppingCart.instance().useDadou(dadouInt, new ShoppingCart.AsyncCallback() {
                    @Override
                    public void callback(boolean success, Object ctx) {
                        if (success) {
                            finish();
                        } else {
                            if (ctx instanceof String) {
                                ToastUtils.showToast((String) ctx);
                            }
                        }
                    }
                });
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟相关
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟相关
    }



    private void loadUserInfo() {
        WebConect.getInstance().getmWebService().getAccountInfo().enqueue(new Callback<AccountInfoEntity>() {
            @Override
            public void onResponse(Call<AccountInfoEntity> call, Response<AccountInfoEntity> response) {
                final AccountInfoEntity entity = response.body();
                if (entity == null) {
                    Utils.showMsg("获取达豆信息失败");
                    return;
                }
                // The balance is shown as plain text; on a null body or a network failure it stays
                // 0 and only a message is shown.
                dadouTotal=entity.getStore().getDadou();
                tvDaodu.setText(""+dadouTotal);

            }

            @Override
            public void onFailure(Call<AccountInfoEntity> call, Throwable t) {
                Utils.showMsg("获取达豆信息失败");
            }
        });
    }
}
