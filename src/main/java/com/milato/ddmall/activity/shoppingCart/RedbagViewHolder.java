/*
 * Fills one red-bag row from a RedbagEntity: the amount with a small currency sign and unit, the
 * order limit, name, validity dates, and a goods restriction based on supplierName. It then
 * applies selected and enabled styling. Enabled rows get a click listener that asks the hosting
 * RedBagActivity to toggle the bound entity. The views come from the generated binder through
 * ButterKnife.bind in the constructor, and mData holds the entity that both the styling and the
 * listener read.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.Utils;

class RedbagViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_bg_red_bag)
    public ImageView ivBgRedBag;

    @Bind(R.id.tv_money)
    public TextView tvMoney;

    @Bind(R.id.view_line_vertical)
    public View viewLineVertical;

    @Bind(R.id.tv_type)
    public TextView tvType;

    @Bind(R.id.view_line_hor)
    public View viewLineHor;

    @Bind(R.id.tv_condition)
    public TextView tvCondition;

    @Bind(R.id.view_line_dotted)
    public View viewLineDotted;

    @Bind(R.id.iv_sel)
    public ImageView ivSel;

    @Bind(R.id.tv_name)
    public TextView tvName;

    @Bind(R.id.tv_condition_goods)
    public TextView tvConditionGoods;

    @Bind(R.id.txt_used_id)
    public TextView txtUsedId;

    @Bind(R.id.txt_used_date)
    public TextView txtUsedDate;

    @Bind(R.id.lin_used)
    public LinearLayout linUsed;

    @Bind(R.id.tv_user_order_num)
    public TextView tvUserOrderNum;

    @Bind(R.id.tv_get_red_bag)
    public TextView tvGetRedBag;

    @Bind(R.id.tv_date_valid)
    public TextView tvDateValid;

    @Bind(R.id.ll_red_main)
    public LinearLayout llRedMain;

    @Bind(R.id.iv_red_bag_invalid)
    public ImageView ivRedBagInvalid;

    @Bind(R.id.flag_selected)
    ImageView flagSelectedView;

    /**
     * The entity last passed to setData. When a recycled holder is bound again, this changes, so a
     * later click toggles whatever row the holder currently shows.
     */
    private RedbagEntity mData;

    public RedbagViewHolder(View itemView) {
        super(itemView);
        // Binding must come before the visibility calls below, because they dereference bound
        // fields.
        ButterKnife.bind(this, itemView);

        // Hidden at creation but made visible again in every setData call. The selection flag
        // stays visible for the holder's whole life.
        tvConditionGoods.setVisibility(View.GONE);
        flagSelectedView.setVisibility(View.VISIBLE);
    }

    public void setData(RedbagEntity data) {
        mData = data;

        // The float goes through string concatenation first (5.0f becomes "5.0") and then through
        // Utils.subZeroAndDot, before the currency sign and the unit are added around it.
        String moneyText = "¥ " + Utils.subZeroAndDot("" + data.getValue()) + "元";
        SpannableString mspMoney = new SpannableString(moneyText);
        //设置第一个字符的大小
        mspMoney.setSpan(new AbsoluteSizeSpan(20), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The first character (the currency sign) and the last (the unit) get an absolute size of
        // 20 pixels, while the number in between keeps the TextView's own size.
        mspMoney.setSpan(new AbsoluteSizeSpan(20), moneyText.length() - 1, moneyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvMoney.setText(mspMoney);

        // %s formats the float with Float.toString, so a limit of 100 appears as "100.0".
        tvCondition.setText("使用条件：" + String.format("订单满%s元可用", data.getLimit()));
        tvName.setText(data.getName());
        tvDateValid.setText("有效时间：" + data.getUseST() + "到" + data.getUseET());
        tvType.setText(data.getType());
        // The second setText replaces the first, so the row always shows the fixed label whatever
        // getType returns.
        tvType.setText("红包");
        // A null supplier name selects the self-operated text; otherwise the name is placed inside
        // the third-party text.
        tvConditionGoods.setText(data.getSupplierName() == null? "仅限购买自营商品": ("仅限购买" + data.getSupplierName() + "第三方商品"));

        tvConditionGoods.setVisibility(View.VISIBLE);

        // Selection is styled before enabled state, and the two touch different views, so their
        // order does not matter.
        setSelected(mData.isSelected());
        setEnable(mData.isEnabled());

        // Disabled rows get a null listener, so they cannot be toggled. Setting null on every bind
        // also removes a listener left from the row this holder showed before.
        itemView.setOnClickListener(data.isEnabled()? onSelectedListener: null);
    }

    private void setSelected(boolean isSelected) {
        // Reads mData.isSelected() rather than the argument. The two agree here because setData
        // passes mData.isSelected().
        flagSelectedView.setImageResource(mData.isSelected()? R.mipmap.flag_selected_cart: R.mipmap.flag_unselected);
    }

    /**
     * Enabled rows use the orange background and accents with gray body text, and disabled rows
     * turn everything gray. Colours are looked up through the item view's context each time.
     */
    private void setEnable(boolean isEnable) {
        Context context = itemView.getContext();
        if (isEnable) {
            ivBgRedBag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bg_red_bag_orange));
            tvMoney.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            viewLineVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            tvType.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            // tvGetRedBag's background is set only in this branch.
            tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_orange);
            viewLineHor.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_deep_gray));
            tvConditionGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_deep_gray));
            tvUserOrderNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            txtUsedDate.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            txtUsedId.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            tvCondition.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            tvDateValid.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
        } else {
            ivBgRedBag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bg_red_bag_gray));
            tvMoney.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewLineVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvType.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewLineHor.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvConditionGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvUserOrderNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            txtUsedDate.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            txtUsedId.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvCondition.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            tvDateValid.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
        }
    }

    /**
     * One listener instance per holder, created with it. The click is ignored when the row's
     * context is not a RedBagActivity.
     */
    View.OnClickListener onSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getContext() instanceof RedBagActivity) {
                ((RedBagActivity) v.getContext()).toggleSelected(mData);
            }
        }
    };
}
