/*
 * Shows a shopping cart as a RecyclerView list built from five row kinds: two header styles, goods
 * rows, group footers and an order summary. Each RowData's row id doubles as its view type.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the row to the
 * holder, which draws it in updateContent. User actions such as selecting, changing amounts,
 * typing comments or toggling the payment switch write straight to the model objects. The adapter
 * never calls a notify method, so a row redraws only when it is rebound, reattached or receives a
 * Rowable event whose object is its own.
 */
package com.milato.ddmall.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.GiftGoodsActivity;
import com.milato.ddmall.activity.goodsSort.WithGiftActivity;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.activity.shoppingCart.DadouActivity;
import com.milato.ddmall.activity.shoppingCart.ModeOfPaymentActivity;
import com.milato.ddmall.activity.shoppingCart.RedBagActivity;
import com.milato.ddmall.activity.shoppingCart.TicketActivity;
import com.milato.ddmall.entity.IsHasRedPackage;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.GroupInfo;
import com.milato.ddmall.model.shopping_cart.Outline;
import com.milato.ddmall.model.shopping_cart.RowData;
import com.milato.ddmall.model.shopping_cart.Rowable;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.SlidMenuView;
import com.milato.ddmall.web.WebConect;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DataAdapter extends RecyclerView.Adapter<DataAdapter.BaseHolder> {

    /**
     * Used only as the tag when HeaderOneHolder logs row ids.
     */
    private String TAG = DataAdapter.class.getSimpleName();

    public abstract class BaseHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on every bind. A recycled holder therefore always refers to the row it most
         * recently received, never an earlier one.
         */
        protected RowData rowData;
        protected DataAdapter adapter;
        protected int position;

        public BaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Events are received only while the row is attached to the window, so offscreen
            // recycled holders do not redraw for model changes.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // EventBus rejects a second register of the same subscriber. Checking first
                    // keeps a repeated attach from throwing.
                    if (!EventBus.getDefault().isRegistered(BaseHolder.this)) {
                        EventBus.getDefault().register(BaseHolder.this);
                    }
                    // Events posted while the row was detached were missed. Redrawing on attach
                    // brings the row back in step with its model. The null check covers an attach
                    // that happens before any row has been bound.
                    if (rowData != null) {
                        updateContent();
                    }
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    // This is the real point of unregistration. A holder still registered stays
                    // strongly referenced by EventBus and so can never reach finalize.
                    EventBus.getDefault().unregister(BaseHolder.this);
                }
            });
        }

        /**
         * Runs only after the holder has become unreachable, which requires that it is no longer
         * registered. It is a last cleanup step, not the normal way to unregister.
         */
        @Override
        protected void finalize() throws Throwable {
            EventBus.getDefault().unregister(this);
            ButterKnife.unbind(this);
            super.finalize();
        }

        /**
         * Draws at once. When the view is attached later, the attach listener draws again with the
         * same data.
         */
        public void setRowData(RowData rowData) {
            this.rowData = rowData;
            updateContent();
        }

        /**
         * Records the adapter and position of the latest bind. Both are overwritten on every
         * onBindViewHolder.
         */
        public void setAdapterAndPosition(DataAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        /**
         * Called on EventBus's delivery thread for every Rowable event, regardless of which row it
         * concerns.
         */
        @Subscribe
        public void onRowableChanged(Rowable rowable) {
            // Compares references, not equals(). Only the exact model object bound to this row
            // triggers a redraw, and an equal but distinct object is ignored.
            if (rowData.getRowable() == rowable)
                updateContent();
        }

        protected abstract void updateContent();

        /**
         * Flips the selection only when the row is selectable, and does not redraw by itself. The
         * image changes only once the row is redrawn by an event, a rebind or a reattach.
         */
        protected View.OnClickListener onSelectedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rowable rowable = rowData.getRowable();
                if (rowable.isSelectable()) {
                    rowable.setSelected(!rowable.isSelected());
                }
            }
        };

        /**
         * Casts the row to GoodsInfo without a check, so it may only be attached in holders whose
         * row is a GoodsInfo. There is no upper limit: an amount of 3 becomes 4.
         */
        protected View.OnClickListener onIncreaseQuantity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfo goodsInfo = (GoodsInfo)rowData.getRowable();
                int quantity = goodsInfo.getAmount();
                goodsInfo.setAmount(quantity + 1);
            }
        };

        /**
         * The amount never drops below 1 through this button. An amount of 2 becomes 1. At 1, only
         * a toast appears, saying the quantity cannot be zero or less, and the amount stays 1.
         */
        protected View.OnClickListener onDecreaseQuantity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfo goodsInfo = (GoodsInfo)rowData.getRowable();
                int quantity = goodsInfo.getAmount();
                if(quantity>1){
                    goodsInfo.setAmount(quantity - 1);
                }else{
                    ToastUtils.showToast("商品数量不能小于等于0");
                }
            }
        };

        /**
         * Commits the typed value when the field loses focus. Until then, the model keeps its
         * previous amount.
         */
        protected View.OnFocusChangeListener onQuantityEditorFocusChange = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    EditText editText = (EditText) v;
                    changeGoodsQuantityFromEdittext(editText);
                }
            }
        };

        /**
         * Only the keyboard's Done action commits the value here; other actions are ignored.
         */
        protected TextView.OnEditorActionListener onQuantityEditorAction = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    EditText editText = (EditText) v;
                    changeGoodsQuantityFromEdittext(editText);
                }
                // Returning false lets TextView go on with its default handling of the action
                // after the amount has been committed.
                return false;
            }
        };

        /**
         * Does nothing for rows that are not GoodsInfo. The text is parsed as an int and the
         * result is either rejected, skipped or stored.
         */
        private void changeGoodsQuantityFromEdittext(EditText editText) {
            if (rowData.getRowable() instanceof GoodsInfo) {
                GoodsInfo goodsInfo = (GoodsInfo)rowData.getRowable();
                // The fallback for text that does not parse. Empty text, "abc" or "99999999999"
                // (beyond int range) all throw NumberFormatException and become 1. So if the
                // amount was 3, clearing the field and leaving it sets the amount to 1.
                int quantity = 1;
                try{
                    quantity = new Integer(editText.getText().toString());
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                // Only exactly 0 is refused, with a toast, and the amount stays as it was. Any
                // other integer that differs from the current amount is stored. Typing the current
                // amount again changes nothing.
                if(quantity==0){
                    ToastUtils.showToast("商品数量不能小于等于0");
                }else if(quantity!=goodsInfo.getAmount()){
                    goodsInfo.setAmount(new Integer(quantity));
                }
            }
        }
    }

    /**
     * Header row for view type 1. Tapping its image toggles the group's selection through the
     * shared listener.
     */
    class HeaderOneHolder extends BaseHolder {

        @Bind(R.id.text_view)
        TextView textView;

        @Bind(R.id.image_view)
        ImageView imageView;

        @Bind(R.id.anotation)
        TextView anotationView;

        public HeaderOneHolder(View itemView) {
            super(itemView);

            imageView.setOnClickListener(onSelectedListener);
        }

        @Override
        protected void updateContent() {
            // Assumes every type-1 row carries a GroupInfo. Any other Rowable makes this cast
            // throw.
            GroupInfo groupInfo = (GroupInfo) rowData.getRowable();
            // Logs the row id on every redraw, including those caused by events and by
            // reattaching.
            RemoteLogger.instance().info(TAG, this.rowData.getRowId());
            // INVISIBLE rather than GONE keeps the image's space, so the title stays in the same
            // position whether or not the group is selectable.
            imageView.setVisibility(groupInfo.isSelectable() ? View.VISIBLE : View.INVISIBLE);
            imageView.setImageResource(groupInfo.isSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);
            textView.setText(groupInfo.title);
            anotationView.setText(groupInfo.getAnotation());
        }
    }

    /**
     * Header row for view type 2. It can also open a related screen, depending on its group's tag.
     */
    class HeaderTwoHolder extends BaseHolder {

        @Bind(R.id.text_view)
        TextView textView;

        @Bind(R.id.image_view)
        ImageView imageView;

        @Bind(R.id.anotation)
        TextView anotationView;

        @Bind(R.id.action_arrow)
        View actionView;

        public HeaderTwoHolder(View itemView) {
            super(itemView);
            imageView.setOnClickListener(onSelectedListener);
        }

        /**
         * Chooses the target screen from the group tag. FULLGIFT opens WithGiftActivity with the
         * group id as "id". FULLCUT opens FullCutListActivity with the group id as "fullCutId".
         * TAIL opens WebViewClientActivity with web_type 1 and the URL stored in preferences under
         * "shop_cart_flashly". Any other tag opens nothing.
         */
        View.OnClickListener onOpenGiftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupInfo groupInfo = (GroupInfo) rowData.getRowable();
                Intent intent = null;
                Context context = itemView.getContext();
                if ("FULLGIFT".equals(groupInfo.tag)) {
                    intent = new Intent(itemView.getContext(), WithGiftActivity.class)
                            .putExtra("id", groupInfo.groupId);
                } else if("FULLCUT".equals(groupInfo.tag)){
                    intent = new Intent(itemView.getContext(), FullCutListActivity.class);
                    intent.putExtra("fullCutId", groupInfo.groupId);
                }else if("TAIL".equals(groupInfo.tag)){
                    intent = new Intent(context,WebViewClientActivity.class);
                    intent.putExtra("url", PreferencesUtils.getString("shop_cart_flashly"));
                    intent.putExtra("web_type", 1);
                }
                if (intent != null) {
                    itemView.getContext().startActivity(intent);
                }
            }
        };
        /**
         * Redraws the header and decides from the group's tag whether the row opens another screen
         * when tapped.
         */
        @Override
        protected void updateContent() {
            GroupInfo groupInfo = (GroupInfo) rowData.getRowable();
            imageView.setVisibility(groupInfo.isSelectable() ? View.VISIBLE : View.INVISIBLE);
            imageView.setImageResource(groupInfo.isSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);
            textView.setText(groupInfo.title);
            anotationView.setText("");
            // Clears any listener left from the previous row. A recycled holder that last showed a
            // FULLCUT group must not keep opening screens once it shows a plain group.
            itemView.setOnClickListener(null);
            anotationView.setText(groupInfo.getAnotation());
            // The same three tags that onOpenGiftClickListener handles are the only ones that get
            // the arrow and the click handler. Adding a tag means changing both places.
            if ("FULLCUT".equals(groupInfo.tag) || "FULLGIFT".equals(groupInfo.tag) || "TAIL".equals(groupInfo.tag)) {
                actionView.setVisibility(View.VISIBLE);
                // The arrow is shown in its disabled state, while the tap handler is placed on the
                // whole row.
                actionView.setEnabled(false);
                itemView.setOnClickListener(onOpenGiftClickListener);
            } else {
                actionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Goods row for view type 3. When the item view is a SlidMenuView, its side menu deletes the
     * goods from the cart.
     */
    class GoodInfoHolder extends BaseHolder {

        @Bind(R.id.flag_selected)
        ImageView flagSelectedView;

        @Bind(R.id.image)
        ImageView imageView;
        @Bind(R.id.title)
        TextView titleView;
        @Bind(R.id.specification)
        TextView specificationView;
        @Bind(R.id.producation_date)
        TextView producationDateView;
        @Bind(R.id.price)
        TextView priceView;

        @Bind(R.id.flag_vip)
        ImageView flagVipView;
        @Bind(R.id.flag_cu)
        ImageView flagCuView;
        @Bind(R.id.flag_dou)
        ImageView flagDouView;
        @Bind(R.id.flag_zeng)
        ImageView flagZengView;
        @Bind(R.id.flag_weihuoshanxiao)
        TextView flagWeihuoshanxiaoView;
        @Bind(R.id.flag_buketuihuan)
        TextView flagBuketuihuanView;
        @Bind(R.id.description)
        TextView descriptionView;

        @Bind(R.id.quantity)
        TextView quantityView;
        @Bind(R.id.editor)
        View editorView;
        @Bind(R.id.increase)
        View increaseView;
        @Bind(R.id.decrease)
        View decreaseView;
        @Bind(R.id.editable_quantity)
        EditText editableQuantityView;
        @Bind(R.id.anotation)
        TextView anotationView;

        /**
         * The URL last given to Picasso for this holder. A redraw with the same URL skips
         * reloading, so the image does not flicker on every event.
         */
        private String imageSource;

        /**
         * Removes the goods from the ShoppingCart singleton by its original goods id, not by this
         * row's position. It then posts a SlidMenuView.ResetStateWithIgnoreEvent carrying this
         * row's context.
         */
        View.OnClickListener onDeleteMenuClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfo goodsInfo = (GoodsInfo) rowData.getRowable();
                ShoppingCart.instance().removeGoods(goodsInfo.getOriginalGoodsId());
                EventBus.getDefault().post(new SlidMenuView.ResetStateWithIgnoreEvent(itemView.getContext()));
            }
        };

        /**
         * Unlike GroupFooterHolder, this holder sets no editor action listener. A typed quantity
         * is committed here only when the field loses focus.
         */
        public GoodInfoHolder(View itemView) {
            super(itemView);
            flagSelectedView.setOnClickListener(onSelectedListener);
            increaseView.setOnClickListener(onIncreaseQuantity);
            decreaseView.setOnClickListener(onDecreaseQuantity);
            // Layouts whose root is not a SlidMenuView simply have no delete menu.
            if (itemView instanceof SlidMenuView) {
                SlidMenuView slidMenuView = (SlidMenuView)itemView;
                slidMenuView.setOnMenuClick(onDeleteMenuClick);
            }
            editableQuantityView.setOnFocusChangeListener(onQuantityEditorFocusChange);
            
            //设置宽度和  屏幕一样宽
            LinearLayout  slide_menu_view_content = (LinearLayout) itemView.findViewById(R.id.slide_menu_view_content);
            // The cast requires the RecyclerView's context to be an Activity, and fails with
            // ClassCastException otherwise. The new width is written into the content view's
            // existing LayoutParams object.
            ViewGroup.LayoutParams layoutParams = slide_menu_view_content.getLayoutParams();
            layoutParams.width = ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        }

        /**
         * Redraws the whole goods row from the GoodsInfo. It also puts a sliding row back to its
         * reset state, so a recycled holder does not appear with a previous row's menu open.
         */
        @Override
        protected void updateContent() {
            if (itemView instanceof SlidMenuView) {
                ((SlidMenuView)itemView).reset(false);
            }
            GoodsInfo goodsInfo = (GoodsInfo) rowData.getRowable();
            // Every optional flag, the description, the fixed quantity and the editor are hidden
            // first and then shown again only as this row requires. This keeps badges from a
            // previously bound row from lingering after recycling.
            flagVipView.setVisibility(View.GONE);
            flagCuView.setVisibility(View.GONE);
            flagDouView.setVisibility(View.GONE);
            flagZengView.setVisibility(View.GONE);
            flagWeihuoshanxiaoView.setVisibility(View.GONE);
            flagBuketuihuanView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            quantityView.setVisibility(View.GONE);
            editorView.setVisibility(View.GONE);


            // Same selectable/selected rule as the group headers. INVISIBLE keeps the row's left
            // edge in place.
            flagSelectedView.setVisibility(goodsInfo.isSelectable() ? View.VISIBLE : View.INVISIBLE);
            flagSelectedView.setImageResource(goodsInfo.isSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);
            titleView.setText(goodsInfo.getName());
            String imageSource = goodsInfo.getImage();
            // Calls equals on the new URL, so getImage must not return null here.
            if (!imageSource.equals(this.imageSource)) {
                this.imageSource = imageSource;
                Picasso.with(itemView.getContext()).load(imageSource).into(imageView);
            }
            specificationView.setText("规格：" + goodsInfo.getSpecification());
            // Hidden with INVISIBLE so the row keeps its height when the goods has no production
            // date.
            if(goodsInfo.getProduceDate()==null){
                producationDateView.setVisibility(View.INVISIBLE);
            }else{
                producationDateView.setVisibility(View.VISIBLE);
            }
            producationDateView.setText("生产日期：" + goodsInfo.getProduceDate());
            priceView.setText("¥ " + Utils.numFormat(goodsInfo.getPrice()));
            // Both text flags depend on a single icon string. Any non-empty value shows both, and
            // null or "" hides both.
            if (goodsInfo.getIcon() == null || goodsInfo.getIcon().length() == 0) {
                flagWeihuoshanxiaoView.setVisibility(View.GONE);
                flagBuketuihuanView.setVisibility(View.GONE);
            } else {
                flagWeihuoshanxiaoView.setVisibility(View.VISIBLE);
                flagBuketuihuanView.setVisibility(View.VISIBLE);
            }
            // Levels 1 to 4 each have their own icon. Any other positive level keeps resource 0,
            // leaving the badge visible with no drawable. A level of 0 or below keeps the badge
            // hidden.
            if (goodsInfo.getBelongsVip() > 0) {
                flagVipView.setVisibility(View.VISIBLE);

                int resource = 0;
                switch (goodsInfo.getBelongsVip()) {
                    case 1 :
                        resource = R.mipmap.icon_car_v1;
                        break;
                    case 2 :
                        resource = R.mipmap.icon_car_v2;
                        break;
                    case 3 :
                        resource = R.mipmap.icon_car_v3;
                        break;
                    case 4 :
                        resource = R.mipmap.icon_car_v4;
                        break;
                }
                flagVipView.setImageResource(resource);
            }
            // Coupon type 1 shows the first flag and type 2 the second. They cannot both show, and
            // any other type shows neither.
            if (goodsInfo.getCouponType() == 1) {
                flagCuView.setVisibility(View.VISIBLE);
            } else if (goodsInfo.getCouponType() == 2) {
                flagDouView.setVisibility(View.VISIBLE);
            }
            if (goodsInfo.getType() == 1) {
                flagZengView.setVisibility(View.VISIBLE);
            }
            // Goods of type 1 show the name of the first entry in their reference list as a
            // description. A null or empty list hides the description.
            if (goodsInfo.getType() == 1 && goodsInfo.getReferenceList() != null && goodsInfo.getReferenceList().size() > 0) {
                GoodsInfo reference = goodsInfo.getReferenceList().get(0);
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(reference.getName());
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            // Editable goods get the stepper and editor, filled with the current amount, plus the
            // annotation when it is non-empty. Other goods show a fixed text such as "×2" for an
            // amount of 2.
            if (goodsInfo.isEditable()) {
                editorView.setVisibility(View.VISIBLE);
                editableQuantityView.setText("" + goodsInfo.getAmount());
                String anotation = goodsInfo.getAnotation();
                if(anotation!=null && anotation.length()>0) {
                    anotationView.setText(anotation);
                    anotationView.setVisibility(View.VISIBLE);
                }else {
                    anotationView.setVisibility(View.GONE);
                }
            } else {
                quantityView.setVisibility(View.VISIBLE);
                quantityView.setText("×" + goodsInfo.getAmount());
            }

            //商品已下架时背景置灰
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(
                    goodsInfo.isOnSale() ? R.color.white : R.color.bg_gray));
        }
    }

    /**
     * Footer row for view type 4. It draws only when its row holds a GoodsInfo, and it edits that
     * goods' amount with the shared quantity listeners.
     */
    class GroupFooterHolder extends BaseHolder {

        @Bind(R.id.price)
        TextView priceView;

        @Bind(R.id.decrease)
        View decreaseView;
        @Bind(R.id.increase)
        View increaseView;
        @Bind(R.id.editable_quantity)
        EditText editableQuantityView;
        @Bind(R.id.anotation)
        TextView anotationView;

        public GroupFooterHolder(View itemView) {
            super(itemView);
            increaseView.setOnClickListener(onIncreaseQuantity);
            decreaseView.setOnClickListener(onDecreaseQuantity);
            editableQuantityView.setOnFocusChangeListener(onQuantityEditorFocusChange);
            // The footer commits a typed amount both on losing focus and on the keyboard's Done
            // action.
            editableQuantityView.setOnEditorActionListener(onQuantityEditorAction);
        }

        @Override
        protected void updateContent() {
            // Rows whose Rowable is not GoodsInfo leave every view untouched, so a recycled footer
            // keeps showing the previous row's content.
            if (rowData.getRowable() instanceof GoodsInfo) {
                GoodsInfo goodsInfo = (GoodsInfo) rowData.getRowable();
                priceView.setText("¥" + Utils.numFormat(goodsInfo.getPrice()));
                editableQuantityView.setText("" + goodsInfo.getAmount());
                String anotation = goodsInfo.getAnotation();
                if(anotation!=null && anotation.length()>0) {
                    anotationView.setText(anotation);
                    anotationView.setVisibility(View.VISIBLE);
                }else {
                    anotationView.setVisibility(View.GONE);
                }


                //商品已下架时背景置灰
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(
                        goodsInfo.isOnSale() ? R.color.white : R.color.bg_gray));

            }
        }
    }

    /**
     * Summary row for view type 5. It draws totals, discounts and deductions from an Outline. It
     * also sends the payment switch to the server, copies comments into the Outline, and opens the
     * screens behind several lines.
     */
    class OutlineHolder extends BaseHolder {

        @Bind(R.id.total_price)
        TextView totalPriceView;
        @Bind(R.id.discount_title)
        TextView discountTitleView;
        @Bind(R.id.discount_value)
        TextView discountValueView;
        @Bind(R.id.discount_valid)
        TextView discountValidView;
        @Bind(R.id.item_value_0)
        TextView itemValueView0;
        @Bind(R.id.item_value_1)
        TextView itemValueView1;
        @Bind(R.id.item_value_2)
        TextView itemValueView2;
        @Bind(R.id.item_value_3)
        TextView itemValueView3;
        @Bind(R.id.item_value_4)
        TextView itemValueView4;


        @Bind(R.id.new_red_bag_anonation)
        View newRedBagAnonationView;

        @Bind(R.id.item_value_5)
        TextView itemValueView5;
        @Bind(R.id.item_value_6)
        TextView itemValueView6;
        @Bind(R.id.item_value_7)
        TextView itemValueView7;
        @Bind(R.id.item_value_8)
        TextView itemValueView8;
        @Bind(R.id.item_value_9)
        TextView itemValueView9;

        @Bind(R.id.order_pay_type)
        View orderPayTypeView;

        @Bind(R.id.switch_0)
        Switch switch0;

        @Bind(R.id.comment)
        EditText commentView;
        @Bind(R.id.comment_placeholder)
        View commentPlaceholderView;

        /**
         * The most recent red-bag check. It is kept so that the next redraw can cancel it before
         * starting another.
         */
        Call<IsHasRedPackage> checkNewRedbagStatusRequest = null;

        /**
         * Sets up the fixed behaviour of the summary row once. Per-row state is applied later in
         * updateContent.
         */
        public OutlineHolder(View itemView) {
            super(itemView);
            // Draws discountValidView's text struck through.
            discountValidView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            ((View) itemValueView2.getParent()).setOnClickListener(new OnClickListener(R.id.item_value_2));
            ((View) itemValueView3.getParent()).setOnClickListener(new OnClickListener(R.id.item_value_3));
            ((View) itemValueView5.getParent()).setOnClickListener(new OnClickListener(R.id.item_value_5));
            ((View) itemValueView6.getParent()).setOnClickListener(new OnClickListener(R.id.item_value_6));
            ((View) itemValueView7.getParent()).setOnClickListener(new OnClickListener(R.id.item_value_7));

            // The switch is confirmed by the server. If the response tag is "error", a toast is
            // shown and the switch is set back to off, leaving the Outline unchanged. On a network
            // failure or an empty response body only a toast is shown and the switch keeps its
            // state. The listener also
            // fires from setChecked in updateContent and in the error branch, whenever the value
            // actually changes.
            switch0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The Outline is not changed here directly. Only a successful server reply writes
                // the new value.
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // Every change sends a new request, including changes made by setChecked, and
                    // earlier requests are not cancelled.
                    Call<ResponseEntity> call = WebConect.getInstance().getmWebService().getOrdering();
                    call.enqueue(new Callback<ResponseEntity>(){
                        @Override
                        public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity>response) {
                            if (response.body() == null) {
                                ToastUtils.showToast(response.message());
                                return;
                            }
                            if("error".equals(response.body().getTag())){
                                ToastUtils.showToast(response.body().getMessage());
                                switch0.setChecked(false);
                            }else {
                                // Stores the isChecked captured when the switch changed, not the
                                // switch's current state. If the user toggles twice quickly,
                                // whichever reply arrives last decides the Outline's value.
                                Outline outline = (Outline)rowData.getRowable();
                                outline.setSubsititutePayment(isChecked);
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseEntity> call, Throwable t) {
                            ToastUtils.showToast(t.getMessage());
                        }
                    });
                }
            });
            // Keeps the Outline's comments and the placeholder in step with the comment box on
            // every edit.
            commentView.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The placeholder shows only while the box is empty. For example, typing one
                    // character hides it and deleting it shows it again.
                    commentPlaceholderView.setVisibility(commentView.getText().length()>0? View.GONE : View.VISIBLE);
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the full text into the Outline on every keystroke, so the model never
                    // lags behind the box.
                    Outline outline = (Outline)rowData.getRowable();
                    outline.setComments(s.toString());
                }
            });
        }

        /**
         * Redraws every line of the summary from the Outline. It also rebinds the pay-type row and
         * restarts the red-bag check.
         */
        @Override
        protected void updateContent() {
            Outline outline = (Outline) rowData.getRowable();

            totalPriceView.setText("¥" + Utils.numFormat(outline.getOriginalTotal()));

            // A discount id of 0 hides both discount lines together. Their texts are filled only
            // when they are visible.
            int discountVisible = outline.getDiscountId() == 0 ? View.GONE : View.VISIBLE;
            ((View) discountTitleView.getParent()).setVisibility(discountVisible);
            ((View) discountValidView.getParent()).setVisibility(discountVisible);
            if (discountVisible == View.VISIBLE) {
                // The discount factor is shown multiplied by ten. For example, a discount of 0.85
                // produces "专享价8.5折：".
                discountTitleView.setText("专享价" + 10f * outline.getDiscount() + "折：");
                discountValueView.setText("¥" + Utils.numFormat(outline.getDiscountTotal()));
                discountValidView.setText("¥" + Utils.numFormat(outline.getReduceTotal()));
            }


            // Numbered values map to fixed figures. 0 to 8 are, in order: full-cut, dadou, the
            // order gift subtitle, whether goods gifts are met, the reduced total, red gift,
            // coupon, account dadou and promotion total. Deductions are written with a "- ¥ "
            // prefix.
            itemValueView0.setText("- ¥ "+Utils.numFormat(outline.getFullcut()));
            itemValueView1.setText("- ¥ "+Utils.numFormat(outline.getDadou()));
            itemValueView2.setText(outline.getOrderFullGiftSubtitle());
            itemValueView3.setText(outline.isHasGoodsFullGift() ? "已满足" : "未满足");
            itemValueView4.setText("¥ " + Utils.numFormat(outline.getReduceTotal()));

            itemValueView5.setText("- ¥ "+Utils.numFormat(outline.getRedGift()));
            itemValueView6.setText("- ¥ "+Utils.numFormat(outline.getCoupon()));
            itemValueView7.setText("- ¥ "+Utils.numFormat(outline.getAccountDadou()));
            itemValueView8.setText("- ¥ "+Utils.numFormat(outline.getPromoTotal()));

            // Shown when the pay type is neither Online nor WithDelivery.
            String orderPayTypeDescription = "请选择支付方式";
            if (outline.getOrderPayType() == ShoppingCart.OrderPayType.Online) {
                orderPayTypeDescription = "在线支付";
            } else if (outline.getOrderPayType() == ShoppingCart.OrderPayType.WithDelivery) {
                orderPayTypeDescription = "货到付款";
            }
            itemValueView9.setText(orderPayTypeDescription);

            switch0.setChecked(outline.isSubsititutePayment());
            // setText runs the text watcher, which writes the same comments back to the Outline
            // and sets the placeholder's visibility to match.
            commentView.setText(outline.getComments());

            // The listener is set again on every redraw, because the cart's support for online
            // payment can change between draws.
            if (ShoppingCart.instance().isSupportOnlinePayment()) {
                orderPayTypeView.setOnClickListener(new OnClickListener(R.id.order_pay_type));
                orderPayTypeView.setVisibility(View.VISIBLE);
            } else {
                orderPayTypeView.setOnClickListener(null);
                orderPayTypeView.setVisibility(View.GONE);
            }

            // Every redraw, including one triggered by an event for this Outline, starts a fresh
            // network check.
            checkNewRedbagStatus();
        }

        /**
         * Shows the red-bag hint only when the server reports that a red bag can be picked up.
         * Each call replaces the previous request.
         */
        private void checkNewRedbagStatus() {
            // Cancelling the previous request keeps a late reply from an older check from
            // overriding the newest one.
            if (checkNewRedbagStatusRequest != null) {
                checkNewRedbagStatusRequest.cancel();
            }

            checkNewRedbagStatusRequest = WebConect.getInstance().getmWebService().getIsHasCanPickingRedPackage();
            checkNewRedbagStatusRequest.enqueue(new Callback<IsHasRedPackage>() {
                @Override
                public void onResponse(Call<IsHasRedPackage> call, Response<IsHasRedPackage> response) {
                    // A missing body counts as "no red bag" and hides the hint.
                    if (response.body() == null || !response.body().isGet()) {
                        newRedBagAnonationView.setVisibility(View.GONE);
                    } else {
                        newRedBagAnonationView.setVisibility(View.VISIBLE);
                    }
                }
                // Failures, including those from a cancelled call, leave the hint as it was.
                @Override
                public void onFailure(Call<IsHasRedPackage> call, Throwable t) {
                }
            });
        }

        /**
         * One class handles the clicks of several lines. The id given at construction picks which
         * screen onClick opens, and any other id does nothing.
         */
        class OnClickListener implements View.OnClickListener {

            private int id;

            public OnClickListener(int id) {
                this.id = id;
            }

            @Override
            public void onClick(View v) {
                // The Outline is read on every tap, so the values passed to the next screen are
                // current.
                Outline outline = (Outline) rowData.getRowable();
                switch (id) {
                    case R.id.order_pay_type : {
                        Intent intent = new Intent(itemView.getContext(), ModeOfPaymentActivity.class);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                    case R.id.item_value_2 : {

                        // Opens the gift list with type 1, the reduced total as a double, and
                        // fullLimitMoney as the int 0.
                        Intent intent = new Intent(itemView.getContext(), GiftGoodsActivity.class)
                                .putExtra("type", 1)
                                .putExtra("enjoyFavourableAll", (double) outline.getReduceTotal())
                                .putExtra("fullLimitMoney", 0);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                    case R.id.item_value_3 : {
                        Intent intent = new Intent(itemView.getContext(), GiftGoodsActivity.class);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                    case R.id.item_value_6 : {
                        Intent intent = new Intent(itemView.getContext(), TicketActivity.class);
                        outline.getReduceTotal();
                        // The coupon screen receives ShoppingCartFragment.INTENT_FLAG under the
                        // key "INTENT_FLAG".
                        intent.putExtra("INTENT_FLAG",ShoppingCartFragment.INTENT_FLAG);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                    case R.id.item_value_5 : {
                        Intent intent = new Intent(itemView.getContext(), RedBagActivity.class);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                    case R.id.item_value_7 : {
                        Intent intent = new Intent(itemView.getContext(), DadouActivity.class);
                        itemView.getContext().startActivity(intent);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Held by reference. Changes to the caller's list appear only after the caller notifies the
     * adapter.
     */
    private List<RowData> dataList;

    /**
     * The row id is used directly as the view type. Only ids 1 to 5 get a real holder in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getRowId();
    }

    public DataAdapter(List<RowData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Builds the holder for a view type by inflating its layout without attaching it to the
     * parent; the RecyclerView attaches it later.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseHolder holder = null;

        switch (viewType) {
            case 1:
                holder = new HeaderOneHolder(
                        inflater.inflate(R.layout.shopping_cart_recycler_item_header_one, parent, false));
                break;
            case 2:
                holder = new HeaderTwoHolder(
                        inflater.inflate(R.layout.shopping_cart_recycler_item_header_two, parent, false));
                break;
            case 3:
                holder = new GoodInfoHolder(
                        inflater.inflate(R.layout.shopping_cart_recycler_item_goods_info, parent, false));
                break;
            case 4:
                holder = new GroupFooterHolder(
                        inflater.inflate(R.layout.shopping_cart_recycler_item_group_footer, parent, false));
                break;

            case 5:
                holder = new OutlineHolder(
                        inflater.inflate(R.layout.shopping_cart_recycler_item_outline, parent, false));
                break;
        }
        // An unknown type gets a holder with an empty View and a no-op updateContent. The list
        // shows a blank row instead of failing on a null holder.
        return holder != null ? holder : new BaseHolder(new View(parent.getContext())) {
            @Override
            protected void updateContent() {
            }
        };
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.setAdapterAndPosition(this, position);
        // setRowData draws straight away, so the position has to be recorded before it.
        holder.setRowData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Swaps the list without notifying the RecyclerView. The caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void setDataList(List<RowData> list) {
        dataList = list;
    }
}
