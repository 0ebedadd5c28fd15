/*
 * Feeds a RecyclerView list of sale suits. Adapter position 0 is a single head row, followed by
 * one row per OnSaleSuitModel, so the list index is position minus one. Each model's getIsHeadFoot
 * code picks the row kind in getItemViewType: codes 1 and 4 give a suit-top row, and every other
 * code gives a foot row. onBindViewHolder re-reads the same code to cast the holder and fill it.
 * Top rows are labelled with the suit's ordinal, counted by getSuitIndex and spelled in Chinese
 * numerals by getChinese, and taps on the add buttons go to the listener with the row's list
 * index.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.OnSaleTopImageView;
import com.milato.ddmall.entity.OnSaleSuitModel;
import com.milato.ddmall.utils.Utils;

import java.util.List;

public class OnSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OnSaleSuitModel> mListData;
    /**
     * These view type ids must match both the switch in onCreateViewHolder and the values returned
     * by getItemViewType.
     */
    private final int TYPE_HEAD = 0;
    private final int TYPE_TOP = 1;
    private final int TYPE_FOOT = 2;

    public OnSaleAdapter(Context context) {
        mContext = context;
    }


    /**
     * Keeps the list by reference and redraws every row. The list must not be null, because
     * toString is called on it before the refresh.
     */
    public void setListData(List<OnSaleSuitModel> listdata) {
        mListData = listdata;
        Log.d("ListData", mListData.toString());
        this.notifyDataSetChanged();
    }


    /**
     * Callback for add-button taps. It receives the row's goods ImageView and the index into the
     * list, not the adapter position.
     */
    public interface OnAddClickListener {
        void OnAddClick(View view, int position);
    }

    private OnAddClickListener mOnAddClickListener;

    /**
     * Must be set before a user can tap an add button, since both click handlers call the listener
     * without a null check.
     */
    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_HEAD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onsale_head, null);
                mHolder = new ViewHolderHead(view);
                break;
            case TYPE_TOP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onsale_top, null);
                mHolder = new MyViewHolderTop(view);
                break;
            case TYPE_FOOT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onsale_bottom, null);
                mHolder = new MyViewHolderFoot(view);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position 0 is the head row and nothing is bound here, so it shows whatever
        // item_onsale_head holds.
        if (position == 0) {
            ViewHolderHead viewHolderHead = (ViewHolderHead) holder;
            //未使用
        } else {
            // getItemCount returns 1 when the list is null or empty, so positions above 0 only
            // appear when this condition holds.
            if (mListData != null && mListData.size() > 0) {

                // Shifts past the head row; for example, adapter position 3 reads list index 2.
                final int mposition = position - 1;

                int viewType = getItemViewType(position);
                Log.d("debugViewType", viewType + "");


                OnSaleSuitModel model = mListData.get(mposition);

                // Code 4 rows show the price block. The suit label counts top rows up to this
                // index, so codes [1, 2, 4, 2] at index 2 give 2 and the text 套餐二.
                if (model.getIsHeadFoot() == 4) {//套餐首项,显示套餐价格
                    final MyViewHolderTop mHolderTop = (MyViewHolderTop) holder;
                    mHolderTop.mLayoutBottomPrice.setVisibility(View.VISIBLE);
                    mHolderTop.mCustomViewSuit.setText("套餐" + getChinese(getSuitIndex(mposition) + ""));
                    int size = Utils.dip2px(mContext, 60);//对图片进行限制size
                    // Loads the first image path, or an empty string when the path list is null or
                    // empty, with goods_photo as placeholder and error image and a 60dp square
                    // pixel size.
                    Glide.with(mContext).load(model.getImagePath() != null && model.getImagePath().size() > 0 ? model.getImagePath().get(0) : "").override(size, size).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).into(mHolderTop.mIvGoodsImage);
                    mHolderTop.mTvGoodsName.setText(model.getName());
                    mHolderTop.mTvGoodsNum.setText(model.getSpecification());
                    mHolderTop.mTvGoodsPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getPrice())));
                    mHolderTop.mTvGoodsAmount.setText("X" + Utils.subZeroAndDot(Utils.numFormat(model.getAmount())));
                    mHolderTop.mTvGoodsProduceDate.setText(model.getProduceDate());
                    // OR-ing the flag keeps the paint's other flags. Recycled holders keep it set,
                    // and setting it again changes nothing.
                    mHolderTop.mTvSuitPriceTv.getPaint().setFlags(mHolderTop.mTvSuitPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mHolderTop.mTvSuitPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitPrice())));
                    mHolderTop.mTvSuitYjPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitYjPrice())));
                    mHolderTop.mTvSuitYjPrice.getPaint().setFlags(mHolderTop.mTvSuitYjPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                    // The saving is the original suit price minus the suit price; for example, 120
                    // - 99 shows 21.
                    mHolderTop.mTvSuitSavePrice.setText("立省￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitYjPrice() - model.getSuitPrice())));

                    // Passes position - 1, the same list index as mposition.
                    mHolderTop.mTvAddShopcard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnAddClickListener.OnAddClick(mHolderTop.mIvGoodsImage, position - 1);
                        }
                    });


                } else if (model.getIsHeadFoot() == 1) {//套餐首项,隐藏套餐价格
                    // Code 1 uses the same top row, but the price block is hidden and no add
                    // listener is attached.
                    final MyViewHolderTop mHolderTop = (MyViewHolderTop) holder;
                    mHolderTop.mLayoutBottomPrice.setVisibility(View.GONE);
                    mHolderTop.mCustomViewSuit.setText("套餐" + getChinese(getSuitIndex(mposition) + ""));
                    int size = Utils.dip2px(mContext, 60);//对图片进行限制size
                    Glide.with(mContext).load(model.getImagePath() != null && model.getImagePath().size() > 0
                            ? model.getImagePath().get(0) : "").override(size, size)
                            .placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo)
                            .into(mHolderTop.mIvGoodsImage);
                    mHolderTop.mTvGoodsName.setText(model.getName());
                    mHolderTop.mTvGoodsNum.setText(model.getSpecification());

                    mHolderTop.mTvSuitPriceTv.getPaint().setFlags(mHolderTop.mTvSuitPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mHolderTop.mTvGoodsPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getPrice())));
                    mHolderTop.mTvGoodsAmount.setText("X" + Utils.subZeroAndDot(Utils.numFormat(model.getAmount())));
                    mHolderTop.mTvGoodsProduceDate.setText(model.getProduceDate());
                } else {
                    if (model.getIsHeadFoot() == 1) {
                        throw new UnknownError("获取ViewType错误");
                    }
                    // Every other code is a foot row, matching TYPE_FOOT from getItemViewType.
                    final MyViewHolderFoot mHolderFoot = (MyViewHolderFoot) holder;

                    // Resets to the plain state first, because a recycled holder may still carry
                    // the visible price block and rounded background of an earlier code-2 row.
                    mHolderFoot.mllBottomPrice.setVisibility(View.GONE);
                    mHolderFoot.llBottom.setBackgroundResource(R.color.white);
                    //If it is not suit,then set it white;

                    if (model.getIsHeadFoot() == 2) {
                        // Code 2 rows show the suit totals, take the onsale_shape_bottom
                        // background and wire the add button.
                        mHolderFoot.mllBottomPrice.setVisibility(View.VISIBLE);
                        mHolderFoot.mTvSuitPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitPrice())));
                        mHolderFoot.mTvSuitYjPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitYjPrice())));
                        mHolderFoot.mTvSuitPriceTv.getPaint().setFlags(mHolderFoot.mTvSuitPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        mHolderFoot.mTvSuitYjPrice.getPaint().setFlags(mHolderFoot.mTvSuitYjPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                        mHolderFoot.mTvSuitSavePrice.setText("立省￥" + Utils.subZeroAndDot(Utils.numFormat(model.getSuitYjPrice() - model.getSuitPrice())));
                        mHolderFoot.llBottom.setBackgroundResource(R.drawable.onsale_shape_bottom);
                        mHolderFoot.mTvAddShopCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnAddClickListener.OnAddClick(mHolderFoot.mIvGoodsImage, position - 1);
                            }
                        });

                    }
                    int size = Utils.dip2px(mContext, 60);//对图片进行限制size
                    Glide.with(mContext).load(model.getImagePath() != null && model.getImagePath().size() > 0 ? model.getImagePath().get(0) : "").override(size, size).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).into(mHolderFoot.mIvGoodsImage);
                    mHolderFoot.mTvGoodsAmount.setText("X" + model.getAmount());
                    mHolderFoot.mTvGoodsProduceDate.setText(model.getProduceDate());
                    mHolderFoot.mTvGoodsName.setText(model.getName());
                    mHolderFoot.mTvGoodsNum.setText(model.getSpecification());
                    mHolderFoot.mTvGoodsPrice.setText(model.getPrice() + "");


                }


            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the head; with a null or empty list, only the head row is counted.
        return mListData != null && mListData.size() > 0 ? mListData.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same code as onBindViewHolder, so its holder casts succeed: 1 and 4 map to
        // TYPE_TOP and anything else maps to TYPE_FOOT.
        int ViewType = TYPE_TOP;
        if (position == 0) {
            ViewType = TYPE_HEAD;
        } else {
            if (mListData.get(position - 1).getIsHeadFoot() != 1 && mListData.get(position - 1).getIsHeadFoot() != 4) {
                ViewType = TYPE_FOOT;
            } else ViewType = TYPE_TOP;
        }
        return ViewType;
    }


    /**
     * 数字转中文
     *
     * @param num 数字字符串
     * @return String
     */
    public String getChinese(String num) {
        // Walks the digits left to right, and each digit's unit index is its distance from the
        // last digit, so arrUnit covers at most five digits. A leading 1 in the tens place drops
        // its digit, and runs of zeros collapse to one 零 that is trimmed when trailing. So 12
        // gives 十二, 10 gives 十, and 101 gives 一百零一, while 0 stays 零 because a single character is
        // kept.
        StringBuffer sb = new StringBuffer();
        String[] arrUnit = {"", "十", "百", "千", "万"};
        String[] arrNum = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // Splitting on the regex | matches between every character, giving one string per digit;
        // the empty check below skips an empty element if one appears.
        String[] strNum = num.split("|");
        int nNumCount = num.length() - 1;
        for (int i = 0; i < strNum.length; i++) {
            if (strNum[i] != null && !"".equals(strNum[i])) {
                int n = Integer.parseInt(strNum[i]);
                int unit = nNumCount--;
                if (n == 0) {
                    // A zero is written only when it is at the units place with nothing written
                    // yet, or when the text does not already end in 零.
                    if (sb.length() == 0 ? unit == 0 : sb.charAt(sb.length() - 1) != '零') {
                        sb.append(arrNum[0]);
                    }
                } else if (n == 1 && unit == 1 && sb.length() == 0) {
                    sb.append(arrUnit[unit]);
                } else {
                    sb.append(arrNum[n] + arrUnit[unit]);
                }
            }
        }
        if (sb.length() > 1 && sb.charAt(sb.length() - 1) == '零') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Counts entries coded 1 or 4 from index 0 through index inclusive, which gives the 1-based
     * number of the suit whose top row sits at index.
     */
    private int getSuitIndex(int index) {
        int count = 0;
        for (int i = 0; i <= index; i++) {
            int code = mListData.get(i).getIsHeadFoot();
            if (code == 1 || code == 4) {
                count++;
            }
        }
        return count;
    }

    /**
     * Holder for suit-top rows (codes 1 and 4), with views found by id in item_onsale_top.
     */
    public class MyViewHolderTop extends RecyclerView.ViewHolder {

        TextView mTvGoodsName;
        TextView mTvGoodsNum;
        TextView mTvGoodsPrice;
        ImageView mIvGoodsImage;
        TextView mTvGoodsAmount;
        TextView mTvGoodsProduceDate;
        TextView mTvSuitPrice;
        TextView mTvSuitYjPrice;
        TextView mTvSuitSavePrice;
        TextView mTvAddShopcard;
        LinearLayout mLayoutBottomPrice;
        OnSaleTopImageView mCustomViewSuit;
        TextView mTvSuitPriceTv;

        public MyViewHolderTop(View itemView) {
            super(itemView);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goodsname);
            mTvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goodsnum);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goodsprice);
            mIvGoodsImage = (ImageView) itemView.findViewById(R.id.iv_goodsimage);
            mTvGoodsAmount = (TextView) itemView.findViewById(R.id.tv_goods_amount);
            mTvGoodsProduceDate = (TextView) itemView.findViewById(R.id.tv_goods_producedate);
            mTvSuitPrice = (TextView) itemView.findViewById(R.id.tv_suit_price);
            mTvSuitYjPrice = (TextView) itemView.findViewById(R.id.tv_suit_yjprice);
            mTvSuitSavePrice = (TextView) itemView.findViewById(R.id.tv_suit_saveprice);
            mTvAddShopcard = (TextView) itemView.findViewById(R.id.tv_add_shopcard);
            mLayoutBottomPrice = (LinearLayout) itemView.findViewById(R.id.ll_bottom_price);
            mCustomViewSuit = (OnSaleTopImageView) itemView.findViewById(R.id.custom_onsalesuit);
            mTvSuitPriceTv = (TextView) itemView.findViewById(R.id.tv_suit_price_tv);
        }
    }

    /**
     * Holder for all other rows, from item_onsale_bottom. Its image id is iv_goods_image, while
     * the top layout uses iv_goodsimage.
     */
    public class MyViewHolderFoot extends RecyclerView.ViewHolder {
        TextView mTvGoodsName;
        TextView mTvGoodsNum;
        TextView mTvGoodsPrice;
        LinearLayout llBottom;
        ImageView mIvGoodsImage;
        TextView mTvGoodsAmount;
        TextView mTvGoodsProduceDate;
        LinearLayout mllBottomPrice;
        TextView mTvSuitSavePrice;
        TextView mTvSuitPrice;
        TextView mTvSuitYjPrice;
        TextView mTvAddShopCard;
        TextView mTvSuitPriceTv;

        public MyViewHolderFoot(View itemView) {
            super(itemView);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goodsname);
            mTvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goodsnum);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goodsprice);
            llBottom = (LinearLayout) itemView.findViewById(R.id.ll_onsale_bottom);
            mIvGoodsImage = (ImageView) itemView.findViewById(R.id.iv_goods_image);
            mTvGoodsAmount = (TextView) itemView.findViewById(R.id.tv_goods_amount);
            mTvGoodsProduceDate = (TextView) itemView.findViewById(R.id.tv_goods_producedate);
            mllBottomPrice = (LinearLayout) itemView.findViewById(R.id.ll_bottom_price);
            mTvSuitSavePrice = (TextView) itemView.findViewById(R.id.tv_suit_saveprice);
            mTvSuitPrice = (TextView) itemView.findViewById(R.id.tv_suit_price);
            mTvSuitYjPrice = (TextView) itemView.findViewById(R.id.tv_suit_yjprice);
            mTvAddShopCard = (TextView) itemView.findViewById(R.id.tv_add_shopcard);


            mTvSuitPriceTv = (TextView) itemView.findViewById(R.id.tv_suit_price_tv);
        }
    }

    /**
     * Head row holder; ButterKnife fills ivOnsaleHead through the matching ViewBinder.
     */
    static class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_onsale_head)
        ImageView ivOnsaleHead;

        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
