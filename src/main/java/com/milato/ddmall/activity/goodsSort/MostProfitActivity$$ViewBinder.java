/*
 * Copies the views of an inflated layout into the view fields of a MostProfitActivity and clears
 * them again. bind runs the base binder first. Then, for each id, it looks the view up in source,
 * casts it to the field's type and stores it on target. unbind undoes this after the base unbind.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class MostProfitActivity$$ViewBinder<T extends MostProfitActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so fields declared on BaseActivity are set before this
        // subclass's own fields.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is not found in source, and its error names the field
        // from the description string, so every id listed here must exist in the layout.
        View view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
        // castView fails with an error naming the field when the view's class does not fit the
        // field type, for example if left_button were inflated as a TextView.
        target.leftButton = (ImageButton) finder.castView(view, R.id.left_button, "field 'leftButton'");
        view = (View) finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
        target.headerName = (TextView) finder.castView(view, R.id.header_name, "field 'headerName'");
        view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
        target.rightButton = (ImageButton) finder.castView(view, R.id.right_button, "field 'rightButton'");
        view = (View) finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
        target.rightBtn = (Button) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
        view = (View) finder.findRequiredView(source, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
        target.fragmentBrandOffer = (LinearLayout) finder.castView(view, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvPriceCart'");
        target.tvPriceCart = (TextView) finder.castView(view, R.id.tv_price_cart, "field 'tvPriceCart'");
        view = (View) finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart'");
        target.btnGoCart = (TextView) finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
        view = (View) finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
        target.tvCartNum = (TextView) finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Each field is nulled after the base unbind so the activity no longer holds its views;
        // any use of these fields after unbind will meet null.
        target.leftButton = null;
        target.headerName = null;
        target.rightButton = null;
        target.rightBtn = null;
        target.fragmentBrandOffer = null;
        target.tvPriceCart = null;
        target.btnGoCart = null;
        target.tvCartNum = null;
    }
}
