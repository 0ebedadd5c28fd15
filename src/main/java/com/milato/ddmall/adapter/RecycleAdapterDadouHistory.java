/*
 * Lists dadou history entries in a RecyclerView, followed by one footer row that shows load
 * progress. The item count is the list size plus one, and isFooter marks the last position. Both
 * getItemViewType and onBindViewHolder use isFooter to choose between the two holder types.
 * setData, setIsLoadAll and setIsEmpty replace state and refresh the whole list, so callers supply
 * new pages by replacing the list and then flag whether everything has loaded or nothing was
 * found.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.DadouHistoryEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterDadouHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Can become null through the first constructor or through setData. Every reader checks for
     * null and then treats the list as having no entries.
     */
    private List<DadouHistoryEntity.DataEntity> mListData = new ArrayList<>();
    private Context mContext;
    /**
     * Holds whichever entry was bound most recently; each normal row bind overwrites it.
     */
    private DadouHistoryEntity.DataEntity mData;

    /**
     * 底部FootView
     */
    private static final int TYPE_NORMAL = 0;
    /**
     * These two values are the only ones getItemViewType returns, and onCreateViewHolder returns
     * null for any other value.
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * When isEmpty is true the footer's container is hidden; otherwise isLoadAll chooses between
     * the loaded-all text and the loading text.
     */
    private boolean isLoadAll = false;
    private boolean isEmpty = false;

    public RecycleAdapterDadouHistory(List<DadouHistoryEntity.DataEntity> listData, Context context) {
        mListData = listData;
        mContext = context;
    }

    public RecycleAdapterDadouHistory(Context context) {
        mContext = context;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    /**
     * For example, 3 entries give positions 0 to 2 as rows and 3 as the footer. With a null or
     * empty list, position 0 is the footer.
     */
    public boolean isFooter(int position) {
        // 无数据时只有底部一项
        return mListData == null ? position == 0 : position == mListData.size();
    }

    public void setData(List<DadouHistoryEntity.DataEntity> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    public List<DadouHistoryEntity.DataEntity> getData() {
        return mListData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflating with a null parent drops the root layout's layout_ attributes.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dadouhistory, null);
                mHolder = new MyViewHolder(view);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // isEmpty takes priority over isLoadAll: an empty result hides the footer content
            // whatever the load state.
            if (!isEmpty) {
                mHolderFooter.rlLoadMore.setVisibility(View.VISIBLE);
                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setText("已加载全部");
                } else {
                    mHolderFooter.tvLoadMore.setText("正在加载");
                }
            } else {
                mHolderFooter.rlLoadMore.setVisibility(View.GONE);
            }
        } else {
            MyViewHolder holderNormal = (MyViewHolder) holder;
            if (mListData != null) {
                // Position is always below the list size here, because isFooter already sent
                // position equal to the size to the footer branch.
                mData = mListData.get(position);
                //拆分日期与时间
                String dateAndTime = mData.getCreatedAt();
                // The creation time string is split at a space, and the two parts go to the day
                // view and the time view.
                String date = DateUtil.spliteString(dateAndTime, " ", "index", "front");
                String time = DateUtil.spliteString(dateAndTime, " ", "index", "back");
                //时间
                holderNormal.mTextViewDay.setText(date);
                holderNormal.mTextViewTime.setText(time);
                //ID
                holderNormal.mTextViewId.setText(mData.getRemark());
                //贷豆数量
                if (mData.getAmount() > 0) {
                    if (mData.getIsCommentBcOrder() == 1) {
                        holderNormal.mTextViewNum.setText(
                                new SpanUtils()
                                        .append("+" + mData.getAmount())
                                        .setForegroundColor(mContext.getResources().getColor(R.color.green_dadou_color))
                                        .appendSpace(10)
                                        .append("+" + mData.getCommonAmount())
                                        .setForegroundColor(Color.GRAY)
                                        .setStrikethrough()
                                        .create()
                        );
                    } else {
                        holderNormal.mTextViewNum.setTextColor(mContext.getResources().getColorStateList(R.color.green_dadou_color));
                        holderNormal.mTextViewNum.setText("+" + mData.getAmount());
                    }
                } else {
                    // Zero and negative amounts are orange and printed as they are, so a negative
                    // value carries its own minus sign and zero shows 0.
                    holderNormal.mTextViewNum.setTextColor(mContext.getResources().getColorStateList(R.color.base_orange_text_color));
                    holderNormal.mTextViewNum.setText("" + mData.getAmount());
                }

                //升包标记
                if (mData.getIsCommentBcOrder() == 1) {
                    holderNormal.mTextViewSyb.setVisibility(View.VISIBLE);
                } else {
                    holderNormal.mTextViewSyb.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, or the footer alone when the list is null.
        return mListData != null ? mListData.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textview_itemexperience_day)
        TextView mTextViewDay;
        @Bind(R.id.textview_itemexperience_time)
        TextView mTextViewTime;
        @Bind(R.id.textview_itemexperience_num)
        TextView mTextViewNum;
        @Bind(R.id.textview_itemexperience_id)
        TextView mTextViewId;
        @Bind(R.id.textview_itemexperience_syb)
        TextView mTextViewSyb;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Only the footer's container and text are bound; the footer holds no data of its own.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
