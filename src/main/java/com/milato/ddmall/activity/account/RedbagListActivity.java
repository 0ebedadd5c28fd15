/*
 * Shows the user's red packets in three tabs: usable, used and expired. Each tab is a fragment in
 * frame_container, switched by a radio group. On create, any fragments the system restored are
 * removed, so only the three instances held in fields are used. Checking the usable button fires
 * the listener, which adds the usable fragment first. Later switches hide the previous fragment
 * and add or show the chosen one.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 我的红包
 */
public class RedbagListActivity extends BaseActivity {
  @Bind(R.id.radio_button_usable)
  RadioButton radioButtonUsable;
  @Bind(R.id.radio_button_used)
  RadioButton radioButtonUsed;
  @Bind(R.id.radio_button_overtime)
  RadioButton radioButtonOvertime;
  @Bind(R.id.radio_group_reg)
  RadioGroup radioGroupReg;
  private FragmentManager mFragmentManager;
  private FragmentTransaction mFragmentTransaction;
  /**
   * The fragment currently shown; it stays null until the first switch, and hide calls depend on
   * it being set.
   */
  private Fragment fromFragment = null;
  private RedbagUsableFragment mUsableFragment = new RedbagUsableFragment();
  private RedbagUsedFragment mUsedFragment = new RedbagUsedFragment();
  private RedbagOvertimeFragment mOverFragment = new RedbagOvertimeFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_redbag_list);
    super.onCreate(savedInstanceState);
    setTitle("我的红包");
    mFragmentManager = getFragmentManager();
    if (savedInstanceState != null) {
      // Fragments restored by the system are dropped; the tabs below add fresh ones.
      Fragment restored;
      // Removes one restored fragment at a time. executePendingTransactions makes each removal
      // take effect, so the next lookup finds a different fragment or null instead of the same
      // one.
      while ((restored = mFragmentManager.findFragmentById(R.id.frame_container)) != null) {
        mFragmentManager.beginTransaction().remove(restored).commit();
        mFragmentManager.executePendingTransactions();
      }
    }
    radioGroupReg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.radio_button_usable:
            changeFragment(mUsableFragment);
            break;
          case R.id.radio_button_used:
            changeFragment(mUsedFragment);
            break;
          case R.id.radio_button_overtime:
            changeFragment(mOverFragment);
            break;
        }
      }
    });
    // Checking the button after the listener is registered fires it, so the usable fragment is
    // added as the first one shown.
    radioButtonUsable.setChecked(true);
  }

  @OnClick(R.id.rightBtn)
  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.rightBtn:
        startActivity(new Intent(this, PickingRedPackageActivity.class));
        break;
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Umeng analytics needs onResume and onPause calls in pairs to time page sessions.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * Adds toFragment on first use and otherwise shows it, hiding fromFragment in every case except
   * the very first add. It then records toFragment as the one shown.
   */
  private void changeFragment(Fragment toFragment) {
    mFragmentTransaction = mFragmentManager.beginTransaction();
    if (!toFragment.isAdded()) {
      // The usable fragment is added without hiding anything because it is chosen first, when
      // fromFragment is still null.
      if (toFragment == mUsableFragment) {
        mFragmentTransaction.add(R.id.frame_container, toFragment).commit();
      } else {
        mFragmentTransaction.hide(fromFragment).add(R.id.frame_container, toFragment).commit();
      }
    } else {
      // Fragments already added are toggled with hide and show, so their views and state stay in
      // the container between switches.
      mFragmentTransaction.hide(fromFragment).show(toFragment).commit();
    }
    fromFragment = toFragment;
  }
}
