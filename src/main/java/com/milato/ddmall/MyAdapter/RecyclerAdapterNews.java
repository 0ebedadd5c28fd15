/*
 * Lists messages in a RecyclerView with one footer row after the last message; the footer only
 * shows text saying whether more is loading or all are loaded. isFooter is the one test for the
 * footer position, shared by getItemViewType and onBindViewHolder, and getItemCount adds one row
 * for it. A row tap hands that row's position, stored as the item view's tag at bind time, to the
 * OnItemClickListener.
 */
package com.milato.ddmall.MyAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.MessageListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 注：一个footer
 */

public class RecyclerAdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so before setListDatas only the footer is shown; setListDatas keeps the given
     * list itself, which must not be null.
     */
    private List<MessageListEntity.InfoEntity> listDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Read by onBindViewHolder to pick the footer text; setIsLoadAll redraws all rows to apply it.
     */
    private boolean isLoadAll = false;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 0;

    public boolean getIsLoadAll() {
        return isLoadAll;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, null);
                mHolder = new ViewHolderNews(view);
                // Reads the position that onBindViewHolder stores as the tag, so the listener gets
                // the index into listDatas; taps do nothing while no listener is set.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(v, (int) v.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                // The footer gets no click handling; it only displays status.
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }

        return mHolder;
    }

    public void setListDatas(List<MessageListEntity.InfoEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * 设置item点击事件
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // isLoadAll true shows the all-loaded text, false the loading text.
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            ViewHolderNews mHolderNomal = (ViewHolderNews) holder;
            mHolderNomal.tvDateNews.setText(listDatas.get(position).getPushTime());
            mHolderNomal.tvContentNews.setText(listDatas.get(position).getTitle());
            mHolderNomal.tvInfoNews.setText(listDatas.get(position).getAbstractX());
            // The new-message marker shows only when getIsIsread is false, and is hidden otherwise
            // so a recycled row does not keep it.
            if (listDatas.get(position).getIsIsread()) {
                mHolderNomal.imgNew.setVisibility(View.GONE);
            } else {
                mHolderNomal.imgNew.setVisibility(View.VISIBLE);
            }
            // Needed by the tap handler from onCreateViewHolder to know which message was tapped.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 8 messages give 9 rows, with the footer at position 8.
        return listDatas.size() + 1;
    }

    public boolean isFooter(int position) {
        // True only for the position right after the last message.
        return position == listDatas.size() ? true : false;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class ViewHolderNews extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content_news)
        TextView tvContentNews;
        @Bind(R.id.tv_date_news)
        TextView tvDateNews;
        @Bind(R.id.tv_info_news)
        TextView tvInfoNews;
        @Bind(R.id.img_new)
        ImageView imgNew;

        ViewHolderNews(View view) {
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

    public interface OnItemClickListener {
        /**
         * index is the tapped message's position in the list given to setListDatas.
         */
        public void OnItemClick(View view, int index);
    }
}
