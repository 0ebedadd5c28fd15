/*
 * Hosts the app's bottom tab bar: checking one of four radio buttons swaps a reused fragment into
 * the container, hiding the previous one tracked in fromFragment. onCreate registers two broadcast
 * receivers and an EventBus subscription that onDestroy undoes, fires a once-a-day login call and
 * a version check whose callback builds the update dialog. onResume re-polls the server for the
 * red-dot flag and resyncs the cart badge, which EventBus ShoppingCart events also update. setAnim
 * flies a view from a start point to the cart badge on a temporary overlay layered over the
 * window.
 */
package com.milato.ddmall.activity.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.AccountFragment;
import com.milato.ddmall.activity.account.SaleInfoActivity;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.fragment.ShoppingCartFragment;
import com.milato.ddmall.activity.goodsSort.GoodsSortFragment;
import com.milato.ddmall.activity.home.HomeRecycleFragment;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.activity.record.RecordFragment;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.constant.UrlConstant;
import com.milato.ddmall.customwidget.DownLoadDialog;
import com.milato.ddmall.entity.CheckNewEntity;
import com.milato.ddmall.entity.CheckUpdateEntity;
import com.milato.ddmall.entity.LoginRegistEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SaleInfoEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.myreceiver.BackMenuReceiver;
import com.milato.ddmall.myreceiver.LoginOutReceiver;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.PermissionsUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.UsersSpecialDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页navigation主界面
 */
public class MenuActivity extends BaseActivity {

	@Bind(R.id.radio_button_home)
	RadioButton radioButtonHome;
	@Bind(R.id.radio_button_goods)
	RadioButton radioButtonGoods;
	@Bind(R.id.radio_group_tab)
	RadioGroup radioGroupTab;
	@Bind(R.id.radio_button_account)
	RadioButton radioButtonAccount;
	@Bind(R.id.radio_button_shopping)
	RadioButton radioButtonShopping;
	@Bind(R.id.fl_container)
	LinearLayout flContainer;
	@Bind(R.id.tv_cart_num)
	TextView tvCartNum;
	@Bind(R.id.img_new)
	ImageView imgNew;
	@Bind(R.id.img_up)
	ImageView mImageView_Up;
	@Bind(R.id.menu_rel)
	RelativeLayout menuRel;




	/**
	 * 设置购物车商品数量
	 */
	public void setGoodsNum(int goodsNum) {
		// Calls can arrive while the views are not bound, for example after unbind has nulled the
		// field, so nothing is touched then.
		if (tvCartNum != null) {
			// Made visible first so a nonzero count shows again after an earlier zero hid the
			// badge.
			tvCartNum.setVisibility(View.VISIBLE);
			// Example: 0 hides the badge, 42 shows "42", and 100 or 250 shows "99+"; a negative
			// count falls into the middle branch and is shown as is.
			if (goodsNum == 0) {
				tvCartNum.setVisibility(View.INVISIBLE);
			} else if (goodsNum < 100) {
				tvCartNum.setText("" + goodsNum);
			} else {
				tvCartNum.setText("99+");
			}
		}
	}

	/**
	 * Both receivers are created and registered in onCreate and unregistered in onDestroy.
	 */
	private BackMenuReceiver mCartBack = null;
	private LoginOutReceiver mLoginOut = null;

	private FragmentManager mFragmentManager = null;
	private FragmentTransaction mFragmentTransaction = null;
	private int firstCatalogId = 0;
	private int secondCatalogId = 0;

	public int getFirstCatalogId() {
		return firstCatalogId;
	}

	public void setFirstCatalogId(int firstCatalogId) {
		this.firstCatalogId = firstCatalogId;
	}

	public int getSecondCatalogId() {
		return secondCatalogId;
	}

	public void setSecondCatalogId(int secondCatalogId) {
		this.secondCatalogId = secondCatalogId;
	}

	/**
	 * The tab fragments are created once with the activity and reused on every switch, so each
	 * keeps its state while hidden.
	 */
	private GoodsSortFragment mGoodsSortFragment = new GoodsSortFragment();
	private RecordFragment mRecordFragment = new RecordFragment();
	private AccountFragment mAccountFragment = new AccountFragment();

