/*
 * Shows a popup panel that dims the host activity and displays a member's experience against four
 * level thresholds, drawn as three progress bars, one for each gap between consecutive thresholds.
 * The constructor inflates the layout once, looks up the views, and wires both the close button
 * and a tap anywhere on the panel to dismiss. showAtRight fills the views from an entity before
 * showing, while showAtBottom shows whatever the views last held. The show methods and dismiss
 * cast the stored context to Activity, so the popup must be built with an Activity context;
 * dismiss restores the window opacity that the show methods lower.
 */
package com.milato.ddmall.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.view.ProgressDashedLine;

import java.util.List;

public class VipExperiencePopWin implements View.OnClickListener {
    /**
     * contentView is the inflated panel that holds every looked-up view; parentView is used only
     * as the anchor for showAtLocation.
     */
    private View contentView, parentView;
    private Context context;
    /**
     * Created once in the constructor and reused for every show and dismiss.
     */
    private PopupWindow popupWindow;
    private boolean isShow = false;

    ProgressDashedLine progressBarVipExperience1, progressBarVipExperience2, progressBarVipExperience3;
    TextView tvVipExperienceV1, tvVipExperienceV2, tvVipExperienceV3, tvVipExperienceV4, tvVipExperience;
    LinearLayout llVipExperience;

