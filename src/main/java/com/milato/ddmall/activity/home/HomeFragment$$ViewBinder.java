/*
 * Binds each annotated view field of a HomeFragment to the view with the matching id under the
 * given source, and routes clicks on three containers to the fragment's doClick. bind looks up
 * every id with findRequiredView, casts the result to the field's declared type with castView, and
 * for llDadou, llFudai and llPromotion attaches a listener that forwards the clicked view to
 * doClick. unbind clears the same fourteen fields. The fragment calls bind from onCreateView
 * before touching any field, and unbind from onDestroyView.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class HomeFragment$$ViewBinder<T extends com.milato.ddmall.activity.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field or method in the error raised when the id is not found,
    // because a required lookup fails instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerview_goods_sort, "field 'recyclerviewGoodsSort'");
    target.recyclerviewGoodsSort = finder.castView(view, R.id.recyclerview_goods_sort, "field 'recyclerviewGoodsSort'");
    view = finder.findRequiredView(source, R.id.viewpager_banner, "field 'viewpagerBanner'");
    target.viewpagerBanner = finder.castView(view, R.id.viewpager_banner, "field 'viewpagerBanner'");
    view = finder.findRequiredView(source, R.id.recyclerview_promotion_home, "field 'recyclerviewPromotionHome'");
    target.recyclerviewPromotionHome = finder.castView(view, R.id.recyclerview_promotion_home, "field 'recyclerviewPromotionHome'");
    view = finder.findRequiredView(source, R.id.circle_indicator_home, "field 'circleIndicatorHome'");
    target.circleIndicatorHome = finder.castView(view, R.id.circle_indicator_home, "field 'circleIndicatorHome'");
    view = finder.findRequiredView(source, R.id.tv_title_menu, "field 'tvTitleMenu'");
    target.tvTitleMenu = finder.castView(view, R.id.tv_title_menu, "field 'tvTitleMenu'");
    view = finder.findRequiredView(source, R.id.swipe_home, "field 'swipeHome'");
    target.swipeHome = finder.castView(view, R.id.swipe_home, "field 'swipeHome'");
    view = finder.findRequiredView(source, R.id.img_fudai, "field 'imgFudai'");
    target.imgFudai = finder.castView(view, R.id.img_fudai, "field 'imgFudai'");
    view = finder.findRequiredView(source, R.id.img_dadou, "field 'imgDadou'");
    target.imgDadou = finder.castView(view, R.id.img_dadou, "field 'imgDadou'");
    // This view is both stored and made clickable, so the description names the field and the
    // doClick method.
    view = finder.findRequiredView(source, R.id.ll_dadou, "field 'llDadou' and method 'doClick'");
    target.llDadou = finder.castView(view, R.id.ll_dadou, "field 'llDadou'");
    // The debouncing listener ignores rapid repeat clicks. All three containers share the single
    // doClick handler, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fudai, "field 'llFudai' and method 'doClick'");
    target.llFudai = finder.castView(view, R.id.ll_fudai, "field 'llFudai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fudai_tip, "field 'tvFudaiTip'");
    target.tvFudaiTip = finder.castView(view, R.id.tv_fudai_tip, "field 'tvFudaiTip'");
    view = finder.findRequiredView(source, R.id.tv_dadou_tip, "field 'tvDadouTip'");
    target.tvDadouTip = finder.castView(view, R.id.tv_dadou_tip, "field 'tvDadouTip'");
    view = finder.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'doClick'");
    target.llPromotion = finder.castView(view, R.id.ll_promotion, "field 'llPromotion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_parent_home, "field 'llParentHome'");
    target.llParentHome = finder.castView(view, R.id.ll_parent_home, "field 'llParentHome'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. Listeners set during bind stay on the views, which are
    // discarded with the fragment's view.
    target.recyclerviewGoodsSort = null;
    target.viewpagerBanner = null;
    target.recyclerviewPromotionHome = null;
    target.circleIndicatorHome = null;
    target.tvTitleMenu = null;
    target.swipeHome = null;
    target.imgFudai = null;
    target.imgDadou = null;
    target.llDadou = null;
    target.llFudai = null;
    target.tvFudaiTip = null;
    target.tvDadouTip = null;
    target.llPromotion = null;
    target.llParentHome = null;
  }
}
