/*
 * Connects the fields of the usable-red-packet row holder to the views in its layout, and
 * disconnects them again. bind looks up each view by resource id as a required view and casts it
 * to the type of its field. unbind sets the same ten fields back to null, so the holder no longer
 * refers to those views.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRedBagUsable$ViewHolderRedbag$$ViewBinder<T extends RecycleAdapterRedBagUsable.ViewHolderRedbag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id comes with a string naming the target field, which the finder uses when it reports a
   * missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_red_state, "field 'imgRedState'");
    target.imgRedState = finder.castView(view, R.id.img_red_state, "field 'imgRedState'");
    view = finder.findRequiredView(source, R.id.tv_money_num, "field 'tvMoneyNum'");
    target.tvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'tvMoneyNum'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_day, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txt_day, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txt_used_id, "field 'txtUsedId'");
    target.txtUsedId = finder.castView(view, R.id.txt_used_id, "field 'txtUsedId'");
    view = finder.findRequiredView(source, R.id.txt_used_date, "field 'txtUsedDate'");
    target.txtUsedDate = finder.castView(view, R.id.txt_used_date, "field 'txtUsedDate'");
    view = finder.findRequiredView(source, R.id.lin_used, "field 'linUsed'");
    target.linUsed = finder.castView(view, R.id.lin_used, "field 'linUsed'");
    view = finder.findRequiredView(source, R.id.cbx_red_package, "field 'cbxRedPackage'");
    target.cbxRedPackage = finder.castView(view, R.id.cbx_red_package, "field 'cbxRedPackage'");
  }

  /**
   * Clears exactly the fields that bind assigns, so a view added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.imgRedState = null;
    target.tvMoneyNum = null;
    target.imgVip = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtDay = null;
    target.txtUsedId = null;
    target.txtUsedDate = null;
    target.linUsed = null;
    target.cbxRedPackage = null;
  }
}
