/*
 * Finds the six views of a normal RecyclerAdpterRedbagList row by id, stores them in the holder's
 * fields, and clears all six on unbind, so the adapter can fill rows without its own lookups.
 * Every lookup is required, so the layout passed to the adapter's constructor must contain each of
 * these ids.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdpterRedbagList$ViewHolderRedListNomal$$ViewBinder<T extends RecyclerAdpterRedbagList.ViewHolderRedListNomal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description names the field in the exception thrown when the id is missing from
    // the row.
    view = finder.findRequiredView(source, R.id.tv_life, "field 'tvLife'");
    target.tvLife = finder.castView(view, R.id.tv_life, "field 'tvLife'");
    view = finder.findRequiredView(source, R.id.tv_money_flag, "field 'tvMoneyFlag'");
    target.tvMoneyFlag = finder.castView(view, R.id.tv_money_flag, "field 'tvMoneyFlag'");
    view = finder.findRequiredView(source, R.id.tv_money_num, "field 'tvMoneyNum'");
    target.tvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'tvMoneyNum'");
    view = finder.findRequiredView(source, R.id.tv_red_info, "field 'tvRedInfo'");
    target.tvRedInfo = finder.castView(view, R.id.tv_red_info, "field 'tvRedInfo'");
    view = finder.findRequiredView(source, R.id.tv_red_type, "field 'tvRedType'");
    target.tvRedType = finder.castView(view, R.id.tv_red_type, "field 'tvRedType'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields that bind set, so a released row no longer holds its views.
    target.tvLife = null;
    target.tvMoneyFlag = null;
    target.tvMoneyNum = null;
    target.tvRedInfo = null;
    target.tvRedType = null;
    target.imgNew = null;
  }
}
