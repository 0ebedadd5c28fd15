/*
 * Feeds a RecyclerView with one header row, one row per GoodsDataEntity and one footer row, so
 * adapter position p shows list item p - 1. The paramType given to the constructor is fixed for
 * the adapter's life and drives nearly all styling. It picks the header image and the linear or
 * grid row layout, and on bind it adds a select flag for type 6, the clearance layout for type 7
 * and a per-type buy button style. Callers push data with setListData and footer state with
 * setIsEmpty and setIsLoadAll. They must register the click, add and select listeners before rows
 * are tapped.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private final static int ITEMTYPE_FOOT = 2;
    private final static int ITEMTYPE_HEAD = 3;
    private final static int ITEMTYPE_NORMAL = 1;
    private Context mContext;
    private Drawable titleImage;//标题栏图片

    /**
     * 子项布局样式的type
     */
    private int mLayoutType = 0;
    /**
     * 参数的type
     */
    private int mParamType = 0;
    /**
     * 线性布局
     */
    public final static int LAYOUT_TYPE_LINEAR = 0;
    /**
     * 网格布局
     */
    public final static int LAYOUT_TYPE_GRID = 1;

    /**
     * Held by reference: setListData stores the caller's list without copying, and getmListData
     * hands the same list back, so changes made through either show up at the next notify.
     */
    private List<GoodsDataEntity> mListData = new ArrayList<>();

    /**
     * Only the footer text reads these two flags, and their setters do not notify. A change
     * therefore appears when the footer is next bound, for example after setListData.
     */
    private boolean isEmpty = false;
    private boolean isLoadAll = false;


    /**
     * Types 1, 5, 6 and 7 get linear rows and types 2, 3, 4 and 8 get grid rows, each with its own
     * title image; for example, paramType 2 gives grid rows under the most-saleable title. Any
     * other value keeps the linear default and leaves titleImage null, so the header then shows no
     * image.
     */
    public SalesPromotionalAdapter(Context context, int paramType) {
        this.mContext = context;
        mParamType = paramType;
        switch (paramType) {
            case 1:
                mLayoutType = 0;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_mostprofit);
                break;
            case 2:
                mLayoutType = 1;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_mostsaleable);
                break;
            case 3:
                mLayoutType = 1;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_brandoffer);
                break;
            case 4:
                mLayoutType = 1;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_mostafforable);
                break;
            case 5:
                mLayoutType = 0;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_specialoffer);
                break;
            case 6:
                mLayoutType = 0;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_onsale_title);
                break;
            case 7:
                mLayoutType = 0;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_specialclear);
                break;
            case 8:
                mLayoutType = 1;
                titleImage = ContextCompat.getDrawable(mContext, R.mipmap.img_title_hotsale);
                break;
            default:
                break;
        }

    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    public List<GoodsDataEntity> getmListData() {
        return mListData;
    }

    public void setListData(List<GoodsDataEntity> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    public void setRefreshItem(List<GoodsDataEntity> mListData, int position) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    /**
     * Normal rows use the linear or grid item layout chosen by mLayoutType, while footer and
     * header rows each have one layout. The row click handler does not capture a position, since
     * the holder will be reused. Instead it reads the adapter position that onBindViewHolder
     * stored as the view's tag and subtracts one for the header, so tag 3 reports list index 2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == ITEMTYPE_NORMAL) {
            if (mLayoutType == LAYOUT_TYPE_LINEAR) {
                final View viewNormal = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_promotional_linear, null);

                viewNormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListenerItemClick.OnItemClick(viewNormal, (Integer) viewNormal.getTag() - 1);
                    }
                });
                holder = new MyViewHolder(viewNormal);
            } else if (mLayoutType == LAYOUT_TYPE_GRID) {
                final View viewNormal = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_promotional_grid, null);

                viewNormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListenerItemClick.OnItemClick(viewNormal, (Integer) viewNormal.getTag() - 1);
                    }
                });
                holder = new MyViewHolder(viewNormal);
            } else {
                // Reached only if mLayoutType is neither layout constant; the constructor assigns
                // only 0 or 1.
                throw new RuntimeException(mContext.toString()
                        + " must define layoutType");
            }
        } else if (viewType == ITEMTYPE_FOOT) {
            View viewFoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new MyViewHolderFoot(viewFoot);
        } else {
            // Every view type other than normal and footer, which here means ITEMTYPE_HEAD, gets
            // the header layout.
            View viewHead = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_promotional_head, null);
            holder = new MyViewHolderHead(viewHead);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            /**普通效果*/
            case ITEMTYPE_NORMAL:
                final MyViewHolder holderNormal = (MyViewHolder) holder;
                // Refreshed on every bind because a recycled holder moves to new positions, and
                // the row click handler reads this tag.
                holderNormal.itemView.setTag(position);
                final GoodsDataEntity mData = mListData.get(position - 1);

                // These run before the rest of the binding. setAgainBuyView decides whether the
                // buy button or the select flag shows, and setSpecialClear picks which production
                // date view is visible, which the date text below relies on.
                setAgainBuyView(holderNormal, position - 1);
                setSpecialClear(holderNormal, position - 1);

                holderNormal.tvGoodsName.setText(mData.getName());

                // Badges and the original price are hidden first because holders are recycled.
                // Each is then shown again only if this item's fields call for it, so no badge
                // from a previous item survives.
                holderNormal.tvGoodsCostprice.setVisibility(View.GONE);
                holderNormal.imgDadouSend.setVisibility(View.GONE);
                holderNormal.imgDiscount.setVisibility(View.GONE);
                holderNormal.imgVip.setVisibility(View.GONE);
                holderNormal.imgSupplier.setImageResource(Utils.judgeSupplierDrawable(mData));
                if (mData.getIsFlash() == 1) {
                    holderNormal.imgDiscount.setVisibility(View.VISIBLE);
                }
                // onSale 1 always shows the discount badge. It shows the original price struck
                // through only when that price is above the real price; real 8 and original 10
                // show a crossed-out ¥10 beside the sale price. It also shows a VIP badge when the
                // entity carries a nonzero drawable id. onSale 2 shows only the imgDadouSend
                // badge, and other values add nothing.
                switch (mData.getOnSale()) {
                    case 1: //商品促销
                        if (mData.getRealPrice() < mData.getYjPrice()) {
                            holderNormal.tvGoodsCostprice.setVisibility(View.VISIBLE);
                            holderNormal.tvGoodsCostprice.setText("¥" + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                            holderNormal.tvGoodsCostprice.getPaint().setFlags(holderNormal.tvGoodsCostprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        holderNormal.imgDiscount.setVisibility(View.VISIBLE);
                        if (mData.getGoodsVipDrwaId() != 0) {
                            holderNormal.imgVip.setVisibility(View.VISIBLE);
                            holderNormal.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                        }
                        break;
                    case 2: //赠送大豆
                        holderNormal.imgDadouSend.setVisibility(View.VISIBLE);
                        break;
                }
                holderNormal.imgSendGoods.setVisibility(View.GONE);
                if (mData.isHasGift()) {
                    holderNormal.imgSendGoods.setVisibility(View.VISIBLE);
                }
                // The image is requested at 60dp square, converted to pixels, which sets the size
                // Glide decodes to.
                int width = Utils.dip2px(mContext, 60);
                // Only the first image path is used. With no paths, Glide.clear cancels any load
                // still pending for this recycled ImageView, so a previous item's picture cannot
                // arrive after the placeholder is set.
                if (mData.getImagePath() != null && mData.getImagePath().size() > 0) {
                    String url = mData.getImagePath().get(0);
                    String urlNew = Utils.getSmallImagePath(url);
                    Glide.with(mContext).load(urlNew).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).override(width, width).into(holderNormal.ivGoodsImage);
                } else {
                    Glide.clear(holderNormal.ivGoodsImage);
                    holderNormal.ivGoodsImage.setImageResource(R.mipmap.goods_photo);
                }
                //生产日期
                if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                    if (mParamType == 7) {
                        holderNormal.tvGoodsProductClear.setText(mData.getProduceDate());
                    } else {
                        holderNormal.tvGoodsProduct.setText(mData.getProduceDate());
                    }
                } else {
                    if (mParamType == 7) {
                        holderNormal.tvGoodsProductClear.setText("暂无生产日期");
                    } else {
                        holderNormal.tvGoodsProduct.setText("暂无生产日期");
                    }
                }
                holderNormal.tvGoodsSaleprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
                holderNormal.tvGoodsSpecification.setText(mData.getSpecification());


                // A stock of 0 shows 补货中 with the unavailable style; otherwise the button reads
                // 加入购物车 with colors chosen by paramType. Type 6 and types outside 1 to 8 keep the
                // button's existing look, and for type 6 setAgainBuyView hides the button anyway.
                if (mListData.get(position - 1).getLeft() == 0) {
                    holderNormal.btnBuyNow.setText("补货中");
                    holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holderNormal.btnBuyNow.setBackgroundResource(R.drawable.shape_button_radius_un);
                } else {
                    switch (mParamType) {
                        case 1:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_mostprofit);
                            break;
                        case 2:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_mostsalable);
                            break;
                        case 3:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.sales_promotion_btntext_brandoffer));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_brandoffer);
                            break;
                        case 4:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_mostafford);
                            break;
                        case 5:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_specialoffer);
                            break;
                        case 7:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_specialclear);
                            break;
                        case 8:
                            holderNormal.btnBuyNow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            holderNormal.btnBuyNow.setBackgroundResource(R.drawable.bg_promotions_btn_hotsale);
                            break;
                    }
                    holderNormal.btnBuyNow.setText("加入购物车");
                }

                // Stock is checked again when tapped, using the position captured at this bind, so
                // a tap does nothing if that item's stock in the list is 0 by then. The listener
                // receives the list index and must be set through setOnGoodsAddClickListener
                // first.
                holderNormal.btnBuyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListData.get(position - 1).getLeft() != 0) {
                            mListenerGoodsAddClick.onGoodsAddClick(v, position - 1);
                        }
                    }
                });
                break;

            // isEmpty wins over isLoadAll: with both true the footer reads 未搜索到商品. With isEmpty
            // false, it shows 已加载全部 or 正在加载 depending on isLoadAll.
            case ITEMTYPE_FOOT:
                MyViewHolderFoot holderFoot = (MyViewHolderFoot) holder;
                if (!isEmpty) {
                    if (isLoadAll) {
                        holderFoot.tvLoadMore.setText("已加载全部");
                    } else {
                        holderFoot.tvLoadMore.setText("正在加载");
                    }
                } else {
                    holderFoot.tvLoadMore.setText("未搜索到商品");
                }

                break;
            // Type 6 hides the header image; every other type shows titleImage, which is null for
            // types the constructor does not know.
            case ITEMTYPE_HEAD:
                MyViewHolderHead holderHead = (MyViewHolderHead) holder;
                if (mParamType == 6) {
                    holderHead.ivHead.setVisibility(View.GONE);
                } else {
                    holderHead.ivHead.setVisibility(View.VISIBLE);
                    holderHead.ivHead.setImageDrawable(titleImage);
                }
                break;
        }
    }

    /**
     * 判断是否添加到购物车列表
     *
     * @param holderNormal
     * @param position
     */
    private void setAgainBuyView(MyViewHolder holderNormal, final int position) {
        // Only type 6 shows the select flag, with its icon taken from the item's selected state.
        // It hides the buy button with INVISIBLE, so the button still takes up its space. The
        // select listener gets the list index and must be set through setOnItemSelectListener for
        // this type.
        if (mParamType == 6) {
            holderNormal.ivGoodsSelect.setVisibility(View.VISIBLE);
            if (mListData.get(position).getIsSelected()) {
                holderNormal.ivGoodsSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.flag_red_selected_small));
            } else {
                holderNormal.ivGoodsSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.flag_red_unselect_small));
            }
            holderNormal.ivGoodsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListenerItemSelect.OnItemSelect(v, position);
                }
            });
            holderNormal.btnBuyNow.setVisibility(View.INVISIBLE);

        } else {
            holderNormal.btnBuyNow.setVisibility(View.VISIBLE);
            holderNormal.ivGoodsSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否为清仓
     *
     * @param holderNormal
     * @param position
     */
    private void setSpecialClear(MyViewHolder holderNormal, int position) {
        // Type 7 gets the clearance background, 10dp and 20dp padding and the clearance date view.
        // The other branch resets only the background. That is enough because mParamType never
        // changes, so every row of one adapter takes the same branch and recycled holders never
        // carry the other style.
        if (mParamType == 7) {
            holderNormal.rvSalesPromotional.setBackgroundResource(R.mipmap.item_clear_background);
            int tenDp = Utils.dip2px(mContext, 10);
            int twentyDp = Utils.dip2px(mContext, 20);
            holderNormal.itemSalePromotion.setPadding(tenDp, twentyDp, tenDp, twentyDp);
            holderNormal.rvSalesPromotional.setPadding(twentyDp, twentyDp, twentyDp, twentyDp);
            holderNormal.tvGoodsProductClear.setVisibility(View.VISIBLE);
            holderNormal.tvGoodsProduct.setVisibility(View.GONE);
        } else {
            holderNormal.rvSalesPromotional.setBackgroundResource(R.drawable.bg_item_corners);
        }
    }


    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer; an empty list still gives 2, with the header
        // at 0 and the footer at 1.
        return mListData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 0 is the header, 1 to 3 are normal rows, and 4 (size + 1) is the
        // footer.
        return position == 0 ? ITEMTYPE_HEAD :
                position == mListData.size() + 1 ?
                        ITEMTYPE_FOOT : ITEMTYPE_NORMAL;

    }

    /**
     * The position passed is the list index, already reduced by one for the header.
     */
    public interface OnGoodsAddClickListener {
        void onGoodsAddClick(View view, int position);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }


    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view, so all
     * sixteen ids must exist in both the linear and the grid item layouts.
     */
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
        @Bind(R.id.img_supplier)
        ImageView imgSupplier;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //存放脚部布局的内部类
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

    /**
     * 存放头部布局的内部类
     */
    class MyViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sales_promotional_head)
        ImageView ivHead;

        public MyViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * All three stay null until their setters run. The handlers attached in onCreateViewHolder,
     * onBindViewHolder and setAgainBuyView call them without a null check.
     */
    private OnItemClickListener mListenerItemClick;
    private OnGoodsAddClickListener mListenerGoodsAddClick;
    private OnItemSelectListener mListenerItemSelect;

    public void setOnGoodsAddClickListener(OnGoodsAddClickListener mListener) {
        this.mListenerGoodsAddClick = mListener;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListenerItemClick = mListener;
    }


    public void setOnItemSelectListener(OnItemSelectListener mListenerItemSelect) {
        this.mListenerItemSelect = mListenerItemSelect;
    }

    /**
     * Called only for type 6 rows, when the select flag is tapped, with the list index.
     */
    public interface OnItemSelectListener {
        void OnItemSelect(View view, int position);
    }
}
