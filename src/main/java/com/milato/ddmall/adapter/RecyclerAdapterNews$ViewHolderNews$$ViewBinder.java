/*
 * Implements ButterKnife's ViewBinder for the news row holder. bind looks up each of the four
 * required views by id in the source, casts it to its field's type and assigns tvContentNews,
 * tvDateNews, tvInfoNews and imgNew in turn.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterNews$ViewHolderNews$$ViewBinder<T extends RecyclerAdapterNews.ViewHolderNews> implements ButterKnife.ViewBinder<T> {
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

  /**
   * Clears the same four fields that bind assigned, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.tvContentNews = null;
    target.tvDateNews = null;
    target.tvInfoNews = null;
    target.imgNew = null;
  }
}
