/*
 * Backs a RecyclerView of goods search results that always ends in one extra footer row.
 * getItemCount adds one to the list size, and isFooter marks that last position. getItemViewType
 * and onCreateViewHolder use this split to pick the footer layout or the goods layout.
 * onBindViewHolder fills a goods row from the entity at its position and reports row taps and
 * add-button taps through the two listener interfaces. The isEmpty and isLoadAll flags only decide
 * the footer text, and the setters that change the list or a flag call notifyDataSetChanged
 * themselves.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

public class RecyclerAdapterSearchList extends Adapter<ViewHolder> {
    private Activity mContext = null;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * When true, the footer shows the no-goods text whatever isLoadAll says.
     */
    private boolean isEmpty = false;
    /**
     * Chooses between the all-loaded and loading footer texts; callers read it back through
     * getIsLoadAll.
     */
    private boolean isLoadAll = false;
    private OnAddClickListener mOnAddClickListener = null;
    /**
     * The constructor and setListDatas replace this reference rather than copying the list, so the
     * caller's list is the one shown; positions below its size are goods rows.
     */
    List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    public RecyclerAdapterSearchList() {
    }

    public RecyclerAdapterSearchList(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public boolean getIsLoadAll() {
        return isLoadAll;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }

    public interface OnAddClickListener {
        public void OnAddClick(View view, String goodsId, int position);
    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_search_list, null);
                mHolder = new ViewHolderNomal(view);
                // The row click reads the position that onBindViewHolder stored as the row's tag,
                // so a row reports the position it was last bound at rather than one computed at
                // click time.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    /**
     * Footer rows get only text. Goods rows reset every optional badge before setting it, because
     * recycled holders keep whatever an earlier item left visible.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // isEmpty is checked first, so an empty search shows the no-goods text even when
            // isLoadAll is also true.
            if (!isEmpty) {
                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setText("已加载全部");
                } else {
                    mHolderFooter.tvLoadMore.setText("正在加载");
                }
            } else {
                mHolderFooter.tvLoadMore.setText("未搜索到商品");
            }
        } else {
            GoodsDataEntity mData = listDatas.get(position);
            ViewHolderNomal holderNomal = (ViewHolderNomal) holder;
            holderNomal.itemView.setTag(position);
            holderNomal.tvGoodsName.setText(mData.getName());
            // The goods id, as a string, and the position are stored under separate tag keys on
            // the add button, so the click handler can read them back from the clicked view.
            holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id, "" + mData.getId());
            holderNomal.imgShoppingAdd.setTag(R.id.tag_position, position);
            //onSale 为1 显示划线原价和降价标志，为2 显示大豆发货标志
            holderNomal.tvGoodsPriceYj.setVisibility(View.GONE);
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);
            // Example: onSale 1 shows the struck-through original price and the discount icon,
            // onSale 2 shows only imgDadouSend, and any other value leaves all three hidden by the
            // resets above.
            switch (listDatas.get(position).getOnSale()) {
                case 1:
                    holderNomal.tvGoodsPriceYj.setVisibility(View.VISIBLE);
                    holderNomal.tvGoodsPriceYj.setText("¥ " + listDatas.get(position).getYjPrice());
                    // Strike-through is added to the existing paint flags. The view is hidden for
                    // other onSale values, so the flag left on a recycled row is not seen.
                    holderNomal.tvGoodsPriceYj.getPaint().setFlags(holderNomal.tvGoodsPriceYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Hidden first and shown only when the entity has a gift, so a recycled row never
            // keeps the icon from an earlier item.
            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if (listDatas.get(position).isHasGift())
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);

            //加载图片
            int width = Utils.dip2px(mContext, 60);
            // Only the first image path is loaded, resized to a square of 60 dp converted to
            // pixels. mContext must be set through setmContext before any goods row is bound,
            // because both the size conversion and Glide use it.
            if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
                String url = listDatas.get(position).getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(mContext).load(urlNew).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).override(width, width)
                        .into(holderNomal.imgGoodsPhoto);
            } else {
                // Clearing cancels any request a recycled holder still has in flight, so an
                // earlier item's photo cannot land on top of the placeholder set next.
                Glide.clear(holderNomal.imgGoodsPhoto);
                holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }
            //设置生产日期
            if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty())
                holderNomal.tvGoodsDate.setText("| " + mData.getProduceDate());
            else
                holderNomal.tvGoodsDate.setText("| 暂无生产日期");

            // A left value of exactly zero shows tvNoleftTip and hides the add button; any other
            // value, negative included, keeps the button visible.
            if (mData.getLeft() == 0) {
                holderNomal.tvNoleftTip.setVisibility(View.VISIBLE);
                holderNomal.imgShoppingAdd.setVisibility(View.GONE);
            } else {
                holderNomal.tvNoleftTip.setVisibility(View.GONE);
                holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
            }
            holderNomal.tvGoodsPrice.setText("¥ " + mData.getPrice());
            holderNomal.tvGoodsStandard.setText(mData.getSpecification());
            // A new listener is attached on each bind. It reads the id and position from the
            // clicked view's tags and does nothing while no add listener is set.
            holderNomal.imgShoppingAdd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnAddClickListener != null) {
                                mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                            }
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        // Example: three goods give a count of 4, with positions 0 to 2 as goods and 3 as the
        // footer; an empty list still gives 1, the footer alone.
        return listDatas.size() + 1;
    }

    public boolean isFooter(int position) {
        // True only at the index one past the last goods item, a position that getItemCount always
        // includes.
        if (position == listDatas.size()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        } else
            return TYPE_NORMAL;
    }

    /**
     * Holds the footer's text view, which ButterKnife fills in the constructor.
     */
    static class ViewHolderFooter extends ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The fields are package-private and annotated with their row ids so ButterKnife can assign
     * them in the constructor; onBindViewHolder then writes them directly.
     */
    public static class ViewHolderNomal extends ViewHolder {
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoleftTip;
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_yj)
        TextView tvGoodsPriceYj;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.ll_price_date)
        LinearLayout llPriceDate;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;

        public ViewHolderNomal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
