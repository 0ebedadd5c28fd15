/*
 * Connects the order line holder's seven views to views found in the row by required id lookup,
 * casting each to its field's type. These are the name, count and price texts, three badge images
 * and the gift text, and unbind clears every one of them. The binding runs from ButterKnife.bind
 * inside ViewHolderNomal's constructor, once per created row view rather than on each rebind.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderNomal$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'tvRecordName'");
    target.tvRecordName = finder.castView(view, R.id.tv_record_name, "field 'tvRecordName'");
    view = finder.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum'");
    target.tvRecordNum = finder.castView(view, R.id.tv_record_num, "field 'tvRecordNum'");
    view = finder.findRequiredView(source, R.id.tv_record_price, "field 'tvRecordPrice'");
    target.tvRecordPrice = finder.castView(view, R.id.tv_record_price, "field 'tvRecordPrice'");
    // The badge and gift views are bound like the others. Every bind in the adapter sets their
    // visibility, so they must exist in the layout even for rows that never show them.
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    target.tvSendGoodsStandard = finder.castView(view, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
  }

  /**
   * Clearing the fields releases the row's views from the holder; the holder must be bound again
   * before the adapter touches these fields.
   */
  @Override public void unbind(T target) {
    target.tvRecordName = null;
    target.tvRecordNum = null;
    target.tvRecordPrice = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.tvSendGoodsStandard = null;
  }
}
