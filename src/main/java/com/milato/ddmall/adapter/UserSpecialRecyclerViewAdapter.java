/*
 * Feeds a RecyclerView with goods rows plus one trailing footer row that reports whether more data
 * is still loading. getItemCount adds one to the list size and getItemViewType marks that last
 * index as the footer, so onCreateViewHolder and onBindViewHolder both branch on the same index.
 * Each goods row shows name, prices, a strip of promotion tags in a FlowLayout, a photo loaded
 * through Glide, and either an add button or an out-of-stock notice. Clicks leave through the
 * fragment's add callback, the item click listener and the stock-notice listener. notifyDatas
 * replaces the list wholesale and setIsLoadAll switches the footer text.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.fragment.UserSpecialFragment;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserSpecialRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, so before the first notifyDatas getItemCount returns 1 and
     * only the footer shows. notifyDatas stores the caller's list itself, not a copy.
     */
    private List<GoodsDataEntity> mValues = new ArrayList<>();
    private final UserSpecialFragment.OnListFragmentInteractionListener mListener;
    private OnStarkNoticeClickListener mOnStarkNoticeClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Selects the footer text; false means more pages are still expected.
     */
    private boolean isLoadAll = false;
    private Context context;
    /**
     * Mode value from the caller: 4 and 9 disable the row click, and 4 also replaces the promotion
     * tags with the saleInfo text.
     */
    private int columnCount;
    /**
     * Only two view types exist, and the footer is recognised purely by its position; see
     * getItemViewType.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    public UserSpecialRecyclerViewAdapter(Context context, UserSpecialFragment.OnListFragmentInteractionListener listener, int columnCount) {
        mListener = listener;
        this.context = context;
        this.columnCount = columnCount;
    }

    /**
     * items must not be null, since getItemCount calls size() on it; every row, footer included,
     * is redrawn.
     */
    public void notifyDatas(List<GoodsDataEntity> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    public void setmOnStarkNoticeClickListener(OnStarkNoticeClickListener mOnStarkNoticeClickListener) {
        this.mOnStarkNoticeClickListener = mOnStarkNoticeClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in a new entity at position and refreshes only that row. position must lie in
     * 0..size-1, so the footer index is not accepted. Because mValues is the list given to
     * notifyDatas, the caller's list changes too.
     */
    public void notifyItemChange(GoodsDataEntity goodsDataEntity, int position) {
        mValues.remove(position);
        mValues.add(position, goodsDataEntity);
        notifyItemChanged(position);
    }

    /**
     * Triggers a full refresh because onBindViewHolder reads this flag when filling the footer
     * text.
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false);
            holder = new ViewHolderFooter(view);
        } else {
            final View viewNomal = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_special_fragment_item, parent, false);
            // Set once per created view. It reads the row index from the view's tag, which
            // onBindViewHolder rewrites on every bind, so a recycled view reports its current row.
            viewNomal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows are clickable only when a listener is set and columnCount is neither 4
                    // nor 9.
                    if (mOnItemClickListener != null && columnCount != 4 && columnCount != 9) {
                        mOnItemClickListener.OnItemClick(viewNomal, (int) viewNomal.getTag());
                    }
                }
            });
            holder = new ViewHolder(viewNomal);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        // An index equal to the size is the footer, matching getItemViewType; with 3 goods,
        // positions 0 to 2 are rows and 3 is the footer.
        if (position == mValues.size()) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) mHolder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            ViewHolder holder = (ViewHolder) mHolder;
            final GoodsDataEntity mData = mValues.get(position);
            // Read back by the row click listener created in onCreateViewHolder.
            holder.itemView.setTag(position);
            holder.tvGoodsName.setText(mData.getName());
            // The goods id as a string and the row position travel on the add button as keyed
            // tags.
            holder.imgShoppingAdd.setTag(R.id.tag_good_id, "" + mData.getId());
            holder.imgShoppingAdd.setTag(R.id.tag_position, position);
            // Hidden first because a recycled holder may still show it from another row; the
            // market-price check below shows it again when needed.
            holder.tvGoodsPriceYj.setVisibility(View.GONE);

            //库存不足时隐藏添加按钮
            if (mData.getLeft() == 0) {
                holder.imgShoppingAdd.setVisibility(View.GONE);
                holder.txtNoLeftTip.setVisibility(View.VISIBLE);
                holder.txtNoLeftTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnStarkNoticeClickListener != null) {
                            mOnStarkNoticeClickListener.OnStarkNoticeClick(v, position);
                        }
                    }
                });
            } else {
                holder.imgShoppingAdd.setVisibility(View.VISIBLE);
                holder.txtNoLeftTip.setVisibility(View.GONE);
                // Removes a listener left by a previous out-of-stock row that used this holder.
                holder.txtNoLeftTip.setOnClickListener(null);
            }

            // Drops the promotion tags of the previous bind before this row's tags are added.
            holder.flowLayout.removeAllViews();

            //市场价显示
            if ((mData.getOnSale() == 1 || mData.getIsFlash() == 1)
                    && mData.getRealPrice() < mData.getYjPrice()) {
                holder.tvGoodsPriceYj.setVisibility(View.VISIBLE);
                holder.tvGoodsPriceYj.setText(Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                // Adds the strike-through bit to the existing paint flags rather than replacing
                // them.
                holder.tvGoodsPriceYj.getPaint().setFlags(holder.tvGoodsPriceYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            //价格显示
            holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));

            //打豆或者优惠券优惠信息显示
            if (columnCount == 4) {
                // In mode 4 the strip holds at most the saleInfo tag. Other modes may stack
                // discount, dadou and gift tags, in that order.
                if (!TextUtils.isEmpty(mData.getSaleInfo()))
                    holder.flowLayout.addView(getTextViewNote(String.format("%s的店主买了", mData.getSaleInfo()),
                            ContextCompat.getColor(context, R.color.sales_promotion_btn_brandoffer),
                            ContextCompat.getColor(context, R.color.white)));
            } else {
                if (mData.getDiscountPrice() > 0)
                    holder.flowLayout.addView(getTextViewNote(String.format("优惠¥ %s", Utils.subZeroAndDot(Utils.numFormat(mData.getDiscountPrice()))),
                            ContextCompat.getColor(context, R.color.red_home_new),
                            ContextCompat.getColor(context, R.color.white)));

                // dadou is divided by 100.0 and printed with two decimals, so 150 gives 1.50; this
                // tag needs onSale equal to 2.
                if (mData.getOnSale() == 2 && mData.getDadou() > 0) {//打豆
                    holder.flowLayout.addView(getTextViewNote(String.format("每件立减%.2f元", mData.getDadou() / 100.0),
                            ContextCompat.getColor(context, R.color.sales_promotion_btn_brandoffer),
                            ContextCompat.getColor(context, R.color.white)));
                }

                //赠送信息
                if (mData.isHasGift() && mData.getGifts().size() > 0) {
                    // The text carries the size of the gift list, so two gifts give a tag ending
                    // in 2.
                    holder.flowLayout.addView(getTextViewNote(String.format("买1赠%s", mData.getGifts().size()),
                            ContextCompat.getColor(context, R.color.sales_promotion_btn_brandoffer),
                            ContextCompat.getColor(context, R.color.white)));
                }
            }

            // 60 dp converted to pixels, used for both sides of the Glide override so the photo
            // loads at that size.
            int width = Utils.dip2px(context, 60);

            //图片显示
            if (mData.getImagePath() != null && !mData.getImagePath().isEmpty()) {
                // Only the first image path is shown, passed through Utils.getSmallImagePath
                // before loading.
                String url = mData.getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(context)
                        .load(urlNew)
                        .placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo)
                        .override(width, width)
                        .into(holder.imgGoodsPhoto);
            } else {
                // Cancels any Glide request still pending on this recycled ImageView, so it cannot
                // later replace the placeholder set next.
                Glide.clear(holder.imgGoodsPhoto);
                holder.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }

            //生产日期
            if (mData.getProduceDate() == null || mData.getProduceDate() == "" || mData.getProduceDate().isEmpty()) {
                // Shown when the produce date is null or empty.
                holder.tvGoodsDate.setText("暂无生产日期");
            } else {
                holder.tvGoodsDate.setText(mData.getProduceDate());
            }

            //规格显示
            holder.tvGoodsStandard.setText(mData.getSpecification());

            // Captures this bind's mData, so the fragment receives the entity itself rather than a
            // position; each bind replaces the listener.
            holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.OnAddClick(v, mData);
                    }
                }
            });
        }
    }

    /**
     * Builds one promotion tag in code: wrap-size inside the FlowLayout, 5 dp right and 4 dp top
     * margins to space tags apart, and a solid background. Both color arguments are resolved color
     * ints, not resource ids.
     */
    private TextView getTextViewNote(String note, int background, int textColor) {
        TextView textView = new TextView(context);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = Utils.dip2px(context, 5);
        params.topMargin = Utils.dip2px(context, 4);
        textView.setLayoutParams(params);
        textView.setText(note);
        textView.setPadding(Utils.dip2px(context, 5), Utils.dip2px(context, 2),
                Utils.dip2px(context, 5), Utils.dip2px(context, 5));
        textView.setTextColor(textColor);
        textView.setBackgroundColor(background);
        return textView;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows it.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mValues.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * An inner class, not static. Its fields are filled by the matching ViewBinder when
     * ButterKnife.bind runs in the constructor, and onBindViewHolder reads them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_shopping_add)
        ImageButton imgShoppingAdd;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.ll_price_date)
        LinearLayout llPriceDate;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_goods_price_yj)
        TextView tvGoodsPriceYj;
        @Bind(R.id.flow)
        FlowLayout flowLayout;
        @Bind(R.id.tv_no_left_tip)
        TextView txtNoLeftTip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the footer text; onBindViewHolder sets it from isLoadAll.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when the out-of-stock notice is tapped; position is the row index captured at bind
     * time.
     */
    public interface OnStarkNoticeClickListener {
        void OnStarkNoticeClick(View view, int position);
    }

    /**
     * Receives the row view and the position read from its tag.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
