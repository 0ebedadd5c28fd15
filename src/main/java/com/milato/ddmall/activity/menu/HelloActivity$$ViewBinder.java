/*
 * Connects HelloActivity's five views to its fields by resource id, after the parent binder has
 * bound its own views. The ad image and the close button also get click listeners that send clicks
 * to onViewClicked. unbind first runs the parent unbind and then clears the same five fields.
 */
package com.milato.ddmall.activity.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class HelloActivity$$ViewBinder<T extends HelloActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent bind runs first, so views declared by the base activity are bound before this
    // activity's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    // One lookup gives both the field and the click target. The description names both, so an
    // error about a missing view says which member needed it.
    view = finder.findRequiredView(source, R.id.img_launch_ad, "field 'imgLaunchAd' and method 'onViewClicked'");
    target.imgLaunchAd = finder.castView(view, R.id.img_launch_ad, "field 'imgLaunchAd'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the ad does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.del_popwin_btn, "field 'delPopwinBtn' and method 'onViewClicked'");
    target.delPopwinBtn = finder.castView(view, R.id.del_popwin_btn, "field 'delPopwinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.launch_ad_rel, "field 'launchAdRel'");
    target.launchAdRel = finder.castView(view, R.id.launch_ad_rel, "field 'launchAdRel'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The views are cleared after unbind. The countdown runnable checks tvCountDown for null and
    // stops quietly once it has been cleared.
    target.tvVersionName = null;
    target.imgLaunchAd = null;
    target.delPopwinBtn = null;
    target.tvCountDown = null;
    target.launchAdRel = null;
  }
}
