/*
 * Shows a list of experience records followed by one extra footer row that reports loading
 * progress. getItemCount always adds one to the list size, and isFooter marks the last position,
 * or every position when the list is null. getItemViewType uses isFooter, so creation and binding
 * pick the footer or the normal holder consistently. The list and the isLoadAll and isEmpty flags
 * are the shared state; each setter changes one of them and then calls notifyDataSetChanged, so
 * every row, footer included, is rebound.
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
import com.milato.ddmall.entity.ExperienceEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ###////////////////////////////////////////////////////////////////////--------------------
 * ###   RecyclerView适配器    --------
 * ###////////////////////////////////////////////////////////////////////--------------------
 */
public class RecyclerAdapterExperience extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private List<ExperienceEntity.DataEntity> mListData = new ArrayList<>();
    private boolean isLoadAll = false;
    private boolean isEmpty = false;
    private Context mContext;
    /**
     * Holds the entry most recently bound; it is overwritten on every normal-row bind and only
     * read inside onBindViewHolder.
     */
    private ExperienceEntity.DataEntity mData;

    public RecyclerAdapterExperience(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference as is; a null list is accepted and yields a single footer
     * row.
     */
    public RecyclerAdapterExperience(List<ExperienceEntity.DataEntity> listData, Context context) {
        this.mListData = listData;
        this.mContext = context;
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
     * Example: with 3 entries the count is 4; positions 0-2 are normal rows and position 3, equal
     * to the size, is the footer. With a null list the count is 1 and position 0 is the footer.
     */
    public boolean isFooter(int position) {
        return mListData == null || position == mListData.size();
    }

    //set data and get data
    public void setData(List<ExperienceEntity.DataEntity> listData) {
        // Replaces the held list reference, not its contents; null leaves just the footer.
        mListData = listData;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it show only after a notify call.
     */
    public List<ExperienceEntity.DataEntity> getData() {
        return mListData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experience, null);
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
        // The footer test runs first, and getItemViewType used the same test when the holder was
        // created, so each cast below matches the holder's real class.
        if (isFooter(position)) {
            //加载更多布局
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // isEmpty takes precedence and hides the footer entirely. Otherwise the footer is made
            // visible again before its text is chosen, since a recycled footer may have been
            // hidden earlier.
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
            if (null != mListData) {
                // position is below the list size here, because the only position at or past it is
                // the footer.
                mData = mListData.get(position);
                // The order time is split twice with the same separator, once for the day view and
                // once for the time view.
                String date = DateUtil.spliteString(mData.getOrderTime(), " ", "index", "front");
                String time = DateUtil.spliteString(mData.getOrderTime(), " ", "index", "back");
                holderNormal.mTextViewDay.setText(date);//设置日期
                holderNormal.mTextViewTime.setText(time);//设置时间

                // Concatenation turns the order id into text so setText shows it literally.
                holderNormal.mTextViewId.setText(mData.getStoreGoodsOrderId() + "");//设置订单id

                // With isBcOrder equal to 1 the marker view is shown and the line carries two
                // values; any other value hides the marker and shows only the first. Example:
                // values 20 and 10 give "+20", a gap, then "+10" with the gray color and
                // strikethrough calls that follow it.
                if (mData.getIsBcOrder() == 1) {
                    holderNormal.mTextViewSyb.setVisibility(View.VISIBLE);

                    CharSequence ssNum = new SpanUtils()
                            .append("+" + mData.getVipExperience())
                            .appendSpace(10)
                            .append("+" + mData.getVipExperienceCommon())
                            .setForegroundColor(Color.GRAY)
                            .setStrikethrough()
                            .create();
                    holderNormal.mTextViewNum.setText(ssNum);//设置经验值

                } else {
                    // Hiding the marker here matters because holders are recycled and an earlier
                    // bind may have shown it.
                    holderNormal.mTextViewSyb.setVisibility(View.GONE);
                    holderNormal.mTextViewNum.setText("+" + mData.getVipExperience());//设置经验值
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListData != null ? mListData.size() + 1 : 1;
    }


    @Override
    public int getItemViewType(int position) {

        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }


    //标准普通布局
    public class MyViewHolder extends RecyclerView.ViewHolder {

         @Bind(R.id.textview_itemexperience_day)
         TextView mTextViewDay;//日期

        @Bind(R.id.textview_itemexperience_time)
        TextView mTextViewTime;//时间

        @Bind(R.id.textview_itemexperience_num)
        TextView mTextViewNum;//经验值数

        @Bind(R.id.textview_itemexperience_syb)
        TextView mTextViewSyb;

        @Bind(R.id.textview_itemexperience_id)
        TextView mTextViewId;//订单id

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //上拉加载更多布局
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;//上拉加载更多
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;//显示

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
