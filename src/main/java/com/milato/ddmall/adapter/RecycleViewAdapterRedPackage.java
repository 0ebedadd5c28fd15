/*
 * Shows red-bag entries followed by a single footer row whose text reports whether all data has
 * loaded. Positions below the list size are items, bound by RedBagHelps.dataBingAccountRedBag
 * using the adapter's type. The position equal to the list size is the footer. Each setter that
 * changes the load flag, the data, or the selection calls notifyDataSetChanged, so every visible
 * row is bound again.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.viewholder.ViewHolderRedBag;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.helper.RedBagHelps;

import java.util.List;

public class RecycleViewAdapterRedPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Null until a list is given through the four-argument constructor or setListDatas.
     * getItemCount needs it to be set.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = null;//数据集
    private int selectPosition = 0;//选择的位置
    /**
     * Set only through the four-argument constructor.
     */
    private double priceReal = 0;//实际价格
    private OnSelectClickListener mOnSelectClickListener = null;//选中操作
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to the binding helper for each item row. It defaults to 0 when the
     * context-only constructor is used.
     */
    private int type = 0;
    private boolean isLoadAll = false;

    /**
     * 重置已加载全部状态
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }
    /**
     * 设置选中Item的监听
     */
    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    /**
     * Chains to the context constructor so the inflater exists before the list, price and type are
     * stored.
     */
    public RecycleViewAdapterRedPackage(List<RedbagEntity.RedGiftsEntity> listRegs , Context context ,double priceReal, int type) {
        this(context);
        this.type = type;
        this.listDatas = listRegs;
        this.priceReal = priceReal;
    }
    /**
     * 重新设置数据
     */
    public void setListDatas(List<RedbagEntity.RedGiftsEntity> listRegs) {
        listDatas = listRegs;
        notifyDataSetChanged();
    }
    /**
     * 初始化上下文和布局转换器
     */
    public RecycleViewAdapterRedPackage(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = inflater.inflate(R.layout.item_red_bag, parent, false);
                viewHolder = new ViewHolderRedBag(view);
                break;
            case TYPE_FOOTER:
                // Unlike item rows, the footer is inflated without a parent, using the
                // RecyclerView's context.
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                viewHolder = new ViewHolderFooter(viewFooter);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {

        // Checked first, because the footer position equals the list size and has no entry.
        if(isFooter(position)){
            ViewHolderFooter mHolderFooter = (ViewHolderFooter)mholder;
            if(isLoadAll){
                mHolderFooter.tvLoadMore.setText("已加载全部");
            }else{
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        }else{
            ViewHolderRedBag holder = (ViewHolderRedBag)mholder;
            // Unlike the picking adapter, no position or click callback is passed, only the type
            // and the entry.
            RedBagHelps.dataBingAccountRedBag(context , type , holder  , listDatas.get(position));
        }
    }

    /**
     * 设置已选中
     */
    public void setSelectPosition(int selectPosition) {
        // Triggers a full rebind even when the position has not changed.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One more than the data size for the footer. For example, 2 entries give 3 rows, and
        // position 2 is the footer.
        return listDatas.size()+1;
    }

    public boolean isFooter(int position) {
        return position == listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match isFooter so that the footer holder is always the one cast in
        // onBindViewHolder.
        return (position == listDatas.size()) ? TYPE_FOOTER : TYPE_NORMAL;
    }
    /**
     * 正在获取更多
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 红包选择点击事件
     */
    public interface OnSelectClickListener{
        /**
         * Receives the clicked view and the row position.
         */
        public void OnSelectClick(View view, int postion);
    }
}
