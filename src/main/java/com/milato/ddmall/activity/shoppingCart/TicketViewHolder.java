/*
 * Draws one coupon row: name, code, spend threshold, validity range with days left, face value,
 * and a select flag whose look depends on the enabled and selected values. setData stores the
 * bound JsonObject and restyles every view. The flag's click listener passes that stored object to
 * the activity's toggle listener.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.Date;

class TicketViewHolder extends RecyclerView.ViewHolder{
    private static String TAG = TicketActivity.class.getSimpleName();
    @Bind(R.id.img_left_bg)
    ImageView imgLeftBg;
    @Bind(R.id.tv_ticket_value)
    TextView tvTicketValue;
    @Bind(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @Bind(R.id.fl_left)
    FrameLayout flLeft;
    @Bind(R.id.tv_ticket_name)
    TextView tvTicketName;
    @Bind(R.id.tv_ticket_code)
    TextView tvTicketCode;
    @Bind(R.id.tv_ticket_tip)
    TextView tvTicketTip;
    @Bind(R.id.img_dash_horization)
    ImageView imgDashHorization;
    @Bind(R.id.tv_ticket_use_time)
    TextView tvTicketUseTime;
    @Bind(R.id.img_ticket_select)
    ImageView imgTicketSelect;
    /**
     * The coupon currently bound; the click listener reads it at tap time, so after recycling it
     * reports the row's current coupon.
     */
    private JsonObject data = new JsonObject();
    private OnTongleSelectedListener onTongleSelectedListener = null;
    public TicketViewHolder(View itemView,OnTongleSelectedListener onTongleSelectedListener) {
        super(itemView);
        this.onTongleSelectedListener = onTongleSelectedListener;
        ButterKnife.bind(this, itemView);
    }

    public void setData(JsonObject data) {
        this.data = data;
        // Every key read here must be present, since a missing one makes get return null and the
        // chained getter fails.
        String name = data.get("name").getAsString();
        String code = data.get("code").getAsString();
        String startTime = data.get("useST").getAsString();
        String endTime = data.get("useET").getAsString();
        float value = data.get("value").getAsFloat();
        float limit = data.get("limit").getAsFloat();
        boolean selected = data.get("selected").getAsInt()>0;
        boolean enabled = data.get("enabled").getAsInt()>0;

        tvTicketName.setText(name);
        tvTicketCode.setText("优惠码："+code);
        tvTicketTip.setText("订单满"+limit+"元可用");
        tvTicketUseTime.setText(startTime);
        // The face value is floored to a whole number, so 9.9 shows as 9, while limit prints as a
        // float such as 100.0.
        tvTicketValue.setText(""+(int) Math.floor(value));
        long startLong = Utils.string2LongTime(startTime);
        long endLong = Utils.string2LongTime(endTime);
        String use_time = Utils.long2StringTime(startLong)+"~"+Utils.long2StringTime(endLong);
        long now = System.currentTimeMillis();
        int diffic = 0;
        try {
            // Days from now until the end time; if DateUtil throws ParseException the count stays
            // 0.
            diffic = DateUtil.daysBetween(new Date(System.currentTimeMillis()),new Date(endLong));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Replaces the start time set above with the full start~end range followed by the day
        // count.
        tvTicketUseTime.setText(use_time+"("+diffic+"天后到期）");

        // The default blue styling and unselected flag are set on each bind because holders are
        // reused, so a row redrawn after showing a disabled coupon does not keep its grey look.
        tvTicketName.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        imgTicketSelect.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.flag_red_unselect));
        tvTicketCode.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
        tvTicketTip.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
        imgLeftBg.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.bg_ticket_blue_left));

        // Disabled takes precedence over selected: a disabled coupon is greyed whatever its
        // selected value.
        if (!enabled) {
            tvTicketName.setTextColor(itemView.getContext().getResources().getColor(R.color.home_text_gray));
            imgTicketSelect.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.flag_red_disable));
            tvTicketCode.setTextColor(itemView.getContext().getResources().getColor(R.color.home_text_gray));
            tvTicketTip.setTextColor(itemView.getContext().getResources().getColor(R.color.home_text_gray));
            imgLeftBg.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.bg_ticket_gray_left));
        }
        else if(selected) {
            imgTicketSelect.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.flag_red_selected));
        }
        else {
            imgTicketSelect.setImageDrawable(itemView.getContext().getResources().getDrawable(R.mipmap.flag_red_unselect));
        }
        // Clearing the listener for disabled coupons stops a recycled row from keeping a listener
        // set for an enabled one.
        imgTicketSelect.setOnClickListener(enabled ? onClickListener: null);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onTongleSelectedListener != null){
                onTongleSelectedListener.onTongleSelected(data);
            }
        }
    };


    @Override
    protected void finalize() throws Throwable {
        // Releases the bound views when the holder is garbage collected.
        ButterKnife.unbind(this);
        super.finalize();
    }
}
