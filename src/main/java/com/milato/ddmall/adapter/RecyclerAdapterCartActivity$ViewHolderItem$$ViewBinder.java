/*
 * Fills a cart item holder's 28 view fields from its row layout. bind looks up each view by
 * resource id, casts it to the field's declared type and stores it on the holder; unbind sets the
 * same 28 fields back to null. The binder keeps no state of its own. bind must run before the
 * holder's fields are read, and after unbind they must not be read again until bind runs anew.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.view.SlidingDelBtnView;

/**
 * ###////////////////////////////////////////////////////////////////////--------------------
 * ###   Recycler适配器数据 viewHolder 静态内部类Item    --------
 * ###////////////////////////////////////////////////////////////////////--------------------
 */
public class RecyclerAdapterCartActivity$ViewHolderItem$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup-then-assign pair per field, in the order listed, with no branching. Either
   * every field is set, or the call aborts at the first view that cannot be found or cast. In that
   * case the fields before it stay assigned and the ones after it are untouched. The source object
   * is handed unchanged to the finder, which decides how it is searched.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single scratch reference is reused by every pair; it only carries a view from the lookup
    // to the cast on the next line.
    View view;
    // The lookup is required, so a layout without R.id.tv_delete makes bind fail instead of
    // leaving tvDelete null; the quoted text names the field in the resulting error message.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    // The cast target is the declared type of the field on the left, so changing a field's type in
    // the holder changes what this step accepts; a view of an incompatible class is reported with
    // the same field text.
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
    target.imgSelectedState = finder.castView(view, R.id.img_selected_state, "field 'imgSelectedState'");
    view = finder.findRequiredView(source, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    target.imgGoodsPhotoCart = finder.castView(view, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    target.tvGoodsNameCart = finder.castView(view, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    target.tvGoodsStandardCart = finder.castView(view, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    view = finder.findRequiredView(source, R.id.ll_middle, "field 'llMiddle'");
    target.llMiddle = finder.castView(view, R.id.ll_middle, "field 'llMiddle'");
    view = finder.findRequiredView(source, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    target.tvGoodsDateCart = finder.castView(view, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
    target.linearEditNum = finder.castView(view, R.id.linear_edit_num, "field 'linearEditNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    target.tvGoodsTipLimit = finder.castView(view, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    target.tvGoodsTipLeft = finder.castView(view, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    target.tvGoodsNoSell = finder.castView(view, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    target.tvSendGoodsStandard = finder.castView(view, R.id.tv_send_goods_standard, "field 'tvSendGoodsStandard'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
    target.rlCartItemParent = finder.castView(view, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.txt_life_time, "field 'txtLifeTime'");
    target.txtLifeTime = finder.castView(view, R.id.txt_life_time, "field 'txtLifeTime'");
    view = finder.findRequiredView(source, R.id.lin_no_tail, "field 'linNoTail'");
    target.linNoTail = finder.castView(view, R.id.lin_no_tail, "field 'linNoTail'");
    view = finder.findRequiredView(source, R.id.lin_tail, "field 'linTail'");
    target.linTail = finder.castView(view, R.id.lin_tail, "field 'linTail'");
    // etGoodsNum is bound last. A new field needs its pair here and its null line in unbind, or it
    // keeps a stale view after unbind.
    view = finder.findRequiredView(source, R.id.et_goods_num, "field 'etGoodsNum'");
    target.etGoodsNum = finder.castView(view, R.id.et_goods_num, "field 'etGoodsNum'");
  }

  /**
   * Clears exactly the fields bind assigned, dropping the holder's references to the views; it
   * does not touch the views themselves, their listeners or their contents.
   */
  @Override public void unbind(T target) {
    // Each assignment is independent, so order does not matter here; keep the list in step with
    // bind so no field is missed.
    target.tvDelete = null;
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
    target.imgVip = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.tvSendGoodsStandard = null;
    target.layoutContent = null;
    target.rlCartItemParent = null;
    target.tvContent = null;
    target.txtLifeTime = null;
    target.linNoTail = null;
    target.linTail = null;
    target.etGoodsNum = null;
  }
}
