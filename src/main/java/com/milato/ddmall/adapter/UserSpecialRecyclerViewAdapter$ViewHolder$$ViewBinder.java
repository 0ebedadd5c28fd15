/*
 * Binds the goods row's child views to the fields of UserSpecialRecyclerViewAdapter.ViewHolder by
 * resource id, and clears them again. bind looks up each view under source through the finder,
 * which fails with the quoted field name if a required id is absent, then casts it to the field's
 * declared type. unbind nulls the same eleven fields so the holder no longer holds its views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.wefika.flowlayout.FlowLayout;

public class UserSpecialRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends UserSpecialRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached from the ViewHolder constructor through ButterKnife.bind, with source being the
     * inflated user_special_fragment_item view. Every id below must exist in that layout, or
     * binding stops at the first missing one.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        target.imgShoppingAdd = (ImageButton) finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
        target.tvGoodsDate = (TextView) finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
        view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        target.imgGoodsPhoto = (ImageView) finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        target.tvGoodsStandard = (TextView) finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.ll_price_date, "field 'llPriceDate'");
        target.llPriceDate = (LinearLayout) finder.castView(view, R.id.ll_price_date, "field 'llPriceDate'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
        target.tvGoodsPriceYj = (TextView) finder.castView(view, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
        // The layout id flow differs from the field name flowLayout; the message names the Java
        // field, so an error points at the holder rather than the layout.
        view = finder.findRequiredView(source, R.id.flow, "field 'flowLayout'");
        target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'txtNoLeftTip'");
        target.txtNoLeftTip = (TextView) finder.castView(view, R.id.tv_no_left_tip, "field 'txtNoLeftTip'");
    }

    /**
     * Clears exactly the set that bind fills; a field added to bind needs a matching null here.
     */
    @Override public void unbind(T target) {
        target.imgShoppingAdd = null;
        target.tvGoodsDate = null;
        target.imgGoodsPhoto = null;
        target.tvGoodsName = null;
        target.tvGoodsStandard = null;
        target.tvGoodsPrice = null;
        target.llPriceDate = null;
        target.llTop = null;
        target.tvGoodsPriceYj = null;
        target.flowLayout = null;
        target.txtNoLeftTip = null;
    }
}
