/*
 * Fills the header holder's five view fields from the inflated header layout and clears them again
 * on unbind. bind looks up each id in the source view through the ButterKnife finder and casts the
 * result to the field's type; unbind sets the same fields back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class FaceShoppingOrderOkAdapter$ViewHolderHeader$$ViewBinder<T extends FaceShoppingOrderOkAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error if the id is absent, and the quoted text names the
        // field in that error, so a layout missing any of these ids stops the holder from being
        // built.
        view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
        target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
        view = finder.findRequiredView(source, R.id.tv_consignee_tel, "field 'tvConsigneeTel'");
        target.tvConsigneeTel = finder.castView(view, R.id.tv_consignee_tel, "field 'tvConsigneeTel'");
        view = finder.findRequiredView(source, R.id.tv_money_pay, "field 'tvMoneyPay'");
        target.tvMoneyPay = finder.castView(view, R.id.tv_money_pay, "field 'tvMoneyPay'");
        view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
        view = finder.findRequiredView(source, R.id.btn_check_order, "field 'btnCheckOrder'");
        target.btnCheckOrder = finder.castView(view, R.id.btn_check_order, "field 'btnCheckOrder'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields that bind fills; a field added to bind must also be cleared
        // here.
        target.tvConsignee = null;
        target.tvConsigneeTel = null;
        target.tvMoneyPay = null;
        target.tvOrderCount = null;
        target.btnCheckOrder = null;
    }
}
