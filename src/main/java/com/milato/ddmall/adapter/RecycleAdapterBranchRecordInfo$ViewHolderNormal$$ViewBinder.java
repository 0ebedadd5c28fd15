/*
 * Fills the view fields of a RecycleAdapterBranchRecordInfo.ViewHolderNormal, the holder for one
 * ordered item, from its inflated item layout, and clears them again. ButterKnife.bind in the
 * holder's constructor finds this binder by class name and calls bind with the root view as the
 * source. Each step looks up one id and casts the view to its field's declared type.
 */
package com.milato.ddmall.adapter;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBranchRecordInfo$ViewHolderNormal$$ViewBinder<T extends RecycleAdapterBranchRecordInfo.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
    /**
     * Assigns all thirteen item fields. A missing id makes findRequiredView throw, and a view of
     * the wrong widget type makes castView throw, both when the holder is created.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_record_name, "field 'tvRecordName'");
        target.tvRecordName = finder.castView(view, R.id.tv_record_name, "field 'tvRecordName'");
        view = finder.findRequiredView(source, R.id.tv_record_num, "field 'tvRecordNum'");
        target.tvRecordNum = finder.castView(view, R.id.tv_record_num, "field 'tvRecordNum'");
        view = finder.findRequiredView(source, R.id.tv_record_OriginalNum, "field 'tvRecordOriginalNum'");
        target.tvRecordOriginalNum = finder.castView(view, R.id.tv_record_OriginalNum, "field 'tvRecordOriginalNum'");
        view = finder.findRequiredView(source, R.id.tv_record_price, "field 'tvRecordPrice'");
        target.tvRecordPrice = finder.castView(view, R.id.tv_record_price, "field 'tvRecordPrice'");
        // In this layout rl_top must be a PercentRelativeLayout, because that is the type of the
        // field. The header binder casts the same id to a RelativeLayout, which works only because
        // each binder reads its own inflated layout.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        // The field is named ivTail but the id is img_tail, so the two names must be kept in step
        // by hand.
        view = finder.findRequiredView(source, R.id.img_tail, "field 'ivTail'");
        target.ivTail = finder.castView(view, R.id.img_tail, "field 'ivTail'");
        view = finder.findRequiredView(source, R.id.tv_no_return, "field 'tvNoReturn'");
        target.tvNoReturn = finder.castView(view, R.id.tv_no_return, "field 'tvNoReturn'");
        view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
        target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
        view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
        target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
        view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
        target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
        view = finder.findRequiredView(source, R.id.ll_send_discount_dadou, "field 'llSendDiscountDadou'");
        target.llSendDiscountDadou = finder.castView(view, R.id.ll_send_discount_dadou, "field 'llSendDiscountDadou'");
        view = finder.findRequiredView(source, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
        target.tvSendGoodsStandard = finder.castView(view, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
        view = finder.findRequiredView(source, R.id.txt_full_gift, "field 'txtFullGift'");
        target.txtFullGift = finder.castView(view, R.id.txt_full_gift, "field 'txtFullGift'");
    }

    /**
     * Nulls the same thirteen fields that bind fills, so the holder stops referring to the item's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvRecordName = null;
        target.tvRecordNum = null;
        target.tvRecordOriginalNum = null;
        target.tvRecordPrice = null;
        target.rlTop = null;
        target.ivTail = null;
        target.tvNoReturn = null;
        target.imgDiscount = null;
        target.imgDadouSend = null;
        target.imgSendGoods = null;
        target.llSendDiscountDadou = null;
        target.tvSendGoodsStandard = null;
        target.txtFullGift = null;
    }
}
