/*
 * Adapts a list of RedbagEntity.RedGiftsEntity entries to a RecyclerView and adds one footer row
 * after the last entry. The constructor picks a display mode. setListDatas replaces the data, and
 * setIsLoadAll switches the footer between its loading and all-loaded text; both setters redraw
 * the whole list. getItemViewType uses isFooter to send each position to one of two holder types,
 * which onCreateViewHolder inflates and onBindViewHolder fills. In TYPE_UNUSED mode, binding reads
 * a color through the Activity given to setmContext, so setmContext must be called before rows are
 * bound.
 */
package com.milato.ddmall.MyAdapter;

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

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<>();
    private int itemLayoutId = 0;
    private boolean isLoadAll = false;//是否加载完全部
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_UNUSED = 0;
    /**
     * Set only by the constructors. TYPE_DEFAULT shows just the validity range; TYPE_UNUSED adds
     * the days left, a blue name and the new badge.
     */
    private int TYPE_RED = -1;//用来区分红包的使用情况
    private Activity mContext = null;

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

    public RecyclerAdpterRedbagList(int itemLayoutId) {
        this(itemLayoutId, TYPE_DEFAULT);
    }

    /**
     * Leaves TYPE_RED at TYPE_DEFAULT and uses the given list reference as the backing data.
     */
    public RecyclerAdpterRedbagList(List<RedbagEntity.RedGiftsEntity> listDatas, int itemLayoutId) {
        this.listDatas = listDatas;
        this.itemLayoutId = itemLayoutId;
    }

    public RecyclerAdpterRedbagList(int itemLayoutId, int TYPE_OTHERS) {
        this.TYPE_RED = TYPE_OTHERS;
        this.itemLayoutId = itemLayoutId;
    }


    public void setListDatas(List<RedbagEntity.RedGiftsEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view = null;
        View viewFooter = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Normal rows inflate the layout id given to the constructor, which must contain
                // every id the normal holder binds.
                view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, null);
                mHolder = new ViewHolderRedListNomal(view);
                break;
            case TYPE_FOOTER:
                viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer maps to no entry, so listDatas is not read for it; only isLoadAll picks its
        // text.
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            if (isLoadAll) {//数据已经加载完
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            ViewHolderRedListNomal mHolderNomal = (ViewHolderRedListNomal) holder;
            Log.i("redId = ", listDatas.get(position).getId() + "");
            //设置红包有效期
            long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
            long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
            String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
            // For a TYPE_RED other than these two cases, tvLife and imgNew keep whatever the
            // recycled view last showed.
            switch (TYPE_RED) {
                case TYPE_UNUSED:
                    long currentTime = System.currentTimeMillis();
                    // Whole days from now to the end time, truncated at each integer division. An
                    // end 2.5 days away (216,000,000 ms) gives 2. An end less than a day past
                    // gives 0, and one further past gives a negative count.
                    long days = ((longEnd - currentTime) / 1000 / 60 / 60 / 24);
                    mHolderNomal.tvRedInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
                    mHolderNomal.tvLife.setText(date + "(" + days + "天后到期）");
                    if (listDatas.get(position).getIsNew()) {
                        mHolderNomal.imgNew.setVisibility(View.VISIBLE);
                    } else {
                        mHolderNomal.imgNew.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_DEFAULT:
                    mHolderNomal.tvLife.setText(date);
                    mHolderNomal.imgNew.setVisibility(View.GONE);
                    break;
            }


            // These three fields are set for every normal row in both modes; the tvRedInfo color
            // changes only in the TYPE_UNUSED branch.
            mHolderNomal.tvMoneyNum.setText(listDatas.get(position).getValue() + "");
            mHolderNomal.tvRedType.setText("满" + listDatas.get(position).getUseBaseLine() + "元可用");
            mHolderNomal.tvRedInfo.setText(listDatas.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // One more than the entries, for the footer. Three entries give a count of 4, with
        // positions 0-2 normal and 3 the footer; an empty list still shows the footer at position
        // 0.
        return listDatas.size() + 1;
    }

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

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public boolean isFooter(int position) {
        return position == listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }
}
