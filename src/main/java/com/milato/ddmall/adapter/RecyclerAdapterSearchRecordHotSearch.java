/*
 * Lays out hot search keywords in a list where an icon row leads each group of up to three keyword
 * rows. Position arithmetic maps adapter rows to list indexes: getItemViewType marks each row
 * whose position is a multiple of four as an icon row, getItemCount adds one icon row per started
 * group of three keywords, and getRealPosition turns a keyword row back into its list index.
 * onBindViewHolder stores that index as each row's tag, and the listener made in
 * onCreateViewHolder passes the tag to OnItemClickListener, so callers get list indexes rather
 * than adapter positions.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterSearchRecordHotSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mIconCount;
    private Context mContext;
    private List<SearchEntity.KeywordBean> mListHotSearch = new ArrayList<SearchEntity.KeywordBean>();

    private final int ITEMTYPENORMAL = 1;
    private final int ITEMTYPEICON = 0;

    private OnItemClickListener mOnItemClickListener = null;

    public RecyclerAdapterSearchRecordHotSearch(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){

        mOnItemClickListener = listener;
    }

    /**
     * Keeps the passed list itself, not a copy, and does not notify the adapter, so the caller
     * must call notifyDataSetChanged; a null list yields zero rows.
     */
    public void setListDatas(List<SearchEntity.KeywordBean> listRecord){

        mListHotSearch = listRecord;
    }

    public static class ViewHolderIcon extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_hot_search_icon)
        ImageView ivHotSearchIcon;

        /**
         * The drawable the layout gives the icon, captured before any bind so recycled holders can
         * be reset to it.
         */
        Drawable defaultIcon;

        ViewHolderIcon(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultIcon = ivHotSearchIcon.getDrawable();
        }
    }

    public static class ViewHolderNormal extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_hot_search)
        TextView tvHotSearch;

        ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){

            case 0:
                ViewHolderIcon holderFoot = (ViewHolderIcon) holder;
                // Only positions 0, 4 and 8 set the hot drawable; icon rows further down show
                // the layout's default drawable.
                switch (position){

                    case 0:
                        holderFoot.ivHotSearchIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.hot));
                        break;
                    case 4:
                        holderFoot.ivHotSearchIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.hot));
                        break;
                    case 8:
                        holderFoot.ivHotSearchIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.hot));
                        break;
                    default:
                        // Needed because holders are recycled: a holder that showed the hot
                        // drawable at position 0 would otherwise keep it when rebound at position
                        // 12.
                        holderFoot.ivHotSearchIcon.setImageDrawable(holderFoot.defaultIcon);
                        break;
                }

                holderFoot.itemView.setTag(getRealPosition(position));
                break;

            case 1:
                ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
                holderNormal.tvHotSearch.setText(mListHotSearch.get(getRealPosition(position)).getTitle());
                holderNormal.itemView.setTag(getRealPosition(position));
                break;
        }
    }

    // Every fourth row is an icon row, so subtract the icon rows before and including this one
    private int getRealPosition(int position) {

        // Example: position 5 gives 5 - (1 + 1) = 3, the fourth keyword, since rows 0 and 4 are
        // icons.
        return position - (position / 4 + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        if(viewType == ITEMTYPENORMAL){

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, null);
            holder = new ViewHolderNormal(view);
            // The click hands back the list index stored as the tag in onBindViewHolder, so it
            // relies on a bind having run; icon rows get no listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
                }
            });
        }
        else {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search_icon, null);
            holder = new ViewHolderIcon(view);
        }


        return holder;
    }

    @Override
    public int getItemCount() {

        // Icon rows number ceil(n/3), written as (n-1)/3+1; for 7 keywords that is 3, giving 10
        // rows with icons at 0, 4 and 8.
        return (mListHotSearch == null || mListHotSearch.size() == 0) ? 0 : (mIconCount = (mListHotSearch.size()-1)/3+1) + mListHotSearch.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Equivalent to position % 4 == 0, so rows 0, 4, 8 are icons and the three rows after each
        // are keywords.
        int myPosition = position+1;
        return myPosition%4 == 1 ? ITEMTYPEICON : ITEMTYPENORMAL;
    }
}
