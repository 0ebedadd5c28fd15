/*
 * Feeds a RecyclerView with a list of goods entities followed by one extra footer row that reports
 * the load state. getItemCount is the list size plus one, and isFooter treats only the position
 * equal to the list size as the footer. onCreateViewHolder therefore inflates either a promotion
 * item or the load-more footer. onBindViewHolder sets the footer text from the isEmpty and
 * isAllLoad flags, or fills an item's name, prices, badges, stock tip, production date and image
 * from the entity at that position. setmContext should be called before items are bound, since
 * item binding passes the Activity to Glide and to the dp conversion.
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

/**
 * 首页特惠专场adapter
 */
public class RecyclerAdapterPromotion extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the list it is given, not a copy; setListDatas and the list constructor
     * both replace this reference.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Activity used for Glide, for the dp conversion and for looking up the VIP drawable; it stays
     * null until setmContext is called.
     */
    private Activity mContext = null;

    /**
     * When true, the footer shows 未搜索到商品 whatever isAllLoad says.
     */
    private boolean isEmpty = false;

    private boolean isAllLoad = false;//是否全部加载完成

    private OnAddClickListener mOnAddClickListener = null;

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public boolean isAllLoad() {
        return isAllLoad;
    }

    /**
     * Redraws every row, because the footer text depends on this flag.
     */
    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        notifyDataSetChanged();
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }


    /**
     * View types returned by getItemViewType: 0 for goods rows, 1 for the single footer.
     */
    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_FOOTER = 1;


    public RecyclerAdapterPromotion() {

    }

    public RecyclerAdapterPromotion(List<GoodsDataEntity> listDatas) {

        this.listDatas = listDatas;

    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public interface OnAddClickListener {
        void OnAddClick(View view, String goodsId, int position, double goodsPrice);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;

    }

    /**
     * 更新某个位置的item
     */
    public void notifyItemChange(GoodsDataEntity goodsDataEntity, int position) {

        // Replacing by remove and then add at the same index keeps the size, so later positions do
        // not shift. position must be below the list size, or List.remove throws
        // IndexOutOfBoundsException.
        listDatas.remove(position);

        listDatas.add(position, goodsDataEntity);

        notifyItemChanged(position);
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mHolder = null;

        switch (viewType) {

            case TYPE_NORMAL://普通

                // Inflated with a null parent, so the layout params of the item root in the XML
                // are not applied.
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);

                mHolder = new ViewHolderPromotion(view);

                // The listener reads the position from the view tag set in onBindViewHolder
                // instead of capturing it, so a recycled holder reports the row it currently
                // shows.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {

//这里利用getTag方法，获取绑定ViewHolder时保存的位置

                            mOnItemClickListener.OnItemClick(view, (int) view.getTag());

                        }

                    }

                });

                break;

            case TYPE_FOOTER://脚布局

                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);

                mHolder = new ViewHolderFooter(viewFooter);

                break;

        }


        // Stays null for any other viewType; getItemViewType only returns the two types handled
        // here.
        return mHolder;

    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {

        // With 5 goods, getItemCount is 6 and position 5 is the footer.
        if (isFooter(position)) { //底部视图

            ViewHolderFooter holderFooter = (ViewHolderFooter) mHolder;

            if (!isEmpty) {//是否为空

                if (isAllLoad) {//已全部加载
                    holderFooter.tvLoadMore.setText("已加载全部");
                } else {//正在加载中...

                    holderFooter.tvLoadMore.setText("正在加载");
                }
            } else {//数据为空
                holderFooter.tvLoadMore.setText("未搜索到商品");
            }

            // Returning here keeps listDatas.get from being called with a position equal to the
            // list size.
            return;

        }

        // 取出实体对象中的值

        final GoodsDataEntity mData = listDatas.get(position);

        // 设置布局文件中TextView的值

        final ViewHolderPromotion holderNomal = (ViewHolderPromotion) mHolder;

// 这里将当前位置，绑定给ViewHolder，方便之后使用

        holderNomal.itemView.setTag(position);


        //商品名称
        holderNomal.tvGoodsName.setText(mData.getName());
        //给加购按钮绑定商品id和位置
        holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id, mData.getId() + "");
        // Tags hold the goods id as a String and the position on the button, so the click handler
        // can read them back.
        holderNomal.imgShoppingAdd.setTag(R.id.tag_position, position);
        // The old price and every badge are hidden first, because a recycled holder may still show
        // them for another row; the branches below only turn them on.
        holderNomal.tvGoodsYjprice.setVisibility(View.GONE);
        holderNomal.imgDadouSend.setVisibility(View.GONE);

        holderNomal.imgDiscount.setVisibility(View.GONE);

        holderNomal.imgVip.setVisibility(View.GONE);

        //isFlash 是否限时抢购 1 是 0 否
        if (listDatas.get(position).getIsFlash() == 1) {

            holderNomal.imgDiscount.setVisibility(View.VISIBLE);
        }

        // onSale values other than 1 and 2 add nothing here.
        switch (listDatas.get(position).getOnSale()) {
            case 1://onSale 商品活动，1 折扣

                // The struck-through original price appears only when the real price is lower. For
                // example, a real price of 8.5 against 10 shows it, while 10 against 10 leaves it
                // hidden.
                if (listDatas.get(position).getRealPrice() < listDatas.get(position).getYjPrice()) {
                    holderNomal.tvGoodsYjprice.setVisibility(View.VISIBLE);
                    holderNomal.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getYjPrice())));
                    // ORs the strike-through flag into the existing paint flags, so the other
                    // flags are kept.
                    holderNomal.tvGoodsYjprice.getPaint().setFlags(holderNomal.tvGoodsYjprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                holderNomal.imgDiscount.setVisibility(View.VISIBLE);

                // A nonzero value is used directly as a drawable resource id and looked up through
                // mContext, so mContext must be set here.
                if (listDatas.get(position).getGoodsVipDrwaId() != 0) {

                    holderNomal.imgVip.setVisibility(View.VISIBLE);

                    holderNomal.imgVip.setImageDrawable(mContext.getResources().getDrawable(listDatas.get(position).getGoodsVipDrwaId()));
                }


                break;
            case 2://onSale 商品活动，2 赠送大豆

                holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                break;

        }
        // The gift badge is reset before the check for the same recycling reason.
        holderNomal.imgSendGoods.setVisibility(View.GONE);

        if (listDatas.get(position).isHasGift()) {

            holderNomal.imgSendGoods.setVisibility(View.VISIBLE);

        }

        //生产日期
        if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {

            // Keeps only the text before the first space; for example, "x y" gives "x".
            String[] strs = mData.getProduceDate().split(" ");
            holderNomal.tvGoodsDate.setText(strs[0]);

        } else {
            holderNomal.tvGoodsDate.setText("暂无生产日期");
        }

        // Zero stock shows the tip and hides the add button; any other value, including a negative
        // one, shows the button.
        if (mData.getLeft() == 0) {
            holderNomal.tvNoleftTip.setVisibility(View.VISIBLE);
            holderNomal.imgShoppingAdd.setVisibility(View.GONE);

        } else {

            holderNomal.tvNoleftTip.setVisibility(View.GONE);
            holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
        }

        //商品单价
        holderNomal.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getRealPrice())));
        //商品规格
        holderNomal.tvGoodsStandard.setText(mData.getSpecification());

        //添加购物车按钮
        holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tags, position here is the value captured at bind time. When sale is
                // not allowed, Utils.showSoldAllowed runs instead of the listener.
                if (!listDatas.get(position).isSoldAllowed()) {
                    Utils.showSoldAllowed();
                } else {
                    if (mOnAddClickListener != null) {
                        // Passes the tagged id and position together with the current real price.
                        mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (int) v.getTag(R.id.tag_position), listDatas.get(position).getRealPrice());
                    }
                }

            }
        });

        // Only the first image path is shown, converted by Utils.getSmallImagePath and loaded as a
        // 65 dp square with a placeholder and an error image.
        if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
            String url = listDatas.get(position).getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            int width = Utils.dip2px(mContext, 65);
            Glide.with(mContext).load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload).override(width, width).into(holderNomal.imgGoodsPhoto);

        } else {
            // Clearing cancels any pending Glide load into this recycled view, so it cannot later
            // overwrite the placeholder.
            Glide.clear(holderNomal.imgGoodsPhoto);
            holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.bg_undownload);
        }

    }

    //判断item类型

    public boolean isFooter(int position) {

        // True only for the index one past the last goods entry.
        return position == listDatas.size();

    }

    @Override

    public int getItemCount() {

        // The extra 1 always reserves the footer row, so an empty list still shows one footer.
        return listDatas.size() + 1;

    }

    @Override


    public int getItemViewType(int position) {

        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;

    }

    /**
     * Holds the single footer TextView, which ButterKnife.bind fills in the constructor through
     * the matching view binder.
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
     * Holder for one goods row. ButterKnife.bind in the constructor fills the annotated fields,
     * and each id must exist in item_home_promotion or binding fails.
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
        public ViewHolderPromotion(View view) {

            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
