/*
 * Shows goods as rows with one image and a price each. The padding and image sizes are converted
 * from dp to pixels once, in the constructor. Each bind picks the padding by position, loads the
 * first image path at the fixed size with a placeholder, and formats the real price. A tap on a
 * row goes to the listener with the position stored as that row view's tag during bind.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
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
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题热销 适配器
 */
public class RecycleAdapterSpecialHotSale extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsDataEntity> list;
    private int leftPadding;
    private int topPadding;
    private int imgWidth;

    public RecycleAdapterSpecialHotSale(Context context, List<GoodsDataEntity> sames) {
        this.context = context;
        // These are 13 dp of top padding, 10 dp of left padding and a 90 dp square image,
        // converted to pixels for this device.
        topPadding = Utils.dip2px(context, 13);
        leftPadding = Utils.dip2px(context, 10);
        imgWidth = Utils.dip2px(context, 90);
        // A null list becomes an empty one. Together with setDatas ignoring null, this keeps list
        // from ever being null.
        if (sames != null) {
            list = sames;
        } else {
            list = new ArrayList<>();
        }
    }

    public void setDatas(List<GoodsDataEntity> sames) {
        // Null is ignored: the current rows stay and no refresh happens.
        if (sames != null) {
            list = sames;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int mPosition);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.special_hot_sale_item, null);

        // Reads the tag set in onBindViewHolder, so a tap reports the row the view is currently
        // bound to, even after recycling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                }
            }
        });

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is zero, so this guard only skips work that would not be
        // requested anyway.
        if (list.size() > 0) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Only rows after the first get the 10 dp left inset. Every row gets the same top
            // padding.
            if (position == 0) {
                viewHolder.specialHotSaleRoot.setPadding(0, topPadding, 0, 0);
            } else {
                viewHolder.specialHotSaleRoot.setPadding(leftPadding, topPadding, 0, 0);
            }
            GoodsDataEntity model = list.get(position);
            holder.itemView.setTag(position);
            // Only the first image path is shown. An empty list shows the placeholder.
            String url = model.getImagePath().isEmpty() ? null : model.getImagePath().get(0);
            // When a path exists, it is turned into its small-image form and loaded at imgWidth by
            // imgWidth pixels.
            String urlNew = url == null ? null : Utils.getSmallImagePath(url);
            Glide.with(context).load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload)
                    .override(imgWidth, imgWidth)
                    .into(viewHolder.imgSpecialHotSale);

            viewHolder.txtSpecaiHotSalePrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(model.getRealPrice())));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.special_hot_sale_root)
        LinearLayout specialHotSaleRoot;
        @Bind(R.id.img_special_hot_sale)
        ImageView imgSpecialHotSale;
        @Bind(R.id.txt_specai_hot_sale_price)
        TextView txtSpecaiHotSalePrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
