/*
 * Drives a shopping-cart RecyclerView: each GoodsDataEntity in listDatas becomes one row, and one
 * footer row with totals, payment mode, a switch and a message box always follows the last entity.
 * getItemViewType picks a row kind from the entity's flags. onCreateViewHolder inflates the
 * matching layout and attaches click listeners that read position or goods id from view tags at
 * click time. onBindViewHolder fills the views and refreshes those tags. Most clicks go to
 * listener interfaces the host sets through the setters, while swipe-to-delete rows share one
 * open-menu reference, mMenu, that scrolling, touches and taps close.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.RecyclerViewScrollListener;
import com.milato.ddmall.view.SlidingDelBtnView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/***
 * 可侧滑的adapter
 */

public class RecyclerAdapterCartActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingDelBtnView.IonSlidingButtonListener {
    /**
     * Pixel size of 60 dp, used as the square override size for goods thumbnails loaded with
     * Glide; only the first two constructors set it.
     */
    private int width = 0;
    /**
     * Footer message EditText, captured each time the footer is bound; it stays null until then,
     * which getMessage relies on.
     */
    private EditText etMessage = null;
    /**
     * Rows shown above the footer; the footer is not stored here but occupies the extra position
     * equal to listDatas.size().
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    /**
     * Only used to attach the scroll listener that closes an open delete menu.
     */
    private RecyclerView recyclerView;

    /***
     * 商品类型
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * View-type codes returned by getItemViewType. Several share a layout: tail, full-gift and
     * full-cut titles use the title layout, and the discount and normal section labels use the
     * discount-title layout.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int PREFERENTIAL_SUIT_TYPE = 3;
    public static final int TYPE_DISCOUNT_TITLE = 4;
    public static final int TYPE_NORMAL_TITLE = 5;
    public static final int TYPE_HAS_FULL_GIFT_TITLE = 6;
    public static final int TYPE_IS_TAIL = 7;
    public static final int TYPE_SUPPLIER_DIANDA_TITLE = 8;
    public static final int TYPE_SUPPLIER_THIRD_TITLE = 9;
    public static final int TYPE_THIRD_FULL_GIFT_INFO = 10;


    /**
     * Used to start activities, hide the soft keyboard (cast to Activity), resolve colors and load
     * package images with Glide.
     */
    private Context mContext = null;
    /**
     * Host callbacks for the matching clicks; each stays null until its setter runs, and every
     * handler in this adapter checks the listener declared in this block for null before calling
     * it.
     */
    private OnSelectClickListener mOnselctClickListener = null;
    private OnThirdItemRedbagClickListener mOnThirdItemRedbagClickListener = null;
    private OnAddGoodsClickListener mOnaddClickListener = null;
    private OnMinusGoodsClickListener mOnminusClickListener = null;
    private OnRedbagClickListener mOnRedbagClickListener = null;
    private OnDadouAccountClickListener mOnDadouAccountClickListener = null;
    private OnGoFullCutClickListener mOnGoFullCutClickListener = null;
    private OnGoFullGiftClickListener mOnGoFullGiftClickListener = null;
    private OnFullGiveClickListener mOnFullGiveClickListener = null;
    private OnModeOfPayMentClickListener modeOfPayMentClickListener = null;
    private OnFullGiftClickListener mOnFullGiftClickListener = null;
    private OnCheckedChangeListener mOnCheckedChangeListener = null;

    /**
     * Pushed into the footer switch on every footer bind; notifySwitchButton redraws at once,
     * setIsChecked waits for the next bind.
     */
    private boolean isChecked = false; //付款开关状态
    /**
     * Minimum order total for the self-operated supplier header, compared with that group's sum;
     * 0.0 by default, so no shortfall is shown until it is set.
     */
    private double startSendPrice = 0.0; //起送价

    /**
     * Screen width in pixels, forced onto the content part of each sliding row so the content
     * fills the screen width inside the sliding view.
     */
    private int layoutWidth = 0;
    /**
     * Inflates the sub-rows of package goods; only the first two constructors create it.
     */
    private LayoutInflater mInflater;
    /**
     * The single sliding row whose delete menu is open, or null when none is; set by onMenuIsOpen
     * and cleared by closeMenu.
     */
    private SlidingDelBtnView mMenu = null;
    /**
     * Receives delete-button and item clicks from sliding rows; only the Fragment constructor
     * assigns it.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    /**
     * The Fragment argument must implement IonSlidingViewClickListener, or the cast below throws
     * ClassCastException.
     */
    public RecyclerAdapterCartActivity(Context mContext, Fragment context, RecyclerView rcVCart) {
        this.mContext = mContext;
        layoutWidth = DensityUtil.getScreenWidth(mContext);
        mInflater = LayoutInflater.from(mContext);
        // 60 dp converted to pixels for the thumbnail override size.
        width = Utils.dip2px(mContext, 60);
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
        recyclerView = rcVCart;
        // Each adapter built this way adds its own scroll listener to rcVCart, so scrolling closes
        // any open menu.
        recyclerView.addOnScrollListener(new MyRecycleViewScroll());
    }

    /**
     * Same setup as the Fragment constructor but without a delete/item click listener, so
     * mIDeleteBtnClickListener stays null.
     */
    public RecyclerAdapterCartActivity(Context mContext, RecyclerView rcVCart) {
        this.mContext = mContext;
        layoutWidth = DensityUtil.getScreenWidth(mContext);
        mInflater = LayoutInflater.from(mContext);
        width = Utils.dip2px(mContext, 60);
        recyclerView = rcVCart;
        recyclerView.addOnScrollListener(new MyRecycleViewScroll());
    }


    /**
     * Scroll hook from RecyclerViewScrollListener: when onScroll runs while a menu is open, the
     * menu is closed and mMenu cleared.
     */
    class MyRecycleViewScroll extends RecyclerViewScrollListener {
        @Override
        public void onScroll() {
            if (menuIsOpen()) {
                closeMenu();
            }
        }
    }

    /***
     * 回调接口
     */
    public interface OnSelectClickListener {
        /**
         * position is the Integer stored as the plain tag of the select button during binding.
         */
        public void OnSelectClick(View v, int position);
    }

    /***
     * 第三方供应商红包点击监听事件
     */
    public interface OnThirdItemRedbagClickListener {
        /**
         * The second argument comes from the R.id.tag_position tag, which binding fills with the
         * supplier id rather than a list position.
         */
        public void OnItemRedbagClickListener(View v, int position);
    }

    /***
     * 点击全场减
     */
    public interface OnGoFullCutClickListener {
        /**
         * id is the id of the first full-cut rule of the goods row below the title.
         */
        public void OnGoFullCutClick(View view, int id);
    }

    /***
     * 点击赠品信息
     */
    public interface OnGoFullGiftClickListener {
        /**
         * id is the id of the first full-gift rule of the goods row below the title.
         */
        public void OnGoFullGiftClick(View view, int id);
    }

    /***
     * 修改商品数量
     */
    public interface OnEditTextInputClickListener {
        /**
         * Called when the quantity EditText reports IME_ACTION_DONE with non-empty text; count is
         * that text parsed with Integer.parseInt and position is the position captured at bind
         * time.
         */
        public void onEditInputListener(int position, String id, int count);
    }

    public interface OnAddGoodsClickListener {
        /**
         * id and position come from the R.id.tag_good_id and R.id.tag_position tags set on the
         * plus button during binding.
         */
        public void OnAddClick(View v, String id, int position);
    }

    public interface OnMinusGoodsClickListener {
        /**
         * Same tag contract as OnAddClick, read from the minus button.
         */
        public void OnMinusClick(View v, String id, int position);
    }

    public interface OnDadouAccountClickListener {
        /**
         * Fired by the footer's llDadou row.
         */
        public void OnDadouAccountClick(View v);
    }

    public interface OnRedbagClickListener {
        /**
         * Fired by the footer's llRed row.
         */
        public void OnRedbagClickListener(View v);
    }

    public interface OnTicktClickListener {
        /**
         * Fired by the footer's llTicket row.
         */
        public void OnTicktClick(View v);
    }

    /**
     * Null until setmOnTicktClickListener is called; the footer's ticket click checks it first.
     */
    private OnTicktClickListener mOnTicktClickListener = null;

    public void setmOnTicktClickListener(OnTicktClickListener onTicktClickListener) {
        this.mOnTicktClickListener = onTicktClickListener;
    }

    /***
     * 全场赠按钮监听
     */
    public interface OnFullGiveClickListener {
        /**
         * Fired by the footer's llFullGift row.
         */
        public void OnFullGiveClick(View v);
    }

    /***
     * 支付方式按钮监听
     */
    public interface OnModeOfPayMentClickListener {
        /**
         * Fired by the footer's llModeOfPayment row.
         */
        public void OnPayModeClick(View v);
    }

