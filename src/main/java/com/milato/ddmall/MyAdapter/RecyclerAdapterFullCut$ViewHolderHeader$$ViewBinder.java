/*
 * Fills the ViewHolderHeader's banner image and rules button from its inflated row, and clears
 * both again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor reaches bind
 * here.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterFullCut$ViewHolderHeader$$ViewBinder<T extends RecyclerAdapterFullCut.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup fails with an exception naming the field if the header layout lacks
    // that id or holds a view of another type.
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
    view = finder.findRequiredView(source, R.id.btn_fullcut_rules, "field 'btnFullcutRules'");
    target.btnFullcutRules = finder.castView(view, R.id.btn_fullcut_rules, "field 'btnFullcutRules'");
  }

  @Override public void unbind(T target) {
    target.imgHeader = null;
    target.btnFullcutRules = null;
  }
}
