/*
 * TextView that prefixes a title with small icons. Up to three flagged icons can appear
 * (money-off, promotion and gift), or, when none is flagged, a supplier icon. Each icon is an
 * ImageSpan placed over a placeholder space in front of the text. Callers set flags through
 * setPromotion, setDadouSend and setGiftSend, which also load the drawables, and may set the
 * supplier icon from a goods entity. Then setTextName builds the spanned text. initParam clears
 * the three flags between uses.
 */
package com.milato.ddmall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

/**
 * 在文字前面显示促销、减钱、赠品或供应商图标的TextView
 */
public class ImageTextView extends TextView {
    private String mExampleString;
    private int mExampleColor = Color.RED;
    private float mExampleDimension = 0;
    private Drawable mExampleDrawable;

    private TextPaint mTextPaint;
    private float mTextWidth;
    private float mTextHeight;

    private Drawable promDrawable;
    private Drawable giftDrawable;
    private Drawable dadouDrawable;
    private Drawable supplierDrawable;

    private boolean isProm = false;
    private boolean isDadou = false;
    private boolean isGift = false;

    public ImageTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Only resets the icon flags; the attribute set and style are not read.
     */
    private void init(AttributeSet attrs, int defStyle) {
        isProm = false;
        isGift = false;
        isDadou = false;
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(mExampleDimension);
        mTextPaint.setColor(mExampleColor);
        mTextWidth = mTextPaint.measureText(mExampleString);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = fontMetrics.bottom;
    }

    public void setTextName(String text){
        ImageSpan promIS = null;
        ImageSpan dadouIS = null;
        ImageSpan giftIS = null;
        StringBuilder sb=new StringBuilder();
        // Each active flag adds two spaces: the first is covered by an icon span and the second
        // leaves a gap before the next icon or the text.
        if (isProm){
            sb.append("  ");
            promIS = new ImageSpan(promDrawable,ImageSpan.ALIGN_BASELINE);
        }

        if (isDadou){
            sb.append("  ");
            dadouIS = new ImageSpan(dadouDrawable,ImageSpan.ALIGN_BASELINE);
        }

        if (isGift){
            sb.append("  ");
            giftIS = new ImageSpan(giftDrawable,ImageSpan.ALIGN_BASELINE);
        }

        // All placeholders are plain spaces, so the order they were appended in does not matter;
        // the branches below decide which icon sits where.
        text = sb.toString()+text;
        int length=text.length();

        SpannableString spannableStr=new SpannableString(text);
        // Icons always appear in the order money-off, promotion, gift, each on an even index. For
        // example, with money-off and gift set and text "Milk", the string is "    Milk" with
        // money-off on [0,1) and gift on [2,3).
        if (dadouIS != null && promIS != null && giftIS != null){
            spannableStr.setSpan(dadouIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(promIS, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(giftIS,4,5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS != null && promIS != null && giftIS == null){
            spannableStr.setSpan(dadouIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(promIS, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS != null && promIS == null && giftIS != null){
            spannableStr.setSpan(dadouIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(giftIS,2,3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS == null && promIS != null && giftIS != null){
            spannableStr.setSpan(promIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(giftIS,2,3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS != null && promIS == null && giftIS == null){
            spannableStr.setSpan(dadouIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS == null && promIS != null && giftIS == null){
            spannableStr.setSpan(promIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else if (dadouIS == null && promIS == null && giftIS != null){
            spannableStr.setSpan(giftIS,0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }else if (supplierDrawable != null){
            sb.append("   ");
            text = sb.toString()+text;
            length=text.length();
            spannableStr=new SpannableString(text);
            ImageSpan goodsDetailIS = new ImageSpan(supplierDrawable,ImageSpan.ALIGN_BASELINE);
            spannableStr.setSpan(goodsDetailIS, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // length always matches the current text, so this sets the full spanned string.
        setText(spannableStr.subSequence(0,length));
    }

    /**
     * The drawable needs bounds because ImageSpan sizes itself from getBounds(); a null result
     * just leaves the supplier branch unused.
     */
    public void setSupplierDrawable(GoodsDataEntity goods){
        supplierDrawable = Utils.judgeSupplierDrawables(goods);
        if (supplierDrawable != null){
            supplierDrawable.setBounds(0, 0, supplierDrawable.getIntrinsicWidth(), supplierDrawable.getIntrinsicHeight());
        }
    }

    /**
     * Clears only the three flags; loaded drawables and the supplier drawable remain in place.
     */
    public void initParam(){
        isProm = false;
        isGift = false;
        isDadou = false;
    }

    /**
     * Loads the drawable even when the flag is false. A flag can only be true after this call, so
     * setTextName never spans a missing drawable.
     */
    public void setPromotion(boolean isProm){
        promDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_index_love_c);
        promDrawable.setBounds(0, 0, promDrawable.getIntrinsicWidth(), promDrawable.getIntrinsicHeight());
        this.isProm = isProm;
    }

    /**
     * Same pattern as setPromotion: drawable with intrinsic bounds, then the flag.
     */
    public void setGiftSend(boolean isSend){
        giftDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_index_love_z);
        giftDrawable.setBounds(0, 0, giftDrawable.getIntrinsicWidth(), giftDrawable.getIntrinsicHeight());
        isGift = isSend;
    }

    /**
     * Money-off icon; setTextName always places it first when it is set.
     */
    public void setDadouSend(boolean isSend){
        dadouDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_subtract_money);
        dadouDrawable.setBounds(0, 0, dadouDrawable.getIntrinsicWidth(), dadouDrawable.getIntrinsicHeight());
        isDadou = isSend;
    }


}
