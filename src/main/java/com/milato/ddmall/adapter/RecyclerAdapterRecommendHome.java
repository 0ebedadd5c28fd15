/*
 * Shows recommended goods in a RecyclerView, one row per GoodsDataEntity. A caller supplies the
 * Activity with setContext and the entries with setListDatas, which redraws every row.
 * onBindViewHolder fills each row's image, name, specification, prices, background and buy button
 * from its entry. Row taps go to OnItemClickListener with the position kept in the row's tag, and
 * buy taps go to OnAddClickListener with the goods id and real price.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 首页推荐
 */
public class RecyclerAdapterRecommendHome extends RecyclerView.Adapter<RecyclerAdapterRecommendHome.ViewHolderRecommend> {

    /**
     * Must be set through setContext before any row is created or bound, because inflation, Glide
     * loading, dp conversion and resource lookups all use it.
     */
    private Activity mContext = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnAddClickListener mOnAddClickListener = null;
    private List<GoodsDataEntity> listDatas = new ArrayList<>();

    public RecyclerAdapterRecommendHome() {
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show up after a notify
     * call.
     */
    public RecyclerAdapterRecommendHome(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
    }

    public void setContext(Activity context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setmOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound from the
     * new entries.
     */
    public void setListDatas(List<GoodsDataEntity> goodsList) {
        this.listDatas = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderRecommend onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, null);
        ViewHolderRecommend myViewHolder = new ViewHolderRecommend(view);

        // The listener reads the position from the row's tag, which onBindViewHolder sets, so a
        // click relies on the row having been bound first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                }
            }
        });
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolderRecommend holder, int position) {
        // 65 dp converted to pixels gives the square image size. It is used both for the layout
        // params and for Glide's override, so the loaded image matches the view.
        int width = Utils.dip2px(mContext, 65);
        if (listDatas.size() != 0) {
            // Each entry needs at least one image path; only the first one is shown, after it
            // passes through Utils.getSmallImagePath.
            String url = listDatas.get(position).getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            final GoodsDataEntity data = listDatas.get(position);
            holder.itemView.setTag(position);
            // The background cycles every three rows. Position 0 gives (0+1)%3 = 1 and blue,
            // position 1 gives 2 and lelo, and position 2 gives 0 and lvse. Positions are never
            // negative, so the default case is not reached.
            switch ((position +1) % 3) {
                case 0:
                    holder.mLayout.setBackgroundResource(R.mipmap.bg_recommend_lvse);
                    break;
                case 1:
                    holder.mLayout.setBackgroundResource(R.mipmap.bg_recommend_blue);
                    break;
                case 2:
                    holder.mLayout.setBackgroundResource(R.mipmap.bg_recommend_lelo);
                    break;
                default:
                    break;
            }
            // 重新设置ImageView的大小
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mImageViewGoods.getLayoutParams();
            params.width = width;
            params.height = width;

            holder.mImageViewGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width, width).into(holder.mImageViewGoods);

            // The second price after " | " appears only when getOnSale() is 1, the yj price is
            // non-zero and the real price is below it. For example, real 8 and yj 10 show " | "
            // plus the formatted 10, while real 10 and yj 10 show nothing.
            if (data.getOnSale() == 1) {
                if (data.getRealPrice() < data.getYjPrice() && data.getYjPrice() != 0) {
                    holder.mTextViewLimit.setText(" | " + Utils.subZeroAndDot(Utils.numFormat(data.getYjPrice())));
                } else {
                    holder.mTextViewLimit.setText("");
                }
            } else {
                holder.mTextViewLimit.setText("");
            }
            holder.mTextViewPrice.setText("￥" + Utils.subZeroAndDot(Utils.numFormat(data.getRealPrice())));
            holder.mTextViewGoodsName.setText("" + data.getName());
            holder.mTextViewSpecification.setText("" + data.getSpecification());
            // With zero stock the button takes the restocking look. Its click listener is cleared
            // because a recycled holder would otherwise keep the listener from an earlier in-stock
            // row.
            if (data.getLeft() == 0) {
                holder.mButton.setText("补货中");
                holder.mButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_radius_un));
                holder.mButton.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mButton.setOnClickListener(null);
            } else {
                holder.mButton.setText("立即抢购");
                holder.mButton.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_radius));
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An item not allowed for sale only triggers Utils.showSoldAllowed.
                        // Otherwise the add listener, if one is set, receives the id as a string
                        // and the real price.
                        if (!listDatas.get(position).isSoldAllowed()) {
                            Utils.showSoldAllowed();
                        } else if (mOnAddClickListener != null) {
                            mOnAddClickListener.OnAddClick(view, "" + listDatas.get(position).getId(), listDatas.get(position).getRealPrice());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    public static class ViewHolderRecommend extends RecyclerView.ViewHolder {
        @Bind(R.id.ItemRecommend_ImageView_Goods)
        ImageView mImageViewGoods;
        @Bind(R.id.ItemRecommend_TextView_GoodsName)
        TextView mTextViewGoodsName;
        @Bind(R.id.ItemRecommend_TextView_Specification)
        TextView mTextViewSpecification;
        @Bind(R.id.ItemRecommend_TextView_Price)
        TextView mTextViewPrice;
        @Bind(R.id.ItemRecommend_TextView_Limit)
        TextView mTextViewLimit;
        @Bind(R.id.ItemRecommend_Layout)
        LinearLayout mLayout;
        @Bind(R.id.ItemRecommend_Button)
        Button mButton;

        public ViewHolderRecommend(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int postion);
    }

    public interface OnAddClickListener {
        public void OnAddClick(View view, String goodsId, double goodsPrice);
    }
}
