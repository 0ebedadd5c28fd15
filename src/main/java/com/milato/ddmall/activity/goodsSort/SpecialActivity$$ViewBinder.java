/*
 * Copies each view that SpecialActivity expects from the layout into the matching activity field,
 * and adds debounced click listeners that all forward to the activity's single click(View) method.
 * unbind clears those fields again. Both methods defer to the base screen's binder first, so the
 * base views are ready before this screen's views are touched and are released first on unbind.
 * Every lookup here is required, so a layout without one of these ids makes bind throw instead of
 * leaving a field null.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

/**
 * Typed on SpecialActivity or a subclass, so bind can assign the activity's package-level fields
 * directly and call its click method.
 */
public class SpecialActivity$$ViewBinder<T extends SpecialActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The finder hides where views come from: source is what the lookups search, and target is the
   * object whose fields are filled. When an activity binds itself, both are the same instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on the base activity are set before any of
    // this screen's views.
    super.bind(finder, target, source);

    View view;
    // The quoted text only describes the failure if the id is missing. It names the field and, for
    // clickable views, the method as well.
    view = finder.findRequiredView(source, R.id.img_special_goods_info, "field 'imgSpecialGoodsInfo'");
    // castView converts the found View to the field's declared type. If the view at this id has an
    // incompatible class, bind fails here with the same description.
    target.imgSpecialGoodsInfo = finder.castView(view, R.id.img_special_goods_info, "field 'imgSpecialGoodsInfo'");
    view = finder.findRequiredView(source, R.id.txt_special_goods_info_name, "field 'txtSpecialGoodsInfoName'");
    target.txtSpecialGoodsInfoName = finder.castView(view, R.id.txt_special_goods_info_name, "field 'txtSpecialGoodsInfoName'");
    view = finder.findRequiredView(source, R.id.txt_special_goods_info_standard, "field 'txtSpecialGoodsInfoStandard'");
    target.txtSpecialGoodsInfoStandard = finder.castView(view, R.id.txt_special_goods_info_standard, "field 'txtSpecialGoodsInfoStandard'");
    view = finder.findRequiredView(source, R.id.txt_special_goods_info_date, "field 'txtSpecialGoodsInfoDate'");
    target.txtSpecialGoodsInfoDate = finder.castView(view, R.id.txt_special_goods_info_date, "field 'txtSpecialGoodsInfoDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    target.tvGoodsYjprice = finder.castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.txt_special_goods_info_today_purchase, "field 'txtSpecialGoodsInfoTodayPurchase'");
    target.txtSpecialGoodsInfoTodayPurchase = finder.castView(view, R.id.txt_special_goods_info_today_purchase, "field 'txtSpecialGoodsInfoTodayPurchase'");
    view = finder.findRequiredView(source, R.id.rel_special_goods_info, "field 'relSpecialGoodsInfo'");
    target.relSpecialGoodsInfo = finder.castView(view, R.id.rel_special_goods_info, "field 'relSpecialGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_discount_package_num, "field 'tvDiscountPackageNum'");
    target.tvDiscountPackageNum = finder.castView(view, R.id.tv_discount_package_num, "field 'tvDiscountPackageNum'");
    // One lookup serves both the field and the click wiring, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.rel_discount_package, "field 'relDiscountPackage' and method 'click'");
    target.relDiscountPackage = finder.castView(view, R.id.rel_discount_package, "field 'relDiscountPackage'");
    // The debouncing listener ignores further taps until the current one has been dispatched and
    // it has re-enabled itself on the main thread, so a quick double tap does not run click twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The tapped view is passed through so click can switch on its id; every listener in
          // this method calls the same method.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    target.tvDiscountInfo = finder.castView(view, R.id.tv_discount_info, "field 'tvDiscountInfo'");
    view = finder.findRequiredView(source, R.id.tv_dadou_send_info, "field 'tvDadouSendInfo'");
    target.tvDadouSendInfo = finder.castView(view, R.id.tv_dadou_send_info, "field 'tvDadouSendInfo'");
    view = finder.findRequiredView(source, R.id.tv_send_goods_info, "field 'tvSendGoodsInfo'");
    target.tvSendGoodsInfo = finder.castView(view, R.id.tv_send_goods_info, "field 'tvSendGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_full_cut_info, "field 'tvFullCutInfo'");
    target.tvFullCutInfo = finder.castView(view, R.id.tv_full_cut_info, "field 'tvFullCutInfo'");
    view = finder.findRequiredView(source, R.id.ll_promotion_info, "field 'llPromotionInfo'");
    target.llPromotionInfo = finder.castView(view, R.id.ll_promotion_info, "field 'llPromotionInfo'");
    view = finder.findRequiredView(source, R.id.txt_earn_more_top_note, "field 'txtEarnMoreTopNote'");
    target.txtEarnMoreTopNote = finder.castView(view, R.id.txt_earn_more_top_note, "field 'txtEarnMoreTopNote'");
    view = finder.findRequiredView(source, R.id.special_earn_view, "field 'specialEarnView'");
    target.specialEarnView = finder.castView(view, R.id.special_earn_view, "field 'specialEarnView'");
    // The settings shortcut is both stored and clickable, since the activity toggles its
    // visibility and also reacts to its tap.
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'click'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_earn_more, "field 'linEarnMore'");
    target.linEarnMore = finder.castView(view, R.id.lin_earn_more, "field 'linEarnMore'");
    view = finder.findRequiredView(source, R.id.txt_sale_more_top_note, "field 'txtSaleMoreTopNote'");
    target.txtSaleMoreTopNote = finder.castView(view, R.id.txt_sale_more_top_note, "field 'txtSaleMoreTopNote'");
    // The id special_sale_view is stored in specialHorizontal, so the field name does not follow
    // the id; a rename must change both the lookup and the field.
    view = finder.findRequiredView(source, R.id.special_sale_view, "field 'specialHorizontal'");
    target.specialHorizontal = finder.castView(view, R.id.special_sale_view, "field 'specialHorizontal'");
    view = finder.findRequiredView(source, R.id.txt_sale_more_bottom_note, "field 'txtSaleMoreBottomNote'");
    target.txtSaleMoreBottomNote = finder.castView(view, R.id.txt_sale_more_bottom_note, "field 'txtSaleMoreBottomNote'");
    view = finder.findRequiredView(source, R.id.lin_sale_more, "field 'linSaleMore'");
    target.linSaleMore = finder.castView(view, R.id.lin_sale_more, "field 'linSaleMore'");
    view = finder.findRequiredView(source, R.id.txt_hot_num, "field 'txtHotNum'");
    target.txtHotNum = finder.castView(view, R.id.txt_hot_num, "field 'txtHotNum'");
    view = finder.findRequiredView(source, R.id.lin_hot_sale, "field 'linHotSale'");
    target.linHotSale = finder.castView(view, R.id.lin_hot_sale, "field 'linHotSale'");
    view = finder.findRequiredView(source, R.id.hot_sale_rev_view, "field 'hotSaleRevView'");
    target.hotSaleRevView = finder.castView(view, R.id.hot_sale_rev_view, "field 'hotSaleRevView'");
    view = finder.findRequiredView(source, R.id.lin_hot_sale_same, "field 'linHotSaleSame'");
    target.linHotSaleSame = finder.castView(view, R.id.lin_hot_sale_same, "field 'linHotSaleSame'");
    view = finder.findRequiredView(source, R.id.lin_direct, "field 'linDirect'");
    target.linDirect = finder.castView(view, R.id.lin_direct, "field 'linDirect'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // multiStateView holds the content, error and empty states that the activity switches between
    // while loading.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.tv_good_add, "field 'tv_good_add'");
    target.tv_good_add = finder.castView(view, R.id.tv_good_add, "field 'tv_good_add'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.tv_cart_price, "field 'tvCartPrice'");
    target.tvCartPrice = finder.castView(view, R.id.tv_cart_price, "field 'tvCartPrice'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // cart is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.cart, "field 'cart'");
    target.cart = view;
    // The add button is stored and clickable; its tap runs either the add-to-cart path or the
    // stock notice path in click.
    view = finder.findRequiredView(source, R.id.rel_add, "field 'relAdd' and method 'click'");
    target.relAdd = finder.castView(view, R.id.rel_add, "field 'relAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_root, "field 'linRoot'");
    target.linRoot = finder.castView(view, R.id.lin_root, "field 'linRoot'");
    view = finder.findRequiredView(source, R.id.img_special, "field 'imgSpecial'");
    target.imgSpecial = finder.castView(view, R.id.img_special, "field 'imgSpecial'");
    view = finder.findRequiredView(source, R.id.lin_tag, "field 'linTag'");
    target.linTag = finder.castView(view, R.id.lin_tag, "field 'linTag'");
    // lin_adScrollUpView_goods_live goes into linAd, another field whose name differs from its id.
    view = finder.findRequiredView(source, R.id.lin_adScrollUpView_goods_live, "field 'linAd'");
    target.linAd = finder.castView(view, R.id.lin_adScrollUpView_goods_live, "field 'linAd'");
    view = finder.findRequiredView(source, R.id.fra_direct, "field 'fraDirect'");
    target.fraDirect = finder.castView(view, R.id.fra_direct, "field 'fraDirect'");
    // target.view is the activity field named view; the local variable of the same name only holds
    // the current lookup result.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.txt_special_goods_info_left, "field 'txtSpecialGoodsInfoLeft'");
    target.txtSpecialGoodsInfoLeft = finder.castView(view, R.id.txt_special_goods_info_left, "field 'txtSpecialGoodsInfoLeft'");
    view = finder.findRequiredView(source, R.id.adScrollUpView_goods_live, "field 'adScrollUpViewGoodsLive'");
    target.adScrollUpViewGoodsLive = finder.castView(view, R.id.adScrollUpView_goods_live, "field 'adScrollUpViewGoodsLive'");
    // This id gets a listener but no field, so the activity can reach this view only through the
    // argument passed to click.
    view = finder.findRequiredView(source, R.id.rel_cart_price, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // The retry links of the no-network and empty states get listeners only; both route to click,
    // which reloads the data.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears every field that bind set, in the same order, after the parent binder has cleared its
   * own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields means the activity no longer references these views, and a later use of a
    // field fails at once instead of touching a detached view.
    target.imgSpecialGoodsInfo = null;
    target.txtSpecialGoodsInfoName = null;
    target.txtSpecialGoodsInfoStandard = null;
    target.txtSpecialGoodsInfoDate = null;
    target.tvGoodsPrice = null;
    target.tvGoodsYjprice = null;
    target.imgVip = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.txtSpecialGoodsInfoTodayPurchase = null;
    target.relSpecialGoodsInfo = null;
    target.tvDiscountPackageNum = null;
    target.relDiscountPackage = null;
    target.tvDiscountInfo = null;
    target.tvDadouSendInfo = null;
    target.tvSendGoodsInfo = null;
    target.tvFullCutInfo = null;
    target.llPromotionInfo = null;
    target.txtEarnMoreTopNote = null;
    target.specialEarnView = null;
    target.relSetting = null;
    target.linEarnMore = null;
    target.txtSaleMoreTopNote = null;
    target.specialHorizontal = null;
    target.txtSaleMoreBottomNote = null;
    target.linSaleMore = null;
    target.txtHotNum = null;
    target.linHotSale = null;
    target.hotSaleRevView = null;
    target.linHotSaleSame = null;
    target.linDirect = null;
    target.content = null;
    target.multiStateView = null;
    target.tv_good_add = null;
    target.tvCartNum = null;
    target.tvCartPrice = null;
    target.root = null;
    target.cart = null;
    target.relAdd = null;
    target.linRoot = null;
    target.imgSpecial = null;
    target.linTag = null;
    target.linAd = null;
    target.fraDirect = null;
    target.view = null;
    target.txtSpecialGoodsInfoLeft = null;
    target.adScrollUpViewGoodsLive = null;
  }
}