    public VipExperiencePopWin(Context context, View parent) {
        this.parentView = parent;
        this.context = context;

        // Inflated with a null root, so the layout_* attributes of the XML root are ignored; the
        // window size comes from the setWidth and setHeight calls below.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_vip_area_experience, null);
        //创建PopupWindow
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);                        //设置要显示的view
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_right_anim);

        // Bar 1 spans V1 to V2, bar 2 spans V2 to V3, and bar 3 spans V3 to V4; initData fills
        // them in that order.
        progressBarVipExperience1 = (ProgressDashedLine) contentView.findViewById(R.id.progress_bar_vip_experience1);
        progressBarVipExperience2 = (ProgressDashedLine) contentView.findViewById(R.id.progress_bar_vip_experience2);
        progressBarVipExperience3 = (ProgressDashedLine) contentView.findViewById(R.id.progress_bar_vip_experience3);
        // The four V labels show the thresholds themselves, and tvVipExperience shows the entity's
        // message.
        tvVipExperienceV1 = (TextView) contentView.findViewById(R.id.tv_vip_experience_v1);
        tvVipExperienceV2 = (TextView) contentView.findViewById(R.id.tv_vip_experience_v2);
        tvVipExperienceV3 = (TextView) contentView.findViewById(R.id.tv_vip_experience_v3);
        tvVipExperienceV4 = (TextView) contentView.findViewById(R.id.tv_vip_experience_v4);
        tvVipExperience = (TextView) contentView.findViewById(R.id.tv_vip_experience);


        contentView.findViewById(R.id.del_popwin_btn).setOnClickListener(this);

        // A tap on the panel closes it, just as the close button does.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Touches outside the popup do not close it, so it closes only through dismiss.
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * 对话框模式显示  在页面底部展示
     */
    public void showAtBottom() {
        // Dims the whole activity window to 60% opacity behind the popup until dismiss sets it
        // back to 1.0; the cast fails if the context is not an Activity.
        Activity share = (Activity) context;
        WindowManager.LayoutParams lp = share.getWindow().getAttributes();
        lp.alpha = 0.6f;
        share.getWindow().setAttributes(lp);

        isShow = true;
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 对话框模式显示  在页面右侧展示
     */
    public void showAtRight(VipLevelExperienceEntity entity) {
        // The views are filled before the popup is shown, so it opens with current values.
        initData(entity);
        Activity share = (Activity) context;
        WindowManager.LayoutParams lp = share.getWindow().getAttributes();
        lp.alpha = 0.6f;
        share.getWindow().setAttributes(lp);

        popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0);
        isShow = true;
    }

    /**
     * A null entity leaves every view unchanged. With fewer than four thresholds, the labels and
     * bars keep their previous values but the message is still set. Otherwise the method finds the
     * gap, open below and closed above, that contains the experience, fills every bar below it,
     * fills that gap's bar partially and leaves higher bars empty.
     */
    private void initData(VipLevelExperienceEntity entity) {
        if (entity != null) {
            int vip_exper = entity.getVipExperience();
            List<Integer> experienceEntities = entity.getVipLevelExperience();
            // At least four thresholds are needed. Only the first four are used, and the branches
            // below assume they ascend.
            if (!experienceEntities.isEmpty() && experienceEntities.size() >= 4) {
                tvVipExperienceV1.setText("" + String.valueOf(experienceEntities.get(0)));
                tvVipExperienceV2.setText("" + String.valueOf(experienceEntities.get(1)));
                tvVipExperienceV3.setText("" + String.valueOf(experienceEntities.get(2)));
                tvVipExperienceV4.setText("" + String.valueOf(experienceEntities.get(3)));

                // Doubles keep the division fractional; with ints, pro1 / pro2 would be 0 for any
                // point inside a gap.
                double pro1;
                double pro2;
                double progress;
                // Gaps are tested from the highest down. For example, with thresholds 0, 100, 300,
                // 600 and experience 450, this branch gives (450-300)/(600-300)*100 = 50, so bars
                // 1 and 2 are full and bar 3 is at 50. Experience of exactly 300 falls to the next
                // branch with bar 2 at 100.
                if (experienceEntities.get(2) < vip_exper && vip_exper <= experienceEntities.get(3)) {
                    pro1 = vip_exper - experienceEntities.get(2);
                    pro2 = experienceEntities.get(3) - experienceEntities.get(2);
                    progress = (pro1 / pro2) * 100;
                    progressBarVipExperience1.setProgress(100);
                    progressBarVipExperience2.setProgress(100);
                    progressBarVipExperience3.setProgress((int) progress);
                } else if (experienceEntities.get(1) < vip_exper && vip_exper <= experienceEntities.get(2)) {
                    pro1 = vip_exper - experienceEntities.get(1);
                    pro2 = experienceEntities.get(2) - experienceEntities.get(1);
                    progress = (pro1 / pro2) * 100;
                    progressBarVipExperience1.setProgress(100);
                    progressBarVipExperience2.setProgress((int) progress);
                    progressBarVipExperience3.setProgress(0);
                } else if (experienceEntities.get(0) < vip_exper && vip_exper <= experienceEntities.get(1)) {
                    pro1 = vip_exper - experienceEntities.get(0);
                    pro2 = experienceEntities.get(1) - experienceEntities.get(0);
                    progress = (pro1 / pro2) * 100;
                    progressBarVipExperience1.setProgress((int) progress);
                    progressBarVipExperience2.setProgress(0);
                    progressBarVipExperience3.setProgress(0);
                } else if (vip_exper > experienceEntities.get(3)) {
                    progressBarVipExperience1.setProgress(100);
                    progressBarVipExperience2.setProgress(100);
                    progressBarVipExperience3.setProgress(100);
                } else {
                    progressBarVipExperience1.setProgress(0);
                    progressBarVipExperience2.setProgress(0);
                    progressBarVipExperience3.setProgress(0);
                }
            }

            // Set whenever the entity is non-null, even when the threshold list is too short.
            tvVipExperience.setText(entity.getMessage());
        }

    }

    /**
     * Restores full opacity before closing. It is reached from the close button, from a tap on the
     * panel, or from callers.
     */
    public void dismiss() {
        Activity share = (Activity) context;
        WindowManager.LayoutParams lp = share.getWindow().getAttributes();
        lp.alpha = 1.0f;
        share.getWindow().setAttributes(lp);

        isShow = false;
        popupWindow.dismiss();
    }

    /**
     * Reports the PopupWindow's own state.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener.
        switch (v.getId()) {
            case R.id.del_popwin_btn:
                dismiss();
                break;
        }
    }

}
