/*
 * Shows the rules of one full-reduction promotion. onCreate reads the promotion id from the
 * launching intent and queues a request through the shared web service. The callback then fills
 * the title, one text row per rule tier and the validity period. The inflater, the bound views and
 * the service must all be set before the request is queued, because the callback uses them;
 * onDestroy cancels a pending call.
 */
package com.milato.ddmall.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.FullCutInfoEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 *类名：FullCutRulesActivity
 * 功能：满减规则
 *
 */
public class FullCutRulesActivity extends AppCompatActivity {
    /**
     * Bound fields stay package-visible so the view binder can assign them directly.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in onCreate and used by the callback to build each rule row.
     */
    private LayoutInflater inflater;
    @Bind(R.id.tv_title_fullcut)
    TextView tvTitleFullcut;
    @Bind(R.id.ll_full_cat_rule)
    LinearLayout LLRulesFullcut;
    @Bind(R.id.tv_time_fullcut)
    TextView tvTimeFullcut;
    private WebService mService=null;
    private int fullCutId=0;
    private Call<ResponseEntity<FullCutInfoEntity>> callFullCutInfo=null;
    //服务器返回的数据
    private retrofit2.Callback<ResponseEntity<FullCutInfoEntity>> callbackFullCutInfo= new retrofit2.Callback<ResponseEntity<FullCutInfoEntity>>() {
        @Override
        public void onResponse(Call<ResponseEntity<FullCutInfoEntity>> call, Response<ResponseEntity<FullCutInfoEntity>> response) {
            // Non-200 responses and any status other than 1 leave the screen unchanged.
            if (response.code()==200){    //服务器数据正常
                // A runtime exception while reading the body or filling the views is printed, and
                // filling stops at that point.
                try {
                    if (response.body().getStatus()==1){
                        FullCutInfoEntity fullCut=response.body().getData();
                        tvTitleFullcut.setText(fullCut.getTitle());
                        // Clearing first keeps a repeated response from appending a second set of
                        // rows.
                        LLRulesFullcut.removeAllViews();
                        for (FullCutInfoEntity.CutMoneyArrayBean bean:fullCut.getCutMoneyArray()){
                           // Inflated without a parent, so addView gives each row the
                           // LinearLayout's default layout params.
                           TextView tView= (TextView) inflater.inflate(R.layout.tv_full_cat_rule_view, null);
                            // Type 1 reads as a threshold and any other type as per-amount. For
                            // example, type 1 with limit 100 and cut 10 gives "订单满100元，立减10元",
                            // while type 2 gives "订单每100元，立减10元".
                            tView.setText("订单"+(fullCut.getType()==1?"满":"每")+bean.getLimitMoney()+"元，立减"+bean.getCutMoney()+"元");
                            LLRulesFullcut.addView(tView);
                        }
                        LLRulesFullcut.invalidate();
                        tvTimeFullcut.setText(fullCut.getStartTime()+"--"+fullCut.getEndTime());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onFailure(Call<ResponseEntity<FullCutInfoEntity>> call, Throwable t) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.activity_full_cut_rules);
        inflater=LayoutInflater.from(this);
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }
    private void initViews(){
        // Falls back to 0 when the intent carries no fullCutId extra.
        fullCutId=getIntent().getIntExtra("fullCutId",0);
        tvTitle.setText("活动规则");
        mService= WebConect.getInstance().getmWebService();
    }

    private void initDatas(){
        callFullCutInfo=mService.getFullCutInfo(fullCutId);
        callFullCutInfo.enqueue(callbackFullCutInfo);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late reply from reaching onResponse after the activity is destroyed.
        if (callFullCutInfo!=null){
            callFullCutInfo.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                // Only the back image is routed here; finishing closes the rules screen.
                finish();
                break;
            default:
                break;
        }
    }
}
