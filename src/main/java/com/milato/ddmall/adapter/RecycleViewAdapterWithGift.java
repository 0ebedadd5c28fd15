/*
 * Feeds a RecyclerView of gift-promotion goods: position 0 is a banner header, the last position
 * is a load-more footer, and each position between them shows one GoodsDataEntity. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the holder to initHeader, initNomal or initFooter. setHeader supplies the header image,
 * threshold and accent colour, and the isEmpty and isLoadAll flags drive the footer text. Each
 * setter redraws every row. A tap on a goods row goes to ActivityUtils.listGoToWhere, and a tap on
 * its buy button goes to OnGoodsAddClickListener with the list index.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

public class RecycleViewAdapterWithGift extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor from Utils.getDensityWidth; the header banner uses it as its
     * width and derives its height from it.
     */
    private int width;
    private final int TYPE_HEADE = 0;
    private final int TYPE_NOMAL = 1;
    private final int TYPE_FOOTER = 2;
    private View Header;
    private Context mContext;
    private double limtMoney;
    private String appImage;
    private ArrayList<GoodsDataEntity> list = new ArrayList<GoodsDataEntity>();
    private boolean isLoadAll;
    private boolean isEmpty;
    private OnGoodsAddClickListener mListenerGoodsAddClick;
    private int appColor;

    public RecycleViewAdapterWithGift(ArrayList<GoodsDataEntity> list,
                                      Context mContext) {
        this.list = list;
        this.mContext = mContext;
        // The context is cast to Activity here, so any other kind of Context throws
        // ClassCastException; the same context is later used for Glide, resources and
        // ActivityUtils.
        width = Utils.getDensityWidth((Activity) mContext);
    }

    /**
     * Stores the caller's list reference and redraws every row; the header and footer remain, so
     * an empty list still shows two rows.
     */
    public void setDatas(ArrayList<GoodsDataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setHeader(double limtMoney, String appImage, String appColor) {
        this.limtMoney = limtMoney;
        this.appImage = appImage;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // threshold and image are then already stored, but no refresh happens.
        this.appColor = Color.parseColor(appColor);
        notifyDataSetChanged();
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
        notifyDataSetChanged();
    }

    /**
     * Clearing isEmpty is needed because initFooter checks isEmpty first and would otherwise keep
     * showing the no-data text.
     */
    public void setLoadAll(boolean isLoadAll) {
        this.isEmpty = false;
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == TYPE_NOMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotional_grid, null);
            // The listener is attached once per created view and reads the list index from the tag
            // at click time. initNomal rewrites that tag on every bind, so a recycled view passes
            // the data of the item it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.listGoToWhere(mContext, list.get((int) v.getTag()).getIsTopic(), list.get((int) v.getTag()).getId());
                }
            });
            holder = new RecycleViewAdapterWithGift.MyViewHolder(view);
        } else if (viewType == TYPE_HEADE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_gift_head, null);
            holder = new RecycleViewAdapterWithGift.MyViewHolderHead(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new RecycleViewAdapterWithGift.MyViewHolderFoot(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_NOMAL) {
            initNomal(holder, position);
        } else if (getItemViewType(position) == TYPE_HEADE) {
            initHeader(holder);
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            initFooter(holder);
        }

    }

    private void initHeader(RecyclerView.ViewHolder holder) {
        MyViewHolderHead holderHead = (MyViewHolderHead) holder;

        // Height is width / 1.6, so a width of 1080 pixels gives a 1080 by 675 banner.
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(width, (int) (width / 1.6));
        holderHead.ivSalesPromotionalHead.setLayoutParams(bgParams);
        Glide.with(mContext).load(appImage).into(holderHead.ivSalesPromotionalHead);
        // When limtMoney is 0 or less, no text is set and the view keeps whatever it showed
        // before.
        if (limtMoney > 0) {
            String mString = String.format("全场满%s送赠品", Utils.subZeroAndDot(Utils.numFormat(limtMoney)));
            // The format builds "全场满" + amount + "送赠品". Its prefix and suffix are each three
            // characters, so 3 and length - 3 bound the amount. For example, an amount text of
            // "100" gives a 9-character string and the span 3 to 6, which is passed with
            // Color.RED.
            holderHead.txtGift.setText(StringUtils.getText(mString, Color.RED, 3, mString.length() - 3));
        }
    }

    private void initFooter(RecyclerView.ViewHolder holder) {
        MyViewHolderFoot holderFoot = (MyViewHolderFoot) holder;
        // isEmpty is checked before isLoadAll, so the no-data text wins when both flags are set;
        // otherwise the footer reads all-loaded or loading.
        if (!isEmpty) {
            if (isLoadAll) {
                holderFoot.tvLoadMore.setText("已加载全部");
            } else {
                holderFoot.tvLoadMore.setText("正在加载");
            }
        } else {
            holderFoot.tvLoadMore.setText("暂无数据");
        }
    }

    private void initNomal(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holderNormal = (MyViewHolder) holder;
        // Positions shift by one because the header holds position 0: position 1 is list index 0,
        // and the last list index is getItemCount() - 2.
        holderNormal.itemView.setTag(position - 1);
        final GoodsDataEntity mData = list.get(position - 1);
        holderNormal.tvGoodsName.setText(mData.getName());
        // The badges and the old price are hidden before any checks because holders are recycled;
        // without this reset a row would keep badges from the goods it showed before.
        holderNormal.tvGoodsCostprice.setVisibility(View.GONE);
        holderNormal.imgDadouSend.setVisibility(View.GONE);
        holderNormal.imgDiscount.setVisibility(View.GONE);
        holderNormal.imgVip.setVisibility(View.GONE);

        if (mData.getIsFlash() == 1) {
            holderNormal.imgDiscount.setVisibility(View.VISIBLE);
        }

        switch (mData.getOnSale()) {
            case 0:
                break;
            // For onSale 1, the yj price is shown struck through only when the real price is
            // lower, e.g. real 8 and yj 10 shows 10 crossed out. The discount badge always
            // appears, and the VIP badge appears only for a non-zero drawable id.
            case 1:
                if (mData.getRealPrice() < mData.getYjPrice()) {
                    holderNormal.tvGoodsCostprice.setVisibility(View.VISIBLE);
                    holderNormal.tvGoodsCostprice.setText("¥"+Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));//成本价
                    holderNormal.tvGoodsCostprice.getPaint().setFlags(holderNormal.tvGoodsCostprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holderNormal.imgDiscount.setVisibility(View.VISIBLE);
                if (mData.getGoodsVipDrwaId() != 0) {

                    holderNormal.imgVip.setVisibility(View.VISIBLE);
                    holderNormal.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                }
                break;
            case 2:
                holderNormal.imgDadouSend.setVisibility(View.VISIBLE);//打豆送

                break;
            default:
                break;
        }
        holderNormal.imgSendGoods.setVisibility(View.GONE);
        if (mData.isHasGift()) {
            holderNormal.imgSendGoods.setVisibility(View.VISIBLE);//赠品
        }
        // This local shadows the width field, so thumbnails are requested at 60 dp square, not at
        // screen width.
        int width = Utils.dip2px(mContext, 60);
        if (mData.getImagePath() != null && mData.getImagePath().size() > 0) {
            //取小图
            String url = mData.getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            Glide.with(mContext).load(urlNew).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).override(width, width).into(holderNormal.ivGoodsImage);
        } else {
            // Clearing the Glide request stops an earlier load into this recycled view from
            // replacing the placeholder set on the next line.
            Glide.clear(holderNormal.ivGoodsImage);
            holderNormal.ivGoodsImage.setImageResource(R.mipmap.goods_photo);
        }
        if (TextUtils.isEmpty(mData.getProduceDate())) {
            holderNormal.tvGoodsProduct.setText("暂无生产日期");
        } else {
            holderNormal.tvGoodsProduct.setText(mData.getProduceDate());
        }

        holderNormal.tvGoodsSaleprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
        holderNormal.tvGoodsSpecification.setText(mData.getSpecification());

        // A left count of 0 shows the restocking text on the shape_button_radius_un background;
        // any other count shows the add-to-cart button tinted with appColor.
        if (mData.getLeft() == 0) {
            holderNormal.btnBuyNow.setText("补货中");
            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holderNormal.btnBuyNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_radius_un));
        } else {
            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holderNormal.btnBuyNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_with_gift_btn_specialclear));
            // The cast relies on bg_with_gift_btn_specialclear yielding a GradientDrawable;
            // setColor then applies the colour parsed in setHeader.
            GradientDrawable bgShape = (GradientDrawable) holderNormal.btnBuyNow.getBackground();
            bgShape.setColor(appColor);
            holderNormal.btnBuyNow.setText("加入购物车");
        }

        // A new listener on each bind captures this item and its position. It checks getLeft again
        // so taps while out of stock do nothing, and it passes the list index. It expects
        // setOnGoodsAddClickListener to have been called.
        holderNormal.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getLeft() != 0) {
                    mListenerGoodsAddClick.onGoodsAddClick(v, position - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the header and footer: 3 goods give a count of 5 with goods at
        // positions 1 to 3, and an empty list gives 2.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so it is always the header; for an empty list, position 1 is
        // the last and becomes the footer.
        if (position == 0) {
            return TYPE_HEADE;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NOMAL;
    }

    /**
     * 点击把商品加入购物车
     */
    public interface OnGoodsAddClickListener {
        void onGoodsAddClick(View v, int position);
    }

    public void setOnGoodsAddClickListener(OnGoodsAddClickListener listener) {
        this.mListenerGoodsAddClick = listener;
    }


    class MyViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sales_promotional_head)
        ImageView ivSalesPromotionalHead;
        @Bind(R.id.txt_gift)
        TextView txtGift;

        public MyViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class MyViewHolderFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;

        public MyViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_specification)
        TextView tvGoodsSpecification;
        @Bind(R.id.tv_goods_saleprice)
        TextView tvGoodsSaleprice;
        @Bind(R.id.tv_goods_costprice)
        TextView tvGoodsCostprice;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.btn_buy_now)
        Button btnBuyNow;
        @Bind(R.id.tv_goods_product)
        TextView tvGoodsProduct;
        @Bind(R.id.iv_goods_select)
        ImageView ivGoodsSelect;
        @Bind(R.id.rv_sales_promotional)
        RelativeLayout rvSalesPromotional;
        @Bind(R.id.tv_goods_product_clear)
        TextView tvGoodsProductClear;
        @Bind(R.id.item_sale_promotion)
        LinearLayout itemSalePromotion;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
