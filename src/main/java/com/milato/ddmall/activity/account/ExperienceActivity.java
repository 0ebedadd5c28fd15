/*
 * Shows the member's VIP level and current experience points, then lists experience records
 * fetched ten at a time from the web service. initView fills the header from cached level data and
 * wires scroll paging and pull-to-refresh; initData rebuilds the login params and requests the
 * first page. All request paths share one callback, which appends results to mListData, stores the
 * server's total count and clears isLoadMore. A 401 response starts a token request, and when that
 * succeeds the list is emptied and initData runs again.
 */
package com.milato.ddmall.activity.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.BaseCartBackActivity;
import com.milato.ddmall.adapter.RecyclerAdapterExperience;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.ExperienceEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description :会员经验明细
 */
public class ExperienceActivity extends BaseCartBackActivity {
    @Bind(R.id.imageview_experience)
    ImageView mImageView;
    @Bind(R.id.textview_experience_curEXP)
    TextView mTextViewCurEXP;
    @Bind(R.id.textview_experience_vip)
    TextView mTextViewVip;

    @Bind(R.id.recycleview_experience)
    RecyclerView mRecycleview;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout mSwipeSearchList;

	//adapter数据适配器
	private RecyclerAdapterExperience mAdapter;
	private LinearLayoutManager mLayoutManager;
	//经验值列表
	private List<ExperienceEntity.DataEntity> mListData;
    //当前经验值
    private int curExperience = -1;
    //当前用户所属会员等级
    private int vipNum;

	private VipLevelExperienceEntity mVipData;
	private ProgressDialog mDialogLoad = null;
	private WebService mWebservice = null;
	//登陆需要的参数
	private LoginParams loginParams = null;

	// 当前项的位置
	private int lastVisibleItem = 0;
	//是否加载更多
	private boolean isLoadMore = false;
	//记录总的数据量
    private int countTotal = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the superclass onCreate, and initView then reads the bound view
		// fields, so binding must be finished by the time it runs.
		setContentView(R.layout.activity_experience);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		setTitle("经验值明细");
		mDialogLoad = new ProgressDialog(ExperienceActivity.this);
		mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialogLoad.setCancelable(false);
		mDialogLoad.setCanceledOnTouchOutside(false);
		mDialogLoad.setMessage("正在加载...");
		mWebservice = WebConect.getInstance().getmWebService();

        mVipData = SharedVipLevelDataUtils.getLevelExperience();
        if(mVipData!=null){
            curExperience = mVipData.getVipExperience();
            vipNum = mVipData.getBelongsVip();

            //vip背景
            if(vipNum!=-1 && vipNum!=0){
                switch (vipNum){
                    case 1:
                        mImageView.setImageResource(R.mipmap.vip_1);
                        break;
                    case 2:
                        mImageView.setImageResource(R.mipmap.vip_2);
                        break;
                    case 3:
                        mImageView.setImageResource(R.mipmap.vip_3);
                        break;
                    case 4:
                        mImageView.setImageResource(R.mipmap.vip_4);
                        break;
                    default:
                        Log.d("unable_会员等级",vipNum+"");
                        break;
                }
                mTextViewVip.setText("会员等级: V"+vipNum);
            }else{
                Log.d("unable_会员等级",vipNum+"");
            }
            //当前会员经验
            if(curExperience!=-1){
                mTextViewCurEXP.setText(curExperience+"");
            }
        }

        mLayoutManager = new LinearLayoutManager(this);
		mRecycleview.setLayoutManager(mLayoutManager);
		//创建数据的adapter
		mAdapter = new RecyclerAdapterExperience(this);
		mListData = new ArrayList<>();
		mRecycleview.setAdapter(mAdapter);
		
		mRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Paging triggers only when scrolling stops with the last item visible. For
				// example, with 10 of 25 records loaded, the last visible index 9 plus one equals
				// an item count of 10, so a request starts at offset 10.
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& lastVisibleItem + 1 == mAdapter.getItemCount()) {
					// countTotal comes from the last response and is 0 before any response
					// arrives, so no page request can be sent until the first page has loaded.
					if(mListData.size()<countTotal && !isLoadMore){
						isLoadMore = true;
                        // The offset is the number of records already held, so each page continues
                        // from where the list ends.
                        Call<ExperienceEntity> call = mWebservice.getVipExperience(mListData.size(),10);
                        call.enqueue(callbackVipExperience);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
			}
		});
		mSwipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh asks for the first page again, and the callback clears the old list
                // because the layout is still refreshing when the response arrives.
                Call<ExperienceEntity> call = mWebservice.getVipExperience(0,10);
                call.enqueue(callbackVipExperience);
			}
		});



		
	}

	private void initData() {
        initShares();
		if (Utils.isNetworkConnected(ExperienceActivity.this)) {
			mDialogLoad.show();
            Call<ExperienceEntity> call = mWebservice.getVipExperience(0,10);
            call.enqueue(callbackVipExperience);
		} else {
			Utils.showMsg(ExperienceActivity.this, "网络不可用");
		}
	}
	/**
	 * 初始化数据 用于获得token
	 */
	private void initShares(){
		String phone = PreferencesUtils.getString("phone_cache","");
		String pwd = PreferencesUtils.getString("pwd_cache","");
		loginParams = new LoginParams(phone,pwd, Utils.getVersionName());
	}

    /**
     * 回调：获取经验值列表
     */
	private Callback<ExperienceEntity> callbackVipExperience = new Callback<ExperienceEntity>() {
		public void onResponse(Call<ExperienceEntity> call, Response<ExperienceEntity> response) {
			if (mDialogLoad.isShowing()) {
				mDialogLoad.dismiss();
			}
			if (mSwipeSearchList.isRefreshing()) {
				mSwipeSearchList.setRefreshing(false);
				// Clearing only while refreshing means a pull-to-refresh replaces the list, while
				// a page load appends to it.
				mListData.clear();
			}
			isLoadMore = false;

			if (response.code() == 200) {
                if(response.body().getStatus()==1){
                    isLoadMore = false;
                    countTotal = response.body().getCount();
					List<ExperienceEntity.DataEntity> listNew = response.body().getData();
					mListData.addAll(listNew);
					// When there are no records at all, the adapter is told to show its empty
					// state.
					if (mListData.size() == 0) {
						mAdapter.setIsEmpty(true);
					}
					mAdapter.setData(mListData);
					// Once the held records equal the server total, for example 25 of 25, the
					// adapter is marked fully loaded; scroll paging stops anyway because size is
					// no longer below countTotal.
					if (mListData.size() ==countTotal) {
						mAdapter.setIsLoadAll(true);
					}
                }

			} else if (response.code() == 401) {
                // A 401 is answered with a fresh login. Other codes, and body statuses other than
                // 1, change nothing beyond the reset above.
                getToken();
			}
		}

		public void onFailure(Call<ExperienceEntity> call, Throwable t) {
			if (mDialogLoad.isShowing()) {
				mDialogLoad.dismiss();
			}
			if (mSwipeSearchList.isRefreshing()) {
				mSwipeSearchList.setRefreshing(false);
			}
			isLoadMore = false;
			Utils.showMsg(ExperienceActivity.this, "加载失败");
		}
	};

	/**
	 * 回调：登录
	 */
	private Callback<UserLogin> callbackLogin = new Callback<UserLogin>() {
		public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
			if (response.code() == 200) {
				if(response.body().getStatus()==1){
                    // The list is emptied and shown empty before initData refetches page one, so
                    // the new first page is not appended after old rows.
                    mListData.clear();
                    mAdapter.setData(mListData);
                    initData();
				}
			}
		}
		public void onFailure(Call<UserLogin> call, Throwable t) {
			Utils.showMsg(ExperienceActivity.this, "登录失败");
		}
	};

	/**
	 * 得到登陆的信息
	 */
	private void getToken(){
		Call<UserLogin> callLogin = mWebservice.getToken(loginParams);
		callLogin.enqueue(callbackLogin);
	}
}
