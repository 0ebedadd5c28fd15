/*
 * Shows a list of supplier images followed by one footer row that reports loading status.
 * setListDatas copies the caller's items and appends a placeholder entity, so after the first call
 * the adapter's list ends with the footer; getItemCount and getItemViewType both read that list,
 * treating its last index as the footer and each earlier index as a supplier whose adapter
 * position is also its list index. The isEmpty and isLoadAll flags only change the footer's text,
 * and their setters, like setListDatas, call notifyDataSetChanged to redraw.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.SupplierEntity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterThirdSubject extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext = null;
    private LayoutInflater inflater = null;


    private boolean isEmpty = false;

    private OnItemClickListener mOnItemClickListener = null;
    private List<SupplierEntity> listDatas = new ArrayList<SupplierEntity>();

    /**
     * Chooses between the two footer texts when isEmpty is false; getIsLoadAll lets callers read
     * it back.
     */
    private boolean isLoadAll = false;

    private OnDetailClickListener onDetailClickListener = null;
    private OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterThirdSubject(Context context){

        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListDatas(List<SupplierEntity> datas){

        // Clearing first means each call replaces the data; with an empty list only the footer
        // remains, so getItemCount is 1.
        listDatas.clear();
        listDatas.addAll(datas);
        // Appending at index size puts the placeholder last, which is where getItemViewType and
        // isFooter look for the footer.
        listDatas.add(listDatas.size(), new SupplierEntity("footer"));
        notifyDataSetChanged();
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    /**
     * Replaces the context later given to Glide.with when loading images.
     */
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

    public void setmOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        final View view;
        View viewFooter;
        switch (viewType) {
            case TYPE_NORMAL:
                view = inflater.inflate(R.layout.item_third_subject_layout, parent, false);

                mHolder = new ViewHolderNomal(view);
                // The tag is the adapter position set in onBindViewHolder, which equals the index
                // in listDatas because the footer is the only non-supplier entry and it comes
                // last.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {

                            mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                viewFooter = inflater.inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {

            ViewHolderNomal mHolderNormal = (ViewHolderNomal) holder;
            mHolderNormal.itemView.setTag(position);
            SupplierEntity supplier = listDatas.get(position);

            String url = supplier.getAppImage();
            // With an empty url nothing is loaded and the placeholder image is shown.
            if (!TextUtils.isEmpty(url)) {

                // override asks Glide for a screen-wide image at a 3:2 ratio, for example 1080 by
                // 720 pixels on a 1080-pixel-wide screen.
                Glide.with(mContext).load(url)
                        .placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo)
                        .override((ScreenUtils.getScreenWidth(mContext)), (int) (ScreenUtils.getScreenWidth(mContext) / 1.5))
                        .into(mHolderNormal.imgSubject);
            } else {
                // Cancels any load still pending from this recycled holder's earlier row, so a
                // late result cannot replace the placeholder.
                Glide.clear(mHolderNormal.imgSubject);
                mHolderNormal.imgSubject.setImageResource(R.mipmap.goods_photo);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {

            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;

            // isEmpty is checked before isLoadAll, so an empty search shows its own text even when
            // everything is marked loaded.
            if (!isEmpty) {

                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setText("已加载全部");
                }
                else{
                    mHolderFooter.tvLoadMore.setText("正在加载");
                }
            }

            else
                mHolderFooter.tvLoadMore.setText("未搜索到商品");

        }
    }

    public boolean isFooter(int position) {
        // Same test as getItemViewType; before setListDatas the list is empty and this compares
        // with -1, so no position matches.
        return position == listDatas.size() - 1;
    }

    @Override
    public int getItemCount() {
        // Counts the footer placeholder, so it is one more than the suppliers passed to
        // setListDatas, or 0 before the first call.
        return listDatas.size();
    }

    // The footer is the placeholder entry appended last in setListDatas
    @Override
    public int getItemViewType(int position) {

        int size = listDatas.size();
        return position == size-1 ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderNomal extends RecyclerView.ViewHolder {

        @Bind(R.id.img_subject)
        ImageView imgSubject;

        public ViewHolderNomal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public interface OnDetailClickListener {
        void OnDetailClick(View view, int position);
    }

    public interface OnAddClickListener {
        void OnAddClick(View view, String num, int position, int count);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        mOnItemClickListener = listener;
    }
}
