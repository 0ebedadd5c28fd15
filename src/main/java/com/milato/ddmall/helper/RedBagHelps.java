/*
 * Fills a ViewHolderRedBag from a red bag entity for several list screens, one public binder per
 * screen. Each binder first calls dataBindCommonRedBag to write the amount, use condition,
 * supplier scope, name, validity dates and type label, then usually applies a palette through
 * setRedBagColor plus its own state: a selection flag, a claim button with a click callback, or
 * used and invalid markers. Steps after the common fill may overwrite what it wrote, so
 * screen-specific text must come after that call. Views a binder leaves alone keep whatever they
 * showed before the call.
 */
package com.milato.ddmall.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.viewholder.ViewHolderRedBag;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.utils.Utils;

public class RedBagHelps {

    /**
     * setRedBagColor compares only against COLOR_ORANGE, so any other int, not just COLOR_GRAY,
     * selects the gray palette.
     */
    public static final int COLOR_ORANGE = 1;
    public static final int COLOR_GRAY = 2;

    /**
     * Orange mode paints the amount, both divider lines and the type label orange, sets the orange
     * claim-button background and uses a deep and a light gray for the body text; gray mode paints
     * all of these one gray but leaves tvGetRedBag's background alone, which is why the callers
     * that show that button set its gray background themselves.
     */
    private static void setRedBagColor(Context context, ViewHolderRedBag viewHolderRedBag, int type) {
        if (type == COLOR_ORANGE) {
            viewHolderRedBag.ivBgRedBag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bg_red_bag_orange));
            viewHolderRedBag.tvMoney.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            viewHolderRedBag.viewLineVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            viewHolderRedBag.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));
            viewHolderRedBag.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_orange);
            viewHolderRedBag.viewLineHor.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_orange));

            viewHolderRedBag.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_deep_gray));
            viewHolderRedBag.tvConditionGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_deep_gray));
            viewHolderRedBag.tvUserOrderNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            viewHolderRedBag.txtUsedDate.setTextColor(ContextCompat.getColor(context,R.color.text_color_bag_normal_little_gray));
            viewHolderRedBag.txtUsedId.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            viewHolderRedBag.tvCondition.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));
            viewHolderRedBag.tvDateValid.setTextColor(ContextCompat.getColor(context, R.color.text_color_bag_normal_little_gray));

        } else {
            viewHolderRedBag.ivBgRedBag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bg_red_bag_gray));
            viewHolderRedBag.tvMoney.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.viewLineVertical.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvType.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.viewLineHor.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvConditionGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvUserOrderNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.txtUsedDate.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.txtUsedId.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvCondition.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
            viewHolderRedBag.tvDateValid.setTextColor(ContextCompat.getColor(context, R.color.text_color_red_bag_gray));
        }
    }

    /**
     * 创建时的红包
     */
    public static void dataBingSelectedRedBag(final Context context, int type, ViewHolderRedBag viewHolderRedBag,final RedbagEntity.RedGiftsEntity redBag) {

        // type is handed straight to setRedBagColor, so anything but COLOR_ORANGE draws gray; the
        // claim button is not touched here, and the small flag then follows redBag.isChecked().
        dataBindCommonRedBag(viewHolderRedBag,redBag);
        setRedBagColor(context,viewHolderRedBag,type);

        viewHolderRedBag.ivSel.setVisibility(View.VISIBLE);
        viewHolderRedBag.ivSel.setImageDrawable(ContextCompat.getDrawable(context,
                redBag.isChecked()?R.mipmap.flag_red_selected_small:R.mipmap.flag_red_unselect_small));

    }

    public static void dataBindThirdRedBag(final Context context,  final ViewHolderRedBag viewHolderRedBag, final RedbagEntity.RedGiftsEntity redBag, final int position, final OnRedBagBtnClickListener onRedBagBtnClickListener){

        dataBindCommonRedBag(viewHolderRedBag,redBag);

        viewHolderRedBag.tvGetRedBag.setVisibility(View.VISIBLE);
        // The listener is attached for every state; for non-zero states the button is only made
        // non-clickable further down, and the callback reports the position captured when this
        // method ran.
        viewHolderRedBag.tvGetRedBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRedBagBtnClickListener.onRedBagBtnClick(v,position);
            }
        });

        // Replaces the start-to-end dates written by dataBindCommonRedBag with a lifetime counted
        // from claiming, e.g. a lifetime of 7 reads 有效时间：自领取后7天内.
        viewHolderRedBag.tvDateValid.setText("有效时间："+"自领取后"+redBag.getLifeTime()
                +"天内");
        // State 0 is claimable; 1, -1 and -99 each get a gray label, and any other state goes gray
        // but keeps whatever button text was there before.
        if(redBag.getState()==0){
            setRedBagColor(context,viewHolderRedBag,COLOR_ORANGE);
            viewHolderRedBag.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_orange);
            viewHolderRedBag.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_orange));
            viewHolderRedBag.tvGetRedBag.setText("立即领取");

        }else{
            setRedBagColor(context,viewHolderRedBag,COLOR_GRAY);
            viewHolderRedBag.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_gray);
            viewHolderRedBag.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_gray));
            // Must stay after setOnClickListener above, which turns clickable back on; in the
            // state-0 branch that same call is what leaves the button clickable.
            viewHolderRedBag.tvGetRedBag.setClickable(false);
            switch (redBag.getState()){
                case 1:
                    viewHolderRedBag.tvGetRedBag.setText("已领取");
                    break;
                case -1:
                    viewHolderRedBag.tvGetRedBag.setText("已领完");
                    break;
                case -99:
                    viewHolderRedBag.tvGetRedBag.setText("已结束");
                    break;
                default:
                    break;
            }
        }
    }

    public static void dataBingAccountRedBag(final Context context, int type, ViewHolderRedBag viewHolderRedBag, final RedbagEntity.RedGiftsEntity redBag) {
        dataBindCommonRedBag(viewHolderRedBag,redBag);

            // Only types 0 to 2 are handled; any other type gets the common text but no palette.
            // Views made visible for types 1 and 2 are never set back to GONE here, so their state
            // on entry carries over for other types.
            switch (type){
                case 0://可用
                    setRedBagColor(context,viewHolderRedBag,COLOR_ORANGE);
                    break;
                case 1://已使用
                    setRedBagColor(context,viewHolderRedBag,COLOR_GRAY);
                    viewHolderRedBag.linUsed.setVisibility(View.VISIBLE);
                    viewHolderRedBag.txtUsedDate.setVisibility(View.VISIBLE);
                    viewHolderRedBag.txtUsedId.setVisibility(View.VISIBLE);
                    viewHolderRedBag.txtUsedId.setText(String.format("使用订单号：%s", redBag.getUseStoreGoodsOrder()));
                    // Overrides the VISIBLE set just above, so a used bag ends up showing only the
                    // order number inside linUsed.
                    viewHolderRedBag.txtUsedDate.setVisibility(View.GONE);
                    break;
                case 2://已失效
                    setRedBagColor(context,viewHolderRedBag,COLOR_GRAY);
                    viewHolderRedBag.ivRedBagInvalid.setVisibility(View.VISIBLE);
                    break;
            }
    }


    public static void dataBingPickRedBag(Context context, ViewHolderRedBag holder, RedbagEntity.RedGiftsEntity redBag,  final int position, final OnRedBagBtnClickListener onRedBagBtnClickListener) {

        dataBindCommonRedBag(holder,redBag);
        holder.tvGetRedBag.setVisibility(View.VISIBLE);
        // Drops any listener left on this view from an earlier binding, so only the claimable
        // branch below ends up with one.
        holder.tvGetRedBag.setOnClickListener(null);
        // isGet false is shown as already taken. Otherwise canGet decides between the claim button
        // and "不可领取", and only the claimable case keeps a click listener.
        if (redBag.isGet()) {
            if (redBag.isCanGet()) {
                setRedBagColor(context,holder,COLOR_ORANGE);
                holder.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_orange);
                holder.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_orange));
                holder.tvGetRedBag.setText("立即领取");
                holder.tvGetRedBag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRedBagBtnClickListener.onRedBagBtnClick(v,position);

                    }
                });
            } else {
                setRedBagColor(context,holder,COLOR_GRAY);
                holder.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_gray);
                holder.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_gray));
                holder.tvGetRedBag.setText("不可领取");
            }

            // a limited red bag with nothing left is shown as fully taken
            if (redBag.getQuantity() > 0 && redBag.getLeftQuantity() <= 0) {
                setRedBagColor(context,holder,COLOR_GRAY);
                holder.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_gray);
                holder.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_gray));
                holder.tvGetRedBag.setText("已领完");
                holder.tvGetRedBag.setOnClickListener(null);

            }
        }else {
            setRedBagColor(context,holder,COLOR_GRAY);
            holder.tvGetRedBag.setBackgroundResource(R.drawable.bg_red_bag_gray);
            holder.tvGetRedBag.setTextColor(ContextCompat.getColor(context,R.color.text_color_red_bag_gray));
            holder.tvGetRedBag.setText("已领取");
        }



    }


    private static void dataBindCommonRedBag(ViewHolderRedBag viewHolderRedBag, RedbagEntity.RedGiftsEntity redBag) {
        String mStrMoney = "¥ "+ Utils.subZeroAndDot(redBag.getValue() + "")+"元";
        SpannableString mspMoney = new SpannableString(mStrMoney);
        // Only the first and last characters, ¥ and 元, are set to an absolute 20 px; the amount
        // between keeps the TextView's size. For a middle part of 50 the string ¥ 50元 has length
        // 5, so the spans cover [0,1) and [4,5).
        mspMoney.setSpan(new AbsoluteSizeSpan(20),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mspMoney.setSpan(new AbsoluteSizeSpan(20),mStrMoney.length()-1,mStrMoney.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolderRedBag.tvMoney.setText(mspMoney);


        viewHolderRedBag.tvCondition.setText("使用条件："+ String.format("订单满%s元可用", redBag.getUseBaseLine()));

        // Only a null supplier name yields the 自营 wording; any other value, even an empty one, is
        // wrapped as 仅可购买…商品.
        viewHolderRedBag.tvConditionGoods.setText(redBag.getSupplierName() == null ? "仅可购买自营商品" : "仅可购买" + redBag.getSupplierName() + "商品");



        viewHolderRedBag.tvName.setText(redBag.getName());
        viewHolderRedBag.tvDateValid.setText("有效时间："+redBag.getUseStart()+"到"+redBag.getUseEnd());

        viewHolderRedBag.tvType.setText("红包");
    }


    /**
     * Receives taps on the claim button from dataBindThirdRedBag and dataBingPickRedBag; position
     * is the value those binders were given, fixed when the listener was created.
     */
    public interface OnRedBagBtnClickListener {
        void onRedBagBtnClick(View view, int position);
    }
}
