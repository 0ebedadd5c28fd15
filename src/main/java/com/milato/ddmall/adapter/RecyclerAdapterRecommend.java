/*
 * Shows a list of goods in a RecyclerView and adds one footer row after the last item that shows
 * the load state. The item count is the list size plus one, and isFooter (position equal to size)
 * picks the view type, the holder kind and the bind branch. Binding a goods row fills in its name,
 * price, specification, date, stock and promotion badges, and loads its first image with Glide. It
 * also stores the position in view tags, which the click listeners read back before calling
 * OnItemClickListener or OnAddClickListener. setListDatas and setIsAllLoad each refresh the whole
 * list.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterRecommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0; //普通普通数据
    private static final int TYPE_FOOTER = 1; //底部footView
    /**
     * Starts empty, so the no-arg constructor shows only the footer row; a list passed in is kept
     * by reference, not copied.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    /**
     * Chooses the footer text: false shows the loading text, true the all-loaded text.
     */
    private boolean isAllLoad = false;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Used for Glide, dip2px and getResources while binding goods rows, so set it through
     * setmContext before such rows are shown; a row with a nonzero VIP drawable id calls
     * mContext.getResources directly.
     */
    private Activity mContext = null;
    private OnAddClickListener mOnAddClickListener= null;


    public RecyclerAdapterRecommend(){
    }

    public RecyclerAdapterRecommend(List<GoodsDataEntity> listDatas) {
        this.listDatas= listDatas;

    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public boolean isAllLoad() {
        return isAllLoad;
    }

    /**
     * Notifies the whole data set so the footer is rebound with the new text.
     */
    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and rebinds every row, the footer included.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflated with a null root, so the layout's own root layout params are not taken
                // from the parent.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);
                mHolder = new ViewHolderPromotion(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The tag is the Integer position that onBindViewHolder stored, so a
                            // row last bound at position 3 reports 3.
                            mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        // getItemViewType only returns these two types, so mHolder is set by one of the cases.
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        if (isFooter(position)) {
            ViewHolderFooter holderFooter = (ViewHolderFooter) mHolder;
            // Position size is always the footer, e.g. with 5 goods position 5 lands here and
            // positions 0 to 4 go to the goods branch.
            if (isAllLoad) {
                holderFooter.tvLoadMore.setText("已加载全部");
            } else {
                holderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            final GoodsDataEntity mData=listDatas.get(position);
            ViewHolderPromotion holderNomal =(ViewHolderPromotion)mHolder;
            // Read back by the row click listener set in onCreateViewHolder.
            holderNomal.itemView.setTag(position);
            //设好商品数据
            holderNomal.tvGoodsName.setText(mData.getName());
            // The add button carries its goods id as a String and its position, which the add
            // listener passes on.
            holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id,""+mData.getId());
            holderNomal.imgShoppingAdd.setTag(R.id.tag_position,position);
            // Holders are reused, so every optional badge is reset to GONE first and then shown
            // again only from this item's data; without this a badge from an earlier item would
            // stay.
            holderNomal.tvGoodsYjprice.setVisibility(View.GONE);
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);
            holderNomal.imgVip.setVisibility(View.GONE);
            // The flash flag shows the discount badge whatever the onSale value is.
            if(listDatas.get(position).getIsFlash()==1) {
                holderNomal.imgDiscount.setVisibility(View.VISIBLE);
            }
            // onSale 1 shows discount (and maybe VIP) badges, 2 shows the gift badge, and any
            // other value leaves them hidden.
            switch (listDatas.get(position).getOnSale()) {
                case 1: // 打折(优惠)促销
                    // The struck-through original price appears only when the real price is lower,
                    // e.g. real 8 against 10 shows it, while 10 against 10 leaves it hidden.
                    if(listDatas.get(position).getRealPrice()<listDatas.get(position).getYjPrice())
                    {
                        holderNomal.tvGoodsYjprice.setVisibility(View.VISIBLE);
                        holderNomal.tvGoodsYjprice.setText("\u00a5 " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getYjPrice())));
                        // ORs strike-through into the paint flags the view already has.
                        holderNomal.tvGoodsYjprice.getPaint().setFlags(holderNomal.tvGoodsYjprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加上删除线
                    }
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    // Zero means no VIP badge; any other value is used as a drawable resource id.
                    if(listDatas.get(position).getGoodsVipDrwaId()!=0)
                    {
                        holderNomal.imgVip.setVisibility(View.VISIBLE);
                        holderNomal.imgVip.setImageDrawable(mContext.getResources().getDrawable(listDatas.get(position).getGoodsVipDrwaId()));
                    }
                    break;
                case 2: // 买赠
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }
            // Reset each bind like the badges above, then shown only for items with a gift.
            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if(listDatas.get(position).isHasGift())
            {
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
            }
            // Shows the date only when it is non-null and non-empty; otherwise a fixed no-date
            // text.
            if(mData.getProduceDate()!=null && mData.getProduceDate()!=""&&!mData.getProduceDate().isEmpty())
                holderNomal.tvGoodsDate.setText(""+mData.getProduceDate());
            else
                holderNomal.tvGoodsDate.setText("暂无生产日期");
            // Zero stock shows the out-of-stock tip and hides the add button, so an empty item
            // cannot be added from the list.
            if(mData.getLeft()==0) //如果缺货
            {
                holderNomal.tvNoleftTip.setVisibility(View.VISIBLE);
                holderNomal.imgShoppingAdd.setVisibility(View.GONE);
            }else
            {
                holderNomal.tvNoleftTip.setVisibility(View.GONE);
                holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
            }

            holderNomal.tvGoodsPrice.setText("\u00a5 "+Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));//销售价
            holderNomal.tvGoodsStandard.setText(mData.getSpecification());//规格

            // A new listener is set on each bind, replacing the one from the holder's previous
            // item.
            holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() { //列表添加商品
                @Override
                public void onClick(View v) {
                    // Checked at click time against the list for the captured position; when
                    // selling is not allowed a prompt is shown and the add listener is not called.
                    if(!listDatas.get(position).isSoldAllowed())
                    {
                        Utils.showSoldAllowed();
                    }
                    else{
                        // Passes the goods id and position stored in the button's tags on this
                        // bind.
                        if(mOnAddClickListener!=null)
                            mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id),(int)v.getTag(R.id.tag_position)); //添加购物车动作
                    }

                }
            });

            //显示图片
            if(listDatas.get(position).getImagePath()!=null && !listDatas.get(position).getImagePath().isEmpty())
            {
                // Only the first image is used, turned into its small-image path and loaded as a
                // 65dp square.
                String url= listDatas.get(position).getImagePath().get(0);
                String urlNew= Utils.getSmallImagePath(url);
                int width = Utils.dip2px(mContext, 65);
                Glide.with(mContext).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width, width).into(holderNomal.imgGoodsPhoto);
            }
            else
            {
                // Clears any pending Glide load on this reused view so an image requested for an
                // earlier item does not appear over the placeholder.
                Glide.clear(holderNomal.imgGoodsPhoto);
                holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.bg_undownload);
            }
        }

    }

    /**
     * True for the single slot one past the last goods item; with an empty list, position 0 is the
     * footer.
     */
    public boolean isFooter(int position) {
        return position == listDatas.size();
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives a count of 1.
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor from the ids in the
     * annotations.
     */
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

    public interface OnItemClickListener {
        /**
         * position is the value stored in the row's tag at its last bind.
         */
        void OnItemClick(View view, int position);
    }

    public  interface OnAddClickListener{
        /**
         * goodsId is the id as a String, read from the add button's tag together with position.
         */
        void OnAddClick(View view,String goodsId,int position);
    }

}
