/*
 * Connects the five bottom-row widgets of one order to the fields of a
 * RvAdapterSaleDetails.ViewHolderBottom. bind finds each view by id under source, casts it to its
 * field's type and stores it in target; unbind clears those same five fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterSaleDetails$ViewHolderBottom$$ViewBinder<T extends RvAdapterSaleDetails.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here, with the
   * quoted field name in the error, rather than later inside onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_send_price, "field 'tvSendPrice'");
    target.tvSendPrice = (TextView) finder.castView(view, R.id.tv_send_price, "field 'tvSendPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = (TextView) finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_off, "field 'tvOff'");
    target.tvOff = (TextView) finder.castView(view, R.id.tv_off, "field 'tvOff'");
    view = (View) finder.findRequiredView(source, R.id.rl_off, "field 'rlOff'");
    target.rlOff = (RelativeLayout) finder.castView(view, R.id.rl_off, "field 'rlOff'");
  }

  /**
   * After this the five fields stay null until bind runs again on the same holder.
   */
  @Override public void unbind(T target) {
    target.tvSendPrice = null;
    target.tvPackagePrice = null;
    target.tvPrice = null;
    target.tvOff = null;
    target.rlOff = null;
  }
}
