/*
 * Looks up the six views of a red-packet row by id, one after another, and casts each into the
 * matching field of the holder. Unbind sets all six fields back to null, which releases the views
 * held by a recycled holder.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdpterRedbagList$ViewHolderRedListNomal$$ViewBinder<T extends RecyclerAdpterRedbagList.ViewHolderRedListNomal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so binding fails if the inflated row layout lacks any of these ids.
    // The quoted field name is used in that failure message.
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

  @Override public void unbind(T target) {
    target.tvLife = null;
    target.tvMoneyFlag = null;
    target.tvMoneyNum = null;
    target.tvRedInfo = null;
    target.tvRedType = null;
    target.imgNew = null;
  }
}
