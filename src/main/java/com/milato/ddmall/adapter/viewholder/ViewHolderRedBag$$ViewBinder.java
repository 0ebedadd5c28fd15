/*
 * Binds ViewHolderRedBag's eighteen public view fields to views in an item layout and clears them
 * in unbind. For each id, bind looks the view up in source through the finder. Where the field
 * type is narrower than View, it casts the view with castView before assigning it. The three line
 * views are stored as plain View with no cast. unbind sets every field bound here to null.
 */
package com.milato.ddmall.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * The bound T extends ViewHolderRedBag gives bind direct access to the holder's public fields.
 */
public class ViewHolderRedBag$$ViewBinder<T extends ViewHolderRedBag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws when its id is missing from source, naming the quoted field. Lookups
        // run in the order listed, so fields assigned before a failing one stay set.
        view = finder.findRequiredView(source, R.id.iv_bg_red_bag, "field 'ivBgRedBag'");
        target.ivBgRedBag = finder.castView(view, R.id.iv_bg_red_bag, "field 'ivBgRedBag'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.view_line_vertical, "field 'viewLineVertical'");
        // viewLineVertical is declared as View, so the found view is assigned as-is, and any view
        // class is accepted at this id.
        target.viewLineVertical = view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.view_line_hor, "field 'viewLineHor'");
        // viewLineHor and viewLineDotted below are likewise plain View fields and skip the cast.
        target.viewLineHor = view;
        view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
        target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
        view = finder.findRequiredView(source, R.id.view_line_dotted, "field 'viewLineDotted'");
        target.viewLineDotted = view;
        view = finder.findRequiredView(source, R.id.iv_sel, "field 'ivSel'");
        target.ivSel = finder.castView(view, R.id.iv_sel, "field 'ivSel'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_condition_goods, "field 'tvConditionGoods'");
        target.tvConditionGoods = finder.castView(view, R.id.tv_condition_goods, "field 'tvConditionGoods'");
        view = finder.findRequiredView(source, R.id.txt_used_id, "field 'txtUsedId'");
        target.txtUsedId = finder.castView(view, R.id.txt_used_id, "field 'txtUsedId'");
        view = finder.findRequiredView(source, R.id.txt_used_date, "field 'txtUsedDate'");
        target.txtUsedDate = finder.castView(view, R.id.txt_used_date, "field 'txtUsedDate'");
        view = finder.findRequiredView(source, R.id.lin_used, "field 'linUsed'");
        // linUsed and llRedMain must be LinearLayout instances; any other layout class at lin_used
        // or ll_red_main makes castView throw.
        target.linUsed = finder.castView(view, R.id.lin_used, "field 'linUsed'");
        view = finder.findRequiredView(source, R.id.tv_user_order_num, "field 'tvUserOrderNum'");
        target.tvUserOrderNum = finder.castView(view, R.id.tv_user_order_num, "field 'tvUserOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_get_red_bag, "field 'tvGetRedBag'");
        target.tvGetRedBag = finder.castView(view, R.id.tv_get_red_bag, "field 'tvGetRedBag'");
        view = finder.findRequiredView(source, R.id.tv_date_valid, "field 'tvDateValid'");
        target.tvDateValid = finder.castView(view, R.id.tv_date_valid, "field 'tvDateValid'");
        view = finder.findRequiredView(source, R.id.ll_red_main, "field 'llRedMain'");
        target.llRedMain = finder.castView(view, R.id.ll_red_main, "field 'llRedMain'");
        view = finder.findRequiredView(source, R.id.iv_red_bag_invalid, "field 'ivRedBagInvalid'");
        target.ivRedBagInvalid = finder.castView(view, R.id.iv_red_bag_invalid, "field 'ivRedBagInvalid'");
    }

    @Override
    public void unbind(T target) {
        // Clears all eighteen fields, including the three uncast View fields, so the holder holds
        // no view references after unbinding.
        target.ivBgRedBag = null;
        target.tvMoney = null;
        target.viewLineVertical = null;
        target.tvType = null;
        target.viewLineHor = null;
        target.tvCondition = null;
        target.viewLineDotted = null;
        target.ivSel = null;
        target.tvName = null;
        target.tvConditionGoods = null;
        target.txtUsedId = null;
        target.txtUsedDate = null;
        target.linUsed = null;
        target.tvUserOrderNum = null;
        target.tvGetRedBag = null;
        target.tvDateValid = null;
        target.llRedMain = null;
        target.ivRedBagInvalid = null;
    }
}
