package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * Fills ViewHolderBrand's single image field. The id must exist in item_home_brand, and the view
 * must be an ImageView.
 */
public class RecyclerAdapterBrandHome$ViewHolderBrand$$ViewBinder<T extends RecyclerAdapterBrandHome.ViewHolderBrand> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ItemBrand_ImageView, "field 'ItemBrandImageView'");
    target.ItemBrandImageView = finder.castView(view, R.id.ItemBrand_ImageView, "field 'ItemBrandImageView'");
  }

  /**
   * Clears the holder's image reference.
   */
  @Override
  public void unbind(T target) {
    target.ItemBrandImageView = null;
  }
}
