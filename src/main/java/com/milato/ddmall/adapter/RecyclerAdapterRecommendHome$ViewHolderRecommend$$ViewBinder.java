/*
 * Copies the seven views of one recommended-goods row into the matching fields of a
 * ViewHolderRecommend: bind looks up each view by its R.id in the given source and assigns it, and
 * unbind nulls the same fields. The ButterKnife.bind call in ViewHolderRecommend's constructor is
 * what leads to bind being run.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecommendHome$ViewHolderRecommend$$ViewBinder<T extends RecyclerAdapterRecommendHome.ViewHolderRecommend> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if its id is absent from the source, and castView converts the
   * found view to the field's type. The quoted text names the field in that failure message, so a
   * layout that lacks any one of these ids stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ItemRecommend_ImageView_Goods, "field 'mImageViewGoods'");
    target.mImageViewGoods = finder.castView(view, R.id.ItemRecommend_ImageView_Goods, "field 'mImageViewGoods'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_TextView_GoodsName, "field 'mTextViewGoodsName'");
    target.mTextViewGoodsName = finder.castView(view, R.id.ItemRecommend_TextView_GoodsName, "field 'mTextViewGoodsName'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_TextView_Specification, "field 'mTextViewSpecification'");
    target.mTextViewSpecification = finder.castView(view, R.id.ItemRecommend_TextView_Specification, "field 'mTextViewSpecification'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_TextView_Price, "field 'mTextViewPrice'");
    target.mTextViewPrice = finder.castView(view, R.id.ItemRecommend_TextView_Price, "field 'mTextViewPrice'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_TextView_Limit, "field 'mTextViewLimit'");
    target.mTextViewLimit = finder.castView(view, R.id.ItemRecommend_TextView_Limit, "field 'mTextViewLimit'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_Layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.ItemRecommend_Layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.ItemRecommend_Button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.ItemRecommend_Button, "field 'mButton'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.mImageViewGoods = null;
    target.mTextViewGoodsName = null;
    target.mTextViewSpecification = null;
    target.mTextViewPrice = null;
    target.mTextViewLimit = null;
    target.mLayout = null;
    target.mButton = null;
  }
}
