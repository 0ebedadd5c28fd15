/*
 * Shows a list of brand entries as buttons in a RecyclerView and reports taps on them. Callers
 * build the adapter with a context, register a click listener and pass the list through
 * setListData, which redraws every row. Each row's button shows the entry's brand name. A tap
 * hands the view, the row index and that name to the listener.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.BrandOfferPopupEntity;

import java.util.List;

public class BrandOfferPopupAdapter extends RecyclerView.Adapter<BrandOfferPopupAdapter.MyViewHolder> {

    private Context mContext;
    private List<BrandOfferPopupEntity.DataEntity> mListData;

    private OnBrandItemClickListener mListener;

    public void setOnBrandItemClickListener(OnBrandItemClickListener mListener) {
        this.mListener = mListener;
    }

    public BrandOfferPopupAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference. Later changes to that list appear only after another
     * notify call.
     */
    public void setListData(List<BrandOfferPopupEntity.DataEntity> listdata) {
        this.mListData = listdata;
        notifyDataSetChanged();
    }

    @Override
    public BrandOfferPopupAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrandOfferPopupAdapter.MyViewHolder mHolder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_brandoffer, null);
        mHolder = new BrandOfferPopupAdapter.MyViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(BrandOfferPopupAdapter.MyViewHolder holder, int position) {
        holder.btnBrandofferItem.setText(mListData.get(position).getBrandName());
        // A fresh listener is attached on each bind. It captures this bind's position and reads
        // the name from the list again at tap time.
        holder.btnBrandofferItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnBrandItemClick(v, position, mListData.get(position).getBrandName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setListData is called.
        if (mListData == null || mListData.size() == 0) {
            return 0;
        } else {
            return mListData.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.btn_brandoffer_item)
        Button btnBrandofferItem;
    }

    public interface OnBrandItemClickListener {
        void OnBrandItemClick(View view, int position, String name);
    }
}