	public GoodsSortFragment getGoodsSortFragment() {
		return mGoodsSortFragment;
	}

	public RecordFragment getmRecordFragment() {
		return mRecordFragment;
	}

	private ShoppingCartFragment mShoppingCartFragment = new ShoppingCartFragment();
	private HomeRecycleFragment mHomeFragment = new HomeRecycleFragment();

	/**
	 * The fragment currently shown; null until the first switch. initView checks the home tab
	 * first, so the first changeFragment call takes the home branch, which does not hide this
	 * field while it is still null.
	 */
	private Fragment fromFragment = null;

	public RadioButton getRadioButtonHome() {
		return radioButtonHome;
	}

	public RadioButton getRadioButtonGoods() {
		return radioButtonGoods;
	}

	public RadioButton getRadioButtonAccount() {
		return radioButtonAccount;
	}

	public RadioButton getRadioButtonShopping() {
		return radioButtonShopping;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_menu);
		super.onCreate(savedInstanceState);
		//是否是新用户，第一次登陆
		if (PreferencesUtils.getBoolean("isFirstLogin") && PreferencesUtils.getInt("orderTimes", 0) == 0) {
			initUserSpecialDialog();
		}

		mCartBack = new BackMenuReceiver(this);
		mCartBack.registBroad();
		mLoginOut = new LoginOutReceiver(this);
		mLoginOut.registBroad();
		initView();

		// If reading the version fails, versionNow stays null and versionCode stays 0.
		try {
			versionNow = Utils.getVersionName();
			versionCode = Utils.getVersionCode();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//每天第一次启动调用此接口
		long lastLoginRegistTime = PreferencesUtils.getLong("last_login_regist_time", -1L);
		// The stamp is written right after enqueueing, not on success, so a failed call is not
		// repeated until another day.
		if (!Utils.isSameDayOfMillis(lastLoginRegistTime, System.currentTimeMillis())) {
			Call<LoginRegistEntity> callLoginRegist = webService.loginRegist(versionNow);
			callLoginRegist.enqueue(callbackLoginRegist);
			PreferencesUtils.putLong("last_login_regist_time", System.currentTimeMillis());
		}

		//版本更新
		Call<CheckUpdateEntity> callCheckUpdate = webService.checkUpdate(1, Utils.getVersionCode());
		callCheckUpdate.enqueue(callbackCheckUpdate);

		//退出系统
		ExitUtil.getInstance().addActivity(this);

		// Registered last; events are delivered to onShoppingCartUpdate on the main thread until
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//版本更新时，文件下载不会重复弹出 对话框
		if (versionCode < versionCodeNew && !PreferencesUtils.getBoolean("isUpdateCancel") && mAlertAPK != null && !mAlertAPK.isShowing() && !Constant.isDownload) {
			mAlertAPK.show();
		}
		Constant.isImageBackVisible = false;
		// The red-dot state is fetched again on every resume, not only at creation.
		initDatas();
		//返回首页后刷新顶部栏悬浮箭头显示
		if (mHomeFragment.isVisible()) {
			setUpButtonShow(true);
		} else {
			setUpButtonShow(false);
		}
		// The badge is resynced from the cart singleton each time the screen comes back.
		setGoodsNum(ShoppingCart.instance().getGoodsQuantity());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		mCartBack.unregistBroad();
		mLoginOut.unregistBroad();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		/**
		 * 首页分类
		 */
		if (intent != null && intent.hasExtra("clickId")) {
			// Only clickId 1 is handled; checking the goods button fires the group listener, which
			// swaps in the goods fragment. Other values do nothing.
			switch (intent.getIntExtra("clickId", 0)) {
				//商品分类
				case 1:
					if (radioButtonGoods != null) {
						radioButtonGoods.setChecked(true);
					}
					break;
			}
		}
	}

	private void initDatas() {
		ShoppingCart.instance();
		/**小红点提示：初始化带标记
		 * 优惠券数量
		 * 信息数量
		 * 是否有新红包
		 */
		Call<CheckNewEntity> callCheckNew = webService.checkNew();
		// The result drives only the red dot through callbackCheckNew.
		callCheckNew.enqueue(callbackCheckNew);
	}

