/*
 * Wires each of the thirteen widget fields of a promotion item holder to its view in the item
 * layout, and clears them again. bind looks up each id in the source view through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null so the holder drops its references to those views. The holder's
 * constructor calls ButterKnife.bind, and ButterKnife finds this class by that holder's name.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterPromotionHome$ViewHolderPromotion$$ViewBinder<T extends RecyclerAdapterPromotionHome.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that names the field whenever an id is absent from
     * source, so all thirteen views must exist in the item layout. The quoted description is used
     * only in that message. castView returns the type the field declares (TextView, ImageView,
     * LinearLayout or FrameLayout). Each pair uses its own id, so the order of the pairs does not
     * matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and only carries the found view to the following
        // cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
        target.tvNoleftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        target.tvGoodsYjprice = finder.castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
        target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
        view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
        target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
        view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
        target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
        view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
        target.framAdd = finder.castView(view, R.id.fram_add, "field 'framAdd'");
        view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
        target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    }

    /**
     * Clears exactly the fields that bind fills. A field added to the holder has to be added to
     * both methods, or it will either never be assigned or keep its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvNoleftTip = null;
        target.tvGoodsName = null;
        target.tvGoodsStandard = null;
        target.tvGoodsPrice = null;
        target.tvGoodsYjprice = null;
        target.llPrice = null;
        target.imgGoodsPhoto = null;
        target.imgDiscount = null;
        target.imgDadouSend = null;
        target.imgSendGoods = null;
        target.imgShoppingAdd = null;
        target.framAdd = null;
        target.tvGoodsDate = null;
    }
}
