/*
 * Shows a fixed count of goods rows in a RecyclerView. Each row has a name, specification, price,
 * optional original price, badges, production date, photo, and either an add-to-cart button or a
 * sold-out tip. onCreateViewHolder inflates the row and attaches one click handler that reads the
 * row position from the view tag; onBindViewHolder writes that tag and fills every widget from the
 * GoodsDataEntity at that position. The adapter keeps the caller's list, so callers change its
 * contents and then call setDatas to redraw. Cart taps go to the registered OnAddClickListener
 * with the goods id and real price.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterCustomGoodSort extends RecyclerView.Adapter<RecycleAdapterCustomGoodSort.MyViewHolder> {

    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     */
    private List<GoodsDataEntity> list;
    public Context context;
    /**
     * Optional; while it is null, taps on the add button are ignored.
     */
    private OnAddClickListener mOnAddClickListener = null;

    public RecycleAdapterCustomGoodSort(Context context, List<GoodsDataEntity> list) {
        this.context = context;
        if (null == list) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;

        }
    }

    public interface OnAddClickListener {
        /**
         * Receives the tapped button, the goods id as a string and the real price of that row.
         */
        void OnAddClick(View v, String goodsId, double price);
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    /**
     * Only notifies the view. The adapter holds the caller's list reference, so whatever the
     * caller changed in that list beforehand is what gets redrawn.
     */
    public void setDatas() {
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's layout_ attributes from XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);
        MyViewHolder mHolder = new MyViewHolder(view);
        // Set once per holder, not once per bind. The position comes from the tag that
        // onBindViewHolder stores on itemView, so it follows whichever row the holder currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() >= 0) {
                    // Any exception from the tag cast or the list lookup is caught and printed, so
                    // the tap has no other effect. This includes a row whose tag was never set.
                    try {
                        ActivityUtils.listGoToWhere(context, list.get((int) v.getTag()).getIsTopic(), list.get((int) v.getTag()).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return mHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Rows are requested up to getItemCount, which can exceed the list size. Positions at or
        // past the list size only hide the content container and set nothing else.
        if (list != null) {
            if (position >= list.size()) {
                holder.per.setVisibility(View.INVISIBLE);
            } else {
                holder.per.setVisibility(View.VISIBLE);
                holder.per.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                final GoodsDataEntity mData = list.get(position);

                //item切换
                holder.itemView.setTag(position);

                //标题
                holder.tvGoodsName.setText(list.get(position).getName());

                //购物车添加按钮
                holder.imgShoppingAdd.setTag(R.id.tag_good_id, "" + mData.getId()); //商品id
                holder.imgShoppingAdd.setTag(R.id.tag_position, position - 1);      //所在position
                //价格
                holder.tvGoodsYjprice.setVisibility(View.GONE);
                // Badges and the original price start hidden on every bind. Holders are recycled
                // and would otherwise keep the visibility left by the previous row.
                holder.imgDadouSend.setVisibility(View.GONE);
                holder.imgDiscount.setVisibility(View.GONE);
                holder.imgVip.setVisibility(View.GONE);
                // onSale 1 shows the discount badge and, when its id is non-zero, the VIP
                // drawable. It shows the struck-through original price only when the real price is
                // lower; for example 80 against 100 shows it, while 100 against 100 leaves it
                // hidden. onSale 2 shows only the dadou send badge, and any other value leaves all
                // of them hidden.
                switch (mData.getOnSale()) {
                    case 1:
                        if (mData.getRealPrice() < mData.getYjPrice()) {
                            holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                            holder.tvGoodsYjprice.setText("\u00A5 " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                            holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        holder.imgDiscount.setVisibility(View.VISIBLE);
                        if (mData.getGoodsVipDrwaId() != 0) {
                            holder.imgVip.setVisibility(View.VISIBLE);
                            // getGoodsVipDrwaId is used directly as a drawable resource id, so it
                            // must name an existing drawable.
                            holder.imgVip.setImageDrawable(context.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                        }
                        break;
                    case 2:     //贷豆
                        holder.imgDadouSend.setVisibility(View.VISIBLE);
                        break;
                }
                //赠品
                holder.imgSendGoods.setVisibility(View.GONE);
                if (mData.isHasGift()) {
                    holder.imgSendGoods.setVisibility(View.VISIBLE);
                }

                //生产日期
                if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                    holder.tvGoodsDate.setText("" + mData.getProduceDate());
                } else {
                    holder.tvGoodsDate.setText("暂无生产日期");
                }

                //是否显示购物车添加按钮 还是剩余数量为0提示
                if (mData.getLeft() == 0) {
                    holder.tvNoleftTip.setVisibility(View.VISIBLE);
                    holder.imgShoppingAdd.setVisibility(View.GONE);
                } else {
                    holder.tvNoleftTip.setVisibility(View.GONE);
                    holder.imgShoppingAdd.setVisibility(View.VISIBLE);
                }
                //价格
                holder.tvGoodsPrice.setText("\u00A5 " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
                //规格
                holder.tvGoodsStandard.setText(mData.getSpecification());

                // A new listener is attached on each bind and captures this row's mData, so the
                // callback reports the entity currently shown.
                holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 通过接口回调完成点击加入购物车
                        if (mOnAddClickListener != null) {
                            mOnAddClickListener.OnAddClick(v, "" + mData.getId(), mData.getRealPrice());
                        }
                    }
                });

                //商品图片
                String urlNew = Utils.getSmallImagePath(mData.getImagePath() != null && mData.getImagePath().size() > 0 ? mData.getImagePath().get(0) : "");
                // The value Utils.dip2px returns for 65 is passed as both override dimensions, so
                // the photo is loaded as a square of that size. With no image paths, an empty
                // string goes to getSmallImagePath, and the placeholder or error image stands in
                // if the load fails.
                int width = Utils.dip2px(context, 65);
                Glide.with(context).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width, width).into(holder.imgGoodsPhoto);
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count is constant and independent of the list, so the RecyclerView always asks for
        // positions 0 to 3.
        return 4;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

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
        public ImageView imgShoppingAdd;
        @Bind(R.id.fram_add)
        FrameLayout framAdd;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.per)
        PercentRelativeLayout per;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated binder before the holder is handed back
            // to the adapter.
            ButterKnife.bind(this, itemView);
        }
    }
}
