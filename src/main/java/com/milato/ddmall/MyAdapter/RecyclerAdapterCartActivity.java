/*
 * Shows a shopping cart as one RecyclerView list. Each GoodsDataEntity in listDatas becomes either
 * a goods row or, when flagged as a full-cut title, a promotion header. One extra footer row after
 * them shows order totals from a ShoppingCartFooterEntity and an order message box.
 * getItemViewType and onBindViewHolder use the same position checks, so the holder built for a
 * view type matches the cast made on bind. Click handlers are attached once per created holder,
 * read the goods id and position from view tags refreshed on each bind, and forward to whichever
 * listener the owning screen has set.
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
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterCartActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * The footer's message box, assigned on each footer bind; it is null until the footer row has
     * been bound once, which getMessage checks.
     */
    private EditText etMessage = null;
    /**
     * Cart rows in display order. A title entry must sit directly before the goods entry whose
     * first full-cut rule it describes, because binding a title reads position + 1.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    private Activity mContext = null;
    private OnSelectClickListener mOnselctClickListener = null;
    private OnAddGoodsClickListener mOnaddClickListener = null;
    private OnMinusGoodsClickListener mOnminusClickListener = null;
    private OnRedbagClickListener mOnRedbagClickListener = null;
    private OnDadouAccountClickListener mOnDadouAccountClickListener = null;
    private OnGoFullCutClickListener mOnGoFullCutClickListener = null;
    /**
     * Starts as an empty entity, so the footer can be bound before setmFooterDatas is ever called.
     */
    private ShoppingCartFooterEntity mFooterDatas= new ShoppingCartFooterEntity();
    private OnTicktClickListener mOnTicktClickListener = null;


    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_TITLE = 2;

    /**
     * Keeps the empty default list, so only the footer row shows until setListDatas is called.
     */
    public RecyclerAdapterCartActivity(Activity context){
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself; later changes to that list only appear after a notify call
     * on this adapter.
     */
    public RecyclerAdapterCartActivity(List<GoodsDataEntity> listDatas, Activity context){
        this.listDatas = listDatas;
        this.mContext = context;
    }



    public void setOnGoFullCutClickListener(OnGoFullCutClickListener onGoFullCutClickListener){
        this.mOnGoFullCutClickListener = onGoFullCutClickListener;
    }
    public void setmOnTicktClickListener(OnTicktClickListener onTicktClickListener) {
        this.mOnTicktClickListener = onTicktClickListener;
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

    /**
     * notifyDataSetChanged rebinds every row, not only the footer, to show the new totals.
     */
    public void setmFooterDatas(ShoppingCartFooterEntity mFooterDatas) {
        this.mFooterDatas = mFooterDatas;
        notifyDataSetChanged();
    }

    public void setmOnselctClickListener(OnSelectClickListener onselctClickListener) {
        this.mOnselctClickListener = onselctClickListener;
    }

    /**
     * Replaces the whole list and refreshes all rows; the footer position moves to the new list
     * size.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the three TYPE_ constants, which are the only
        // values getItemViewType returns.
        RecyclerView.ViewHolder mHolder = null;
        View view;
        switch (viewType){
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, null);
                // The select, add and minus handlers are attached once when the row is created,
                // not on each bind. They read the row's tags at click time, and onBindViewHolder
                // refreshes those tags whenever the holder is reused for another position. Each
                // listener field is checked for null at click time, so a listener set after
                // creation still gets the click.
                ImageView imgSelect = (ImageView) view.findViewById(R.id.img_selected_state);
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnselctClickListener!=null){
                            // The tag is the Integer position stored by onBindViewHolder; the cast
                            // to int needs that tag to be set before any click.
                            mOnselctClickListener.OnSelectClick(v, (int) v.getTag());
                        }
                    }
                });
                ImageView imgAdd = (ImageView) view.findViewById(R.id.img_add);
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnaddClickListener!=null){
                            // Forwards the goods id string and position stored under tag_good_id
                            // and tag_position on the last bind.
                            mOnaddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position));
                        }
                    }
                });
                ImageView imgMinus = (ImageView) view.findViewById(R.id.img_minus);
                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnminusClickListener!=null){
                            mOnminusClickListener.OnMinusClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position));
                        }
                    }
                });
                mHolder = new ViewHolderItem(view);
                break;
            case  TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_shopping_cart, null);
                mHolder = new ViewHolderFooter(view);
                final ViewHolderFooter mHolderFooter = (ViewHolderFooter) mHolder;
                // The footer's three layouts forward taps to the dadou account, red bag and ticket
                // listeners. Each listener is looked up at click time, so one set after the footer
                // was created still receives taps.
                mHolderFooter.llDadou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnDadouAccountClickListener!=null){
                            mOnDadouAccountClickListener.OnDadouAccountClick(v);

                        }
                    }
                });
                mHolderFooter.llRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnRedbagClickListener!=null){
                            mOnRedbagClickListener.OnRedbagClickListener(v);
                        }
                    }
                });

                mHolderFooter.llTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnTicktClickListener!=null){
                            mOnTicktClickListener.OnTicktClick(v);
                        }
                    }
                });

                // Held in a final local so the anonymous touch listener can reach the same
                // EditText's parent.
                final EditText etMessageFooter = mHolderFooter.etMessage;
                // Keep the parent from stealing scroll gestures while the message box is touched
                mHolderFooter.etMessage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The request is repeated on every touch event, so the parent stays
                        // blocked for the whole gesture. Only ACTION_UP, found after masking off
                        // the pointer index bits, hands interception back to the parent.
                        etMessageFooter.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK){
                            case  MotionEvent.ACTION_UP:
                                etMessageFooter.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the EditText's own
                        // focus, cursor and text scrolling handling still runs.
                        return false;
                   }
                });
                break;
            case TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_title, null);
                mHolder = new ViewHolderTitle(view);
                break;

        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Positions below the list size are data rows; the single position equal to the size is
        // the footer.
        if(position < listDatas.size()){
            if(listDatas.get(position).isTitleFullCut()){
                ViewHolderTitle mHolderTitle = (ViewHolderTitle) holder;
                // A title row takes its text and amounts from the next entry's first full-cut
                // rule. The title must be followed by an entry whose getFullCut list has at least
                // one element.
                mHolderTitle.tvTitleFullcut.setText(listDatas.get(position + 1).getFullCut().get(0).getTitle());

                double fullCut = listDatas.get(position).getFullCutTitle();
                double fullCutLimit = listDatas.get(position + 1).getFullCut().get(0).getFirLimitMoney();
                double fullCutValue = listDatas.get(position + 1).getFullCut().get(0).getFirCutMoney();
                // Example: a title total of 80 with a limit of 100 leaves 20, shown as 20.0
                // because the double is concatenated into the text. At a total of 100 or more, the
                // else branch shows the rule's cut value instead.
                double fullCutLeft = fullCutLimit - fullCut;
                if(fullCut < fullCutLimit){
                    mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                    mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                    mHolderTitle.tvMoneyFullcutUnenough.setText("还差 ¥ " + fullCutLeft + " 享受优惠");
                }else{
                    mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.VISIBLE);
                    mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.GONE);
                    mHolderTitle.tvMoneyFullcutEnough.setText("已优惠 ¥ " + fullCutValue);
                }

                // Set on every bind so the closure captures this bind's position; the promotion id
                // passed on is that of the following entry's first full-cut rule.
                mHolderTitle.llGoFullcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnGoFullCutClickListener != null){
                            mOnGoFullCutClickListener.OnGoFullCutClick(v, listDatas.get(position + 1).getFullCut().get(0).getId());
                        }
                    }
                });

            }else{
                GoodsDataEntity datas = listDatas.get(position);

                ViewHolderItem mHolderItem = (ViewHolderItem) holder;

                mHolderItem.tvGoodsPrice.setText("¥ " + datas.getPrice());
                mHolderItem.tvGoodsNameCart.setText(datas.getName());
                mHolderItem.tvGoodsStandardCart.setText(datas.getSpecification());
                // A null or empty production date falls back to the fixed placeholder text.
                mHolderItem.tvGoodsDateCart.setText((datas.getProduceDate()!=null&&!datas.getProduceDate().isEmpty())?datas.getProduceDate():"暂无生产日期");
                mHolderItem.tvGoodsNum.setText(datas.getQuantity() + "");
                // Read back as the position by the select click handler attached in
                // onCreateViewHolder.
                mHolderItem.imgSelectedState.setTag(position);

                mHolderItem.imgAdd.setTag(R.id.tag_good_id,datas.getId() + "");
                mHolderItem.imgAdd.setTag(R.id.tag_position,position);
                //设置tag
                mHolderItem.imgMinus.setTag(R.id.tag_good_id,datas.getId() + "");
                mHolderItem.imgMinus.setTag(R.id.tag_position,position);



                // Pixel size passed to Glide's override: 60 converted through Utils.dip2px for
                // this context.
                int width = Utils.dip2px(mContext, 60);
                // Only the first image path is loaded, after Utils.getSmallImagePath maps it.
                if(listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()){
                    String url = listDatas.get(position).getImagePath().get(0);
                    String urlNew = Utils.getSmallImagePath(url);
                    Glide.with(mContext).load(urlNew)
                            .placeholder(R.mipmap.goods_photo)
                            .error(R.mipmap.goods_photo)
                            .override(width,width)
                            .into(mHolderItem.imgGoodsPhotoCart);
                }else{
                    // Glide.clear cancels any load still pending on this recycled ImageView, so an
                    // earlier row's image cannot arrive after the placeholder is set.
                    Glide.clear(mHolderItem.imgGoodsPhotoCart);
                    mHolderItem.imgGoodsPhotoCart.setImageResource(R.mipmap.goods_photo);
                }



                // Resets every state the branches below may change, because a recycled holder
                // keeps whatever its previous row set. Without this, a disabled add button or the
                // off-sale background from another item would carry over.
                mHolderItem.linearEditNum.setVisibility(View.VISIBLE);
                mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
                mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
                mHolderItem.tvGoodsNoSell.setVisibility(View.GONE);
                mHolderItem.imgAdd.setClickable(true);
                mHolderItem.imgMinus.setClickable(true);
                mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_home));
                mHolderItem.imgMinus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_minus));
                mHolderItem.rlCartItemParent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_shoppingcart));
                // An on-sell status of 0 disables both quantity buttons and swaps the background;
                // the limit and stock checks are skipped in that case.
                if(datas.getOnSellStatus() == 0){
                    mHolderItem.tvGoodsNoSell.setVisibility(View.VISIBLE);
                    mHolderItem.imgAdd.setClickable(false);
                    mHolderItem.imgMinus.setClickable(false);
                    mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                    mHolderItem.imgMinus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_minus_off));
                    mHolderItem.rlCartItemParent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_shopingcart_no));
                }else{
                    // An order limit of -1 skips the limit branch, and the limit only applies
                    // while the stock left covers it. Example: limit 3, left 10, quantity 3 shows
                    // the limit tip and disables add. Limit 3, left 2, quantity 2 goes to the
                    // stock branch and shows the stock tip instead.
                    if(datas.getOrderLimit() != -1 && datas.getLeft() >= datas.getOrderLimit()){
                        if(datas.getQuantity() >= datas.getOrderLimit()){
                            mHolderItem.tvGoodsTipLimit.setVisibility(View.VISIBLE);
                            mHolderItem.tvGoodsTipLimit.setText("今日限购" + datas.getOrderLimit() + "件");
                            // Only the add button is disabled at the cap; minus stays active so
                            // the quantity can still go down.
                            mHolderItem.imgAdd.setClickable(false);
                            mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                        }else{
                            mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);

                        }
                    }else{
                        if(datas.getQuantity() >= datas.getLeft()){
                            mHolderItem.tvGoodsTipLeft.setVisibility(View.VISIBLE);
                            mHolderItem.tvGoodsTipLeft.setText("库存剩余" + listDatas.get(position).getLeft() + "件");
                            mHolderItem.imgAdd.setClickable(false);
                            mHolderItem.imgAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_add_off));
                        }else{
                            mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
                        }

                    }
                }



                // Badge and gift views are hidden first for the same recycling reason, then shown
                // per item below.
                mHolderItem.imgDadouSend.setVisibility(View.GONE);
                mHolderItem.imgDiscount.setVisibility(View.GONE);
                mHolderItem.imgSendGoods.setVisibility(View.GONE);
                mHolderItem.tvSendGoodsStandard.setVisibility(View.GONE);


                // A sale type of 1 shows the discount badge and 2 shows the dadou send badge; any
                // other value leaves both hidden.
                switch (listDatas.get(position).getOnSale()){

                    case 1:
                        mHolderItem.imgDiscount.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mHolderItem.imgDadouSend.setVisibility(View.VISIBLE);
                        break;
                }

                if(listDatas.get(position).isHasGift()){
                    mHolderItem.imgSendGoods.setVisibility(View.VISIBLE);
                    mHolderItem.tvSendGoodsStandard.setVisibility(View.VISIBLE);
                    // Shows only the first gift's name, so an item flagged as having a gift needs
                    // at least one entry in getGifts.
                    mHolderItem.tvSendGoodsStandard.setText(datas.getGifts().get(0).getName());
                }

                // The selection icon is set in both branches, so it needs no reset above.
                if(listDatas.get(position).getIsSelected()){
                    mHolderItem.imgSelectedState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_selected_cart));
                }else{
                    mHolderItem.imgSelectedState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_unselected));
                }
            }
        }else{
            // Footer text comes only from mFooterDatas. Each discount amount is prefixed with a
            // minus sign, and the total price is not.
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            mHolderFooter.tvFullCutValue.setText("- ¥ " + mFooterDatas.getFullCutValue());
            mHolderFooter.tvDadouSendCart.setText("- ¥ " + mFooterDatas.getDadouSend());
            mHolderFooter.tvDadouAccountCart.setText("- ¥ " + mFooterDatas.getDadouAccount());
            mHolderFooter.tvRedBagCart.setText("- ¥ " + mFooterDatas.getRedBag());
            mHolderFooter.tvPriceAll.setText("¥ " + mFooterDatas.getPriceAll());
            mHolderFooter.tvDiscountTicketCart.setText("- ¥ " + mFooterDatas.getDiscountTickt());
            mHolderFooter.tvDiscountAll.setText("- ¥ " + mFooterDatas.getDiscountAll());
            mHolderFooter.tvFullCutValue.setText("- ¥ " + mFooterDatas.getFullCutValue());
            // Cached so getMessage reads the box currently on screen; each later footer bind
            // replaces the reference.
            etMessage = mHolderFooter.etMessage;
        }
    }





    @Override
    public int getItemCount() {
        // One row more than the data, for the footer; an empty list still shows the footer.
        return listDatas.size()+1;
    }




    @Override
    public int getItemViewType(int position) {
        // The footer is tested first because listDatas.get(size) would be out of range.
        return position == listDatas.size()?TYPE_FOOTER:listDatas.get(position).isTitleFullCut()?TYPE_TITLE:TYPE_NORMAL;
    }


    static class ViewHolderItem extends RecyclerView.ViewHolder{
        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState;
        @Bind(R.id.img_goods_photo_cart)
        ImageView imgGoodsPhotoCart;
        @Bind(R.id.tv_goods_name_cart)
        TextView tvGoodsNameCart;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_standard_cart)
        TextView tvGoodsStandardCart;
        @Bind(R.id.ll_middle)
        LinearLayout llMiddle;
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
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.rl_cart_item_parent)
        RelativeLayout rlCartItemParent;

        @Bind(R.id.tv_send_goods_standard)
        TextView tvSendGoodsStandard;
        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds the totals texts, the three tappable discount layouts and the order message box.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_price_all)
        TextView tvPriceAll;
        @Bind(R.id.tv_full_cut_value)
        TextView tvFullCutValue;
        @Bind(R.id.tv_dadou_send_cart)
        TextView tvDadouSendCart;
        @Bind(R.id.tv_dadou_account_cart)
        TextView tvDadouAccountCart;
        @Bind(R.id.ll_dadou)
        LinearLayout llDadou;
        @Bind(R.id.tv_red_bag_cart)
        TextView tvRedBagCart;
        @Bind(R.id.ll_red)
        LinearLayout llRed;
        @Bind(R.id.tv_discount_ticket_cart)
        TextView tvDiscountTicketCart;
        @Bind(R.id.ll_ticket)
        LinearLayout llTicket;
        @Bind(R.id.tv_discount_all)
        TextView tvDiscountAll;
        @Bind(R.id.et_message)
        EditText etMessage;


        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }

    /**
     * Header of a full-cut group, holding the rule title, two amount texts of which the adapter
     * shows one, and the layout that opens the promotion.
     */
    static class ViewHolderTitle extends RecyclerView.ViewHolder{
        @Bind(R.id.view_bar)
        View viewBar;
        @Bind(R.id.tv_title_fullcut)
        TextView tvTitleFullcut;
        @Bind(R.id.tv_money_fullcut_unenough)
        TextView tvMoneyFullcutUnenough;
        @Bind(R.id.tv_money_fullcut_enough)
        TextView tvMoneyFullcutEnough;

        @Bind(R.id.ll_go_fullcut)
        LinearLayout llGoFullcut;
        ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * True only for the position just past the last data entry.
     */
    public boolean isFooter(int position){
        return position == listDatas.size();
    }

    public boolean isTitle(int position){
        // Valid only for positions below the list size; the footer position makes List.get throw
        // IndexOutOfBoundsException.
        return listDatas.get(position).isTitleFullCut();
    }


    //获取订单留言
    public String getMessage(){
        // Returns null if the footer has never been bound. Blank or whitespace-only input returns
        // null.
        if (etMessage == null) {
            return null;
        }
        // trim drops leading and trailing whitespace, so ' hi ' comes back as 'hi'.
        String text = etMessage.getText().toString().trim();
        return  (text.isEmpty()||text=="")?null:text;
    }
    /**
     * Returns the cached footer box, which is null until the footer has been bound.
     */
    public EditText getEtMessage() {
        return etMessage;
    }

    /**
     * position is the adapter position stored on the select icon at bind time.
     */
    public interface OnSelectClickListener{
        void OnSelectClick(View v, int position);
    }
    public interface OnAddGoodsClickListener{
        void OnAddClick(View v, String goods_id, int position);
    }
    public interface OnMinusGoodsClickListener{
        void OnMinusClick(View v, String goods_id, int position);
    }
    public interface OnRedbagClickListener{
        void OnRedbagClickListener(View v);
    }
    public interface OnDadouAccountClickListener{
        void OnDadouAccountClick(View v);
    }
    /**
     * promotionId is the id of the first full-cut rule of the entry right after the tapped title
     * row.
     */
    public interface OnGoFullCutClickListener{
        void OnGoFullCutClick(View v, int promotionId);
    }

    public interface OnTicktClickListener{
        void OnTicktClick(View v);
    }

}
