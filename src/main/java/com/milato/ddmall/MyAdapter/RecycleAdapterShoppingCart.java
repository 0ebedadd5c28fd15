/*
 * Displays cart goods as RecyclerView rows followed by one footer row with totals and a message
 * box. All position logic treats indices below the list size as goods rows and the index equal to
 * the size as the footer. Click listeners, attached once per holder, pass the good id and position
 * that binding stores as view tags to the callbacks set by the host. Each goods bind resets the
 * row's look, then applies sale status, stock and purchase-limit rules to its tips and buttons.
 * Binding the footer keeps its message box for getMessage.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartFragment;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表的适配器
 */
public class RecycleAdapterShoppingCart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * footer is the one row whose position equals the list size.
     */
    private static final int TYPE_NORMAL = 0;///正常条目
    private static final int TYPE_FOOTER = 1;///脚部条目

    /**
     * Message box of the most recently bound footer; it stays null until the footer row has been
     * bound at least once, so getMessage and getEtMessage return null before then.
     */
    private EditText etMessage = null;//输入的信息

    /**
     * Goods rows in display order; the list index equals the adapter position for every row except
     * the footer.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    private Activity mContext = null;
    private ShoppingCartFragment mFragment = null;

    public void setmFragment(ShoppingCartFragment mFragment) {
        this.mFragment = mFragment;
    }

    ///item点击事件
    private OnSelectClickListener mOnselctClickListener = null;
    private OnAddGoodsClickListener mOnaddClickListener = null;
    private OnMinusGoodsClickListener mOnminusClickListener = null;
    private OnRedbagClickListener mOnRedbagClickListener = null;
    private OnDadouAccountClickListener mOnDadouAccountClickListener = null;
    /**
     * Footer totals start as an empty entity, so the footer can be bound before any totals are
     * supplied.
     */
    private ShoppingCartFooterEntity mFooterDatas = new ShoppingCartFooterEntity();
    private OnTicktClickListener mOnTicktClickListener = null;

    public EditText getEtMessage() {
        return etMessage;
    }

    public void setmOnTicktClickListener(OnTicktClickListener mOnTicktClickListener) {
        this.mOnTicktClickListener = mOnTicktClickListener;
    }

    public void setmOnDadouAccountClickListener(OnDadouAccountClickListener mOnDadouAccountClickListener) {
        this.mOnDadouAccountClickListener = mOnDadouAccountClickListener;
    }

    public void setmOnRedbagClickListener(OnRedbagClickListener mOnRedbagClickListener) {
        this.mOnRedbagClickListener = mOnRedbagClickListener;
    }

    public void setmOnminusClickListener(OnMinusGoodsClickListener mOnminusClickListener) {
        this.mOnminusClickListener = mOnminusClickListener;
    }

    public void setmOnaddClickListener(OnAddGoodsClickListener mOnaddClickListener) {
        this.mOnaddClickListener = mOnaddClickListener;
    }

    /**
     * Replaces the footer totals and rebinds every row, which is how new totals reach the footer's
     * text views.
     */
    public void setmFooterDatas(ShoppingCartFooterEntity mFooterDatas) {
        this.mFooterDatas = mFooterDatas;
        notifyDataSetChanged();
    }

    public void setmOnselctClickListener(OnSelectClickListener mOnselctClickListener) {
        this.mOnselctClickListener = mOnselctClickListener;
    }

    //设置数据
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty goods list, so only the footer shows until setListDatas is called; the
     * Activity is used later for dp conversion, Glide and drawables.
     */
    public RecycleAdapterShoppingCart(Activity context) {
        super();
        this.mContext = context;
    }

    public RecycleAdapterShoppingCart(List<GoodsDataEntity> listdata, Activity context) {
        super();
        this.listDatas = listdata;
        this.mContext = context;
    }

    /**
     * Listeners are attached here once per holder, not in onBindViewHolder. They read the tags set
     * at bind time, so a recycled holder reports the item it currently shows, and each callback is
     * skipped while its listener is still null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view;
        switch (viewType) {
            case TYPE_NORMAL://正常条目
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, null);
                // The select image carries the position as its plain tag, while add and minus use
                // keyed tags for the good id and position, matching what onBindViewHolder stores.
                ImageView imgSelect = (ImageView)view.findViewById(R.id.img_selected_state);
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });
                ImageView imgAdd = (ImageView)view.findViewById(R.id.img_add);
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnaddClickListener != null) {
                            mOnaddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id),
                                    (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });
                ImageView imgMinus = (ImageView)view.findViewById(R.id.img_minus);
                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnminusClickListener != null) {
                            mOnminusClickListener.OnMinusClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });

                // ButterKnife.bind in the holder constructor fills its fields from this same view,
                // so the images given listeners above are the ones tagged during binding.
                mHolder = new ViewHolderItem(view);

                break;
            case TYPE_FOOTER://脚部条目
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_shopping_cart, null);
                mHolder = new ViewHolderFooter(view);
                final ViewHolderFooter mHolderFooter = (ViewHolderFooter) mHolder;

                // The footer's three clickable sections report only the clicked view, since the
                // footer has no item position or good id.
                mHolderFooter.llDadou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDadouAccountClickListener != null) {
                            mOnDadouAccountClickListener.OnDadouAccountClick(v);
                        }
                    }
                });

                mHolderFooter.llRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnRedbagClickListener != null) {
                            mOnRedbagClickListener.OnRedbagClickListener(v);
                        }
                    }
                });
                //触摸输入框时禁止父容器拦截滑动事件，抬起时恢复
                final EditText etMessageFooter = mHolderFooter.etMessage;
                mHolderFooter.etMessage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // While a finger is on the message box, the parent is told not to
                        // intercept, so a drag inside the box is not taken by the list as a
                        // scroll.
                        etMessageFooter.getParent().requestDisallowInterceptTouchEvent(true);
                        // Masking with ACTION_MASK drops the pointer index bits, so only the
                        // action kind is compared with ACTION_UP; on lift the parent may intercept
                        // again.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                etMessageFooter.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the EditText still
                        // handles it for focus, cursor and its own scrolling.
                        return false;
                    }
                });


                mHolderFooter.llTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTicktClickListener != null) {
                            mOnTicktClickListener.OnTicktClick(v);
                        }
                    }
                });
                break;

        }
        return mHolder;
    }


    /**
     * Positions below the list size bind a goods row and the position equal to the size binds the
     * footer, the same split getItemViewType uses, so the casts below match the holder that
     * onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position < listDatas.size()) {
            GoodsDataEntity datas = listDatas.get(position);
            ViewHolderItem mHolderItem = (ViewHolderItem) holder;
            mHolderItem.tvGoodsNameCart.setText(datas.getName());

            // Thumbnail target size: 60 dp converted to pixels for this screen, used for both
            // width and height in the Glide override.
            int width = Utils.dip2px(mContext, 60);
            // Only the first image path is shown, passed through Utils.getSmallImagePath; a null
            // or empty path list falls through to the default image.
            if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
                String url = listDatas.get(position).getImagePath().get(0);//第一张就是列表显示
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(mContext)
                        .load(urlNew)
                        .placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo)
                        .override(width, width)
                        .into(mHolderItem.imgGoodsPhotoCart);


            } else {
                // Clearing first cancels any Glide load still pending on this recycled ImageView,
                // which could otherwise finish later and replace the default image with another
                // item's photo.
                Glide.clear(mHolderItem.imgGoodsPhotoCart);
                mHolderItem.imgGoodsPhotoCart.setImageResource(R.mipmap.goods_photo);
            }
            mHolderItem.tvGoodsPrice.setText("¥ " + datas.getPrice());
            mHolderItem.tvGoodsStandardCart.setText(datas.getSpecification());

            //商品生产日期的显示
            mHolderItem.tvGoodsDateCart.setText(datas.getProduceDate() == null || datas.getProduceDate().isEmpty() ?
                    "暂无生产日期" : datas.getProduceDate());

            mHolderItem.tvGoodsNum.setText("" + datas.getQuantity());

            // Positions and good ids are written to tags on every bind so the listeners created in
            // onCreateViewHolder read the current item; the id is stored as a String because the
            // add and minus listeners cast it to String.
            mHolderItem.imgSelectedState.setTag(position);
            mHolderItem.imgAdd.setTag(R.id.tag_good_id, ""+datas.getId());
            mHolderItem.imgAdd.setTag(R.id.tag_position, position);
            mHolderItem.imgMinus.setTag(R.id.tag_good_id, ""+datas.getId());
            mHolderItem.imgMinus.setTag(R.id.tag_position, position);

            // The gift badge is hidden first and shown only when getOnSale returns 2, so a
            // recycled holder does not keep a badge from a previous item.
            mHolderItem.imgDadouSend.setVisibility(View.GONE);
            switch (listDatas.get(position).getOnSale()) {
                case 2://OnSale为2时显示赠送标识
                    mHolderItem.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            //库存和限购数量的逻辑
            mHolderItem.linearEditNum.setVisibility(View.VISIBLE);
            // Holders are recycled, so every flag the rules below may change (tips, no-sell label,
            // button clickability and images, card background) is reset to the sellable default
            // before they are applied.
            mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
            mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);

            mHolderItem.tvGoodsNoSell.setVisibility(View.GONE);
            mHolderItem.imgAdd.setClickable(true);
            mHolderItem.imgMinus.setClickable(true);
            mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_home));
            mHolderItem.imgMinus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_minus));
            mHolderItem.rlCartItemParent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_shoppingcart));

            // An OnSellStatus of 0 disables both buttons and greys out the card; any other value
            // goes to the stock and limit rules, which can only disable the add button.
            if (datas.getOnSellStatus() == 0) {//商品不可售
                mHolderItem.tvGoodsNoSell.setVisibility(View.VISIBLE);
                //加 减按钮都不可用
                mHolderItem.imgAdd.setClickable(false);
                mHolderItem.imgMinus.setClickable(false);
                mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                mHolderItem.imgMinus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_minus_off));
                //卡片背景变色
                mHolderItem.rlCartItemParent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_shopingcart_no));

            } else {
                //受库存的影响显示的逻辑
                if (datas.getOrderLimit() == -1 || (datas.getLeft() < datas.getOrderLimit())) {//不限购或库存小于限购数
                    //库存受影响的逻辑
                    if (datas.getQuantity() >= datas.getLeft()) {//数量大于等于库存数时,添加数量的按钮不可用
                        // Stock branch, taken when there is no limit (-1) or stock is below the
                        // limit: e.g. limit -1, left 3, quantity 3 shows the stock tip with 3 and
                        // disables add, while quantity 2 leaves add enabled.
                        mHolderItem.tvGoodsTipLeft.setVisibility(View.VISIBLE);
                        mHolderItem.tvGoodsTipLeft.setText("库存剩余" + listDatas.get(position).getLeft() + "件");
                        mHolderItem.imgAdd.setClickable(false);
                        mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                    } else {
                        mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
                    }
                } else {//库存不少于限购数
                    //数量达到限购数时加按钮不可用
                    if (datas.getQuantity() >= datas.getOrderLimit()) {
                        // Limit branch, taken when stock is at or above the limit: e.g. limit 5,
                        // left 10, quantity 5 shows the limit tip with 5 and disables add; with
                        // left 2 and limit 5 the stock branch applies instead.
                        mHolderItem.tvGoodsTipLimit.setVisibility(View.VISIBLE);
                        mHolderItem.tvGoodsTipLimit.setText("今日限购" + datas.getOrderLimit() + "件");
                        mHolderItem.imgAdd.setClickable(false);
                        mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                    } else {
                        mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
                    }
                }

            }


            //被选中状态的逻辑
            if (listDatas.get(position).getIsSelected()) {
                // The flag image follows getIsSelected; tapping it only calls the select listener
                // and does not change this image itself.
                mHolderItem.imgSelectedState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_selected_cart));
            } else {
                mHolderItem.imgSelectedState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_unselected));
            }


        } else {//脚部的数据
            // Footer amounts come from mFooterDatas as set by setmFooterDatas; deductions get a
            // minus sign before the currency sign and the grand total does not.
            final ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;

            mHolderFooter.tvDadouSendCart.setText("- ¥ " + mFooterDatas.getDadouSend());
            mHolderFooter.tvDadouAccountCart.setText("- ¥ " + mFooterDatas.getDadouAccount());
            mHolderFooter.tvRedBagCart.setText("- ¥ " + mFooterDatas.getRedBag());
            mHolderFooter.tvPriceAll.setText("¥ " + mFooterDatas.getPriceAll());
            mHolderFooter.tvDiscountTicketCart.setText("- ¥ " + mFooterDatas.getDiscountTickt());
            mHolderFooter.tvDiscountAll.setText("- ¥ " + mFooterDatas.getDiscountAll());

            // Each footer bind replaces the stored box with this holder's, so getMessage reads
            // from the footer holder bound most recently.
            etMessage = mHolderFooter.etMessage;
        }

    }


    /**
     * One row more than the goods list for the footer: 3 goods give 4 rows, positions 0 to 2 for
     * goods and 3 for the footer.
     */
    @Override
    public int getItemCount() {
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        int dataItemCount = listDatas.size();

        // Only the position equal to the list size is the footer; every position below it is a
        // goods row.
        if (position == dataItemCount) {//位置跟数据的总数一样，就是脚部的位置
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Uses the same test as getItemViewType, so it agrees with the view type for every position.
     */
    public boolean isFooter(int position) {
        return position == listDatas.size();
    }

    /**
     * The ticket, Dadou account and red-bag callbacks come from the footer and receive only the
     * clicked view.
     */
    public static interface OnTicktClickListener {
        void OnTicktClick(View v);
    }

    public static interface OnDadouAccountClickListener {
        void OnDadouAccountClick(View v);
    }

    public static interface OnRedbagClickListener {
        void OnRedbagClickListener(View v);
    }

    //选中
    public static interface OnSelectClickListener {
        void OnSelectClick(View v, int position);
    }

    //增加
    public static interface OnAddGoodsClickListener {
        void OnAddClick(View v, String goodId, int position);
    }

    //减少
    public static interface OnMinusGoodsClickListener {
        void OnMinusClick(View v, String goodId, int position);
    }

    static class ViewHolderItem extends RecyclerView.ViewHolder {


        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState;
        @Bind(R.id.img_goods_photo_cart)
        ImageView imgGoodsPhotoCart;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.tv_goods_name_cart)
        TextView tvGoodsNameCart;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_standard_cart)
        TextView tvGoodsStandardCart;
        @Bind(R.id.tv_goods_date_cart)
        TextView tvGoodsDateCart;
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
        @Bind(R.id.rl_cart_item_parent)
        RelativeLayout rlCartItemParent;

        ViewHolderItem(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }


    /**
     * Holds the views from footer_shopping_cart; its three clickable sections and its message box
     * get their listeners in onCreateViewHolder.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_dadou)
        LinearLayout llDadou;
        @Bind(R.id.ll_red)
        LinearLayout llRed;
        @Bind(R.id.ll_ticket)
        LinearLayout llTicket;
        @Bind(R.id.tv_price_all)
        TextView tvPriceAll;
        @Bind(R.id.tv_dadou_send_cart)
        TextView tvDadouSendCart;
        @Bind(R.id.tv_dadou_account_cart)
        TextView tvDadouAccountCart;
        @Bind(R.id.tv_red_bag_cart)
        TextView tvRedBagCart;
        @Bind(R.id.tv_discount_ticket_cart)
        TextView tvDiscountTicketCart;
        @Bind(R.id.tv_discount_all)
        TextView tvDiscountAll;
        @Bind(R.id.et_message)
        EditText etMessage;


        ViewHolderFooter(View footer) {
            super(footer);
            ButterKnife.bind(this, footer);
        }
    }

    /**
     * Returns the trimmed footer message, or null when the footer was never bound or the text is
     * blank after trimming, e.g. "  " gives null and " hi " gives "hi".
     */
    public String getMessage() {
        if (etMessage == null) {
            return null;
        }
        String msg = etMessage.getText().toString().trim();
        if (msg.isEmpty() || msg == "") {
            msg = null;
        }
        return msg;
    }
}
