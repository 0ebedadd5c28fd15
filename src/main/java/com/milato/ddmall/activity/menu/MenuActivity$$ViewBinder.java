/*
 * Binds the ten views of the menu screen layout onto the matching fields of a MenuActivity after
 * the base binder has bound its own views, and clears them again on unbind. bind looks each id up
 * with findRequiredView and then converts it with castView to the field's declared type. The
 * quoted field name goes into the error ButterKnife raises when a required view is missing or of
 * the wrong type. unbind nulls the same fields so the activity stops holding references to the old
 * view tree.
 */
package com.milato.ddmall.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class MenuActivity$$ViewBinder<T extends MenuActivity> extends BaseActivity$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The base binder runs first so the BaseActivity fields are set before these are; unbind
		// keeps the same order.
		super.bind(finder, target, source);
		//关联ID为 radio_button_home 的控件 radioButtonHome，下同。
		View view = finder.findRequiredView(source, R.id.radio_button_home, "field 'radioButtonHome'");
		// castView returns the view typed for the field; a view of another class under this id
		// fails here instead of at first use.
		target.radioButtonHome = (RadioButton) finder.castView(view, R.id.radio_button_home, "field 'radioButtonHome'");
		view = finder.findRequiredView(source, R.id.radio_button_goods, "field 'radioButtonGoods'");
		target.radioButtonGoods = (RadioButton) finder.castView(view, R.id.radio_button_goods, "field 'radioButtonGoods'");
		view = finder.findRequiredView(source, R.id.radio_group_tab, "field 'radioGroupTab'");
		target.radioGroupTab = (RadioGroup) finder.castView(view, R.id.radio_group_tab, "field 'radioGroupTab'");
		view = finder.findRequiredView(source, R.id.radio_button_account, "field 'radioButtonAccount'");
		target.radioButtonAccount = (RadioButton) finder.castView(view, R.id.radio_button_account, "field 'radioButtonAccount'");
		view = finder.findRequiredView(source, R.id.radio_button_shopping, "field 'radioButtonShopping'");
		target.radioButtonShopping = (RadioButton) finder.castView(view, R.id.radio_button_shopping, "field 'radioButtonShopping'");
		view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
		target.flContainer = (LinearLayout) finder.castView(view, R.id.fl_container, "field 'flContainer'");
		view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
		target.tvCartNum = (TextView) finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
		view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
		target.imgNew = (ImageView) finder.castView(view, R.id.img_new, "field 'imgNew'");
		// The binding id and the field name differ here, so the description string carries the
		// field name.
		view = finder.findRequiredView(source, R.id.img_up, "field 'mImageView_Up'");
		target.mImageView_Up = (ImageView) finder.castView(view, R.id.img_up, "field 'mImageView_Up'");
		view = finder.findRequiredView(source, R.id.menu_rel, "field 'menuRel'");
		target.menuRel = (RelativeLayout) finder.castView(view, R.id.menu_rel, "field 'menuRel'");
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is nulled here, so a field added to bind also needs a line in
		// this method.
		super.unbind(target);
		target.radioButtonHome = null;
		target.radioButtonGoods = null;
		target.radioGroupTab = null;
		target.radioButtonAccount = null;
		target.radioButtonShopping = null;
		target.flContainer = null;
		target.tvCartNum = null;
		target.imgNew = null;
		target.mImageView_Up = null;
		target.menuRel = null;
	}

}
