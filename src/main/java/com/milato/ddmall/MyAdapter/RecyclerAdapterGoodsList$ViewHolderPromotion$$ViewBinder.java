/*
 * Fills the seven annotated fields of RecyclerAdapterGoodsList.ViewHolderPromotion from an
 * inflated goods row, and clears them on unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor runs bind for each new holder. findRequiredView fails with an exception naming the
 * field if an id is missing, and castView converts the view to the field's type. So any layout
 * passed to RecyclerAdapterGoodsList as itemLayoutId must contain all seven ids with matching
 * widget types.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterGoodsList$ViewHolderPromotion$$ViewBinder<T extends RecyclerAdapterGoodsList.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids here are a subset of the FullCut row's, so a layout that satisfies the FullCut binder
   * also has all of them.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    target.tvNoleftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
  }

  /**
   * Nulls each of the seven fields so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStandard = null;
    target.imgShoppingAdd = null;
    target.tvGoodsDate = null;
    target.imgGoodsPhoto = null;
    target.tvNoleftTip = null;
  }
}
