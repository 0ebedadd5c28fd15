/*
 * Binds the payment screen's views into a PayOrderActivity target and wires its clickable rows and
 * button to the activity's click handler. bind runs first and fills ten fields from the inflated
 * layout. Four of those views also get a click listener. unbind later clears the same fields.
 * Every listener forwards to target.onClick, so the activity decides what each click means by
 * checking the view id.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields declared on the base activity are set before
        // this subclass's views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted description if the id is absent from source.
        // Every view listed here must therefore exist in the layout the target inflated before
        // binding.
        view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
        target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
        target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. The rows and the confirm button therefore react once per tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime'");
        target.tvLastTime = finder.castView(view, R.id.tv_last_time, "field 'tvLastTime'");
        view = finder.findRequiredView(source, R.id.tv_cashier, "field 'tvCashier'");
        target.tvCashier = finder.castView(view, R.id.tv_cashier, "field 'tvCashier'");
        view = finder.findRequiredView(source, R.id.iv_sel_alipay, "field 'ivSelAlipay'");
        target.ivSelAlipay = finder.castView(view, R.id.iv_sel_alipay, "field 'ivSelAlipay'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_sel_wechat, "field 'ivSelWechat'");
        target.ivSelWechat = finder.castView(view, R.id.iv_sel_wechat, "field 'ivSelWechat'");
        view = finder.findRequiredView(source, R.id.rl_wechatpay, "field 'rlWechatpay' and method 'onClick'");
        target.rlWechatpay = finder.castView(view, R.id.rl_wechatpay, "field 'rlWechatpay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_sel_renbenix, "field 'ivSelRenbenix'");
        target.ivSelRenbenix = finder.castView(view, R.id.iv_sel_renbenix, "field 'ivSelRenbenix'");
        view = finder.findRequiredView(source, R.id.rl_renbenix, "field 'rlRenbenix' and method 'onClick'");
        target.rlRenbenix = finder.castView(view, R.id.rl_renbenix, "field 'rlRenbenix'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then each field bound above is nulled, so the
        // activity stops referencing views after its layout is gone.
        super.unbind(target);

        target.tvPayMoney = null;
        target.tvEnter = null;
        target.tvLastTime = null;
        target.tvCashier = null;
        target.ivSelAlipay = null;
        target.rlAlipay = null;
        target.ivSelWechat = null;
        target.rlWechatpay = null;
        target.ivSelRenbenix = null;
        target.rlRenbenix = null;
    }
}
