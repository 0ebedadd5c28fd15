/*
 * Lists message entries in a RecyclerView followed by one load-more footer, with no header, so
 * adapter positions equal list indexes. getItemViewType uses isFooter to pick between the two row
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the
 * footer text or the message date, title, abstract and unread marker. setListDatas and
 * setIsLoadAll replace state and trigger a full rebind, and row clicks report the data index
 * stored in the item view's tag.
 */
package com.milato.ddmall.adapter;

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

public class RecyclerAdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1; // Footer
    private static final int TYPE_NORMAL = 0; //普通

    /**
     * Replaced by reference in setListDatas; it must be non-null since getItemCount and isFooter
     * read its size.
     */
    private List<MessageListEntity.InfoEntity> listDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    private boolean isLoadAll = false; //加载是否全部加载

    public boolean getIsLoadAll() {
        return isLoadAll;
    }

    /**
     * A full rebind lets the footer pick up the new text.
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            //正常显示
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, null);
                mHolder = new ViewHolderNews(view);
                // The listener reads the tag written in onBindViewHolder, so a recycled view
                // reports the item it currently shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(v, (int) v.getTag());
                        }
                    }
                });
                break;
            //脚布局
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        // Null for any other type, though getItemViewType yields only these two.
        return mHolder;
    }

    public void setListDatas(List<MessageListEntity.InfoEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer cast relies on getItemViewType returning TYPE_FOOTER for the same position.
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            ViewHolderNews mHolderNomal = (ViewHolderNews) holder;
            // The position is used directly as the list index because there is no header row.
            mHolderNomal.tvDateNews.setText(listDatas.get(position).getPushTime());
            mHolderNomal.tvContentNews.setText(listDatas.get(position).getTitle());
            mHolderNomal.tvInfoNews.setText(listDatas.get(position).getAbstractX());
            // Read entries hide the unread marker; unread ones show it.
            if (listDatas.get(position).getIsIsread()){
                mHolderNomal.imgNew.setVisibility(View.GONE);
            } else {
                mHolderNomal.imgNew.setVisibility(View.VISIBLE);
            }
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 messages give 4 rows with the footer at position 3, and
        // an empty list shows the footer alone at position 0.
        return listDatas.size() + 1;
    }

    public boolean isFooter(int position) {
        // The footer sits right after the last entry, at index listDatas.size().
        return position == listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class ViewHolderNews extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date_news)
        TextView tvDateNews;
        @Bind(R.id.tv_content_news)
        TextView tvContentNews;
        @Bind(R.id.tv_info_news)
        TextView tvInfoNews;
        @Bind(R.id.img_new)
        ImageView imgNew;

        ViewHolderNews(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's load-more text view, filled the same way through ButterKnife.bind.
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
