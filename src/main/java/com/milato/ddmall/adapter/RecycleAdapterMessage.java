/*
 * Shows a list of message categories, each with an icon, title, time, content and an unread-count
 * badge. Rows are bound from listDatas, and each row's position is stored in its view tag so the
 * click listener created in onCreateViewHolder can find its entry. A click clears that entry's
 * count, refreshes the list and opens MessageDetailsActivity with the entry's type and name as the
 * kind and title extras.
 */
package com.milato.ddmall.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.MessageDetailsActivity;
import com.milato.ddmall.entity.MessageCountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：资讯数据adapter
 */

public class RecycleAdapterMessage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty by default so getItemCount is 0 until setListDatas assigns the caller's list.
     */
    private List<MessageCountEntity.MessageBean> listDatas = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_message_item_layout, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = ((int) v.getTag());
                // The count is reset only when positive, so the full refresh is skipped for rows
                // with nothing unread; the detail screen is started either way.
                if (listDatas.get(p).getCount() > 0) {
                    listDatas.get(p).setCount(0);
                    notifyDataSetChanged();
                }
                parent.getContext().startActivity(new Intent(parent.getContext(), MessageDetailsActivity.class).putExtra("kind", listDatas.get(p).getType()).putExtra("title", listDatas.get(p).getName()));
            }
        });
        return new ViewHolderNews(view);
    }

    public void setListDatas(List<MessageCountEntity.MessageBean> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderNews mHolderNomal = (ViewHolderNews) holder;
        mHolderNomal.txtMessageTime.setText(listDatas.get(position).getCreatedAt());
        mHolderNomal.txtMessageTitle.setText(listDatas.get(position).getName());
        mHolderNomal.txtMessageInfo.setText(listDatas.get(position).getContent());
        mHolderNomal.imgMessageType.setImageResource(listDatas.get(position).getImageRe());
        // The badge is shown only for a positive count; otherwise it is set to GONE, which also
        // hides a badge left visible by a recycled row.
        if (listDatas.get(position).getCount() > 0) {
            mHolderNomal.txtMessageNum.setVisibility(View.VISIBLE);
            mHolderNomal.txtMessageNum.setText(listDatas.get(position).getMessageCount());
        } else {
            mHolderNomal.txtMessageNum.setVisibility(View.GONE);
        }
        // Written on every bind because holders are reused at new positions, and the click handler
        // reads this tag.
        mHolderNomal.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    static class ViewHolderNews extends RecyclerView.ViewHolder {
        @Bind(R.id.img_message_type)
        ImageView imgMessageType;
        @Bind(R.id.fra_img)
        FrameLayout fraImg;
        @Bind(R.id.txt_message_title)
        TextView txtMessageTitle;
        @Bind(R.id.txt_message_time)
        TextView txtMessageTime;
        @Bind(R.id.tv_message_num)
        TextView txtMessageNum;
        @Bind(R.id.txt_message_info)
        TextView txtMessageInfo;

        ViewHolderNews(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
