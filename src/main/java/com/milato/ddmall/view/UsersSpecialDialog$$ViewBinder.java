/*
 * Connects the dialog's fourteen view fields to its layout for ButterKnife. bind finds each
 * required view by resource id inside source and casts it into the matching field of target. The
 * three buttons also get a debouncing click listener that forwards to the dialog's onClick. unbind
 * clears the same fields, so it only makes sense after bind has run once.
 */
package com.milato.ddmall.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

/**
 * The type bound lets bind and unbind write the package-private fields of UsersSpecialDialog, or
 * of a subclass, directly.
 */
public class UsersSpecialDialog$$ViewBinder<T extends UsersSpecialDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when the id is absent from
        // source; it names both the field and onClick because this view serves both.
        view = finder.findRequiredView(source, R.id.del_dialog_btn, "field 'del_dialog_btn' and method 'onClick'");
        target.del_dialog_btn = finder.castView(view, R.id.del_dialog_btn, "field 'del_dialog_btn'");
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the
        // close button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons forward to the same onClick, and the dialog tells them apart
                // by switching on the view id.
                target.onClick(p0);
            }
        });
        // The layout id tv_price and the field tvSavingPrice differ in name, so renaming either
        // one must keep this pairing intact.
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvSavingPrice'");
        target.tvSavingPrice = finder.castView(view, R.id.tv_price, "field 'tvSavingPrice'");
        view = finder.findRequiredView(source, R.id.the_new_welfare_btn, "field 'theNewWelfareBtn' and method 'onClick'");
        target.theNewWelfareBtn = finder.castView(view, R.id.the_new_welfare_btn, "field 'theNewWelfareBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here on are bound as fields only and get no click listener.
        view = finder.findRequiredView(source, R.id.ll_first_welfare, "field 'llFirstWelfare'");
        target.llFirstWelfare = finder.castView(view, R.id.ll_first_welfare, "field 'llFirstWelfare'");
        view = finder.findRequiredView(source, R.id.img_the_new_dadou, "field 'imgTheNewDadou'");
        target.imgTheNewDadou = finder.castView(view, R.id.img_the_new_dadou, "field 'imgTheNewDadou'");
        view = finder.findRequiredView(source, R.id.tv_the_new_dadou_title, "field 'tvTheNewDadouTitle'");
        target.tvTheNewDadouTitle = finder.castView(view, R.id.tv_the_new_dadou_title, "field 'tvTheNewDadouTitle'");
        view = finder.findRequiredView(source, R.id.img_the_new_red_packet, "field 'imgTheNewRedPacket'");
        target.imgTheNewRedPacket = finder.castView(view, R.id.img_the_new_red_packet, "field 'imgTheNewRedPacket'");
        view = finder.findRequiredView(source, R.id.tv_the_new_red_packet_title, "field 'tvTheNewRedPacketTitle'");
        target.tvTheNewRedPacketTitle = finder.castView(view, R.id.tv_the_new_red_packet_title, "field 'tvTheNewRedPacketTitle'");
        view = finder.findRequiredView(source, R.id.the_new_welfare_yellow_btn, "field 'theNewWelfareYellowBtn' and method 'onClick'");
        target.theNewWelfareYellowBtn = finder.castView(view, R.id.the_new_welfare_yellow_btn, "field 'theNewWelfareYellowBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_second_take_welfare, "field 'llSecondTakeWelfare'");
        target.llSecondTakeWelfare = finder.castView(view, R.id.ll_second_take_welfare, "field 'llSecondTakeWelfare'");
        view = finder.findRequiredView(source, R.id.ll_the_new_dialog, "field 'llTheNewDialog'");
        target.llTheNewDialog = finder.castView(view, R.id.ll_the_new_dialog, "field 'llTheNewDialog'");
        view = finder.findRequiredView(source, R.id.tv_the_new_red_packet_price, "field 'tvTheNewRedPacketPrice'");
        target.tvTheNewRedPacketPrice = finder.castView(view, R.id.tv_the_new_red_packet_price, "field 'tvTheNewRedPacketPrice'");
        view = finder.findRequiredView(source, R.id.rel_dadou, "field 'relDadou'");
        target.relDadou = finder.castView(view, R.id.rel_dadou, "field 'relDadou'");
        view = finder.findRequiredView(source, R.id.rel_red_package, "field 'relRedPackage'");
        target.relRedPackage = finder.castView(view, R.id.rel_red_package, "field 'relRedPackage'");
    }
    /**
     * Only the fields are set to null; the click listeners attached in bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.del_dialog_btn = null;
        target.tvSavingPrice = null;
        target.theNewWelfareBtn = null;
        target.llFirstWelfare = null;
        target.imgTheNewDadou = null;
        target.tvTheNewDadouTitle = null;
        target.imgTheNewRedPacket = null;
        target.tvTheNewRedPacketTitle = null;
        target.theNewWelfareYellowBtn = null;
        target.llSecondTakeWelfare = null;
        target.llTheNewDialog = null;
        target.tvTheNewRedPacketPrice = null;
        target.relDadou = null;
        target.relRedPackage = null;
    }
}
