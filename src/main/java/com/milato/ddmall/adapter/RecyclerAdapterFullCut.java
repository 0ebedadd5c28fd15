/*
 * Feeds a RecyclerView with a full-cut promotion list laid out as one header, one row per
 * GoodsDataEntity and one load-more footer. getItemCount adds two slots to the data size, and
 * isHeader and isFooter mark the first and last positions. getItemViewType turns those positions
 * into the type that onCreateViewHolder inflates and onBindViewHolder fills, using state held by
 * the setters. Row taps and add-button taps reach the two listener interfaces with data indices
 * carried in view tags.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FullCutRulesActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterFullCut extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods rows between header and footer; the setter and constructor keep the caller's list
     * itself, so later edits to it appear only after a notify call.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    /**
     * Chooses the footer's text: the all-loaded text when true, the loading text otherwise.
     */
    private boolean isAllLoad = false;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Activity used for Glide, dp conversion, drawables and launching the rules screen;
     * setmContext must run before any non-empty header or any goods row is bound.
     */
    private Activity mContext = null;
    /**
     * Sent as the fullCutId extra when the header's rules button is tapped.
     */
    private int fullcutId=0;

    public void setFullcutId(int fullcutId) {
        this.fullcutId = fullcutId;
    }public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }
    /**
     * Header banner address; while it stays empty the header image is never loaded.
     */
    private String bitmapUrl="";
    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }public boolean isAllLoad() {
        return isAllLoad;
    }

    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        notifyDataSetChanged();
    }


    /**
     * Replaces the list and redraws everything, including the header's visibility, which depends
     * on whether the list is empty.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }


    //商品加入购物车
    public interface OnAddClickListener {
        /**
         * Gets the tapped add button, the good's id as a string and its index in listDatas, which
         * is one less than its adapter position.
         */
        void OnAddClick(View v, String goodId, int postion);
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    private OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterFullCut() {

    }

    public RecyclerAdapterFullCut(List<GoodsDataEntity> listDatas) {
        super();
        this.listDatas = listDatas;

    }

    public interface OnItemClickListener {
        /**
         * postion here is the data index read from the row's tag, not the adapter position.
         */
        void OnItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 2;

    /**
     * getItemViewType yields only these three types, so a holder is always created; only goods
     * rows get a whole-row click listener here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        final View view;
        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);
                mHolder = new ViewHolderPromotion(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener lives as long as the holder, so it reads the tag at click
                        // time, which the latest bind set to the row's current data index.
                        if (mOnItemClickListener != null) {
                            //注意这里使用getTag方法获取数据
                            mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                        }
                    }
                });
                break;

            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;

            case TYPE_HEADER:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_fullcut, null);
                mHolder = new ViewHolderHeader(viewHeader);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        // The footer sits at position size+1 and the header at 0, so with an empty list they are 1
        // and 0 and never clash.
        if (isFooter(position)) {
            ViewHolderFooter holderFooter = (ViewHolderFooter) mHolder;
            if (isAllLoad) {
                holderFooter.tvLoadMore.setText("已加载全部");

            } else {
                holderFooter.tvLoadMore.setText("正在加载");

            }
        } else if (isHeader(position)) {
            final ViewHolderHeader holderHeader = (ViewHolderHeader) mHolder;
            // An empty list hides the header's root layout.
            if(listDatas.size()==0){
                holderHeader.root.setVisibility(View.GONE);
            }else{
                holderHeader.root.setVisibility(View.VISIBLE);
                // The listener is reattached on every bind and reads fullcutId at tap time, so a
                // later setFullcutId still takes effect.
                holderHeader.btnFullcutRules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentRules=new Intent(mContext, FullCutRulesActivity.class);
                        intentRules.putExtra("fullCutId",fullcutId);
                        mContext.startActivity(intentRules);
                    }
                });
                // The banner is requested at the width from Utils.getDensityWidth and a height of
                // 169 dp converted by Utils.dip2px.
                if(bitmapUrl!=""&&!bitmapUrl.isEmpty()){
                    int widthHeader= Utils.getDensityWidth(mContext);
                    int heightHeader=Utils.dip2px(mContext,169);
                    Glide.with(mContext)
                            .load(bitmapUrl)

                            .override(widthHeader,heightHeader)
                            .into(holderHeader.imgHeader);
                }
            }
        } else {
            // Rows sit one slot after the header, so position 1 reads index 0 and position 3 reads
            // index 2.
            GoodsDataEntity mData = listDatas.get(position - 1);
            ViewHolderPromotion holderNomal = (ViewHolderPromotion) mHolder;
            holderNomal.itemView.setTag(position - 1);
            holderNomal.tvGoodsName.setText(mData.getName());
            // The add button carries the good's id and data index as tags for OnAddClick.
            holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id, "" + mData.getId());
            holderNomal.imgShoppingAdd.setTag(R.id.tag_position, position - 1);
            //原价只在降价标签条件下展示
            holderNomal.tvGoodsYjprice.setVisibility(View.GONE);
            // Holders are recycled, so every optional badge and the original price are hidden
            // first and switched on below only for rows that need them.
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);
            holderNomal.imgVip.setVisibility(View.GONE);
            if (mData.getIsFlash() == 1) {
                holderNomal.imgDiscount.setVisibility(View.VISIBLE);
            }

            // 0 adds nothing; 1 adds the discount badge plus the optional original price and VIP
            // icon; 2 shows the dadou-send icon; other values add nothing.
            switch (mData.getOnSale()) {
                case 0:
                    break;
                case 1:
                    // The original price shows only when it is higher: realPrice 8 with yjPrice 10
                    // shows the struck-through 10, while equal prices keep it hidden.
                    if (mData.getRealPrice() < mData.getYjPrice()) {
                        holderNomal.tvGoodsYjprice.setVisibility(View.VISIBLE);
                        holderNomal.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                        holderNomal.tvGoodsYjprice.getPaint().setFlags(holderNomal.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间一横线
                    }
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    // A non-zero goodsVipDrwaId is used directly as a drawable resource id.
                    if (mData.getGoodsVipDrwaId() != 0) {
                        holderNomal.imgVip.setVisibility(View.VISIBLE);
                        holderNomal.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                    }
                    break;
                case 2:
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }
            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if (mData.isHasGift()) {
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
            }
            if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                holderNomal.tvGoodsDate.setText("" + mData.getProduceDate());
            } else {
                holderNomal.tvGoodsDate.setText("暂无生产日期");

            }
            // With zero stock the out-of-stock tip replaces the add button, so the item cannot be
            // added from this row.
            if (mData.getLeft() == 0) {
                holderNomal.tvNoleftTip.setVisibility(View.VISIBLE);
                holderNomal.imgShoppingAdd.setVisibility(View.GONE);
            } else {
                holderNomal.tvNoleftTip.setVisibility(View.GONE);
                holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
            }

            holderNomal.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
            holderNomal.tvGoodsStandard.setText(mData.getSpecification());
            // A tap first checks isSoldAllowed on the item at this bind's position; when false it
            // shows the notice and returns without calling the add listener.
            holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(listDatas.get(position - 1).isSoldAllowed()==false){
                        Utils.showSoldAllowed();
                        return ;}

                    if (mOnAddClickListener != null) {
                        //注意这里使用getTag方法获取数据
                        mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position));
                    }
                }
            });
            // Only the first image path is used; an empty path list leaves url and urlNew null,
            // and Glide then gets null with the placeholder and error image set.
            String url=mData.getImagePath().isEmpty() ? null : mData.getImagePath().get(0);
            String urlNew= url == null ? null : Utils.getSmallImagePath(url);
            int width=Utils.dip2px(mContext,65);
            Glide.with(mContext)
                    .load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload)
                    .override(width,width)
                    .into(holderNomal.imgGoodsPhoto);

        }
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.img_header)
        ImageView imgHeader;
        @Bind(R.id.btn_fullcut_rules)
        Button btnFullcutRules;
        @Bind(R.id.root)
        LinearLayout root;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public static class ViewHolderPromotion extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoleftTip;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_yjprice)
        TextView tvGoodsYjprice;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;
        @Bind(R.id.fram_add)
        FrameLayout framAdd;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.img_vip)
        ImageView imgVip;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The footer is the last slot: with 3 goods the count is 5 and the footer is position 4.
     */
    public boolean isFooter(int position) {
        return position == listDatas.size()+1;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Two extra slots for header and footer, so an empty list still produces both.
     */
    @Override
    public int getItemCount() {

        return listDatas.size() + 2;

    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        } else if (isHeader(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }
}
