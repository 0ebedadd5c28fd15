/*
 * Connects each view field of the red-packet row holder to its view in an inflated row. bind looks
 * up every id in the source, casts the view to the field's declared type and stores it on the
 * target; unbind clears the same eight fields. ViewHolderRedbag's constructor reaches this binder
 * through ButterKnife.bind, so these ids and field names must stay in step with that holder's
 * @Bind annotations.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRedBagUsable$ViewHolderRedbag$$ViewBinder<T extends RecycleAdapterRedBagUsable.ViewHolderRedbag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout has no view
    // with this id, so item_red_packet must define every id looked up here.
    view = finder.findRequiredView(source, R.id.img_red_selected, "field 'imgRedSelected'");
    target.imgRedSelected = finder.castView(view, R.id.img_red_selected, "field 'imgRedSelected'");
    view = finder.findRequiredView(source, R.id.tv_life, "field 'tvLife'");
    target.tvLife = finder.castView(view, R.id.tv_life, "field 'tvLife'");
    view = finder.findRequiredView(source, R.id.tv_money_flag, "field 'tvMoneyFlag'");
    target.tvMoneyFlag = finder.castView(view, R.id.tv_money_flag, "field 'tvMoneyFlag'");
    view = finder.findRequiredView(source, R.id.tv_money_num, "field 'tvMoneyNum'");
    target.tvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'tvMoneyNum'");
    view = finder.findRequiredView(source, R.id.tv_red_info, "field 'tvRedInfo'");
    target.tvRedInfo = finder.castView(view, R.id.tv_red_info, "field 'tvRedInfo'");
    view = finder.findRequiredView(source, R.id.tv_red_type, "field 'tvRedType'");
    target.tvRedType = finder.castView(view, R.id.tv_red_type, "field 'tvRedType'");
    view = finder.findRequiredView(source, R.id.img_red_disable, "field 'imgRedDisable'");
    target.imgRedDisable = finder.castView(view, R.id.img_red_disable, "field 'imgRedDisable'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  @Override public void unbind(T target) {
    // Nulling every field means the holder no longer references the row's views once it is
    // unbound.
    target.imgRedSelected = null;
    target.tvLife = null;
    target.tvMoneyFlag = null;
    target.tvMoneyNum = null;
    target.tvRedInfo = null;
    target.tvRedType = null;
    target.imgRedDisable = null;
    target.rlParent = null;
  }
}
