/*
 * Feeds a RecyclerView list of flash-sale goods that always ends with one footer row. setListData
 * supplies the goods together with a server time. getItemCount adds the footer row, and
 * getItemViewType places it at index listData.size(). onCreateViewHolder inflates the layout for
 * the row type and onBindViewHolder fills it in. The footer text comes from the isEmpty and
 * isLoadAll flags, which callers set. Each goods row compares the server time with its own flash
 * start and end times to pick the state button, and taps reach callers through the two listener
 * interfaces.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterFlashGoods extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so counts work before setListData runs; setListData may also store
     * null, which isFooter and getItemCount treat as a list holding only the footer.
     */
    private List<GoodsDataEntity> listData = new ArrayList<>();
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private OnAddClickListener mOnAddClickListener = null;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    /**
     * serTimeLong is the reference time passed in with the list; startTimeLong and endTimeLong are
     * overwritten on each row bind and only read within that bind.
     */
    private long serTimeLong, startTimeLong, endTimeLong;
    private boolean isEmpty = false;
    private boolean isLoadAll = false;

    /**
     * Each flag setter redraws the whole list, because only the footer reads these flags and its
     * text must change right away.
     */
    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    public boolean getIsLoadAll() {
        return this.isLoadAll;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    public RecycleAdapterFlashGoods(Context c) {
        this.context = c;
    }


    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The server time and the list are replaced together, so every row's state is judged against
     * the time that came with its data; the list reference is stored as given.
     */
    public void setListData(long serTimeLong, List<GoodsDataEntity> listData) {
        this.serTimeLong = serTimeLong;
        this.listData = listData;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder mHolder = null;

        switch (viewType) {
            case TYPE_NORMAL:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_flash_goods, null);
                // The listener is attached once per created view and reads the row from the view's
                // tag, which onBindViewHolder sets on each bind, so a recycled view reports the
                // row it now shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                        }
                    }
                });
                mHolder = new ViewHolderNomal(view);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // isEmpty takes priority over isLoadAll: with both true the footer shows the no-goods
        // text, and only when isEmpty is false does isLoadAll choose between the all-loaded and
        // loading texts.
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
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
            try {
                // Both flash times are parsed with the pattern yyyy-MM-dd HH:mm:ss; a
                // ParseException is only printed and binding carries on.
                startTimeLong = DateUtil.getLongFromString(listData.get(position).getFlash().getStartTime(), "yyyy-MM-dd HH:mm:ss");
                endTimeLong = DateUtil.getLongFromString(listData.get(position).getFlash().getEndTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            GoodsDataEntity mData = listData.get(position);
            ViewHolderNomal holderNomal = (ViewHolderNomal) holder;
            // The tag carries the row position for the item click listener set up in
            // onCreateViewHolder.
            holderNomal.itemView.setTag(position);
            holderNomal.tvGoodsName.setText(mData.getName());

            // These badges are hidden first because holders are recycled; the checks below show
            // only what this row needs, so no badge carries over from a row shown earlier.
            holderNomal.tvGoodsPriceYj.setVisibility(View.GONE);
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);
            holderNomal.imgVip.setVisibility(View.GONE);

            // The struck-through original price appears only when the flash price is below
            // yjPrice. For example, a flash price of 8 against a yjPrice of 10 shows it, while
            // equal prices keep it hidden.
            if (listData.get(position).getFlash().getPrice() < listData.get(position).getYjPrice()) {
                holderNomal.tvGoodsPriceYj.setVisibility(View.VISIBLE);
                holderNomal.tvGoodsPriceYj.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listData.get(position).getYjPrice())));
                // OR-ing the strike-through flag into the current paint flags keeps the flags
                // already set.
                holderNomal.tvGoodsPriceYj.getPaint().setFlags(holderNomal.tvGoodsPriceYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
            }
            if (mData.getIsFlash() == 1) {
                holderNomal.imgDiscount.setVisibility(View.VISIBLE);
            }

            // imgDiscount can be shown either by isFlash equal to 1 or by onSale equal to 1.
            // onSale 1 may also show the VIP badge, and onSale 2 shows imgDadouSend.
            switch (listData.get(position).getOnSale()) {
                case 1:
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);

                    // A nonzero drawable id means the goods carry their own VIP icon resource,
                    // which is loaded straight from that id.
                    if (listData.get(position).getGoodsVipDrwaId() != 0) {
                        holderNomal.imgVip.setVisibility(View.VISIBLE);
                        holderNomal.imgVip.setImageDrawable(context.getResources().getDrawable(listData.get(position).getGoodsVipDrwaId()));
                    }
                    break;
                case 2:
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }

            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if (listData.get(position).isHasGift()) {
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);

            }

            //设置图片
            int width = Utils.dip2px(context, 60);

            // The first image path is loaded at 60dp square. With no path, clearing Glide stops an
            // earlier request for this recycled view from overwriting the placeholder.
            if (listData.get(position).getImagePath() != null && listData.get(position).getImagePath().size() > 0) {
                String url = listData.get(position).getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(context).load(urlNew)
                        .placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo)
                        .override(width, width)
                        .into(holderNomal.imgGoodsPhoto);
            } else {
                Glide.clear(holderNomal.imgGoodsPhoto);
                holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }
            //设置生产日期
            if (mData.getProduceDate() == null || mData.getProduceDate() == "" || mData.getProduceDate().isEmpty()) {
                holderNomal.tvGoodsDate.setText("暂无生产日期");
            } else {
                holderNomal.tvGoodsDate.setText(mData.getProduceDate());
            }

            // The main price shows the flash price, not the goods' own price.
            holderNomal.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listData.get(position).getFlash().getPrice())));
            holderNomal.tvGoodsStandard.setText(mData.getSpecification());

            // Row state comes from the server time against the flash window. For example, with
            // start 1000 and end 2000, a server time of 500 gives the coming-soon state, 1500 the
            // buy-now state and 2500 the ended state.
            if (serTimeLong - startTimeLong < 0) {
                holderNomal.tvFlashState.setText("即将开始");
                holderNomal.tvFlashState.setBackgroundColor(context.getResources().getColor(R.color.black));
                // The listener is removed explicitly because a recycled holder may still carry a
                // buy-now listener from another row.
                holderNomal.tvFlashState.setOnClickListener(null);
                holderNomal.tvFlashState.setClickable(false);
            } else if (serTimeLong - startTimeLong > 0 && serTimeLong - endTimeLong < 0) {
                holderNomal.tvFlashState.setText("立即抢购");
                holderNomal.tvFlashState.setBackgroundColor(context.getResources().getColor(R.color.red_new));
                holderNomal.tvFlashState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnAddClickListener != null) {
                            // The position is the one captured when this row was bound.
                            mOnAddClickListener.OnAddClick(v, position);
                        }
                    }
                });
            } else {
                holderNomal.tvFlashState.setText("已结束");
                holderNomal.tvFlashState.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holderNomal.tvFlashState.setOnClickListener(null);
                holderNomal.tvFlashState.setClickable(false);
            }
        }

    }

    /**
     * The footer is the row one past the last goods; for example, with 3 goods it is position 3. A
     * null list makes every position the footer.
     */
    public boolean isFooter(int position) {
        return listData == null || position == listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still gives one row so the footer can show; for example, 5 goods
        // give 6 rows.
        int count = (listData == null || listData.size() <= 0) ? 1 : listData.size() + 1;
        return count;
    }

    public static class ViewHolderNomal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.tv_flash_state)
        TextView tvFlashState;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_yj)
        TextView tvGoodsPriceYj;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.ll_price_date)
        LinearLayout llPriceDate;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;

        ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //添加点击回调的接口
    public interface OnAddClickListener {
        /**
         * Receives the tapped state button and the row position captured when that row was bound.
         */
        void OnAddClick(View view, int position);
    }

    //添加item点击回调的接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and the position read from its tag.
         */
        void OnItemClick(View view, int position);
    }
}
