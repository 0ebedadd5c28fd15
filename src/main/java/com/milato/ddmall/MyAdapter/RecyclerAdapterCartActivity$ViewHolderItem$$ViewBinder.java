/*
 * Fills each cart goods row holder's twenty view fields for ButterKnife, and unbind sets the same
 * twenty fields back to null. bind finds each id under source, casts the view to the field's
 * declared widget type and assigns it to the target. It runs from ViewHolderItem's constructor. By
 * the time onBindViewHolder sets texts, tags, images and visibility, every field already points at
 * a view in the inflated row.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderItem$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderItem> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing id makes findRequiredView fail with an exception naming the quoted field, and a
     * view of another widget class makes castView fail the same way. A broken row layout therefore
     * shows up when the holder is created.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View imgSelectedStateView = (View) finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
        target.imgSelectedState = (ImageView) finder.castView(imgSelectedStateView, R.id.img_selected_state, "field 'imgSelectedState'");
        View imgGoodsPhotoCartView = (View) finder.findRequiredView(source, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
        target.imgGoodsPhotoCart = (ImageView) finder.castView(imgGoodsPhotoCartView, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
        View tvGoodsNameCartView = (View) finder.findRequiredView(source, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
        target.tvGoodsNameCart = (TextView) finder.castView(tvGoodsNameCartView, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
        View llTopView = (View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(llTopView, R.id.ll_top, "field 'llTop'");
        View tvGoodsPriceView = (View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = (TextView) finder.castView(tvGoodsPriceView, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        View tvGoodsStandardCartView = (View) finder.findRequiredView(source, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
        target.tvGoodsStandardCart = (TextView) finder.castView(tvGoodsStandardCartView, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
        View llMiddleView = (View) finder.findRequiredView(source, R.id.ll_middle, "field 'llMiddle'");
        target.llMiddle = (LinearLayout) finder.castView(llMiddleView, R.id.ll_middle, "field 'llMiddle'");
        View tvGoodsDateCartView = (View) finder.findRequiredView(source, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
        target.tvGoodsDateCart = (TextView) finder.castView(tvGoodsDateCartView, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
        // imgMinus and imgAdd get the goods id and position as tags on every bind; the click
        // handlers attached at creation read those tags.
        View imgMinusView = (View) finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
        target.imgMinus = (ImageView) finder.castView(imgMinusView, R.id.img_minus, "field 'imgMinus'");
        View tvGoodsNumView = (View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = (TextView) finder.castView(tvGoodsNumView, R.id.tv_goods_num, "field 'tvGoodsNum'");
        View imgAddView = (View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
        target.imgAdd = (ImageView) finder.castView(imgAddView, R.id.img_add, "field 'imgAdd'");
        View linearEditNumView = (View) finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
        target.linearEditNum = (LinearLayout) finder.castView(linearEditNumView, R.id.linear_edit_num, "field 'linearEditNum'");
        // The limit, stock and not-on-sale tips are shown or hidden per row by the adapter's sale
        // status and quantity checks.
        View tvGoodsTipLimitView = (View) finder.findRequiredView(source, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
        target.tvGoodsTipLimit = (TextView) finder.castView(tvGoodsTipLimitView, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
        View tvGoodsTipLeftView = (View) finder.findRequiredView(source, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
        target.tvGoodsTipLeft = (TextView) finder.castView(tvGoodsTipLeftView, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
        View tvGoodsNoSellView = (View) finder.findRequiredView(source, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
        target.tvGoodsNoSell = (TextView) finder.castView(tvGoodsNoSellView, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
        // These badge and gift views are hidden on each bind and then shown according to the
        // item's sale type and gift flag.
        View imgDiscountView = (View) finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
        target.imgDiscount = (ImageView) finder.castView(imgDiscountView, R.id.img_discount, "field 'imgDiscount'");
        View imgDadouSendView = (View) finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
        target.imgDadouSend = (ImageView) finder.castView(imgDadouSendView, R.id.img_dadou_send, "field 'imgDadouSend'");
        View imgSendGoodsView = (View) finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
        target.imgSendGoods = (ImageView) finder.castView(imgSendGoodsView, R.id.img_send_goods, "field 'imgSendGoods'");
        // The row's root layout, whose background the adapter swaps for items that are not on
        // sale.
        View rlCartItemParentView = (View) finder.findRequiredView(source, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
        target.rlCartItemParent = (RelativeLayout) finder.castView(rlCartItemParentView, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
        View tvSendGoodsStandardView = (View) finder.findRequiredView(source, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
        target.tvSendGoodsStandard = (TextView) finder.castView(tvSendGoodsStandardView, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    }

    /**
     * Releases every view reference bind assigned; the fields stay null until the holder is bound
     * again.
     */
    @Override
    public void unbind(T target) {
        target.imgSelectedState = null;
        target.imgGoodsPhotoCart = null;
        target.tvGoodsNameCart = null;
        target.llTop = null;
        target.tvGoodsPrice = null;
        target.tvGoodsStandardCart = null;
        target.llMiddle = null;
        target.tvGoodsDateCart = null;
        target.imgMinus = null;
        target.tvGoodsNum = null;
        target.imgAdd = null;
        target.linearEditNum = null;
        target.tvGoodsTipLimit = null;
        target.tvGoodsTipLeft = null;
        target.tvGoodsNoSell = null;
        target.imgDiscount = null;
        target.imgDadouSend = null;
        target.imgSendGoods = null;
        target.rlCartItemParent = null;
        target.tvSendGoodsStandard = null;
    }
}
