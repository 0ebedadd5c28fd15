/*
 * Connects each view field of the adapter's detail-row holder to its child view in the inflated
 * row layout, and nulls them again on unbind. bind finds each of the twelve ids in source through
 * the finder and casts it to the field's declared type. unbind clears the same twelve fields, so
 * the two methods must list the same members.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderNomal$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any id makes bind throw with the quoted field
   * description. Nothing is left null silently, which lets the adapter reference these fields
   * without null checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_name, "field 'tvRecordName'");
    target.tvRecordName = finder.castView(view, R.id.tv_record_name, "field 'tvRecordName'");
    view = finder.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum'");
    target.tvRecordNum = finder.castView(view, R.id.tv_record_num, "field 'tvRecordNum'");
    view = finder.findRequiredView(source, R.id.tv_record_OriginalNum, "field 'tvRecordOriginalNum'");
    target.tvRecordOriginalNum = finder.castView(view, R.id.tv_record_OriginalNum, "field 'tvRecordOriginalNum'");
    view = finder.findRequiredView(source, R.id.tv_record_price, "field 'tvRecordPrice'");
    target.tvRecordPrice = finder.castView(view, R.id.tv_record_price, "field 'tvRecordPrice'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    target.tvSendGoodsStandard = finder.castView(view, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    view = finder.findRequiredView(source, R.id.txt_full_gift, "field 'txtFullGift'");
    target.txtFullGift = finder.castView(view, R.id.txt_full_gift, "field 'txtFullGift'");
    // The field name here does not follow the id: ivTail is filled from R.id.img_tail, and the
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.img_tail, "field 'ivTail'");
    target.ivTail = finder.castView(view, R.id.img_tail, "field 'ivTail'");
    view = finder.findRequiredView(source, R.id.tv_no_return, "field 'tvNoReturn'");
    target.tvNoReturn = finder.castView(view, R.id.tv_no_return, "field 'tvNoReturn'");
    view = finder.findRequiredView(source, R.id.ll_send_discount_dadou, "field 'llSendDiscountDadou'");
    target.llSendDiscountDadou = finder.castView(view, R.id.ll_send_discount_dadou, "field 'llSendDiscountDadou'");
  }

  /**
   * Clears the row holder's view references. Each field set in bind needs a matching null here, or
   * that view stays reachable from the holder.
   */
  @Override public void unbind(T target) {
    target.tvRecordName = null;
    target.tvRecordNum = null;
    target.tvRecordOriginalNum = null;
    target.tvRecordPrice = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.tvSendGoodsStandard = null;
    target.txtFullGift = null;
    target.ivTail = null;
    target.tvNoReturn = null;
    target.llSendDiscountDadou = null;
  }
}
