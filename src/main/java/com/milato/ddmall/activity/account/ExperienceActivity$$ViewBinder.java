/*
 * Binds the experience screen's views to ExperienceActivity fields with ButterKnife. bind first
 * runs the parent binder for the shared base views, then looks up five required views by id and
 * casts each into its field. unbind runs the parent's unbind and sets the same five fields back to
 * null.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class ExperienceActivity$$ViewBinder<T extends ExperienceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the base-class fields are set before this screen's own
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, with a message naming the field, if the layout lacks this id;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.imageview_experience, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageview_experience, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.textview_experience_curEXP, "field 'mTextViewCurEXP'");
    target.mTextViewCurEXP = finder.castView(view, R.id.textview_experience_curEXP, "field 'mTextViewCurEXP'");
    view = finder.findRequiredView(source, R.id.textview_experience_vip, "field 'mTextViewVip'");
    target.mTextViewVip = finder.castView(view, R.id.textview_experience_vip, "field 'mTextViewVip'");
    view = finder.findRequiredView(source, R.id.recycleview_experience, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview_experience, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    target.mSwipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'mSwipeSearchList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImageView = null;
    target.mTextViewCurEXP = null;
    target.mTextViewVip = null;
    target.mRecycleview = null;
    target.mSwipeSearchList = null;
  }
}
