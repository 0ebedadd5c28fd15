/*
 * Lists message details followed by one footer row that shows the loading status. getItemCount
 * adds the footer only when the list is non-empty, and getItemViewType marks the position equal to
 * the list size as the footer. onBindViewHolder uses the same position test to decide which holder
 * it has. Detail rows show a half-width-high image when the entry has an image path, and a click
 * hands the entry's type and keyword to ActivityUtils.JpushJump. setDataList and setIsAllLoad each
 * trigger a full refresh.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.MessageDetailsEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

/**
 * 描述：消息详情Adapter
 */

public class RecycleAdapterMessageDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the two view types returned by getItemViewType; any value other than TYPE_NORMAL
     * inflates the footer.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private ArrayList<MessageDetailsEntity> list;
    private Context context;
    private int width;
    private int height;
    private boolean isAllLoad = false;

    public RecycleAdapterMessageDetail(ArrayList<MessageDetailsEntity> list, Context context) {
        // A null list becomes an empty one so list.size() is always safe to call. The context must
        // be an Activity because it is cast to get the width, and height is half the width from
        // Utils.getDensityWidth by integer division, e.g. 1081 gives 540.
        this.list = null == list ? new ArrayList<MessageDetailsEntity>() : list;
        this.context = context;
        width = Utils.getDensityWidth(((Activity) context));
        height = width / 2;
    }

    /**
     * 刷新数据
     */
    public void setDataList(ArrayList<MessageDetailsEntity> list) {
        // A null list is ignored, keeping the current data and skipping the refresh.
        if (null != list) {
            this.list = list;
            notifyDataSetChanged();
        }

    }

    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_NORMAL) {
            view = layoutInflater.inflate(R.layout.message_details, null);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MessageDetailsEntity bean = list.get((int) v.getTag());
                    ActivityUtils.JpushJump(context, bean.getType(), bean.getKeyWord());
                }
            });
            holder = new ViewHolderDetails(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new ViewHolderFooter(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // In the footer slot, a position above zero picks one of two texts by isAllLoad, and
        // position zero picks a third.
        if (position == list.size()) {
            ViewHolderFooter holderFooter = (ViewHolderFooter) holder;
            if (position > 0) {
                if (isAllLoad) {
                    holderFooter.tvLoadMore.setText("\u5df2\u52a0\u8f7d\u5168\u90e8");
                } else {
                    holderFooter.tvLoadMore.setText("\u6b63\u5728\u52a0\u8f7d");
                }
            } else {
                holderFooter.tvLoadMore.setText("\u6682\u65e0\u6570\u636e");
            }

        } else {
            ViewHolderDetails mHolder = (ViewHolderDetails) holder;
            // Only the last detail row shows this view; every other row hides it explicitly
            // because holders are recycled.
            if (position == list.size() - 1) {
                mHolder.view.setVisibility(View.VISIBLE);
            } else {
                mHolder.view.setVisibility(View.GONE);
            }
            MessageDetailsEntity model = list.get(position);
            // With an image path, the image, see-details text and details view are shown, and the
            // arrow on the see-details text appears only for a non-zero type. Without one they are
            // hidden, and the separate imgGo arrow appears only for a non-zero type.
            if (!TextUtils.isEmpty(model.getImagePath())) {
                mHolder.imgMessage.setVisibility(View.VISIBLE);
                mHolder.txtSeeDetails.setVisibility(View.VISIBLE);
                if (model.getType() == 0) {
                    mHolder.txtSeeDetails.setCompoundDrawables(null, null, null, null);
                } else {
                    mHolder.txtSeeDetails.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.arrowhead_right), null);
                }
                mHolder.imgGo.setVisibility(View.GONE);
                // The image is sized to full width and the precomputed height, and Glide's
                // override decodes it at width by height so centerCrop fills that box.
                mHolder.imgMessage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mHolder.imgMessage.getLayoutParams().height = height;
                Glide.with(context).load(model.getImagePath()).centerCrop().override(width, height).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).into(mHolder.imgMessage);
                mHolder.viewDetails.setVisibility(View.VISIBLE);
            } else {
                mHolder.imgMessage.setVisibility(View.GONE);
                mHolder.txtSeeDetails.setVisibility(View.GONE);
                mHolder.viewDetails.setVisibility(View.GONE);
                if (model.getType() == 0) {
                    mHolder.imgGo.setVisibility(View.GONE);
                } else {
                    mHolder.imgGo.setVisibility(View.VISIBLE);
                }
            }
            mHolder.txtMessageTime.setText(model.getCreatedAt());
            mHolder.txtMessageTitle.setText(model.getTitle());
            mHolder.txtMessageInfo.setText(model.getContent());
            // The click listener set in onCreateViewHolder reads this position back to fetch the
            // entry.
            mHolder.itemView.setTag(position);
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

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // This adds one slot for the footer when there is data, e.g. 5 entries give 6 items with
        // the footer at position 5; an empty list gives 0 items and no footer.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    static class ViewHolderDetails extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_message_time)
        TextView txtMessageTime;
        @Bind(R.id.txt_message_title)
        TextView txtMessageTitle;
        @Bind(R.id.img_message)
        ImageView imgMessage;
        @Bind(R.id.txt_message_info)
        TextView txtMessageInfo;
        @Bind(R.id.txt_see_details)
        TextView txtSeeDetails;
        @Bind(R.id.view_details)
        View viewDetails;
        @Bind(R.id.img_go)
        ImageView imgGo;
        @Bind(R.id.view)
        View view;

        ViewHolderDetails(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
