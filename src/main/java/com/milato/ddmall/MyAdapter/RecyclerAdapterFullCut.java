/*
 * Feeds a RecyclerView for a full-cut promotion page: one header row with a banner and a rules
 * button, one row per GoodsDataEntity, then one load-more footer. Adapter positions are shifted by
 * one against listDatas, so a goods row at position p shows listDatas.get(p - 1). The footer sits
 * at listDatas.size() + 1. onCreateViewHolder picks a layout from getItemViewType, and
 * onBindViewHolder fills it from the list, fullcutId, bitmapUrl and isAllLoad. Clicks leave
 * through OnItemClickListener and OnAddClickListener, carrying data indices stored as view tags.
 * setmContext must be called before rows are bound, because header and goods rows use mContext.
 */
package com.milato.ddmall.MyAdapter;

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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterFullCut extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL=0 ;
    private static final int TYPE_FOOTER=1;
    private static final int TYPE_HEADER=2;
    /**
     * Starts empty, so without a list the adapter still shows the header and the footer (item
     * count 2).
     */
    private List<GoodsDataEntity> listDatas =new ArrayList<GoodsDataEntity>();
    /**
     * Chooses the footer text: the all-loaded message when true, the loading message when false.
     */
    private boolean isAllLoad =false;//是否全部加载完成
    private OnItemClickListener mOnItemClickListener = null;
    private Activity mContext =null;
    private int fullcutId =0;
    /**
     * Banner image URL for the header; while it is empty the header image is not loaded.
     */
    private String bitmapUrl ="";
    public RecyclerAdapterFullCut(){

    }
    public RecyclerAdapterFullCut(List<GoodsDataEntity> listDatas){
        this.listDatas =listDatas;
    }

    public void setFullcutId(int fullcutId) {
        this.fullcutId = fullcutId;
    }

    public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public boolean isAllLoad() {
        return isAllLoad;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the footer text switches at once.
     */
    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        notifyDataSetChanged();
    }

    /**
     * The list is held by reference, not copied, and every row is rebound afterwards.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas){
        this.listDatas =listDatas;
        notifyDataSetChanged();
    }

    //用于添加选购的接口
    private OnAddClickListener mOnAddClickListener =null;
    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener){
        this.mOnAddClickListener =mOnAddClickListener;
    }
    public interface OnAddClickListener{
        /**
         * position is the data index into listDatas, not the adapter position.
         */
        public void OnAddClick(View view, String goodsId, int position);
    }

    public interface OnItemClickListener{
        public void OnItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener =mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder =null;
        switch (viewType) {
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more,null);
                ViewHolderFooter viewHolderFooter =new ViewHolderFooter(viewFooter);
                mHolder = viewHolderFooter;
                break;
            case TYPE_HEADER:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_fullcut,null);
                ViewHolderHeader viewHolderHeader =new ViewHolderHeader(viewHeader);
                mHolder = viewHolderHeader;
                break;
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion,null);
                ViewHolderPromotion viewHolderPromotion =new ViewHolderPromotion(view);
                mHolder = viewHolderPromotion;
                // The click handler reads the item's tag, which onBindViewHolder sets to the data
                // index (position - 1), so listeners receive list indices.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                        }
                    }
                });
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        if(isFooter(position)){
            ViewHolderFooter holderFooter =(ViewHolderFooter)mHolder;
            if(isAllLoad){
                holderFooter.tvLoadMore.setText("已加载全部");
            }else{
                holderFooter.tvLoadMore.setText("正在加载");
            }
        }else if(isHeader(position)){
            ViewHolderHeader holderHeader =(ViewHolderHeader)mHolder;
            // The listener is replaced on each bind; it opens FullCutRulesActivity with the
            // current fullcutId under the key "fullCutId".
            holderHeader.btnFullcutRules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentRules =new Intent(mContext, FullCutRulesActivity.class);
                    intentRules.putExtra("fullCutId",fullcutId);
                    mContext.startActivity(intentRules);
                }
            });
            if(bitmapUrl !="" && !bitmapUrl.isEmpty()){
                // Loads the banner scaled to the screen width by 169dp, converted to pixels.
                int widthHeader = Utils.getDensityWidth(mContext);
                int heightHeader = Utils.dip2px(mContext,169);
                Picasso.with(mContext).load(bitmapUrl).resize(widthHeader,heightHeader).into(holderHeader.imgHeader);
            }
        }else{
            GoodsDataEntity mData = listDatas.get(position-1);
            ViewHolderPromotion holderNomal =(ViewHolderPromotion)mHolder;
            // Stored as the data index so the item click listener can report it without
            // recomputing.
            holderNomal.itemView.setTag(position-1);
            holderNomal.tvGoodsName.setText(mData.getName());
            // The goods id as a String and the data index ride on the add button as tags, and its
            // click handler reads them back.
            holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id, "" + mData.getId());
            holderNomal.imgShoppingAdd.setTag(R.id.tag_position, position - 1);

            // Holders are recycled, so badges and the original price are hidden first. Otherwise a
            // row could keep another item's badges.
            holderNomal.tvGoodsYjprice.setVisibility(View.GONE);
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);
            // onSale 1 shows the struck-through original price and the discount badge; 2 shows
            // only imgDadouSend; any other value leaves all three hidden.
            switch (mData.getOnSale()) {
                case 1:
                    holderNomal.tvGoodsYjprice.setVisibility(View.VISIBLE);
                    holderNomal.tvGoodsYjprice.setText("¥ " + mData.getYjPrice());
                    // Paint flags are OR-ed in, so existing flags are kept while strike-through is
                    // added.
                    holderNomal.tvGoodsYjprice.getPaint().setFlags(holderNomal.tvGoodsYjprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }

            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if (mData.isHasGift()) {
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
            }
            // A null or empty produce date falls back to a fixed placeholder text.
            if(mData.getProduceDate() !=null && mData.getProduceDate() !="" && !mData.getProduceDate().isEmpty()) {
                holderNomal.tvGoodsDate.setText("" + mData.getProduceDate());
            }else{
                holderNomal.tvGoodsDate.setText("暂无生产日期");
            }
            // A stock count of exactly 0 shows the out-of-stock tip and hides the add button; any
            // other value does the reverse.
            if(mData.getLeft() ==0){
                holderNomal.tvNoleftTip.setVisibility(View.VISIBLE);
                holderNomal.imgShoppingAdd.setVisibility(View.GONE);
            }else{
                holderNomal.tvNoleftTip.setVisibility(View.GONE);
                holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
            }
            holderNomal.tvGoodsPrice.setText("¥ " + mData.getPrice());
            holderNomal.tvGoodsStandard.setText(mData.getSpecification());
            holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        // For example, a row at adapter position 3 was tagged with index 2, so the
                        // listener gets index 2 and that row's goods id.
                        mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                    }
                }
            });
            // The first image path, if any, is used. It loads as a 65dp square, with the same
            // placeholder shown while loading, on error and without a path.
            String url = mData.getImagePath().isEmpty() ? null : mData.getImagePath().get(0);
            String urlNew = url == null ? null : Utils.getSmallImagePath(url);
            int width = Utils.dip2px(mContext, 65);
            Glide.with(mContext).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width, width).into(holderNomal.imgGoodsPhoto);
        }
    }
    /**
     * With an empty list the footer is at position 1, directly after the header.
     */
    public boolean isFooter(int position){
        return position ==listDatas.size()+1;
    }
    public boolean isHeader(int position){
        return position ==0;
    }
    @Override
    public int getItemCount() {
        // Two extra rows: the header at 0 and the footer at the end.
        return listDatas.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, and the header test second; every other position is a goods
        // row.
        return isFooter(position) ? TYPE_FOOTER : isHeader(position) ? TYPE_HEADER : TYPE_NORMAL;
    }


    static class ViewHolderFooter extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    static class ViewHolderHeader extends RecyclerView.ViewHolder{
        @Bind(R.id.img_header)
        ImageView imgHeader;
        @Bind(R.id.btn_fullcut_rules)
        Button btnFullcutRules;
        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Public, unlike the other two holders, and bound through its generated ViewBinder, which
     * requires every annotated id in item_home_promotion.
     */
    public static class ViewHolderPromotion extends RecyclerView.ViewHolder{
        //商品名称
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        //商品规格
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        //商品价格
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        //商品原价
        @Bind(R.id.tv_goods_yjprice)
        TextView tvGoodsYjprice;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        //商品图片
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        //添加购物车按钮
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;

        @Bind(R.id.fram_add)
        FrameLayout framAdd;

        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoleftTip;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
