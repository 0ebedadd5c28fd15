/*
 * Shows a list of goods rows followed by one footer row in a RecyclerView. The caller hands over
 * the list with setListData and sets the footer state with setIsEmpty and setIsLoadAll.
 * getItemCount, getItemViewType and isFooter all treat the position equal to the list size as the
 * footer, so onCreateViewHolder builds a ViewHolderFooter there and a ViewHolderNormal elsewhere.
 * For a goods row, onBindViewHolder passes the entity to initView, which fills the texts, badges,
 * image and action button. Clicks on the cart icon or the stock notice text are passed, with the
 * row position, to the listeners set through the two setters.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * RecyclerView 适配器
 *
 */
public class RecycleAdapterStockStats extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * These are the two view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder; any other value would give a null holder.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private Context mContext;
    /**
     * Starts as an empty list, so before setListData is called the adapter shows only the footer.
     */
    private List<GoodsDataEntity> mListData = new ArrayList<>();
    /**
     * Footer state flags, read only when the footer is bound; the setters don't notify, so a
     * change shows only after a notify call or a new bind.
     */
    private boolean isEmpty=false;
    private boolean isLoadAll=false;
    private OnAddShopCartListener mListenerAddShopCart; // 购物车接口
    //缺货通知
    private OnStockNoticeListener mListenerStockNotice;

    public RecycleAdapterStockStats(Context context){
        this.mContext=context;
    }
    /**
     * 加入购物车接口
     *
     */
    public interface OnAddShopCartListener {
        void onAddShopCartClick(View v, int position);
    }

    /**
     * 加入购物车接口
     * @param mListenerAddShopCart
     */
    public void setmListenerAddShopCart(OnAddShopCartListener mListenerAddShopCart) {
        this.mListenerAddShopCart = mListenerAddShopCart;
    }


    /**
     * 缺货接口
     *
     */
    public interface OnStockNoticeListener {
        void onStockNotice(View v, int position);
    }
    public void setmListenerStockNotice(OnStockNoticeListener mListenerStockNotice) {
        this.mListenerStockNotice = mListenerStockNotice;
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_lastSaleDate)
        TextView tvLastSaleDate;//上一次购买日期
        @Bind(R.id.tv_goods_specification)
        TextView tvGoodsSpecification;
        @Bind(R.id.tv_goods_saleprice)
        TextView tvGoodsSaleprice;
        @Bind(R.id.tv_goods_costprice)
        TextView tvGoodsCostprice;
        @Bind(R.id.rl_goods_price)
        RelativeLayout rlGoodsPrice;
        @Bind(R.id.img_vip)
        ImageView imgVip;//会员图标
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.tv_goods_product)
        TextView tvGoodsProduct;
        @Bind(R.id.iv_add_shopcart)
        ImageView ivAddShopcart;
        @Bind(R.id.rv_browsing_history)
        RelativeLayout rvBrowsingHistory;//内容区域
        @Bind(R.id.tv_buy_times)//购买次数
        TextView tvBuyTimes;
        @Bind(R.id.tv_buy_count)//购买商品数量
        TextView tvBuyCount;
        @Bind(R.id.tv_stock_notice)//缺货
        TextView tvStockNotice;

        public ViewHolderNormal(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws everything. A null list is
     * handled by the count and footer checks, which then show only the footer.
     */
    public void setListData(List<GoodsDataEntity> listData ) {
        this.mListData = listData;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType){
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_stockstats_list,null);
                mHolder = new ViewHolderNormal(view);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example with three goods: positions 0 to 2 are goods rows and position 3 is the footer.
        if (isFooter(position)){ // 最后一个item设置为FootView
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // An empty result wins over the load-all flag: with isEmpty true the footer reads the
            // empty text whatever isLoadAll holds.
            if (!isEmpty) {
                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setText("已加载全部");
                } else {
                    mHolderFooter.tvLoadMore.setText("正在加载");
                }
            }else {
                mHolderFooter.tvLoadMore.setText("记录为空");// 第一页没有数据
            }
        }else {  // 初始化展示View
            final ViewHolderNormal holderNomal = (ViewHolderNormal) holder;
            GoodsDataEntity mData = mListData.get(position);
            holderNomal.itemView.setTag(position);
            initView(holderNomal,mData,position);
        }
    }

    /**
     * Holders are recycled, so each optional view is first hidden and then shown again only if
     * this item needs it. This way a row never keeps a badge from the goods it showed before.
     */
    private void initView(final ViewHolderNormal holderNomal, GoodsDataEntity mData, final int position) {
        holderNomal.tvLastSaleDate.setText("上次购买"+mListData.get(position).getLastSaleDate());
        holderNomal.tvGoodsCostprice.setVisibility(View.GONE); // 原价
        holderNomal.imgDadouSend.setVisibility(View.GONE); // 返券图标
        holderNomal.imgDiscount.setVisibility(View.GONE); // 折扣图标
        holderNomal.imgVip.setVisibility(View.GONE); // 会员专属标识
        holderNomal.tvGoodsName.setText(mData.getName());
        //如果价格打折修改价格
        if (mListData.get(position).getPrice()<mListData.get(position).getYjPrice()){
            holderNomal.tvGoodsCostprice.setVisibility(View.VISIBLE);
            holderNomal.tvGoodsCostprice.setText("¥ "+ Utils.subZeroAndDot(Utils.numFormat(mListData.get(position).getYjPrice())));
            holderNomal.tvGoodsCostprice.getPaint().setFlags(holderNomal.tvGoodsCostprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The discount icon can be turned on by either the flash flag or an on sale value of 1.
        if (mData.getIsFlash()==1){//是否是闪购商品
            holderNomal.imgDiscount.setVisibility(View.VISIBLE);
        }
        switch (mListData.get(position).getOnSale()){
            case 1:
                holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                // getGoodsVipDrwaId holds a drawable resource id. Zero skips the vip icon, and any
                // non-zero value must be a real drawable or getDrawable fails.
                if (mListData.get(position).getGoodsVipDrwaId()!=0){
                    holderNomal.imgVip.setVisibility(View.VISIBLE);
                    holderNomal.imgVip.setImageDrawable(mContext.getResources().getDrawable(mListData.get(position).getGoodsVipDrwaId()));
                }
                break;
            // Value 2 shows only the dadou send icon; any other on sale value adds no sale badge.
            case 2:
                holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                break;
        }
        holderNomal.imgSendGoods.setVisibility(View.GONE);
        if (mListData.get(position).isHasGift()){
            holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
        }

        // 60 dp converted to pixels, used as the requested width and height of the loaded image.
        int width = Utils.dip2px(mContext, 60);
        // Only the first image path is used, and a null or empty list shows the default picture.
        if (mListData.get(position).getImagePath()!=null&&mListData.get(position).getImagePath().size()>0){
            String url= mListData.get(position).getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            Glide.with(mContext)
                    .load(urlNew)
                    .placeholder(R.mipmap.goods_photo)
                    .error(R.mipmap.goods_photo)
                    .override(width,width)
                    .into(holderNomal.ivGoodsImage);
        }else {
            // Loading a null model replaces any earlier request on this recycled image view, so
            // the row shows the default goods picture instead of an old image.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.goods_photo)
                    .error(R.mipmap.goods_photo)
                    .into(holderNomal.ivGoodsImage);
        }
        // A null or empty produce date falls back to the fixed no-date text.
        if (mData.getProduceDate()!=null && mData.getProduceDate()!="" && !mData.getProduceDate().isEmpty()){
            holderNomal.tvGoodsProduct.setText(mData.getProduceDate());
        }else {
            holderNomal.tvGoodsProduct.setText("暂无生产日期");
        }
        holderNomal.tvGoodsSaleprice.setText("¥ "+ Utils.subZeroAndDot(Utils.numFormat(mListData.get(position).getPrice())));
        holderNomal.tvGoodsSpecification.setText(mData.getSpecification());
        holderNomal.tvBuyTimes.setText(mData.getSumCount()+"次");//购买次数
        holderNomal.tvBuyCount.setText(mData.getAllAmount()+"件");//购买件数

        //购物车添加
        if (mData.getLeft()==0){//缺货状态显示 缺货通知按钮
            holderNomal.tvStockNotice.setVisibility(View.VISIBLE);
            holderNomal.ivAddShopcart.setVisibility(View.GONE);
            //缺货通知
            holderNomal.tvStockNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListenerStockNotice.onStockNotice(v, position); // 缺货通知监听

                }
            });

        }else{//非缺货显示加入购物车
            holderNomal.tvStockNotice.setVisibility(View.GONE);
            holderNomal.ivAddShopcart.setVisibility(View.VISIBLE);
            // Same pattern for the cart icon: setmListenerAddShopCart must be called before the
            // first click.
            holderNomal.ivAddShopcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListenerAddShopCart.onAddShopCartClick(v, position); // 购物车监听
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, and 1 for a null list; for example, 5 goods
        // give 6 items.
        return  mListData!=null?mListData.size()+1:1;
    }
    /**
     * Matches only the last position, using 0 as the size when the list is null. getItemViewType
     * repeats the same test.
     */
    public boolean isFooter(int position){
        return position==(mListData!=null?mListData.size():0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position==(mListData!=null?mListData.size():0)){
            return TYPE_FOOTER;
        }else {
            return TYPE_NORMAL;
        }
    }
}
