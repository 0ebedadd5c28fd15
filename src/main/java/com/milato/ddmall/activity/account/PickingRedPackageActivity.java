/*
 * Lists red packets the user can claim, page by page, and claims one when its button is pressed.
 * getDatas requests limt rows starting at offset. refresh resets offset to 0, and stopping a
 * scroll on the last row advances offset to the current row count, but only after a full page.
 * Responses append to listDatas and hand it to the adapter. After at least one successful claim,
 * leaving by back or the left button returns RESULT_OK with an "isHas" extra.
 */
package com.milato.ddmall.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.fragment.ShoppingCartFragment;
import com.milato.ddmall.adapter.RecycleViewAdapterPickingRedPackage;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.helper.RedBagHelps;
import com.milato.ddmall.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:领取红包
 */
public class PickingRedPackageActivity extends BaseActivity {
  @Bind(R.id.rcv_view)
  RecyclerView rcvView;
  @Bind(R.id.swipe_home)
  MaterialRefreshLayout swipeHome;
  @Bind(R.id.multiStateView)
  MultiStateView multiStateView;
  private RecycleViewAdapterPickingRedPackage mAdpter;
  private LinearLayoutManager mLayoutManager = null;
  /**
   * All rows loaded so far, across pages; the adapter shows this list.
   */
  private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<>();
  /**
   * Rows of the most recent page only; its size decides whether another page may follow.
   */
  private List<RedbagEntity.RedGiftsEntity> listDataNew = new ArrayList<>();
  /**
   * offset is the start index of the next request, limt is the page size, and lastVisibleItem is
   * refreshed while scrolling.
   */
  private int offset = 0, limt = 10, lastVisibleItem = 0;
  /**
   * isLoadMore blocks a second page request while one is pending. isHasPicking records a
   * successful claim, which makes close return a result.
   */
  private boolean isLoadAll = false, isLoadMore = false, isHasPicking;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_picking_red_package);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    init();
    getDatas();
  }

  private void init() {
    setTitle("领红包");
    setRightBtnText("我的红包");
    mLayoutManager = new LinearLayoutManager(this);
    rcvView.setLayoutManager(mLayoutManager);
    mAdpter = new RecycleViewAdapterPickingRedPackage(listDatas, this, 1);
    mAdpter.setOnRedBagBtnClickListener(new RedBagHelps.OnRedBagBtnClickListener() {
      @Override
      public void onRedBagBtnClick(View view, int position) {
        // The adapter reports the tapped row's position, which useRedPackage checks against
        // listDatas.
        useRedPackage(position);
      }
    });
    rcvView.setAdapter(mAdpter);
    swipeHome.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        refresh();
      }
    });

    rcvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Kept during scrolling so the idle check below can tell whether the last row is on
        // screen.
        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
      }

      // 拖动停止时加载数据
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // 判断是否拖动到了最后一项
          if ((lastVisibleItem == mAdpter.getItemCount() - 1) && listDataNew.size() >= limt && !isLoadMore) {
            isLoadMore = true;
            // The next page starts after the rows already held; for example, after two full pages
            // offset becomes 20.
            offset = listDatas.size();
            getDatas();
          }
        }
      }
    });
  }

  private void refresh() {
    // With offset 0, the response handler clears listDatas before appending the first page.
    offset = 0;
    getDatas();
  }

  private void getDatas() {
    Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> call = webService.getPickingRedbag("time", offset, limt);
    call.enqueue(new Callback<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>>() {
      @Override
      public void onResponse(Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> call, Response<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> response) {
        // Skips all list and view updates once the activity is finishing.
        if (isFinishing()) return;
        if (response.code() == 200) {
          if (response.body().getStatus() == 1) {
            isLoadMore = false;
            if (swipeHome != null && swipeHome.isRefreshing()) {
              // A visible pull-to-refresh means the list is being replaced, so old rows go and the
              // spinner stops.
              listDatas.clear();
              swipeHome.setRefreshing(false);
            }
            // Also clears on the first load and on refresh, when no spinner is showing.
            if (offset == 0) listDatas.clear();
            listDataNew = response.body().getData();
            listDatas.addAll(listDataNew);

            // Compares the row count of this page with limt, for example 7 rows against 10 marks
            // everything loaded.
            isLoadAll = listDataNew.size() < limt;
            mAdpter.setIsLoadAll(isLoadAll);
            mAdpter.setListDatas(listDatas);
          } else {
            // A non-success status only resets the load flag and spinner; rows already shown stay.
            changeSwipeState();
          }
        } else {
          changeSwipeState();
        }
      }

      @Override
      public void onFailure(Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> call, Throwable t) {
        if (isFinishing()) return;
        changeSwipeState();
        // The error state appears only when nothing is listed, so a failed load-more leaves
        // earlier pages visible.
        if (listDatas.size() == 0) setEmptyOrError(2);
      }
    });
  }

  private void changeSwipeState() {
    isLoadMore = false;
    if (swipeHome != null && swipeHome.isRefreshing()) {
      swipeHome.setRefreshing(false);
    }
  }

  private void useRedPackage(final int position) {
    // Positions past the end of listDatas are ignored and no request is sent.
    if (position < listDatas.size()) {
      HashMap<String, String> map = new HashMap<>();
      // The packet id is sent as text under the key redGiftId.
      map.put("redGiftId", listDatas.get(position).getId() + "");
      Call<ResponseEntity> call = webService.pickingRedPackage(map);
      call.enqueue(new Callback<ResponseEntity>() {
        @Override
        public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
          if (!isFinishing()) {
            if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
              ToastUtils.showToast("成功");
              isHasPicking = true;
              listDatas.get(position).setIsGet(false);
              int left = listDatas.get(position).getLeftQuantity();
              // Decrements the remaining count without going below zero; for example, 3 becomes 2
              // and 0 stays 0.
              listDatas.get(position).setLeftQuantity((left - 1 >= 0) ? left - 1 : 0);
              mAdpter.setListDatas(listDatas);
            } else {
              // Shows the server's message when the body carries a non-empty one, otherwise a
              // fixed failure text.
              ToastUtils.showToast((response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) ? response.body().getMessage() : "领取失败");
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseEntity> call, Throwable t) {
          if (!isFinishing()) ToastUtils.showToast("领取失败");
        }
      });
    }
  }

  @OnClick(R.id.rightBtn)
  public void doClick(View view) {
    // Only rightBtn is handled; it opens the user's own red packet list.
    switch (view.getId()) {
      case R.id.rightBtn:
        startActivity(new Intent(this, RedbagListActivity.class));
        break;
    }
  }

  @Override
  public void onLeftBtnClicked() {
    // The left title button behaves the same as back.
    close();
  }

  private void close() {
    // A result is set only after a successful claim. The extra "isHas" tells the caller whether
    // any listed packet can still be claimed.
    if (isHasPicking)
      setResult(Activity.RESULT_OK, new Intent(this, ShoppingCartFragment.class).putExtra("isHas", isHasCanPickingRedPackage()));
    finish();
  }

  @Override
  public void onBackPressed() {
    close();
  }

  /**
   * Returns true at the first row whose isHasRedPackage is true, and false for an empty or null
   * list.
   */
  private boolean isHasCanPickingRedPackage() {
    boolean isHasCanPicking = false;
    if (listDatas != null && listDatas.size() > 0)
      for (RedbagEntity.RedGiftsEntity entity : listDatas)
        if (entity.isHasRedPackage()) {
          isHasCanPicking = true;
          break;
        }

    return isHasCanPicking;
  }
}
