/*
 * Shows verification records in a RecyclerView as one flat list that mixes header rows and content
 * rows. The caller passes a list of Record objects to setDataList. Each entry's runtime class, not
 * its type field, decides both the view type and how the row is bound. Header rows show two
 * titles. Content rows show a title and a Picasso-loaded image, then either a coupon number with a
 * formatted time or a count, depending on the host activity's current tab.
 */
package com.milato.dabianli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milato.dabianli.activity.VeriteRecordsActivity;
import com.milato.ddmall.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecycleAdapterVeriteRecords extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; the record constructors also store them in
     * Record.type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Null until setDataList is called; getItemCount then reports zero, so bind and view-type
     * callbacks get no positions to index.
     */
    private List<Record> dataList = null;
    /**
     * Full date and time to the second, used only for content rows on the tabAll tab.
     */
    private DateFormat   dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Stores the caller's list as is and redraws every row; positions index straight into this
     * list.
     */
    public void setDataList(List<Record> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two codes, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder  mHolder = null;
        View                     view;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dbl_item_verite_records_header, parent, false);
                mHolder = new VeriterRecordsConponHeader(view);
                break;
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dbl_item_verite_records_item, parent, false);
                mHolder = new VeriterRecordsConponItem(view);
                break;

        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding compares exact classes, so only RecordHeader and RecordContent entries are
        // filled; any other Record subclass leaves the row as inflated.
        Record record = dataList.get(position);
        if (record.getClass() == RecordHeader.class) {
            RecordHeader header = (RecordHeader)record;
            ((VeriterRecordsConponHeader)holder).titleText.setText(header.leftTitle);
            ((VeriterRecordsConponHeader)holder).subTitleText.setText(header.rightTitle);
        } else  if (record.getClass() == RecordContent.class) {
            Context                 context = holder.itemView.getContext();
            // The tab choice is read from the activity, so without a VeriteRecordsActivity context
            // the content row is not filled at all.
            if  (context instanceof VeriteRecordsActivity) {
                VeriteRecordsActivity   activity = (VeriteRecordsActivity)context;
                RecordContent content = (RecordContent)record;
                ((VeriterRecordsConponItem)holder).titleText.setText(content.title);
                Picasso.with(holder.itemView.getContext()).load(content.image).into(((VeriterRecordsConponItem)holder).mImageView);
                // On tabAll each row is one coupon with its card number and verification time; on
                // other tabs the number is hidden and the date view shows a count label built from
                // content.count.
                if ("tabAll".equals(activity.getCurrentTabId())) {
                    ((VeriterRecordsConponItem)holder).couponNumberText.setVisibility(View.VISIBLE);
                    ((VeriterRecordsConponItem)holder).couponNumberText.setText(content.cardNo);
                    ((VeriterRecordsConponItem)holder).dateText.setText(dateFormatter.format(content.veriteTime));
                } else {
                    ((VeriterRecordsConponItem) holder).couponNumberText.setVisibility(View.GONE);
                    ((VeriterRecordsConponItem) holder).dateText.setText("核销张数：" + content.count + " 张");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Record record = dataList.get(position);

        // Must agree with onBindViewHolder: a header class gives TYPE_HEADER and anything else
        // gives TYPE_NORMAL, so the holder casts there match.
        return record.getClass() == RecordHeader.class ? TYPE_HEADER : TYPE_NORMAL;
    }

    /**
     * Holds a header row's two text views, looked up once when the view is inflated.
     */
    public class VeriterRecordsConponHeader extends RecyclerView.ViewHolder {
        TextView   titleText;
        TextView   subTitleText;

        public VeriterRecordsConponHeader(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.dbl_records_header_title);
            subTitleText = (TextView) itemView.findViewById(R.id.dbl_records_header_sub_title);
        }
    }

    /**
     * Caches a content row's views; dateText carries either the time or the count text, depending
     * on the tab.
     */
    public class VeriterRecordsConponItem extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView titleText;
        TextView couponNumberText;
        TextView dateText;
        public VeriterRecordsConponItem(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.dbl_coupon_image_view);
            titleText = (TextView) itemView.findViewById(R.id.dbl_title_text);
            couponNumberText = (TextView) itemView.findViewById(R.id.dbl_coupon_number_text);
            dateText = (TextView) itemView.findViewById(R.id.dbl_coupon_user_date_text);
        }
    }

    /**
     * Base of every list entry; subclass constructors set type, but the adapter dispatches on the
     * runtime class instead.
     */
    abstract public static class Record {
        public Record(int type) {
            this.type = type;
        }

        public int   type;
    }

    public static class RecordHeader extends Record {
        public RecordHeader() {
            super(TYPE_HEADER);
        }

        public String leftTitle;
        public String rightTitle;
    }

    /**
     * One verification entry; cardNo and veriteTime are shown on the tabAll tab, count on the
     * others.
     */
    public static class RecordContent extends Record {
        public RecordContent() {
            super(TYPE_NORMAL);
        }

        public int      id;
        public String   cardNo;
        public String   title;
        public String   image;
        public int      count;
        public Date     veriteTime;
    }
}
