/*
 * Binds the VIP screen's layout views into the fields of VipActivity and sends clicks on two of
 * them to the activity's doClick. bind runs the base binder first, then for each field finds the
 * required view by id, casts it to the field's type and stores it on the target. The right button
 * and the experience text also get a click listener. unbind reverses this by clearing every field
 * it set, after the base unbind.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.Custom;
import com.milato.ddmall.customwidget.CustomBar;
import com.milato.ddmall.customwidget.CustomCircle;
import com.milato.ddmall.customwidget.CustomPie;

public class VipActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.VipActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are bound before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error. The same view is reused for the click listener
    // below.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'doClick'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls doClick once. The
    // listener hands the clicked view to doClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_vip_name, "field 'txtVipName'");
    target.txtVipName = finder.castView(view, R.id.txt_vip_name, "field 'txtVipName'");
    // The experience text is both a bound field and a click target, the same as the right button.
    view = finder.findRequiredView(source, R.id.txt_vip_experience, "field 'txtVipExperience' and method 'doClick'");
    target.txtVipExperience = finder.castView(view, R.id.txt_vip_experience, "field 'txtVipExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_vip_goods_num, "field 'txtVipGoodsNum'");
    target.txtVipGoodsNum = finder.castView(view, R.id.txt_vip_goods_num, "field 'txtVipGoodsNum'");
    view = finder.findRequiredView(source, R.id.txt_vip_rate_profit, "field 'txtVipRateProfit'");
    target.txtVipRateProfit = finder.castView(view, R.id.txt_vip_rate_profit, "field 'txtVipRateProfit'");
    view = finder.findRequiredView(source, R.id.txt_vip_reta_increase, "field 'txtVipRetaIncrease'");
    target.txtVipRetaIncrease = finder.castView(view, R.id.txt_vip_reta_increase, "field 'txtVipRetaIncrease'");
    view = finder.findRequiredView(source, R.id.circle_vip_rate_store, "field 'circleVipRateStore'");
    target.circleVipRateStore = finder.castView(view, R.id.circle_vip_rate_store, "field 'circleVipRateStore'");
    view = finder.findRequiredView(source, R.id.custom_vip_top, "field 'customVipTop'");
    target.customVipTop = finder.castView(view, R.id.custom_vip_top, "field 'customVipTop'");
    view = finder.findRequiredView(source, R.id.txt_vip_values, "field 'txtVipValues'");
    target.txtVipValues = finder.castView(view, R.id.txt_vip_values, "field 'txtVipValues'");
    view = finder.findRequiredView(source, R.id.txt_vip_rate_info, "field 'txtVipRateInfo'");
    target.txtVipRateInfo = finder.castView(view, R.id.txt_vip_rate_info, "field 'txtVipRateInfo'");
    view = finder.findRequiredView(source, R.id.txt_vip_goods_info, "field 'txtVipGoodsInfo'");
    target.txtVipGoodsInfo = finder.castView(view, R.id.txt_vip_goods_info, "field 'txtVipGoodsInfo'");
    view = finder.findRequiredView(source, R.id.txt_vip_all_goods_num, "field 'txtVipAllGoodsNum'");
    target.txtVipAllGoodsNum = finder.castView(view, R.id.txt_vip_all_goods_num, "field 'txtVipAllGoodsNum'");
    view = finder.findRequiredView(source, R.id.custom_bar, "field 'customBar'");
    target.customBar = finder.castView(view, R.id.custom_bar, "field 'customBar'");
    // The layout id chart4 fills the field customPie; the description string carries the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.chart4, "field 'customPie'");
    target.customPie = finder.castView(view, R.id.chart4, "field 'customPie'");
  }

  @Override
  public void unbind(T target) {
    // After the base fields are released, each field set in bind is nulled so the activity keeps
    // no view references once unbound.
    super.unbind(target);

    target.rightBtn = null;
    target.txtVipName = null;
    target.txtVipExperience = null;
    target.txtVipGoodsNum = null;
    target.txtVipRateProfit = null;
    target.txtVipRetaIncrease = null;
    target.circleVipRateStore = null;
    target.customVipTop = null;
    target.txtVipValues = null;
    target.txtVipRateInfo = null;
    target.txtVipGoodsInfo = null;
    target.txtVipAllGoodsNum = null;
    target.customBar = null;
    target.customPie = null;
  }
}
