/*
 * Drives a shopping cart RecyclerView from a list of goods entries. An entry flagged as a
 * normal-sale title renders as a heading row, and every other entry renders as a goods row. Goods
 * rows get their click handlers once, when the row is created. Binding writes the row's position
 * and goods id into view tags, which those handlers read back and pass to the listeners registered
 * through the setters. The owner supplies data through setListDatas and replaces one entry with
 * notifySingleItem. After removing an entry from its list, the owner calls removeItem so the rows
 * after it are renumbered.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.SlidingDelBtnView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的适配器
 */

public class FaceShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. The title
     * code is chosen from the entry's isTitleNormal flag.
     */
    public final static int TYPE_NORMAL_TITLE = 1;
    public final static int TYPE_NORMAL = 0;

    /**
     * Thumbnail edge in px, 60dp converted in every constructor.
     */
    private int width = 0;                                         // 商品图片尺寸（px）
    private EditText etMessage = null;
    /**
     * Starts as an empty list, so getItemCount returns 0 under the constructors that take no list.
     * The first constructor and setListDatas replace it with the caller's list by reference.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    private Context mContext = null;
    private OnSelectClickListener mOnselctClickListener = null;   // 适配器购物车选中状态点击事件
    private OnAddGoodsClickListener mOnaddClickListener = null;   // 适配器添加商品数量点击事件
    private OnMinusGoodsClickListener mOnminusClickListener = null; // 适配器减少商品数量点击事件

    private OnRedbagClickListener mOnRedbagClickListener = null;   // 【代金券】点击事件
    private OnDadouAccountClickListener mOnDadouAccountClickListener = null;  // 【账户】点击事件
    private OnGoFullCutClickListener mOnGoFullCutClickListener = null;// 【满减优惠】选购
    private OnFullGiveClickListener mOnFullGiveClickListener = null; // 【满赠优惠】选购
    private int layoutWidth = 0;                                   // 屏幕宽度
    private SlidingDelBtnView mMenu = null;                        // 滑动删除按钮视图
    private ShoppingCartFooterEntity mFooterDatas = new ShoppingCartFooterEntity(); // 购物车底部数据
    private OnTicktClickListener mOnTicktClickListener = null;       // 【票券】点击事件监听
    private LayoutInflater mLayoutInflater;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private RecyclerView recyclerView;

    /**
     * Uses the caller's list directly; the inflater and screen width are not set here.
     */
    public FaceShoppingCartAdapter(Activity mContext, List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        this.mContext = mContext;
        width = Utils.dip2px(mContext, 60);
    }

    public FaceShoppingCartAdapter(Context mContext, Fragment fragment, RecyclerView recyclerView) {
        this.mContext = mContext;
        layoutWidth = DensityUtil.getScreenWidth(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        width = Utils.dip2px(mContext, 60);
        // The fragment must implement IonSlidingViewClickListener, or this cast throws
        // ClassCastException while the adapter is being built.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) fragment;
        this.recyclerView = recyclerView;
    }

    public FaceShoppingCartAdapter(Context mContext, RecyclerView recyclerView) {
        this.mContext = mContext;
        layoutWidth = DensityUtil.getScreenWidth(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        width = Utils.dip2px(mContext, 60);
        this.recyclerView = recyclerView;
    }

    public void setOnGoFullCutClickListener(OnGoFullCutClickListener mOnGoFullCutClickListener) {
        this.mOnGoFullCutClickListener = mOnGoFullCutClickListener;
    }

    public void setmOnTicktClickListener(OnTicktClickListener mOnTicktClickListener) {
        this.mOnTicktClickListener = mOnTicktClickListener;
    }

    public void setmOnDadouAccountClickListener(OnDadouAccountClickListener onDadouAccountClickListener) {
        this.mOnDadouAccountClickListener = onDadouAccountClickListener;
    }

    public void setmOnRedbagClickListener(OnRedbagClickListener onRedbagClickListener) {
        this.mOnRedbagClickListener = onRedbagClickListener;
    }

    public void setmOnminusClickListener(OnMinusGoodsClickListener onminusClickListener) {
        this.mOnminusClickListener = onminusClickListener;
    }

    public void setmOnaddClickListener(OnAddGoodsClickListener onaddClickListener) {
        this.mOnaddClickListener = onaddClickListener;
    }

    public void setmFooterDatas(ShoppingCartFooterEntity mFooterDatas){
        // Replaces the footer data by reference and redraws every row.
        this.mFooterDatas = mFooterDatas;
        notifyDataSetChanged();
    }

    public void setmOnselctClickListener(OnSelectClickListener onselctClickListener) {
        this.mOnselctClickListener = onselctClickListener;
    }

    public void setmOnFullGiveClickListener(OnFullGiveClickListener mOnFullGiveClickListener) {
        this.mOnFullGiveClickListener = mOnFullGiveClickListener;
    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        // The list must not be null, because getItemCount and getItemViewType call methods on it
        // without a check.
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * Swaps the entry at position in place and redraws only that row. The list must support remove
     * and add, and position must lie in 0..size-1. Example: with three entries and position 1, the
     * old entry 1 is dropped, the new one is inserted at index 1, and only row 1 rebinds.
     */
    public void notifySingleItem(GoodsDataEntity goodsDataEntity, int position) {
        this.listDatas.remove(position);
        this.listDatas.add(position, goodsDataEntity);
        notifyItemChanged(position);
    }

    /**
     * Animates the removal and rebinds the rows after it, so their position tags follow; the entry
     * must already be gone from the list so the count and data agree.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        // Example: removing position 2 leaves a list of 5 entries. The range covers positions 2 to
        // 4, a count of 5 - 2 = 3, so their tags are rewritten with the new indexes.
        notifyItemRangeChanged(position, listDatas.size() - position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view;
        switch (viewType) {
            case TYPE_NORMAL:
                // Handlers are attached once per created row, not on each bind. They read the
                // position and goods id from tags that onBindViewHolder refreshes, so a recycled
                // row reports its current data.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_shopping_cart, null);
                ImageView imgSelect = (ImageView) view.findViewById(R.id.img_selected_state);

                // ImageView 选择标记监听
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            // The tag is the Integer position stored on imgSelectedState during
                            // bind.
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });

                // ImageView 添加监听
                ImageView imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnaddClickListener != null) {
                            // Both keyed tags are written in bind: the goods id as a String and
                            // the position as an Integer, which is unboxed here.
                            mOnaddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position));
                        }
                    }
                });

                // ImageView 减少监听
                ImageView imgMinus = (ImageView) view.findViewById(R.id.img_minus);
                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnminusClickListener != null) {
                            // Mirrors the add handler and reads the same two keyed tags, set on
                            // the minus image during bind.
                            mOnminusClickListener.OnMinusClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position));
                        }
                    }
                });
                mHolder = new ViewHolderItem(view);
                break;
            case TYPE_NORMAL_TITLE:
                // Heading rows get no click handlers.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_discount_title, null);
                mHolder = new ViewHolderDisCountTitle(view);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the entry's flag. This keeps the cast below in line
        // with the holder that onCreateViewHolder built for the same entry.
        if (getItemViewType(position) == TYPE_NORMAL_TITLE) {
            ViewHolderDisCountTitle normalTitle = (ViewHolderDisCountTitle) holder;
            normalTitle.tvTitle.setVisibility(View.VISIBLE);
            // The heading text is fixed and is not taken from the entry.
            normalTitle.tvTitle.setText("正常销售");
        } else {
            // Title entries also take list positions, so goods rows index listDatas directly with
            // the adapter position.
            GoodsDataEntity datas = listDatas.get(position);
            ViewHolderItem mHolderItem = (ViewHolderItem) holder;

            mHolderItem.tvGoodsNameCart.setText(datas.getName());
            mHolderItem.tvGoodsStandardCart.setText(datas.getSpecification());
            // Shows a fallback text when the produce date is null or empty.
            mHolderItem.tvGoodsDateCart.setText((datas.getProduceDate() != null && !datas.getProduceDate().isEmpty()) ? datas.getProduceDate() : "暂无生产日期");
            // Concatenating with an empty string turns the quantity into its decimal text; for
            // example, 3 becomes "3".
            mHolderItem.tvGoodsNum.setText("" + datas.getQuantity());
            // Tags are rewritten on every bind, because a recycled row still carries the tags of
            // the position it showed before.
            mHolderItem.imgSelectedState.setTag(position);
            mHolderItem.imgAdd.setTag(R.id.tag_good_id, "" + datas.getId());
            mHolderItem.imgAdd.setTag(R.id.tag_position, position);
            mHolderItem.imgMinus.setTag(R.id.tag_good_id, "" + datas.getId());
            mHolderItem.imgMinus.setTag(R.id.tag_position, position);
            // Only the first image path is shown, rewritten by Utils.getSmallImagePath. A null or
            // empty path list falls through to the placeholder branch.
            if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
                String url = listDatas.get(position).getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                // Loads into a width-by-width square and shows the placeholder while loading and
                // on failure.
                Glide.with(mContext).load(urlNew).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).override(width, width).into(mHolderItem.imgGoodsPhotoCart);
            } else {
                // Clearing cancels any pending load on this recycled view, so an image meant for
                // an earlier row cannot arrive after the placeholder is set.
                Glide.clear(mHolderItem.imgGoodsPhotoCart);
                mHolderItem.imgGoodsPhotoCart.setImageResource(R.mipmap.goods_photo);
            }
            // Resets the row's controls before the selection icon is chosen from the entry's
            // selected flag.
            setHolderItemView(datas, mHolderItem, position);
            mHolderItem.imgSelectedState.setImageResource(listDatas.get(position).getIsSelected() ? R.mipmap.flag_selected_cart : R.mipmap.flag_unselected);
        }

    }

    @Override
    public int getItemCount() {
        // Counts title entries as well, because each list entry is one row.
        return listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the entry's flag directly, so every position passed in must be a valid list index.
        return listDatas.get(position).isTitleNormal() ? TYPE_NORMAL_TITLE : TYPE_NORMAL;
    }

    /**
     * Puts every goods row into one state: both tip texts and the no-sale text hidden, plus and
     * minus clickable with their normal icons, and the default item background. Because this runs
     * on every bind, a recycled row keeps no leftover state from an earlier entry.
     */
    private void setHolderItemView(GoodsDataEntity datas, ViewHolderItem mHolderItem, int position) {
        mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
        mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
        mHolderItem.tvGoodsNoSell.setVisibility(View.GONE);
        mHolderItem.imgAdd.setClickable(true);
        mHolderItem.imgMinus.setClickable(true);
        mHolderItem.imgAdd.setImageResource(R.mipmap.shopping_add_home);
        mHolderItem.imgMinus.setImageResource(R.mipmap.shopping_minus);
        mHolderItem.tvContent.setBackgroundResource(R.drawable.bg_item_shoppingcart);
    }

    /**
     * Holder for heading rows. Its only bound view is the title text.
     */
    static class ViewHolderDisCountTitle extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_discount)
        TextView tvTitle;

        ViewHolderDisCountTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner, non-static holder for goods rows. ButterKnife fills the fields below by their ids
     * when the holder is constructed.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState;
        @Bind(R.id.img_goods_photo_cart)
        ImageView imgGoodsPhotoCart;
        @Bind(R.id.tv_goods_name_cart)
        TextView tvGoodsNameCart;
        @Bind(R.id.tv_goods_standard_cart)
        TextView tvGoodsStandardCart;
        @Bind(R.id.tv_goods_date_cart)
        TextView tvGoodsDateCart;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.img_minus)
        ImageView imgMinus;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @Bind(R.id.img_add)
        ImageView imgAdd;
        @Bind(R.id.linear_edit_num)
        LinearLayout linearEditNum;
        @Bind(R.id.tv_goods_tip_limit)
        TextView tvGoodsTipLimit;
        @Bind(R.id.tv_goods_tip_left)
        TextView tvGoodsTipLeft;
        @Bind(R.id.tv_goods_no_sell)
        TextView tvGoodsNoSell;

    }

    /**
     * 适配器【添加商品】
     */
    public interface OnAddGoodsClickListener {
        /**
         * goodId arrives as the String form of the entry id, and position as the Integer tag, both
         * read from the tapped view.
         */
        void OnAddClick(View view, String goodId, int position);
    }

    /**
     * 适配器【减少商品】
     */
    public interface OnMinusGoodsClickListener {
        void OnMinusClick(View view, String goodId, int position);
    }

    /**
     * 适配器【商品栏目】选中状态
     */
    public interface OnSelectClickListener {
        /**
         * position is the adapter position written to the selection icon's tag at bind time.
         */
        void OnSelectClick(View view, int position);
    }

    /**
     * 适配器【票券】点击
     */
    public interface OnTicktClickListener {
        void OnTicktClick(View view);
    }

    /**
     * 适配器【代金券】点击
     */
    public interface OnRedbagClickListener {
        void OnRedbagClickListener(View view);
    }

    /**
     * 适配器【账户】点击
     */
    public interface OnDadouAccountClickListener {
        void OnDadouAccountClick(View view);
    }

    /**
     * 适配器【满减】【选购】
     */
    public interface OnGoFullCutClickListener {
        void OnGoFullCutClick(View view,int position);
    }

    /**
     * 适配器【满赠】【选购】
     */
    public interface OnFullGiveClickListener {
        void OnFullGiveClick(View view);
    }

    /**
     * 适配器【滑动删除】【接口】
     */
    public interface IonSlidingViewClickListener {
        /**
         * Implemented by the fragment passed to the three-argument constructor, which casts the
         * fragment to this type.
         */
        void onDeleteBtnCilck(View view, int postion);

        void onItemClick(View view, int position);
    }
}
