/*
 * Lists red-bag entries for picking and adds one footer row after them. The footer shows whether
 * loading has finished. getItemViewType, isFooter and getItemCount all treat the index equal to
 * the list size as the footer. For n entries, positions 0 to n-1 are items and position n is the
 * footer. Item rows are filled by RedBagHelps.dataBingPickRedBag along with the click callback.
 * The footer text follows isLoadAll.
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
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.helper.RedBagHelps;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;

import java.util.List;

/**
 * description：领红包
 */
public class RecycleViewAdapterPickingRedPackage extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These view type values must match the cases in onCreateViewHolder. Any other type leaves the
     * holder null.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Stays null when the one-argument constructor is used. getItemCount then cannot run until
     * setListDatas supplies a list.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = null;//领红包数据集
    private Context context;//上下文参数
    private LayoutInflater inflater ;//layout布局转换器
    private int type = 0;//类型
    private boolean isLoadAll = false;//是否已加载全部内容
    /**
     * Remains 0 when no stored VIP level entity is found.
     */
    private int belongsVip;//当前开启的VIP权限
    private RedBagHelps.OnRedBagBtnClickListener onRedBagBtnClickListener;//红包按钮点击回调

    public void setOnRedBagBtnClickListener(RedBagHelps.OnRedBagBtnClickListener onRedBagBtnClickListener) {
        this.onRedBagBtnClickListener = onRedBagBtnClickListener;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    /**
     * Delegates to the context constructor first, so the inflater and VIP level are ready before
     * type and data are set.
     */
    public RecycleViewAdapterPickingRedPackage(List<RedbagEntity.RedGiftsEntity> listRegs , Context context , int type) {
        this(context);
        this.type = type;
        listDatas = listRegs;
    }

    /**
     * 向adapter中set数据
     */
    public void setListDatas(List<RedbagEntity.RedGiftsEntity> listRegs) {
        this.listDatas = listRegs;
        notifyDataSetChanged();
    }
    /**
     * 初始化上下文、布局转换器和VIP等级
     */
    public RecycleViewAdapterPickingRedPackage(Context context) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Read once at construction time, so a later change to the stored level does not reach
        // this adapter.
        VipLevelExperienceEntity vipStatisticsEntity = SharedVipLevelDataUtils.getLevelExperience();
        if (vipStatisticsEntity != null){
            belongsVip = vipStatisticsEntity.getBelongsVip();
        }

    }
    /**
     * 通过viewType条件判断
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                // Item rows are inflated against the parent without attaching, so the parent's
                // layout params apply to them.
                View view = inflater.inflate(R.layout.item_red_bag, parent, false);
                viewHolder = new ViewHolderRedBag(view);
                break;
            case TYPE_FOOTER:
                // The footer is inflated with no parent, and it uses the context of the
                // RecyclerView rather than the one given to the adapter.
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                viewHolder = new ViewHolderFooter(viewFooter);
                break;
        }

        return viewHolder;
    }

    /**
     * 把数据直接贴入此处
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        // The footer check must come before indexing listDatas, because the footer position equals
        // the list size.
        if(isFooter(position)){
            ViewHolderFooter mHolderFooter = (ViewHolderFooter)mholder;
            if(isLoadAll){
                mHolderFooter.tvLoadMore.setText("已加载全部");
            }else{
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        }else{
            ViewHolderRedBag holder = (ViewHolderRedBag)mholder;
            // The position and callback are passed on to the helper, which handles the row's
            // button.
            RedBagHelps.dataBingPickRedBag(context , holder , listDatas.get(position),position,onRedBagBtnClickListener);
        }
    }

    /**
     * 数据条数加上底部加载项
     */
    @Override
    public int getItemCount() {
        // With 3 entries this returns 4. With an empty list it still returns 1, so only the footer
        // is shown.
        return listDatas.size()+1;
    }

    /**
     * 判断是否为底部加载项
     */
    public boolean isFooter(int position) {
        return position == listDatas.size();
    }

    /**
     * 底部加载项返回TYPE_FOOTER，其余返回TYPE_NORMAL
     */
    @Override
    public int getItemViewType(int position) {
        // Uses the same test as isFooter, which keeps the type and the bind branch consistent for
        // every position.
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

}