	/**
	 * 是否有消息的标识
	 */

	public void setIsNew(boolean isNew) {
		if (imgNew != null) {
			imgNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
		}
	}

	private void initView() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			menuRel.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mFragmentManager = getSupportFragmentManager();
		// Fragments restored by the system are dropped; the tabs below add fresh ones.
		Fragment restored;
		// Each removal is executed at once so the next findFragmentById no longer sees it; without
		// executePendingTransactions the same fragment would be found again and the loop would not
		// end.
		while ((restored = mFragmentManager.findFragmentById(R.id.fl_container)) != null) {
			mFragmentManager.beginTransaction().remove(restored).commit();
			mFragmentManager.executePendingTransactions();
		}
		radioGroupTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each case swaps the fragment and then sets the up arrow, since the arrow state
				// depends on which tab is showing.
				switch (checkedId) {
					//首页
					case R.id.radio_button_home:
						changeFragment(mHomeFragment);
						setUpButtonShow(true);
						break;
					//分类
					case R.id.radio_button_goods:
						changeFragment(mGoodsSortFragment);
						setUpButtonShow(false);
						break;
                    //购物车
                    case R.id.radio_button_shopping:
                        changeFragment(mShoppingCartFragment);
						setUpButtonShow(false);
                        break;
					//我
					case R.id.radio_button_account:
						changeFragment(mAccountFragment);
						// The account data is refreshed only when the fragment was already added;
						// on the first visit changeFragment has just queued its add.
						if (mAccountFragment.isAdded()) {
							mAccountFragment.initDatas();
						}
						setUpButtonShow(false);
						break;
					default:
						break;
				}
			}
		});
		// Checking home fires the listener above, which adds the home fragment as the first shown
		// tab.
		radioButtonHome.setChecked(true);
	}

	/**
	 * Three cases: home not yet added is added without hiding anything; another fragment not yet
	 * added is added while fromFragment is hidden; an added one is shown while fromFragment is
	 * hidden. Example: home then cart adds cart and hides home; cart back to home hides cart and
	 * shows home. commitAllowingStateLoss lets a switch go through after state is saved, while the
	 * first home add uses commit, which throws in that state.
	 */
	private void changeFragment(Fragment toFragment) {
		mFragmentTransaction = mFragmentManager.beginTransaction();
		if (!toFragment.isAdded()) {
			if (toFragment == mHomeFragment) {
				mFragmentTransaction.add(R.id.fl_container, toFragment).commit();
			} else {
				mFragmentTransaction.hide(fromFragment).add(R.id.fl_container, toFragment).commitAllowingStateLoss();
			}
		} else {
			mFragmentTransaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
		}
		fromFragment = toFragment;
	}

	@Override
	public ViewGroup createAnimLayout() {
		// The overlay is a full-size transparent layout attached straight to the decor view, so
		// the animated view draws above all activity content.
		ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	@Override
	public View addViewToAnimLayout(final ViewGroup parent, final View view, final int[] location) {
		// The coordinates become left and top margins, placing the view at that point of the
		// full-window overlay; they are expected in window coordinates.
		final int x = location[0];
		final int y = location[1];
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	private ViewGroup animParent;

	public void setAnim(final View v, int[] startLocation) {
		animParent=null;
		animParent=createAnimLayout();
		// Each call builds its own overlay; the end handler captures this local copy so it removes
		// its own layer even if a later tap has replaced animParent.
		final ViewGroup layer = animParent;
		animParent.addView(v);//把动画小球添加到动画层
		final View view = addViewToAnimLayout(animParent, v, startLocation);
		int[] endLocation = new int[2];//存储动画结束位置的X、Y坐标
		tvCartNum.getLocationInWindow(endLocation);
		// 计算位移
		int endX = endLocation[0] - startLocation[0]; // 动画位移的X坐标
		// Example: start (100, 800) and badge at (600, 1700) give a shift of 500 right and 900
		// down.
		int endY = endLocation[1] - startLocation[1]; // 动画位移的y坐标
		Log.i("endX = ", endX + " end" + endLocation[0] + "  start =" + startLocation[0]);
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
		translateAnimationX.setInterpolator(new AccelerateInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
		// The anticipate curve first pulls the view back a little before it moves down, while the
		// X part speeds up, so the path bends on its way to the badge.
		translateAnimationY.setInterpolator(new AnticipateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// Passing false lets each child keep its own interpolator; the 500 ms duration set on the
		// set applies to both.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(500);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new Animation.AnimationListener() {
			// 动画的开始
			@Override
			public void onAnimationStart(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// 动画的结束
			@Override
			public void onAnimationEnd(Animation animation) {
				// Clears and removes this tap's layer so the finished view no longer draws.
				v.setVisibility(View.GONE);
				// Removal is posted rather than done inside the animation callback, so the view
				// tree is not changed while that callback runs.
				layer.post(new Runnable() {
					@Override
					public void run() {
						layer.removeAllViews();
						((ViewGroup) getWindow().getDecorView()).removeView(layer);
					}
				});
			}
		});

	}

	/**
	 * 2秒内连续按两次返回键退出应用
	 */

	private long waitTime = 2000;
	private long touchTime = 0;

	/**
	 * Example: first press at 10000 ms with touchTime 0 shows the hint and stores 10000; a second
	 * press at 11500 is 1500 ms later, under 2000, and finishes the activity; a press at 12500
	 * instead would show the hint again.
	 */
	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		if ((currentTime - touchTime) >= waitTime) {
			Utils.showMsg(this, "再按一次退出");
			touchTime = currentTime;
		} else {
			finish();
		}
	}

	/**
	 * The arrow is shown only when isShow is true and the home fragment reports it should be; any
	 * other case hides it.
	 */
	public void setUpButtonShow(boolean isShow) {
		if (mImageView_Up != null) {
			if (isShow) {
				if (mHomeFragment.getIsShowUp()) {
					mImageView_Up.setVisibility(View.VISIBLE);
				} else {
					mImageView_Up.setVisibility(View.GONE);
				}
			} else {
				mImageView_Up.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Results are passed on to PermissionsUtils without further handling here.
		PermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void initAdDialog() {
	}
	/**
	 * 老顾客提前通知消息
	 */
	private void initUserSpecialDialog() {
		// A failure while building or showing the dialog is printed and dropped so onCreate
		// carries on.
		try {
			UsersSpecialDialog dialog = new UsersSpecialDialog(this);
			dialog.showDialogAtCenter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//////////////////////////////////////////////////////////////////////////
/////////////////////////下面是重要的POST(版本更新)/////////////////////////
//////////////////////////////////////////////////////////////////////////

	private String versionNow;
	private int versionCode;// 当前版本号
	/**
	 * Zero until the update check returns; onResume compares it with versionCode.
	 */
	int versionCodeNew;// 最新版本号
	private boolean flagDownload;
	private String loadUrl = "";
	private AlertDialog mAlertAPK = null;

	retrofit2.Callback<LoginRegistEntity> callbackLoginRegist = new retrofit2.Callback<LoginRegistEntity>() {
		@Override
		public void onResponse(Call<LoginRegistEntity> call, Response<LoginRegistEntity> response) {
		}

		@Override
		public void onFailure(Call<LoginRegistEntity> call, Throwable t) {
		}
	};
	private retrofit2.Callback<CheckUpdateEntity> callbackCheckUpdate = new retrofit2.Callback<CheckUpdateEntity>() {
		@Override
		public void onResponse(Call<CheckUpdateEntity> call, final Response<CheckUpdateEntity> response) {
			// Only a 200 response with status 1 is handled; other responses and failures leave no
			// trace.
			if (response.code() == 200) {
				if (response.body().getStatus() == 1) {
					response.body().getInfo().getVersion();
					versionCodeNew = response.body().getInfo().getCode();
					Log.i("versionCode ", versionCode + "  / " + versionCodeNew);
					flagDownload = response.body().getInfo().isUpgradeFlag();
					final String updateMessage = response.body().getInfo().getContent();
					// Example: installed 12 and server 13 build the dialog; equal or lower codes
					// do nothing.
					if (versionCode < versionCodeNew) {
						loadUrl = response.body().getInfo().getUrl();
						Log.i("loadUrl ", loadUrl + "  /=======================");
						// While a download is already running, a message is shown instead of a
						// second dialog.
						if (!Constant.isDownload) {
							try {
								// With the upgrade flag set, the dialog cannot be dismissed and
								// offers only the confirm button. Otherwise it is cancelable and
								// its cancel button stores isUpdateCancel, which stops onResume
								// from showing it again. This callback does not read that flag
								// itself.
								if(flagDownload){
									mAlertAPK = new android.support.v7.app.AlertDialog.Builder(MenuActivity.this)
											.setTitle("发现新版本，是否下载？")
											.setMessage(updateMessage)
											.setCancelable(false)
											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// Confirming closes this dialog and starts the
													// download dialog with the server's URL, message and
													// new version code.
													mAlertAPK.dismiss();
													DownLoadDialog d = new DownLoadDialog(MenuActivity.this);
													d.show("", updateMessage, loadUrl, versionCodeNew);
												}
											}).create();
								}else{
									mAlertAPK = new android.support.v7.app.AlertDialog.Builder(MenuActivity.this)
											.setTitle("发现新版本，是否下载？")
											.setMessage(updateMessage)
											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													mAlertAPK.dismiss();
													DownLoadDialog d = new DownLoadDialog(MenuActivity.this);
													d.show("", updateMessage, loadUrl, versionCodeNew);
												}
											}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													PreferencesUtils.putBoolean("isUpdateCancel",true);
												}
											}).create();
								}
								mAlertAPK.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Utils.showMsg(MenuActivity.this, "正在下载，请稍后...");
						}
					}
				}
			}
		}

		@Override
		public void onFailure(Call<CheckUpdateEntity> call, Throwable t) {
		}
	};
	private retrofit2.Callback<CheckNewEntity> callbackCheckNew = new retrofit2.Callback<CheckNewEntity>() {
		@Override
		public void onResponse(Call<CheckNewEntity> call, Response<CheckNewEntity> response) {
			if (response.code() == 200) {
				if (response.body().getStatus() == 1) {
					int newRed = response.body().getNewRedGifts();
					int newMessage = response.body().getNewMessages();
					int newTicket = response.body().getNewGoupons();
					Log.i("newList==", "newRed== " + newRed + "  / newMessage= " + newMessage + "  / newTicket = " + newTicket);

					// Example: counts 0, 2 and 0 show the dot; only all three at zero hide it.
					if (newRed == 0 && newMessage == 0 && newTicket == 0) {
						setIsNew(false);
					} else {
						setIsNew(true);
					}
				}
			}
		}

		@Override
		public void onFailure(Call<CheckNewEntity> call, Throwable t) {
		}
	};

	retrofit2.Callback<ResponseEntity<List<SaleInfoEntity>>> callBackList = new retrofit2.Callback<ResponseEntity<List<SaleInfoEntity>>>() {

		@Override
		public void onResponse(Call<ResponseEntity<List<SaleInfoEntity>>> call, Response<ResponseEntity<List<SaleInfoEntity>>> response) {
			// Message 11110 is sent on every path except a 200 response whose status is not 1.
			if (response.code() == 200 && response.body() != null) {
				if (response.body().getStatus() == 1) {
					handler.sendEmptyMessage(11110);
					int countTotal = response.body().getCount();
					// With no count, a web page of type 4 opens; with one or more, the sale info
					// list opens.
					if (countTotal <= 0) {
						startActivity(new Intent(context, WebViewClientActivity.class)
								.putExtra("url", "https://www.shop.example" + UrlConstant.SUPERVISE_STORE_URL)
								.putExtra("web_type", 4));
					} else {
						startActivity(new Intent(context, SaleInfoActivity.class));
					}
				}
			} else {
				handler.sendEmptyMessage(11110);
			}
		}

		@Override
		public void onFailure(Call<ResponseEntity<List<SaleInfoEntity>>> call, Throwable t) {
			handler.sendEmptyMessage(11110);
		}
	};

	/**
	 * Main-thread delivery lets setGoodsNum update the badge view directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
		setGoodsNum(shoppingCart.getGoodsQuantity());
	}
}
