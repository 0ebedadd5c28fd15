/*
 * Shows brand tiles in a RecyclerView, one image per BrandResultEntity.DataEntity.
 * onBindViewHolder stores the adapter position as the item view's tag, sizes the tile's ImageView
 * and loads the brand's app image with Glide. The click listener attached in onCreateViewHolder
 * reads that tag and passes it to OnItemClickListener. setContext must be called before the first
 * row is created, because inflation, dp conversion and Glide all use mContext.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.BrandResultEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterBrandHome extends RecyclerView.Adapter<RecyclerAdapterBrandHome.ViewHolderBrand> {
    private Activity mContext = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnAddClickListener mOnAddClickListener = null;
    /**
     * Starts empty, so an adapter built with the no-argument constructor reports 0 items until
     * setListDatas supplies a list.
     */
    private List<BrandResultEntity.DataEntity> listDatas = new ArrayList<BrandResultEntity.DataEntity>();
    private ViewHolderBrand myViewHolder;

    public void setContext(Activity mContext) {
        this.mContext = mContext;
    }

    public RecyclerAdapterBrandHome() {
    }

    public RecyclerAdapterBrandHome(List<BrandResultEntity.DataEntity> listDatas) {
        this.listDatas = listDatas;
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setListDatas(List<BrandResultEntity.DataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderBrand onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_brand, null);
        myViewHolder = new ViewHolderBrand(view);
        // The tag is read at click time, so a recycled view reports the position it was last bound
        // to; if no item listener is set, the click is ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    /**注意这里使用getTag方法获取数据*/
                    mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                }
            }
        });
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderBrand holder, int position) {
        holder.itemView.setTag(position);
        int width = Utils.dip2px(mContext,100);
        if (listDatas.size() != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (holder.ItemBrandImageView.getLayoutParams());
            // Tiles are 100 dp wide and 70 percent as tall, e.g. 300 by 210 pixels where 100 dp
            // converts to 300. Glide's override requests the image at that same size.
            params.width = width;
            params.height = (int) (width * 0.7);
            String ImgUrl = listDatas.get(position).getAppImage();
            Utils.getSmallImagePath(ImgUrl);
            Glide.with(mContext).load(ImgUrl).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width,(int) (width * 0.7)).into(holder.ItemBrandImageView);
        }
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Static holder with the tile's single ImageView, which ButterKnife.bind fills in the
     * constructor.
     */
    public static class ViewHolderBrand extends RecyclerView.ViewHolder {

        @Bind(R.id.ItemBrand_ImageView)
        ImageView ItemBrandImageView;

        public ViewHolderBrand(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 2、点击事件接口回调
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }


    /**
     * 2、点击事件接口回调
     */
    public interface OnAddClickListener {
        void OnAddClick(View view, String name, double price);
    }

}
