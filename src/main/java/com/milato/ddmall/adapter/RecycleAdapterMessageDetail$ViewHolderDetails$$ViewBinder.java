/*
 * Binds the eight views of a message-detail row holder. bind looks up each required view under
 * source by resource id and assigns it to the holder's field, casting it where the field is a
 * TextView or ImageView. unbind resets every field to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterMessageDetail$ViewHolderDetails$$ViewBinder<T extends RecycleAdapterMessageDetail.ViewHolderDetails>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is missing, so every id listed here must exist
    // in the inflated row layout.
    view = finder.findRequiredView(source, R.id.txt_message_time, "field 'txtMessageTime'");
    target.txtMessageTime = finder.castView(view, R.id.txt_message_time, "field 'txtMessageTime'");
    view = finder.findRequiredView(source, R.id.txt_message_title, "field 'txtMessageTitle'");
    target.txtMessageTitle = finder.castView(view, R.id.txt_message_title, "field 'txtMessageTitle'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.txt_message_info, "field 'txtMessageInfo'");
    target.txtMessageInfo = finder.castView(view, R.id.txt_message_info, "field 'txtMessageInfo'");
    view = finder.findRequiredView(source, R.id.txt_see_details, "field 'txtSeeDetails'");
    target.txtSeeDetails = finder.castView(view, R.id.txt_see_details, "field 'txtSeeDetails'");
    view = finder.findRequiredView(source, R.id.view_details, "field 'viewDetails'");
    // viewDetails and view are declared as plain View, so the found view is assigned without a
    // cast.
    target.viewDetails = view;
    view = finder.findRequiredView(source, R.id.img_go, "field 'imgGo'");
    target.imgGo = finder.castView(view, R.id.img_go, "field 'imgGo'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  /**
   * Clearing all eight references releases the row's views; bind has to run again before the
   * fields are usable.
   */
  @Override public void unbind(T target) {
    target.txtMessageTime = null;
    target.txtMessageTitle = null;
    target.imgMessage = null;
    target.txtMessageInfo = null;
    target.txtSeeDetails = null;
    target.viewDetails = null;
    target.imgGo = null;
    target.view = null;
  }
}