    public interface OnFullGiftClickListener {
        /**
         * Fired by the footer's llFullGiftGo row.
         */
        public void OnFullGiftClick(View v);
    }

    /***
     * switchButton监听
     */
    public interface OnCheckedChangeListener {
        /**
         * Receives every checked-state change of the footer switch, including changes made by the
         * user.
         */
        public void onCheckedChanged(CompoundButton v, boolean isChecked);
    }


    /**
     * Positions passed here come from holder.getLayoutPosition() at click time, not from the
     * position captured at bind time.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        /**
         * Fired by the delete button of a normal row or of any sub-row of a package row; for
         * sub-rows the position is that of the whole package row.
         */
        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * Null until setOnEditTextInputListener is called; package rows check it before use.
     */
    private OnEditTextInputClickListener onEditTextInputClickListener;

    /**
     * Stored only; takes effect on the next click, no redraw needed since listeners read the field
     * at click time.
     */
    public void setOnGoFullCutClickListener(OnGoFullCutClickListener mOnGoFullCutClickListener) {
        this.mOnGoFullCutClickListener = mOnGoFullCutClickListener;
    }

    public void setOnGoFullGiftClickListener(OnGoFullGiftClickListener mOnGoFullGiftClickListener) {
        this.mOnGoFullGiftClickListener = mOnGoFullGiftClickListener;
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

    public void setOnEditTextInputListener(OnEditTextInputClickListener onEditTextInputListener) {
        this.onEditTextInputClickListener = onEditTextInputListener;
    }

    /**
     * Replaces the footer data and redraws every row, not just the footer.
     */
    public void setmFooterDatas(ShoppingCartFooterEntity mFooterDatas) {
        this.mFooterDatas = mFooterDatas;
        notifyDataSetChanged();
    }

    /**
     * Swaps the row list (by reference, no copy) and the footer data together so one full refresh
     * shows both.
     */
    public void setmFooterDatas(List<GoodsDataEntity> dataEntities, ShoppingCartFooterEntity mFooterDatas) {
        this.listDatas = dataEntities;
        this.mFooterDatas = mFooterDatas;
        notifyDataSetChanged();
    }

    public void setOnThirdItemRedbagClickListener(OnThirdItemRedbagClickListener mOnThirdItemRedbagClickListener) {
        this.mOnThirdItemRedbagClickListener = mOnThirdItemRedbagClickListener;
    }


    public void setmOnselctClickListener(OnSelectClickListener mOnselctClickListener) {
        this.mOnselctClickListener = mOnselctClickListener;
    }

    /**
     * Starts as an empty entity so the footer can be bound before any footer data arrives.
     */
    private ShoppingCartFooterEntity mFooterDatas = new ShoppingCartFooterEntity();

    /**
     * Stored only; the footer listener reads the field when clicked.
     */
    public void setmOnFullGiveClickListener(OnFullGiveClickListener onFullGiveClickListener) {
        this.mOnFullGiveClickListener = onFullGiveClickListener;
    }

    public void setmodeOfPayMentClickListener(OnModeOfPayMentClickListener onFullGiveClickListener) {
        this.modeOfPayMentClickListener = onFullGiveClickListener;
    }

    public void setmOnFullGiftClickListener(OnFullGiftClickListener onFullGiftClickListener) {
        this.mOnFullGiftClickListener = onFullGiftClickListener;
    }

    /**
     * Stored only; the switch listener installed in onCreateViewHolder forwards to whatever is set
     * here at change time.
     */
    public void setmOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /***
     * 构造器，用于依附Activity
     */
    public RecyclerAdapterCartActivity(Activity context, List<GoodsDataEntity> data) {
        // Stores only the list and context; widths, mInflater and the scroll listener are not set
        // up by this constructor.
        this.listDatas = data;
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after the next notify.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * Updates the switch state and redraws all rows so the footer switch reflects it immediately.
     */
    public void notifySwitchButton(boolean isChecked) {
        this.isChecked = isChecked;
        notifyDataSetChanged();
    }

    /**
     * No redraw here; the new threshold appears on the next bind of the self-operated header.
     */
    public void setStartSendPrice(double startSendPrice) {
        this.startSendPrice = startSendPrice;
    }

    /**
     * Stored only; visible after the next footer bind.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * * 动态移除删除的条目
     *
     * @param position
     */
    public void removeItem(int position) {
        // Only animates removal: the entry must already be gone from listDatas, since getItemCount
        // is read from that list's size.
        notifyItemRemoved(position);
    }

    /***
     * menu打开时，将当前menu赋值给mMenu
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Called by a sliding row when its menu opens; remembering it lets later scrolls or
        // touches close it.
        mMenu = (SlidingDelBtnView) view;
    }

    /***
     * 当menu处于打开状态时，点击其他地方关闭按钮
     */
    @Override
    public void onDownOrMove(SlidingDelBtnView slidingButtonView) {
        // A touch on a different sliding row closes the open one; touching the open row itself
        // leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /***
     * 关闭menu
     */
    public void closeMenu() {
        // Requires mMenu to be non-null; every caller checks menuIsOpen first. Clearing it
        // afterwards makes menuIsOpen false again.
        mMenu.closeMenu();
        mMenu = null;
    }

    /***
     * 判断menu是否打开
     */
    public Boolean menuIsOpen() {
        // True while some row's delete menu is open.
        return mMenu != null ? true : false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder here and read tags at click time, so binding must
        // keep tags current for recycled holders. Layouts are inflated with a null parent, so the
        // inflater does not apply the XML root's layout params. An unknown view type returns null.
        View itemview = null;
        RecyclerView.ViewHolder mHolder = null;

        switch (viewType) {
            case TYPE_SUPPLIER_THIRD_TITLE: // 第三方供应商
                // Third-party supplier header: a select button plus a red-gift button.
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_supplier_title, null);
                final ImageView thirdImgSelect = (ImageView) itemview.findViewById(R.id.img_selected_state);  //选择按钮
                thirdImgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            // Reads the position from the plain tag set in onBindViewHolder.
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });

                final ImageButton tvThirdRedGift = (ImageButton) itemview.findViewById(R.id.img_btn_thrid_red_gift); // 是否有红包
                tvThirdRedGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnThirdItemRedbagClickListener != null) {
                            // The tag under R.id.tag_position holds the supplier id here.
                            mOnThirdItemRedbagClickListener.OnItemRedbagClickListener(v, (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });
                mHolder = new ViewHolderSupplier(itemview);
                break;
            case TYPE_THIRD_FULL_GIFT_INFO: //赠品
                // Gift line shown under a third-party supplier; it has no click handling.
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_third_gift, null);
                mHolder = new ViewHolderGift(itemview);
                break;
            case TYPE_SUPPLIER_DIANDA_TITLE: //自营供应商
                // Self-operated header reuses the supplier layout but wires only the select
                // button.
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_supplier_title, null);
                final ImageView diandaImgSelect = (ImageView) itemview.findViewById(R.id.img_selected_state);  //选择按钮
                diandaImgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });

                mHolder = new ViewHolderDiandaSupplier(itemview);
                break;
            case TYPE_IS_TAIL: // 尾货
            case TYPE_HAS_FULL_GIFT_TITLE:// 有赠品
            case TYPE_TITLE:  // 全场减
                // Tail, full-gift and full-cut titles share one layout; onBindViewHolder decides
                // text and click target per type.
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_title, null);
                mHolder = new ViewHolderTitle(itemview);
                break;
            case TYPE_DISCOUNT_TITLE:  // 特价商品
            case TYPE_NORMAL_TITLE:  // 正常销售
                // Section labels; only their text differs at bind time.
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_discount_title, null);
                mHolder = new ViewHolderDisCountTitle(itemview);
                break;
            case TYPE_FOOTER:  //footer
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_shopping_cart, null);
                mHolder = new ViewHolderFooter(itemview);
                // Footer clicks are wired once here; values are filled on every bind.
                final ViewHolderFooter mHolderFooter = (ViewHolderFooter) mHolder;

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
                mHolderFooter.llTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTicktClickListener != null) {

                            mOnTicktClickListener.OnTicktClick(v);
                        }
                    }
                });

                //全场赠点击事件
                mHolderFooter.llFullGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFullGiveClickListener != null) {
                            mOnFullGiveClickListener.OnFullGiveClick(v);
                        }
                    }
                });
                //赠品跳转
                mHolderFooter.llFullGiftGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFullGiftClickListener != null) {
                            mOnFullGiftClickListener.OnFullGiftClick(v);
                        }
                    }
                });
                //支付方式点击事件
                mHolderFooter.llModeOfPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (modeOfPayMentClickListener != null) {
                            modeOfPayMentClickListener.OnPayModeClick(v);
                        }
                    }
                });

                //付款开关监听
                mHolderFooter.orderIngSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (mOnCheckedChangeListener != null) {
                            mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                        }
                    }
                });

                final EditText etMessageFooter = mHolderFooter.etMessage; //留言
                // Lets the multi-line message box scroll its own text inside the list.
                mHolderFooter.etMessage.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Stops the parent from stealing the gesture while the finger is down.
                        etMessageFooter.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                // Hands touch interception back to the parent once the finger
                                // lifts.
                                etMessageFooter.getParent().requestDisallowInterceptTouchEvent(false);
                                break;

                        }
                        // Returning false lets the EditText still handle the touch itself (focus,
                        // cursor, scrolling).
                        return false;
                    }
                });

                break;
            case PREFERENTIAL_SUIT_TYPE:
                // Package row: select, plus and minus buttons wired the same way as a normal goods
                // row.
                itemview = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_shopping_cart_preferential_set_item, null);
                mHolder = new PreViewHolder(itemview);
                ImageView imgPreSelect = (ImageView) itemview.findViewById(R.id.img_pre_selected_state);  //选择按钮
                imgPreSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });
                ImageView imgPreAdd = (ImageView) itemview.findViewById(R.id.img_add);   //点击增加商品的数量
                imgPreAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnaddClickListener != null) {
                            // Goods id and position come from tags refreshed on every bind.
                            mOnaddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });
                ImageView imgPreMinus = (ImageView) itemview.findViewById(R.id.img_minus);   //点击减少商品的数量
                imgPreMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnminusClickListener != null) {
                            mOnminusClickListener.OnMinusClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });

                break;
            case TYPE_NORMAL: //正常商品
                // Normal goods row; its root is a SlidingDelBtnView (the holder constructor casts
                // to it).
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, null);
                ImageView imgSelect = (ImageView) itemview.findViewById(R.id.img_selected_state);  //选择按钮
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnselctClickListener != null) {
                            mOnselctClickListener.OnSelectClick(v, (Integer) v.getTag());
                        }
                    }
                });
                ImageView imgAdd = (ImageView) itemview.findViewById(R.id.img_add);   //点击增加商品的数量
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnaddClickListener != null) {
                            mOnaddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });
                ImageView imgMinus = (ImageView) itemview.findViewById(R.id.img_minus);   //点击减少商品的数量
                imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnminusClickListener != null) {
                            mOnminusClickListener.OnMinusClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position));
                        }
                    }
                });

                final RelativeLayout layoutContents = (RelativeLayout) itemview.findViewById(R.id.layout_content);
                // Sets the content width to the screen width at creation; binding sets it again
                // for recycled holders.
                layoutContents.getLayoutParams().width = layoutWidth;

                // The holder constructor registers this adapter as the row's sliding listener.
                mHolder = new ViewHolderItem(itemview);
                break;
            default:
                break;
        }
        return mHolder;
    }


    /**
     * Positions below listDatas.size() are entity rows and the position equal to it is the footer.
     * Each branch casts the holder to the class onCreateViewHolder created for that row's type, so
     * an entity's flags must lead getItemViewType and this chain to matching branches. The
     * full-cut and package branches test entity flags directly rather than the view type.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position < listDatas.size()) {
            if (getItemViewType(position) == TYPE_SUPPLIER_DIANDA_TITLE) {//自营供应商
                GoodsDataEntity datas = listDatas.get(position);
                ViewHolderDiandaSupplier supplierHolder = (ViewHolderDiandaSupplier) holder;


                // Shows the shortfall when the group sum is below startSendPrice; e.g. threshold
                // 100 and sum 72.5 show a shortfall of 27.5, while a sum of 100 or more hides the
                // line.
                if (datas.getSupplierGroupSum() < startSendPrice) {
                    supplierHolder.tvSendFeeTitle.setVisibility(View.VISIBLE);
                    supplierHolder.tvSendFeeTitle.setText("还差￥" + Utils.subZeroAndDot(Utils.numFormat(startSendPrice - datas.getSupplierGroupSum())) + "起送");
                } else {
                    supplierHolder.tvSendFeeTitle.setVisibility(View.GONE);
                }

                // The pay-on-delivery label is always hidden on the self-operated header.
                supplierHolder.tvPayDeliveryTitle.setVisibility(View.GONE);
                // The self-operated header always shows this fixed title.
                supplierHolder.tvTitle.setText("示例优选自营");
                // Select icon reflects the entity's isSelected flag; the tag below is what the
                // select click reports.
                supplierHolder.imgSelectedState
                        .setImageResource(listDatas.get(position).getIsSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);
                supplierHolder.imgSelectedState.setTag(position);
            } else if (getItemViewType(position) == TYPE_SUPPLIER_THIRD_TITLE) { // 三方商
                GoodsDataEntity datas = listDatas.get(position);
                ViewHolderSupplier supplierHolder = (ViewHolderSupplier) holder;
                // Resets every optional view first because a recycled holder may still show
                // another supplier's state.
                supplierHolder.tvTitle.setVisibility(View.VISIBLE);
                supplierHolder.tvPayDeliveryTitle.setVisibility(View.GONE);
                supplierHolder.tvSendFeeTitle.setVisibility(View.GONE);
                supplierHolder.imgBtnThirdRedGift.setVisibility(View.GONE);

                // Without supplier info, the header keeps its previous title text and shows only
                // the select icon.
                GoodsDataEntity.SupplierInfoBean supplierInfo = datas.getSupplierInfo();
                if (supplierInfo != null) {
                    // Shortfall against the supplier's own base_delivery; e.g. base 50 and sum 30
                    // show 20 left. Reaching the base leaves the line hidden from the reset above.
                    if (datas.getSupplierGroupSum() < datas.getSupplierInfo().getBase_delivery()) {
                        supplierHolder.tvSendFeeTitle.setVisibility(View.VISIBLE);
                        supplierHolder.tvSendFeeTitle.setText(" | 还差￥" + Utils.subZeroAndDot(Utils.numFormat(datas.getSupplierInfo().getBase_delivery() - datas.getSupplierGroupSum())) + "起送");
                    }

                    // The red-gift button appears only when getHasRedGift() returns 1.
                    supplierHolder.imgBtnThirdRedGift.setVisibility(supplierInfo.getHasRedGift() == 1 ? View.VISIBLE : View.GONE);
                    supplierHolder.tvPayDeliveryTitle.setVisibility(View.VISIBLE);
                    supplierHolder.tvTitle.setText(supplierInfo.getSupplierName());
                }

                supplierHolder.imgSelectedState
                        .setImageResource(listDatas.get(position).getIsSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);
                supplierHolder.imgSelectedState.setTag(position);
                // Stores the supplier id under the position tag key; OnItemRedbagClickListener
                // receives this value.
                supplierHolder.imgBtnThirdRedGift.setTag(R.id.tag_position, datas.getSupplierId());
            } else if (getItemViewType(position) == TYPE_IS_TAIL) { // 尾货
                // Tail title shows the saved amount taken from the entity's getFullCutTitle value,
                // never the "enough" text.
                ViewHolderTitle tailTitle = (ViewHolderTitle) holder;
                tailTitle.tvTitleFullcut.setText("尾货闪购");
                tailTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                tailTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                tailTitle.tvMoneyFullcutUnenough
                        .setText(String.format("为您节省¥%s", Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getFullCutTitle()))));
                // A new click listener replaces the old one on each bind; it opens
                // WebViewClientActivity with the URL saved under "shop_cart_flashly" and web_type
                // 1.
                tailTitle.llGoFullcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebViewClientActivity.class);
                        intent.putExtra("url", PreferencesUtils.getString("shop_cart_flashly"));
                        intent.putExtra("web_type", 1);
                        mContext.startActivity(intent);
                    }
                });
            } else if (listDatas.get(position).isTitleFullCut()) { // 正常全场减
                // Full-cut title row: the promotion rule comes from the goods entity at position +
                // 1, so a title must always be followed by a goods row, while the cart total comes
                // from this title entity's getFullCutTitle.
                ViewHolderTitle mHolderTitle = (ViewHolderTitle) holder;
                final GoodsDataEntity goods = listDatas.get(position + 1);

                GoodsDataEntity.FullCutEntity fullCutEntity = null;

                // Only the first full-cut rule is used; with an empty rule list nothing in the
                // title is updated.
                if (!goods.getFullCut().isEmpty()) {
                    fullCutEntity = goods.getFullCut().get(0);
                }

                if (fullCutEntity != null) {
                    mHolderTitle.tvTitleFullcut.setText(fullCutEntity.getTitle());
                    double totalMoney = listDatas.get(position).getFullCutTitle();

                    // Type 0 is a single repeating cut and type 1 is a tiered cut; other types
                    // leave the amount texts unchanged.
                    switch (fullCutEntity.getType()) {
                        // Uniform cut: the cut repeats once per whole multiple of the limit.
                        // Example: limit 100, cut 10, total 250 gives scale 2 and 20 saved; total
                        // 60 shows 40 left to earn 10.
                        case 0: //统一立减
                            double fullCutLimit = fullCutEntity.getCutMoneyArray().get(0).getLimitMoney();
                            double fullCutValue = fullCutEntity.getCutMoneyArray().get(0).getCutMoney();
                            double fullCutLeft = fullCutLimit - totalMoney;
                            // Integer cast truncates, so 250 / 100 = 2.5 becomes 2 multiples.
                            int scale = (int) (totalMoney / fullCutLimit);
                            if (totalMoney < fullCutLimit) {
                                mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                                mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                                mHolderTitle.tvMoneyFullcutUnenough.setText("还差 ¥ " + Utils.numFormat(fullCutLeft) + " 可享受 ¥ " +
                                        Utils.numFormat(fullCutValue) + " 优惠");
                            } else {
                                mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.VISIBLE);
                                mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.GONE);
                                mHolderTitle.tvMoneyFullcutEnough.setText("已优惠 ¥ " + Utils.numFormat(scale * fullCutValue));
                            }
                            break;
                        case 1: //阶梯满减
                            // Tiers are read in list order and assumed sorted by ascending limit.
                            // Example tiers 100→10, 200→25, 300→40: total 50 shows 50 left for 10;
                            // total 150 shows 10 saved with 40 the top; total 250 passes tier 0
                            // and stops at tier 1 showing 25 saved; total 350 shows the top 40.
                            int cutMArraySize = fullCutEntity.getCutMoneyArray().size();

                            for (int i = 0; i < cutMArraySize; i++) {
                                GoodsDataEntity.FullCutEntity.CutMoneyArrayBean bean = fullCutEntity.getCutMoneyArray().get(i);
                                // With ascending limits this branch can only be reached at i = 0,
                                // because any later tier is reached only after the previous pass
                                // found the total at or above that tier's limit.
                                if (totalMoney < bean.getLimitMoney()) {  //还差
                                    fullCutLeft = bean.getLimitMoney() - totalMoney;
                                    mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                                    mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                                    mHolderTitle.tvMoneyFullcutUnenough.setText("还差 ¥ " + Utils.numFormat(fullCutLeft) +
                                            " 可享受 ¥ " + Utils.numFormat(bean.getCutMoney()) + " 优惠"
                                    );
                                    Log.d("ShoppingCutFragment ", "还差" + fullCutLeft);
                                    break;
                                } else if (totalMoney >= fullCutEntity.getCutMoneyArray().get(cutMArraySize - 1).getLimitMoney()) {  //享受最大优惠
                                    // Checked before the between-tiers test, so for the last index
                                    // this branch always wins and get(i + 1) below never runs past
                                    // the end.
                                    fullCutValue = fullCutEntity.getCutMoneyArray().get(cutMArraySize - 1).getCutMoney();
                                    mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.VISIBLE);
                                    mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.GONE);
                                    mHolderTitle.tvMoneyFullcutEnough.setText("已享受最高优惠 ¥ " + Utils.numFormat(fullCutValue));
                                    Log.d("ShoppingCutFragment ", "享受最大优惠" + fullCutValue);
                                    break;
                                } else {
                                    // Limit of the next tier; the total is within this tier when
                                    // it is at or above this limit and below the next.
                                    double nextNum = fullCutEntity.getCutMoneyArray().get(i + 1).getLimitMoney();
                                    if (totalMoney >= bean.getLimitMoney() && totalMoney < nextNum) { //已优惠，提示最高优惠
                                        fullCutValue = bean.getCutMoney();
                                        double fullCutTopValue = fullCutEntity.getCutMoneyArray().get(cutMArraySize - 1).getCutMoney();
                                        mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                                        mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                                        mHolderTitle.tvMoneyFullcutUnenough.setText("已优惠 ¥ " + Utils.numFormat(fullCutValue) +
                                                "，最高可优惠 ¥ " + Utils.numFormat(fullCutTopValue));
                                        Log.d("ShoppingCutFragment ", "总价格" + totalMoney + "\u00a0在 " + bean.getLimitMoney() + " 到 " + nextNum + " 之间 并且享受" + fullCutValue);
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    // Copies the rule into a final local so the click listener can read its id.
                    final GoodsDataEntity.FullCutEntity finalFullCutEntity = fullCutEntity;
                    mHolderTitle.llGoFullcut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks do nothing when the goods' supplier type is the string "3";
                            // getSupplierInfo must be non-null for the click to work.
                            if (!goods.getSupplierInfo().getSupplierType().equals("3")) {
                                if (mOnGoFullCutClickListener != null) {
                                    mOnGoFullCutClickListener.OnGoFullCutClick(v, finalFullCutEntity.getId());
                                }
                            }

                        }
                    });
                }

            } else if (listDatas.get(position).isHasPackage()) {   //打包商品

                // Package row: its own name, price, quantity and controls, then one inflated
                // sub-row per packaged good.
                final GoodsDataEntity datas = listDatas.get(position);
                final String goodsId = String.valueOf(datas.getId());

                PreViewHolder mHolder = (PreViewHolder) holder;
                mHolder.imgPreSelectedState
                        .setImageResource(listDatas.get(position).getIsSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray); //设置按钮状态
                // The select click reads this position back from the tag.
                mHolder.imgPreSelectedState.setTag(position);  //将选中的值放入按钮的tag中，当点击的时候取出tag，即取出选中值
                mHolder.tvPreferentialSetNum.setText(datas.getName()); // 商品名字
                // 商品价格
                mHolder.tvPreferentialSetPrice.setText("¥ " + Utils.numFormat(datas.getPrice()));
                //设置商品的数量
                mHolder.tvGoodsNum.setText(String.valueOf(datas.getQuantity()));


                //设置加减按钮与输入框的tag
                mHolder.etGoodsNum.setTag(position);  //将位置放入输入框的tag中
                // Plus and minus carry both position and goods id so their listeners need no
                // access to listDatas.
                mHolder.imgAdd.setTag(R.id.tag_position, position);  //将位置放入加号的tag中，选择加减的时候取出tag
                mHolder.imgAdd.setTag(R.id.tag_good_id, goodsId);  //将商品的id放入加号的tag中，选择加减的时候取出tag
                mHolder.imgMinus.setTag(R.id.tag_position, position);  //将位置放入减号的tag中，选择加减的时候取出tag
                mHolder.imgMinus.setTag(R.id.tag_good_id, goodsId);  //将商品的id放入减号的tag中，选择加减的时候取出tag
                // The quantity is written into both the TextView and the EditText.
                mHolder.etGoodsNum.setText(String.valueOf(datas.getQuantity()));
                //输入修改商品的数量
                mHolder.etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only IME_ACTION_DONE is handled: it hides the keyboard and reports the
                        // trimmed number; empty text is ignored and the event is still consumed.
                        // The position used is the one captured at this bind.
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            handled = true;
                            // Requires mContext to be an Activity for the keyboard call.
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                            if (onEditTextInputClickListener != null) {
                                String countStr = mHolder.etGoodsNum.getText().toString().trim();
                                if (!TextUtils.isEmpty(countStr)) {
                                    onEditTextInputClickListener.onEditInputListener(position, goodsId, Integer.parseInt(countStr));
                                }
                            }
                        }
                        return handled;
                    }
                });

                // Applies sale status, limit and stock rules to the tips and the plus/minus
                // controls.
                setPreferentialHolderItemView(datas, mHolder, position);

                // Clears sub-rows left from an earlier bind of this recycled holder before adding
                // the current ones.
                mHolder.linearPreferentialSet.removeAllViews();
                // Each packaged good gets its own inflated sub-row; name, amount, price and image
                // come from the packaged good, but spec and production date come from the package
                // entity itself.
                for (GoodsDataEntity.PackageGoodsBean goods : datas.getPackageGoods()) { //套餐商品

                    View preferentialSetItemView = mInflater
                            .inflate(R.layout.fragment_shopping_cart_preferential_set_item_normal, null);
                    TextView tvName = (TextView) preferentialSetItemView.findViewById(R.id.tv_goods_name_cart);
                    tvName.setText(goods.getName());//商品名字

                    TextView tvGoodsAmount = (TextView) preferentialSetItemView.findViewById(R.id.tv_goods_num);
                    tvGoodsAmount.setText("x" + goods.getAmount());//商品数量

                    TextView tvGoodsPrice = (TextView) preferentialSetItemView.findViewById(R.id.tv_goods_price);
                    tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getPrice())));//商品价格

                    TextView tvGoodsStandard = (TextView) preferentialSetItemView.findViewById(R.id.tv_goods_standard_cart);
                    tvGoodsStandard.setText("| " + datas.getSpecification());//规格

                    TextView tvGoodsDate = (TextView) preferentialSetItemView.findViewById(R.id.tv_goods_date_cart);
                    // Falls back to a fixed label when the package has no production date or an
                    // empty one.
                    tvGoodsDate.setText(datas.getProduceDate() == null || datas.getProduceDate().equals("") ? "暂无生产日期" :
                            datas.getProduceDate());//生产日期

                    // An image is loaded only when the good has at least one path; otherwise the
                    // layout's own image remains.
                    if (!goods.getImagePath().isEmpty()) {
                        String urlNew = Utils.getSmallImagePath(goods.getImagePath().get(0));
                        ImageView imgGoods = (ImageView) preferentialSetItemView.findViewById(R.id.img_goods_photo_cart);
                        Glide.with(mContext).load(urlNew)
                                .placeholder(R.mipmap.goods_photo)
                                .error(R.mipmap.goods_photo)
                                .override(width, width)
                                .into(imgGoods);
                    }

                    // Each sub-row is its own sliding view registered with this adapter, so mMenu
                    // may hold a sub-row as the open menu.
                    SlidingDelBtnView sildDelView = (SlidingDelBtnView) preferentialSetItemView.findViewById(R.id.rl_cart_item_parent);
                    sildDelView.setSlidingButtonListener(this);

                    RelativeLayout layoutContents = (RelativeLayout) preferentialSetItemView.findViewById(R.id.layout_content);
                    // Same screen-width content rule as normal rows.
                    layoutContents.getLayoutParams().width = layoutWidth;

                    preferentialSetItemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the package row's current layout position; the host is not
                            // told which sub-row was tapped.
                            int n = holder.getLayoutPosition();
                            mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                        }
                    });

                    layoutContents.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While any menu is open, tapping content only closes that menu and
                            // does not count as an item click.
                            if (menuIsOpen()) {
                                closeMenu();
                            } else {
                                int n = holder.getLayoutPosition();
                                mIDeleteBtnClickListener.onItemClick(v, n);
                            }
                        }
                    });

                    mHolder.linearPreferentialSet.addView(preferentialSetItemView);

                }
                // Requests a redraw after the sub-rows were rebuilt.
                mHolder.linearPreferentialSet.invalidate();

            } else if (getItemViewType(position) == TYPE_HAS_FULL_GIFT_TITLE) {    //自营赠品
                // Full-gift title: like the full-cut title it reads its rule from the goods row at
                // position + 1 and needs that row to have at least one full gift.
                ViewHolderTitle mHolderTitle = (ViewHolderTitle) holder;
                final GoodsDataEntity goods = listDatas.get(position + 1);
                final GoodsDataEntity.FullGiftsBean fullGifsEntity = goods.getFullGifts().get(0);

                //赠品标题
                mHolderTitle.tvTitleFullcut.setText(fullGifsEntity.getTitle());
                double totalMoney = listDatas.get(position).getFullCutTitle();
                double fullCutLimit = fullGifsEntity.getLimitMoney();
                double fullCutLeft = fullCutLimit - totalMoney;
                // When isIsIn() is false the gifts are shown as gone, whatever the total;
                // otherwise the total decides. Example: limit 200 and total 150 show 50 left,
                // total 200 shows the gift earned.
                if (!fullGifsEntity.isIsIn()) {
                    mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                    mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                    mHolderTitle.tvMoneyFullcutUnenough.setText("赠品已送完");
                } else {
                    if (totalMoney < fullCutLimit) { //价格没有达到满赠条件
                        mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.GONE);
                        mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.VISIBLE);
                        mHolderTitle.tvMoneyFullcutUnenough.setText("还差 ¥ " + Utils.numFormat(fullCutLeft) + " 可获得赠品");
                    } else {
                        mHolderTitle.tvMoneyFullcutEnough.setVisibility(View.VISIBLE);
                        mHolderTitle.tvMoneyFullcutUnenough.setVisibility(View.GONE);
                        mHolderTitle.tvMoneyFullcutEnough.setText("已获得赠品");
                    }
                }

                mHolderTitle.llGoFullcut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored for goods whose supplier type is "3".
                        if (!goods.getSupplierInfo().getSupplierType().equals("3")) { //第三方没有全场赠
                            if (mOnGoFullGiftClickListener != null) {
                                mOnGoFullGiftClickListener.OnGoFullGiftClick(v, fullGifsEntity.getId());
                            }
                        }

                    }
                });
            } else if (getItemViewType(position) == TYPE_THIRD_FULL_GIFT_INFO) { // 第三方供应赠品
                ViewHolderGift giftHolder = (ViewHolderGift) holder;
                final GoodsDataEntity datas = listDatas.get(position);
                // Third-party gift line shows only the gift name and its amount prefixed with "x".
                giftHolder.tvFullGiftName.setText(datas.getName());
                giftHolder.tvFullGiftAmount.setText("x" + datas.getAmount());
            } else if (getItemViewType(position) == TYPE_DISCOUNT_TITLE) {  // 特价商品
                ViewHolderDisCountTitle disCountTitle = (ViewHolderDisCountTitle) holder;
                // The label is made visible on each bind in case a recycled holder hid it.
                disCountTitle.tvTitle.setVisibility(View.VISIBLE);
                disCountTitle.tvTitle.setText("以下商品不享受红包优惠");
            } else if (getItemViewType(position) == TYPE_NORMAL_TITLE) {  // 正常商品
                ViewHolderDisCountTitle normalTitle = (ViewHolderDisCountTitle) holder;
                normalTitle.tvTitle.setVisibility(View.VISIBLE);
                normalTitle.tvTitle.setText("正常销售");
            } else { //普通商品
                // Normal goods row: content, tags, quantity editing, image, sale tips, tail info
                // and promotion tags are all set on every bind because holders are recycled.
                final GoodsDataEntity datas = listDatas.get(position);
                final String goodsId = String.valueOf(datas.getId());

                ViewHolderItem mHolderItem = (ViewHolderItem) holder;

                // Width is set again here because a recycled holder may have been created under a
                // different layout pass.
                mHolderItem.layoutContent.getLayoutParams().width = layoutWidth;

                // Delete and content clicks use the layout position at click time, so they stay
                // correct after removals that have not rebound this row.
                mHolderItem.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = holder.getLayoutPosition();
                        mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                    }
                });

                mHolderItem.layoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While any menu is open the tap only closes it; otherwise it is reported
                        // as an item click.
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            int n = holder.getLayoutPosition();
                            mIDeleteBtnClickListener.onItemClick(v, n);
                        }
                    }
                });


                // 商品价格
                mHolderItem.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getRealPrice())));
                //商品名称
                mHolderItem.tvGoodsNameCart.setText(datas.getName());
                //规格
                mHolderItem.tvGoodsStandardCart.setText("规格：" + datas.getSpecification());
                //生产日期
                mHolderItem.tvGoodsDateCart.setText(datas.getProduceDate() != null && !datas.getProduceDate().equals("") ?
                        "时间：" + datas.getProduceDate() : "暂无生产日期");
                //商品数量
                mHolderItem.tvGoodsNum.setText(datas.getQuantity() + "");
                //设置加减按钮、选择按钮与输入框的tag
                mHolderItem.etGoodsNum.setTag(position);  //将位置放入输入框的tag中
                // The select click reads this position from the plain tag.
                mHolderItem.imgSelectedState.setTag(position);  //将位置放入选择按钮的tag中，点击的时候取出tag

                // Goods id and position are written under separate tag keys so add and minus
                // clicks can report both.
                mHolderItem.imgAdd.setTag(R.id.tag_good_id, goodsId);  //将商品的id放入加号的tag中，选择加减的时候取出tag
                mHolderItem.imgAdd.setTag(R.id.tag_position, position);  //将位置放入加号的tag中，选择加减的时候取出tag

                mHolderItem.imgMinus.setTag(R.id.tag_good_id, goodsId);  //将商品的id放入减号的tag中，选择加减的时候取出tag
                mHolderItem.imgMinus.setTag(R.id.tag_position, position);  //将位置放入减号的tag中，选择加减的时候取出tag

                mHolderItem.etGoodsNum.setText(String.valueOf(datas.getQuantity()));
                //输入修改商品的数量
                mHolderItem.etGoodsNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Same Done handling as package rows: hides the keyboard, trims, skips
                        // empty text and reports the count with the position captured at this
                        // bind.
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            handled = true;
                            KeyboardUtils.hideSoftInput((Activity) mContext);
                            String countStr = mHolderItem.etGoodsNum.getText().toString().trim();
                            if (!TextUtils.isEmpty(countStr)) {
                                onEditTextInputClickListener.onEditInputListener(position, goodsId, Integer.parseInt(countStr));
                            }
                        }
                        return handled;
                    }
                });

                //设置图片
                if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
                    // Only the first image path is shown, converted to its small variant and sized
                    // to width × width pixels.
                    String urlNew = Utils.getSmallImagePath(listDatas.get(position).getImagePath().get(0));
                    Glide.with(MyApplication.context)
                            .load(urlNew)
                            .placeholder(R.mipmap.goods_photo)
                            .error(R.mipmap.goods_photo)
                            .override(width, width)
                            .into(mHolderItem.imgGoodsPhotoCart);
                } else {
                    // Cancels any pending Glide load on the recycled view and shows the
                    // placeholder, so an image from an earlier row cannot arrive late.
                    Glide.clear(mHolderItem.imgGoodsPhotoCart);
                    mHolderItem.imgGoodsPhotoCart.setImageResource(R.mipmap.goods_photo);
                }

                // Applies sale status, order limit, stock and minimum order rules to the tips and
                // controls.
                setHolderItemView(datas, mHolderItem, position);

                //尾货
                mHolderItem.txtLifeTime.setVisibility(View.GONE);
                // Defaults to the non-tail layout before checking the tail flag.
                mHolderItem.linNoTail.setVisibility(View.VISIBLE);
                mHolderItem.linTail.setVisibility(View.GONE);
                if (datas.isTail()) {
                    // The remaining-days label appears only for tail goods with tail info and more
                    // than 0 days.
                    if (datas.getTailInfo() != null && datas.getTailInfo().getRemainDay() > 0) {
                        mHolderItem.txtLifeTime.setVisibility(View.VISIBLE);
                        mHolderItem.txtLifeTime.setText(String.format("剩余有效期\n%s天", datas.getTailInfo().getRemainDay()));
                    }
                    mHolderItem.linNoTail.setVisibility(View.GONE);
                    mHolderItem.linTail.setVisibility(View.VISIBLE);
                } else {
                    //优惠标签 同步界面
                    mHolderItem.imgDadouSend.setVisibility(View.GONE);
                    // Hides every promotion tag first; the checks below switch on only those that
                    // apply.
                    mHolderItem.imgDiscount.setVisibility(View.GONE);
                    mHolderItem.imgSendGoods.setVisibility(View.GONE);
                    mHolderItem.tvSendGoodsStandard.setVisibility(View.GONE);
                    mHolderItem.imgVip.setVisibility(View.GONE);

                    //网站秒杀优惠标签
                    if (listDatas.get(position).getIsFlash() == 1) {
                        // Flash goods (getIsFlash() == 1) and onSale 1 both show the same discount
                        // tag.
                        mHolderItem.imgDiscount.setVisibility(View.VISIBLE);
                    }

                    switch (listDatas.get(position).getOnSale()) {
                        case 1: // vip专享
                            mHolderItem.imgDiscount.setVisibility(View.VISIBLE);
                            // A non-zero getGoodsVipCarDrwaId is used directly as a drawable
                            // resource id for the VIP tag.
                            if (listDatas.get(position).getGoodsVipCarDrwaId() != 0) {
                                mHolderItem.imgVip.setVisibility(View.VISIBLE);
                                mHolderItem.imgVip.setImageResource(listDatas.get(position).getGoodsVipCarDrwaId());
                            }
                            break;
                        case 2:// 大斗包邮
                            // onSale 2 shows the Dadou delivery tag; other onSale values add no
                            // tag.
                            mHolderItem.imgDadouSend.setVisibility(View.VISIBLE);
                            break;
                    }

                    //赠品
                    if (listDatas.get(position).isHasGift() && listDatas.get(position).getGifts() != null
                            && listDatas.get(position).getGifts().size() > 0) {
                        // Shown only when the goods has a gift flag and a non-empty gift list;
                        // only the first gift's name is displayed.
                        mHolderItem.imgSendGoods.setVisibility(View.VISIBLE);
                        mHolderItem.tvSendGoodsStandard.setVisibility(View.VISIBLE);
                        mHolderItem.tvSendGoodsStandard.setText(datas.getGifts().get(0).getName());
                    }
                }

                // 商品
                mHolderItem.imgSelectedState
                        .setImageResource(listDatas.get(position).getIsSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray); //设置按钮状态
            }

        } else { //footer
            // Footer: amounts, discount, full-gift state, payment mode, red-package note, switch
            // state and optional entry row all come from mFooterDatas and isChecked.
            final ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;

            // These three amounts are concatenated as returned, without numFormat.
            mHolderFooter.tvDadouSendCart.setText("- ¥ " + mFooterDatas.getDadouSend());
            mHolderFooter.tvDadouAccountCart.setText("- ¥ " + mFooterDatas.getDadouAccount());
            mHolderFooter.tvRedBagCart.setText("- ¥ " + mFooterDatas.getRedBag());
            // 总价计算
            mHolderFooter.tvPriceAll.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mFooterDatas.getPriceAll())));
            //优惠立减    价格划线
            mHolderFooter.tvEnjoyPriceAll.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mFooterDatas.getEnjoyFavourableAll())));
            // setFlags replaces all paint flags, keeping only strike-through and anti-aliasing.
            mHolderFooter.tvEnjoyPriceAll.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            //折扣
            mHolderFooter.tvEnjoyDiscountPrice.setVisibility(mFooterDatas.getEnjoyDiscount() > 0.0 ?
                    View.VISIBLE : View.GONE);
            // Visible only for a discount above 0. The discount is a fraction shown times 10, e.g.
            // 0.9 displays as 9 with 0.9 × 200 = 180 for a 200 total.
            mHolderFooter.tvEnjoyDiscountPrice.setText(String.format("专享价%s折：¥ %s",
                    Utils.subZeroAndDot(Utils.numFormat(mFooterDatas.getEnjoyDiscount() * 10)),
                    Utils.calculateAmount(Utils.numFormat(mFooterDatas.getEnjoyDiscount() * mFooterDatas.getEnjoyFavourableAll()))));

            mHolderFooter.tvEnjoyPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mFooterDatas.getEnjoyFavourableAll())));//享受优惠


            // 全场赠
            mHolderFooter.tvFullGift.setText(mFooterDatas.getFullCutGiftTitle());
            // getFullGiftStatus 0 reads as not met and any other value as met; the same status
            // hides the gift entry row llFullGiftGo only when it is -1.
            mHolderFooter.tvFullGiftStatus.setText(mFooterDatas.getFullGiftStatus() == 0 ? "未满足" : "已满足");
            // 支付方式
            mHolderFooter.tvModeOfPayment.setText(mFooterDatas.getPayment() == 0 ? "线上支付" : "货到付款");
            // Payment 0 means online and any other value means on delivery, except -1 which is
            // replaced by a prompt to choose.
            if (mFooterDatas.getPayment() == -1) {
                mHolderFooter.tvModeOfPayment.setText("请选择支付方式");
            }
            //赠品跳转入口
            mHolderFooter.llFullGiftGo.setVisibility(mFooterDatas.getFullGiftStatus() ==
                    -1 ? View.GONE : View.VISIBLE);

            //全场赠品 切换   0  未满足  1  已满足   -1 没有活动
            if (mFooterDatas.getFullCutGiftStatus() == -1) { //没有活动
                // getFullCutGiftStatus: -1 shows "no activity" in gray, 0 shows "not met" in
                // orange, 1 hides the label.
                mHolderFooter.tvFullGiftType.setVisibility(View.VISIBLE);
                mHolderFooter.tvFullGiftType.setText("暂无活动");
                mHolderFooter.tvFullGiftType.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_gray));
            } else if (mFooterDatas.getFullCutGiftStatus() == 0) {
                mHolderFooter.tvFullGiftType.setVisibility(View.VISIBLE);
                mHolderFooter.tvFullGiftType.setText("未满足");
                mHolderFooter.tvFullGiftType.setTextColor(ContextCompat.getColor(mContext, R.color.base_orange_text_color));
            } else if (mFooterDatas.getFullCutGiftStatus() == 1) {
                mHolderFooter.tvFullGiftType.setVisibility(View.GONE);
            }

            //红包备注
            if (mFooterDatas.getRedPackageStaus() == 0) {
                // INVISIBLE keeps the note's space in the layout when getRedPackageStaus() is 0.
                mHolderFooter.txtRedPackageNote.setVisibility(View.INVISIBLE);
            } else {
                mHolderFooter.txtRedPackageNote.setVisibility(View.VISIBLE);
                mHolderFooter.txtRedPackageNote.setText(mFooterDatas.getRedPackageTitle());
            }

            // Applies the adapter-level isChecked on every footer bind.
            mHolderFooter.orderIngSwitch.setChecked(isChecked);

            //直接抵扣优惠
            mHolderFooter.tvDiscountTicketCart.setText("- ¥ " + mFooterDatas.getDiscountTickt());
            // Discount total and full-cut value go through numFormat, unlike the amounts above.
            mHolderFooter.tvDiscountAll.setText("- ¥ " + Utils.numFormat(mFooterDatas.getDiscountAll()));
            mHolderFooter.tvFullCutValue.setText("- ¥ " + Utils.numFormat(mFooterDatas.getFullCutValue()));


            // The entry row llShoppCartCoaCola is shown only when the footer data's isHasCocaCola
            // flag is set.
            mHolderFooter.llShoppCartCoaCola.setVisibility(mFooterDatas.isHasCocaCola() ? View.VISIBLE : View.GONE); // 可口可乐兑换券入口出现的时机根据接口返回判断

            // Saved so getMessage and getEtMessage can reach the footer's EditText after it is
            // bound.
            etMessage = mHolderFooter.etMessage;
        }
    }


    @Override
    public int getItemCount() {
        // One extra position for the footer, so an empty list still shows one row.
        return listDatas.size() + 1;  //footer
    }

    /**
     * 加入类型进行判断
     */
    @Override
    public int getItemViewType(int position) {
        // The first matching flag wins, in this order: tail, discount, package, third-party gift,
        // full gift, normal label, self-operated supplier, third-party supplier, full cut, else
        // normal goods. E.g. an entity flagged both tail and full cut is TYPE_IS_TAIL.
        return position == listDatas.size() ? TYPE_FOOTER : listDatas.get(position).isTitleTail() ?
                TYPE_IS_TAIL : listDatas.get(position).isTitleDiscount() ?
                TYPE_DISCOUNT_TITLE : listDatas.get(position).isHasPackage() ?
                PREFERENTIAL_SUIT_TYPE : listDatas.get(position).isThirdFullGiftInfo() ? TYPE_THIRD_FULL_GIFT_INFO :
                listDatas.get(position).isTitleFullGift() ? TYPE_HAS_FULL_GIFT_TITLE :
                        listDatas.get(position).isTitleNormal() ? TYPE_NORMAL_TITLE :
                                listDatas.get(position).isSupplierDianda() ? TYPE_SUPPLIER_DIANDA_TITLE :
                                        listDatas.get(position).isSupplierThird() ? TYPE_SUPPLIER_THIRD_TITLE :
                                                listDatas.get(position).isTitleFullCut() ? TYPE_TITLE :
                                                        TYPE_NORMAL;
    }

    /***
     * 判断是否是footer
     *
     * @param position
     * @return
     */
    public boolean isFooter(int position) {
        // True only for the last position, the one past the final entity.
        return position == listDatas.size();
    }

    /***
     * 判断是否头(全场减)
     *
     * @param position
     * @return
     */
    public boolean isTitle(int position) {
        // Checks only the full-cut flag; position must be below listDatas.size().
        return listDatas.get(position).isTitleFullCut();
    }


    public String getMessage() {
        // Returns null when the footer was never bound or the trimmed message is empty; otherwise
        // the trimmed text.
        String text;
        if (etMessage == null) {
            text = null;
        } else {
            text = etMessage.getText().toString().trim();
            if (text.isEmpty() || text == "") {
                text = null;
            }
        }
        return text;
    }

    public EditText getEtMessage() {
        // Null until the footer has been bound once.
        return etMessage;
    }

    /***
     * 根据上架状态、限购与库存设置普通商品的提示和加减按钮
     */
    private void setHolderItemView(GoodsDataEntity datas, ViewHolderItem mHolderItem, int position) {
        // Resets all tips and controls to the enabled defaults first, because a recycled holder
        // may carry another row's state.
        mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
        mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
        mHolderItem.tvGoodsNoSell.setVisibility(View.GONE);
        mHolderItem.imgAdd.setClickable(true);
        mHolderItem.imgMinus.setClickable(true);
        mHolderItem.etGoodsNum.setEnabled(true);
        mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
        mHolderItem.imgMinus.setImageResource(R.mipmap.icon_shop_cart_sub);
        mHolderItem.tvContent.setBackgroundResource(R.drawable.bg_item_shoppingcart);
        // A goods is treated as on sale only when getOnSellStatus() is not 0 and isSoldAllowed()
        // is true.
        if (datas.getOnSellStatus() != 0 && datas.isSoldAllowed()) {
            // getOrderLimit -1 means no limit. The limit check only applies when stock left is at
            // least the limit; otherwise the stock check runs. Example: limit 5, left 20, quantity
            // 5 shows the limit tip and disables plus; limit 5, left 3, quantity 3 shows the stock
            // tip.
            if (datas.getOrderLimit() != -1 && datas.getLeft() >= datas.getOrderLimit()) { //限购
                if (datas.getQuantity() >= datas.getOrderLimit()) {
                    mHolderItem.tvGoodsTipLimit.setVisibility(View.VISIBLE);
                    mHolderItem.tvGoodsTipLimit.setText("今日限购" + datas.getOrderLimit() + "件");
                    mHolderItem.imgAdd.setClickable(false);
                    mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
                } else {
                    // Below the limit no tip is shown, and stock and minimum order checks are
                    // skipped in this case.
                    mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
                }
            } else if (datas.getQuantity() >= datas.getLeft()) { //库存不足
                // Quantity at or above stock left shows the remaining stock and disables plus.
                mHolderItem.tvGoodsTipLeft.setVisibility(View.VISIBLE);
                mHolderItem.tvGoodsTipLeft.setText("库存剩余" + listDatas.get(position).getLeft() + "件");
                mHolderItem.imgAdd.setClickable(false);
                mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
            } else if (datas.getQuantity() < datas.getAmount()) { //起订量
                // Quantity below getAmount shows the minimum order tip; plus and minus stay
                // enabled so the user can reach it.
                mHolderItem.tvGoodsTipLeft.setVisibility(View.VISIBLE);
                mHolderItem.tvGoodsTipLeft.setText("起订量" + datas.getAmount() + "件");
            } else {
                mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
            }
        } else { //已下架
            // Off-sale goods disable plus, minus and direct entry and switch the content
            // background.
            mHolderItem.tvGoodsNoSell.setVisibility(View.VISIBLE);
            mHolderItem.imgAdd.setClickable(false);
            mHolderItem.imgMinus.setClickable(false);
            mHolderItem.etGoodsNum.setEnabled(false);
            mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
            mHolderItem.imgMinus.setImageResource(R.mipmap.icon_shop_cart_sub);
            mHolderItem.tvContent.setBackgroundResource(R.drawable.bg_item_shopingcart_no);
        }
    }

    /***
     * 根据上架状态、限购与库存设置套餐商品的提示和加减按钮
     */
    private void setPreferentialHolderItemView(GoodsDataEntity datas, PreViewHolder mHolderItem, int position) {
        // Same rules as setHolderItemView but without the minimum order check and without changing
        // any background.
        mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
        mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
        mHolderItem.tvGoodsNoSell.setVisibility(View.GONE);
        mHolderItem.imgAdd.setClickable(true);
        mHolderItem.imgMinus.setClickable(true);
        mHolderItem.etGoodsNum.setEnabled(true);
        mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
        mHolderItem.imgMinus.setImageResource(R.mipmap.icon_shop_cart_sub);
        if (datas.getOnSellStatus() != 0 && datas.isSoldAllowed()) {
            if (datas.getOrderLimit() != -1 && datas.getLeft() >= datas.getOrderLimit()) { //限购
                if (datas.getQuantity() >= datas.getOrderLimit()) {
                    mHolderItem.tvGoodsTipLimit.setVisibility(View.VISIBLE);
                    mHolderItem.tvGoodsTipLimit.setText("今日限购" + datas.getOrderLimit() + "件");
                    mHolderItem.imgAdd.setClickable(false);
                    mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
                } else {
                    mHolderItem.tvGoodsTipLimit.setVisibility(View.GONE);
                }
            } else if (datas.getQuantity() >= datas.getLeft()) { //库存不足
                mHolderItem.tvGoodsTipLeft.setVisibility(View.VISIBLE);
                mHolderItem.tvGoodsTipLeft.setText("库存剩余" + listDatas.get(position).getLeft() + "件");
                mHolderItem.imgAdd.setClickable(false);
                mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
            } else {
                mHolderItem.tvGoodsTipLeft.setVisibility(View.GONE);
            }
        } else { //已下架
            mHolderItem.tvGoodsNoSell.setVisibility(View.VISIBLE);
            mHolderItem.imgAdd.setClickable(false);
            mHolderItem.imgMinus.setClickable(false);
            mHolderItem.etGoodsNum.setEnabled(false);
            mHolderItem.imgAdd.setImageResource(R.mipmap.icon_shop_cart_add);
            mHolderItem.imgMinus.setImageResource(R.mipmap.icon_shop_cart_sub);
        }
    }

    //自营供应商
    static class ViewHolderDiandaSupplier extends RecyclerView.ViewHolder {
        /**
         * Self-operated supplier header fields, bound by id from the supplier title layout.
         */
        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState; //是否选中
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_send_fee_title)
        TextView tvSendFeeTitle; // 起送费用
        @Bind(R.id.tv_pay_delivery_title)
        TextView tvPayDeliveryTitle;  // 到付

        ViewHolderDiandaSupplier(View view) {
            super(view);
            // ButterKnife fills the @Bind fields from the view; a missing required id throws here.
            ButterKnife.bind(this, view);
        }
    }

    // 第三方
    static class ViewHolderSupplier extends RecyclerView.ViewHolder {
        /**
         * Third-party supplier header: same views as the self-operated one plus the red-gift
         * button.
         */
        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState; //是否选中
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_send_fee_title)
        TextView tvSendFeeTitle; // 起送费用
        @Bind(R.id.tv_pay_delivery_title)
        TextView tvPayDeliveryTitle;  // 到付
        @Bind(R.id.img_btn_thrid_red_gift)
        ImageButton imgBtnThirdRedGift;  // 红包

        ViewHolderSupplier(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 优惠商品对应的holder
     */
    static class PreViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package row: header controls plus linearPreferentialSet, the container that binding
         * refills with one sub-row per packaged good.
         */
        @Bind(R.id.linear_preferential_set)
        LinearLayout linearPreferentialSet;
        @Bind(R.id.img_pre_selected_state)
        ImageView imgPreSelectedState; //是否选中
        @Bind(R.id.tv_preferential_set_num)
        TextView tvPreferentialSetNum;
        @Bind(R.id.tv_preferential_set_price)
        TextView tvPreferentialSetPrice;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;// 商品数量
        @Bind(R.id.img_minus)
        ImageView imgMinus;  //减号
        @Bind(R.id.et_goods_num)
        EditText etGoodsNum;  //数量 edittext
        @Bind(R.id.img_add)
        ImageView imgAdd; // 加号
        @Bind(R.id.tv_goods_tip_limit)
        TextView tvGoodsTipLimit; //限购
        @Bind(R.id.tv_goods_tip_left)
        TextView tvGoodsTipLeft;//库存不足
        @Bind(R.id.tv_goods_no_sell)
        TextView tvGoodsNoSell; //已下架


        PreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Not static because its constructor passes the enclosing adapter as the sliding listener.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {

        @Bind(R.id.img_selected_state)
        ImageView imgSelectedState; //是否选中
        @Bind(R.id.txt_life_time)
        TextView txtLifeTime; //剩余有效时间
        @Bind(R.id.img_goods_photo_cart)
        ImageView imgGoodsPhotoCart; //商品图片
        @Bind(R.id.img_minus)
        ImageView imgMinus;  //减号
        @Bind(R.id.et_goods_num)
        EditText etGoodsNum;  //数量 edittext
        @Bind(R.id.img_add)
        ImageView imgAdd; // 加号
        @Bind(R.id.img_discount)
        ImageView imgDiscount; //打折
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend; //大斗包邮
        @Bind(R.id.img_vip)
        ImageView imgVip; //vip专享
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods; //赠品
        @Bind(R.id.tv_goods_tip_limit)
        TextView tvGoodsTipLimit; //限购
        @Bind(R.id.tv_goods_tip_left)
        TextView tvGoodsTipLeft;//库存不足
        @Bind(R.id.tv_goods_no_sell)
        TextView tvGoodsNoSell; //已下架
        @Bind(R.id.tv_send_goods_standard)
        TextView tvSendGoodsStandard; //赠品 规格
        @Bind(R.id.tv_goods_name_cart)
        TextView tvGoodsNameCart; //商品名称
        @Bind(R.id.tv_goods_standard_cart)
        TextView tvGoodsStandardCart; //规格
        @Bind(R.id.tv_goods_date_cart)
        TextView tvGoodsDateCart; //生产日期
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice; // 商品价格
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;// 商品数量
        @Bind(R.id.linear_edit_num)
        LinearLayout linearEditNum; //加减按钮
        @Bind(R.id.tv_content)
        TextView tvContent;  //内容背景
        @Bind(R.id.tv_delete)
        TextView tvDelete;  //删除按钮
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent; //滑动删除内容
        @Bind(R.id.rl_cart_item_parent)
        SlidingDelBtnView rlCartItemParent;  //整条条目删除
        @Bind(R.id.lin_tail)
        LinearLayout linTail;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.ll_middle)
        LinearLayout llMiddle;
        @Bind(R.id.lin_no_tail)
        LinearLayout linNoTail; //非尾货

        /**
         * The row's root view must be a SlidingDelBtnView, since the constructor casts it to
         * register this adapter for menu open and touch events.
         */
        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingDelBtnView) view).setSlidingButtonListener(RecyclerAdapterCartActivity.this);
        }
    }

    /***
     * 赠品holder
     */
    static class ViewHolderGift extends RecyclerView.ViewHolder {
        /**
         * Gift line views: name and amount.
         */
        @Bind(R.id.tv_full_gift_name)
        TextView tvFullGiftName; //赠品名称
        @Bind(R.id.tv_full_gift_amount)
        TextView tvFullGiftAmount; //赠品数量

        ViewHolderGift(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shared by tail, full-gift and full-cut titles; the two amount texts are toggled so only one
     * shows at a time.
     */
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title_fullcut)
        TextView tvTitleFullcut;
        @Bind(R.id.ll_go_fullcut)
        LinearLayout llGoFullcut;
        @Bind(R.id.tv_money_fullcut_enough)
        TextView tvMoneyFullcutEnough;  // 满足
        @Bind(R.id.tv_money_fullcut_unenough)
        TextView tvMoneyFullcutUnenough; //未满足


        ViewHolderTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderDisCountTitle extends RecyclerView.ViewHolder {
        /**
         * Single label used for both the discount and normal section titles.
         */
        @Bind(R.id.tv_title_discount)
        TextView tvTitle;

        ViewHolderDisCountTitle(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        /**
         * Footer views; clickable rows are wired in onCreateViewHolder, and text and visibility
         * are refreshed on each bind.
         */
        @Bind(R.id.tv_dadou_send_cart)
        TextView tvDadouSendCart; //大斗包邮
        @Bind(R.id.tv_dadou_account_cart)
        TextView tvDadouAccountCart; //大斗金额
        @Bind(R.id.tv_discount_ticket_cart)
        TextView tvDiscountTicketCart; //抵扣卷
        @Bind(R.id.tv_red_bag_cart)
        TextView tvRedBagCart;  //红包
        @Bind(R.id.tv_price_all)
        TextView tvPriceAll; // 总价
        @Bind(R.id.tv_enjoy_price_all) //划线价格
                TextView tvEnjoyPriceAll;
        @Bind(R.id.tv_enjoy_discount_price) //折扣价格
                TextView tvEnjoyDiscountPrice;
        @Bind(R.id.tv_enjoy_price) //享受优惠的商品总金额
                TextView tvEnjoyPrice;

        @Bind(R.id.tv_full_give)//全场赠详细
        TextView tvFullGift;
        @Bind(R.id.tv_full_give_type) //全场赠
        TextView tvFullGiftType;
        @Bind(R.id.tv_full_gift_type) //全场赠满足
        TextView tvFullGiftStatus;
        @Bind(R.id.txt_red_package_note) //红包备注
        TextView txtRedPackageNote;
        @Bind(R.id.tv_mode_of_payment)//支付方式
        TextView tvModeOfPayment;
        @Bind(R.id.ll_full_gift) //赠品跳转
        LinearLayout llFullGiftGo;
        @Bind(R.id.ll_dadou)
        LinearLayout llDadou;
        @Bind(R.id.ll_red)
        LinearLayout llRed;
        @Bind(R.id.ll_ticket)
        LinearLayout llTicket;
        @Bind(R.id.ll_full_give)
        LinearLayout llFullGift;
        @Bind(R.id.ll_mode_of_payment)
        LinearLayout llModeOfPayment;
        @Bind(R.id.et_message)
        EditText etMessage; //留言内容
        @Bind(R.id.switch_ordering)
        SwitchButton orderIngSwitch; //付款切换

        @Bind(R.id.tv_discount_all)
        TextView tvDiscountAll; //抵扣
        @Bind(R.id.tv_full_cut_value)
        TextView tvFullCutValue; //抵扣金额
        @Bind(R.id.ll_shoppcart_coacola)
        LinearLayout llShoppCartCoaCola;


        /**
         * Binds all footer fields by id; each listed id must exist in the footer layout.
         */
        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
