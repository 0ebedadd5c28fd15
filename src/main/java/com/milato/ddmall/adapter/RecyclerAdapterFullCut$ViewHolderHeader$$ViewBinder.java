/*
 * Finds the full-cut header's banner image, rules button and root layout by id in the source view
 * and stores them on the holder. unbind nulls all three fields so the holder stops referencing
 * those views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterFullCut$ViewHolderHeader$$ViewBinder<T extends RecyclerAdapterFullCut.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a header layout that lacks any of these ids fails at bind time
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.<ImageView>castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.btn_fullcut_rules, "field 'btnFullcutRules'");
    target.btnFullcutRules = finder.<Button>castView(view, R.id.btn_fullcut_rules, "field 'btnFullcutRules'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.<LinearLayout>castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.imgHeader = null;
    target.btnFullcutRules = null;
    target.root = null;
  }
}
