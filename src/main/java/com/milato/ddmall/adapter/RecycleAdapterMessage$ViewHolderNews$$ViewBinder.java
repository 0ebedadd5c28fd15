/*
 * Binds the six views of a message-list row holder. bind finds each required view under source by
 * resource id, casts it to the type of the holder's field and assigns it, and unbind sets all six
 * fields back to null. The last lookup uses id tv_message_num for the field txtMessageNum, so the
 * inflated layout must contain that id.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterMessage$ViewHolderNews$$ViewBinder<T extends RecycleAdapterMessage.ViewHolderNews>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_message_type, "field 'imgMessageType'");
    target.imgMessageType = finder.castView(view, R.id.img_message_type, "field 'imgMessageType'");
    view = finder.findRequiredView(source, R.id.fra_img, "field 'fraImg'");
    target.fraImg = finder.castView(view, R.id.fra_img, "field 'fraImg'");
    view = finder.findRequiredView(source, R.id.txt_message_title, "field 'txtMessageTitle'");
    target.txtMessageTitle = finder.castView(view, R.id.txt_message_title, "field 'txtMessageTitle'");
    view = finder.findRequiredView(source, R.id.txt_message_time, "field 'txtMessageTime'");
    target.txtMessageTime = finder.castView(view, R.id.txt_message_time, "field 'txtMessageTime'");
    view = finder.findRequiredView(source, R.id.txt_message_info, "field 'txtMessageInfo'");
    target.txtMessageInfo = finder.castView(view, R.id.txt_message_info, "field 'txtMessageInfo'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'txtMessageNum'");
    target.txtMessageNum = finder.castView(view, R.id.tv_message_num, "field 'txtMessageNum'");
  }

  /**
   * Clearing the fields lets the holder release the row's views; calling methods on them before
   * bind runs again throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imgMessageType = null;
    target.fraImg = null;
    target.txtMessageTitle = null;
    target.txtMessageTime = null;
    target.txtMessageInfo = null;
    target.txtMessageNum = null;
  }
}
