/*
 * Connects AccountFragment's layout to its fields and click handlers through ButterKnife. bind
 * looks up each id in source with the finder, casts the view to the field's type and stores it on
 * the target. For ids tied to a handler, it then attaches a DebouncingOnClickListener that
 * forwards the click. Most clickable views forward to doClick with the clicked view, so that
 * method must tell them apart by id; btn_account_setting alone goes to onClick with no argument.
 * unbind clears the stored view fields, and AccountFragment triggers it through ButterKnife.unbind
 * in onDestroyView.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

/**
 * The type parameter T lets the same binder fill a subclass of AccountFragment, because every
 * access goes through AccountFragment's package-visible fields and public handlers.
 */
public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, findRequiredView throws with the
   * quoted description in its message, so a layout change that drops one of these ids fails here
   * instead of leaving a null field. castView throws in the same way when the view does not fit
   * the field type, for example if tv_title stopped being a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it, so a lookup and its setOnClickListener must stay next to each other.
    View view;
    // The quoted text only feeds error messages; the assignment on the next line is what actually
    // binds tv_title to tvTitleMenu.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleMenu'");
    target.tvTitleMenu = finder.castView(view, R.id.tv_title, "field 'tvTitleMenu'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_account, "field 'tvUserAccount'");
    target.tvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'tvUserAccount'");
    view = finder.findRequiredView(source, R.id.tv_dadou_num, "field 'tvDadouNum'");
    target.tvDadouNum = finder.castView(view, R.id.tv_dadou_num, "field 'tvDadouNum'");
    view = finder.findRequiredView(source, R.id.ll_account, "field 'llAccount'");
    target.llAccount = finder.castView(view, R.id.ll_account, "field 'llAccount'");
    // These badge images are shown or hidden by the account callback according to new-item counts,
    // so that callback depends on them being bound here.
    view = finder.findRequiredView(source, R.id.img_new_message_tip, "field 'imgNewMessageTip'");
    target.imgNewMessageTip = finder.castView(view, R.id.img_new_message_tip, "field 'imgNewMessageTip'");
    view = finder.findRequiredView(source, R.id.img_new_red_bag, "field 'imgNewRedBag'");
    target.imgNewRedBag = finder.castView(view, R.id.img_new_red_bag, "field 'imgNewRedBag'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_service_phone_num, "field 'tvServicePhoneNum'");
    target.tvServicePhoneNum = finder.castView(view, R.id.tv_service_phone_num, "field 'tvServicePhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_red_num, "field 'tvRedNum'");
    target.tvRedNum = finder.castView(view, R.id.tv_red_num, "field 'tvRedNum'");
    // ll_go_red_bag is both stored and made clickable, so its description names both the field and
    // the method, and a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.ll_go_red_bag, "field 'llGoRedBag' and method 'doClick'");
    target.llGoRedBag = finder.castView(view, R.id.ll_go_red_bag, "field 'llGoRedBag'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens only one screen. The click then reaches doClick with the
    // view, and its id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ticket_num, "field 'tvTicketNum'");
    target.tvTicketNum = finder.castView(view, R.id.tv_ticket_num, "field 'tvTicketNum'");
    view = finder.findRequiredView(source, R.id.img_new_ticket, "field 'imgNewTicket'");
    target.imgNewTicket = finder.castView(view, R.id.img_new_ticket, "field 'imgNewTicket'");
    view = finder.findRequiredView(source, R.id.ll_go_ticket, "field 'llGoTicket' and method 'doClick'");
    target.llGoTicket = finder.castView(view, R.id.ll_go_ticket, "field 'llGoTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_order, "field 'btnGoOrder' and method 'doClick'");
    target.btnGoOrder = finder.castView(view, R.id.btn_go_order, "field 'btnGoOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_feedback, "field 'btnGoFeedback' and method 'doClick'");
    target.btnGoFeedback = finder.castView(view, R.id.btn_go_feedback, "field 'btnGoFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_code, "field 'btnGoCode' and method 'doClick'");
    target.btnGoCode = finder.castView(view, R.id.btn_go_code, "field 'btnGoCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_go_service, "field 'llGoService' and method 'doClick'");
    target.llGoService = finder.castView(view, R.id.ll_go_service, "field 'llGoService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_tip, "field 'tvIdTip'");
    target.tvIdTip = finder.castView(view, R.id.tv_id_tip, "field 'tvIdTip'");
    view = finder.findRequiredView(source, R.id.img_go_vip, "field 'imgGoVip'");
    target.imgGoVip = finder.castView(view, R.id.img_go_vip, "field 'imgGoVip'");
    // Unlike the others, this listener calls onClick without the view, since that handler takes no
    // parameter and needs no id check.
    view = finder.findRequiredView(source, R.id.btn_account_setting, "field 'btnAccountSetting' and method 'onClick'");
    target.btnAccountSetting = finder.castView(view, R.id.btn_account_setting, "field 'btnAccountSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sale_info, "field 'btnSaleInfo' and method 'doClick'");
    target.btnSaleInfo = finder.castView(view, R.id.btn_sale_info, "field 'btnSaleInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    // These three count labels are filled later by getOrderCount's callback, which shows them only
    // for positive counts.
    view = finder.findRequiredView(source, R.id.tv_delivery_num, "field 'tvDeliverNum'");
    target.tvDeliverNum = finder.castView(view, R.id.tv_delivery_num, "field 'tvDeliverNum'");
    view = finder.findRequiredView(source, R.id.tv_take_num, "field 'tvTakeNum'");
    target.tvTakeNum = finder.castView(view, R.id.tv_take_num, "field 'tvTakeNum'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_num, "field 'tvEvaluationNum'");
    target.tvEvaluationNum = finder.castView(view, R.id.tv_evaluation_num, "field 'tvEvaluationNum'");
    // From here on, the views are only wired to doClick and never stored, so the fragment has no
    // field for them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lin_dadou, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fra_news, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fra_setting, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_go_vip, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_go_person_info, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_picking_red_package, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_delivery, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_take, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_evaluation, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy_statistical, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_kongnet, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    // user_agreement and privacy_agreement also go to doClick, which ignores them until account
    // info has loaded.
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_agreement, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are set to null; the click listeners set in bind are not removed here.
   * After this, any code in AccountFragment that touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvTitleMenu = null;
    target.tvUserName = null;
    target.tvUserAccount = null;
    target.tvDadouNum = null;
    target.llAccount = null;
    target.imgNewMessageTip = null;
    target.imgNewRedBag = null;
    target.tvServiceTime = null;
    target.tvServicePhoneNum = null;
    target.tvRedNum = null;
    target.llGoRedBag = null;
    target.tvTicketNum = null;
    target.imgNewTicket = null;
    target.llGoTicket = null;
    target.btnGoOrder = null;
    target.btnGoFeedback = null;
    target.btnGoCode = null;
    target.llGoService = null;
    target.tvIdTip = null;
    target.imgGoVip = null;
    target.btnAccountSetting = null;
    target.btnSaleInfo = null;
    target.tvDeliverNum = null;
    target.tvTakeNum = null;
    target.tvEvaluationNum = null;
  }
}
