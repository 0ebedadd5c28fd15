/*
 * Lets the user enter a coupon code and bind it to the account through the web service. doClick
 * either closes the screen or, for a non-empty trimmed code, enqueues the bind request, and the
 * callback shows the outcome. On success the callback sets result code 4 and closes the screen.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.BindTicketEntity;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 绑定优惠券
 */
public class BindTicketActivity extends AppCompatActivity {
	
	@Bind(R.id.img_back) ImageView imgBack;// 顶部返回图片
	@Bind(R.id.tv_title) TextView tvTitle;// 顶部Text
	@Bind(R.id.et_ticket) EditText etTicket;// 绑定优惠券的Edit
	private WebService mWebservice = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_ticket);
		ButterKnife.bind(this);
		tvTitle.setText("绑定优惠券");
		// Fetched once here because doClick needs it to create the bind request.
		mWebservice = WebConect.getInstance().getmWebService();
	}
	
	@OnClick({R.id.img_back,R.id.btn_ok_ticket_bind})
	public void doClick(View v){
		switch (v.getId()) {
			// 顶部返回图片
			case R.id.img_back:
				finish();
				break;
			// 绑定优惠券(按钮)
			case R.id.btn_ok_ticket_bind:
				String codeEt = etTicket.getText().toString().trim();// 获取输入的优惠券
				// Whitespace-only input trims to an empty string and shows the prompt instead of
				// sending a request.
				if(codeEt!=null&&!codeEt.equals("")) {
					Call<BindTicketEntity> callBind = mWebservice.bindTicket(codeEt);
					callBind.enqueue(callbackBind);
				}  else {
					Utils.showMsg(BindTicketActivity.this, "请输入优惠码");
				}
				break;

			default:
				break;
		}
	}
	
	private retrofit2.Callback<BindTicketEntity> callbackBind = new retrofit2.Callback<BindTicketEntity>() {

		@Override
		public void onResponse(Call<BindTicketEntity> call,
				Response<BindTicketEntity> response) {
			// HTTP 200 is handled here; other codes and onFailure show a failure message.
			if(response.code()==200){
				// A body status of 1 means the bind succeeded; any other status shows the server's
				// own message and leaves the screen open.
				if(response.body().getStatus()==1){
					Utils.showMsg(BindTicketActivity.this, "绑定成功");
					// Result code 4 is set only on success, before finish returns it to the
					// calling activity.
					setResult(4);
					BindTicketActivity.this.finish();
				}else{
					Utils.showMsg(BindTicketActivity.this, response.body().getMessage());
				}
			}else{
				Utils.showMsg(BindTicketActivity.this, "绑定失败");
			}
		}

		@Override
		public void onFailure(Call<BindTicketEntity> call, Throwable t) {
			Utils.showMsg(BindTicketActivity.this, "绑定失败");
		}
	};

}
