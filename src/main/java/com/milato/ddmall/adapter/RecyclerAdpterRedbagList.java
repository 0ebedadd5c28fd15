/*
 * Feeds a RecyclerView with red-packet rows followed by one load-more footer row. The item count
 * is the list size plus one, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the row. The red
 * type chosen in the constructor decides how the validity line is shown. In the unused type,
 * colors are read through the activity given to setmContext, so that setter must be called before
 * rows are bound in that mode.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdpterRedbagList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * They are separate from the red-type codes below.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Picks the footer text on bind. It changes only through setIsLoadAll, which rebinds every
     * row.
     */
    private boolean isLoadAll = false;//是否全部加载完成了，用于上拉加载时使用

    private Activity mContext = null;
    /**
     * Starting from an empty list lets getItemCount work before any data arrives, when it shows
     * only the footer. Both the setter and the list constructor store the caller's list reference
     * as it is.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<>();
    /**
     * -1 默认类型  0 可用
     */
    private int TYPE_RED = -1;
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_UNUSED = 0;//未使用
    /**
     * 每个条目的布局文件
     */
    private int itemLayoutId = 0;

    /**
     * 构造函数
     *
     * @param mItemLayoutId 每个条目的布局文件
     */
    public RecyclerAdpterRedbagList(int mItemLayoutId, int RED_TYPE) {
        // The layout id given here is inflated for every normal row. The footer always uses its
        // own fixed layout.
        TYPE_RED = RED_TYPE;
        itemLayoutId = mItemLayoutId;
    }

    /**
     * This constructor leaves the red type at its initial -1, so rows show only the plain date
     * range.
     */
    public RecyclerAdpterRedbagList(List<RedbagEntity.RedGiftsEntity> listDatas, int mItemLayoutId) {
        this.listDatas = listDatas;
        itemLayoutId = mItemLayoutId;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    public boolean getIsLoadAll() {
        return isLoadAll;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        // A full refresh rebinds the footer, so its text switches between loading and all loaded.
        notifyDataSetChanged();
    }

    /**
     * 构造函数  默认类型
     *
     * @param mItemLayoutId mItemLayoutId
     */
    public RecyclerAdpterRedbagList(int mItemLayoutId) {
        this(mItemLayoutId, TYPE_DEFAULT);
    }

    public void setListDatas(List<RedbagEntity.RedGiftsEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, null);
                mHolder = new RecyclerAdpterRedbagList.ViewHolderRedListNomal(view);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new RecyclerAdpterRedbagList.ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer is checked first because the list has no entry at that index.
        if (isFooter(position)) {
            RecyclerAdpterRedbagList.ViewHolderFooter mHolderFooter = (RecyclerAdpterRedbagList.ViewHolderFooter) holder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            RecyclerAdpterRedbagList.ViewHolderRedListNomal mHolderNomal = (RecyclerAdpterRedbagList.ViewHolderRedListNomal) holder;
            Log.i("redId = ", listDatas.get(position).getId() + "");

            // The start and end strings are parsed to millisecond times, formatted again, and
            // joined with a tilde into the validity text.
            long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
            long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
            String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
            switch (TYPE_RED) {
                case TYPE_DEFAULT:
                    mHolderNomal.tvLife.setText(date);
                    mHolderNomal.imgNew.setVisibility(View.GONE);
                    break;
                case TYPE_UNUSED:
                    long currentTime = System.currentTimeMillis();
                    // Integer division drops the partial day. With 36 hours left, 129600000 ms
                    // gives 1.5 days, stored as 1. With 20 hours left, it gives 0.
                    long days = (longEnd - currentTime) / 1000 / 60 / 60 / 24;
                    mHolderNomal.tvRedInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
                    // A value of 0 days appends the due-today label. Otherwise the whole number of
                    // days is appended, for example (1天后到期).
                    date = (days == 0) ? date + "(今天到期)" : date + "(" + days + "天后到期)";
                    mHolderNomal.tvLife.setText(date);

                    if (listDatas.get(position).getIsNew()) {
                        //是否是新红包
                        mHolderNomal.imgNew.setVisibility(View.VISIBLE);
                    } else {
                        mHolderNomal.imgNew.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    break;
            }

            // These three fields are filled for every red type. A use baseline of 100 gives
            // 满100元可用.
            mHolderNomal.tvMoneyNum.setText(listDatas.get(position).getValue() + "");
            mHolderNomal.tvRedType.setText("满" + listDatas.get(position).getUseBaseLine() + "元可用");
            mHolderNomal.tvRedInfo.setText(listDatas.get(position).getName());
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. With 3 entries the count is 4: positions 0 to 2 are rows
        // and position 3 is the footer. An empty list gives a single footer at 0.
        return listDatas.size() + 1;
    }

    public boolean isFooter(int position) {
        // The footer index equals the list size, one past the last valid entry.
        return position == listDatas.size();
    }

    /**
     * 根据条件显示不同的条目布局
     */
    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    /**
     * ButterKnife.bind fills these fields from the row view, using the ids in the annotations.
     */
    static class ViewHolderRedListNomal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_life)
        TextView tvLife;
        @Bind(R.id.tv_money_flag)
        TextView tvMoneyFlag;
        @Bind(R.id.tv_money_num)
        TextView tvMoneyNum;
        @Bind(R.id.tv_red_info)
        TextView tvRedInfo;
        @Bind(R.id.tv_red_type)
        TextView tvRedType;
        @Bind(R.id.img_new)
        ImageView imgNew;

        ViewHolderRedListNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 如果需要使用footer，请使用这种方式
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
