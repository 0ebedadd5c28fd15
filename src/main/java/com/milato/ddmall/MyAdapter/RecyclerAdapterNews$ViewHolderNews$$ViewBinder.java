/*
 * Fills the four view fields of a news row holder from the row layout on bind and sets them to
 * null on unbind; RecyclerAdapterNews reads them to show each message's push time, title, abstract
 * and unread marker.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterNews$ViewHolderNews$$ViewBinder<T extends RecyclerAdapterNews.ViewHolderNews> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if the id is absent, so a mismatched
   * layout shows up as soon as a holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content_news, "field 'tvContentNews'");
    target.tvContentNews = finder.castView(view, R.id.tv_content_news, "field 'tvContentNews'");
    view = finder.findRequiredView(source, R.id.tv_date_news, "field 'tvDateNews'");
    target.tvDateNews = finder.castView(view, R.id.tv_date_news, "field 'tvDateNews'");
    view = finder.findRequiredView(source, R.id.tv_info_news, "field 'tvInfoNews'");
    target.tvInfoNews = finder.castView(view, R.id.tv_info_news, "field 'tvInfoNews'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
  }

  @Override public void unbind(T target) {
    target.tvContentNews = null;
    target.tvDateNews = null;
    target.tvInfoNews = null;
    target.imgNew = null;
  }
}
