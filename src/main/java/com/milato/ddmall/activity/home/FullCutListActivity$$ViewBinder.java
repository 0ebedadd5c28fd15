/*
 * Generated ButterKnife binder for FullCutListActivity. bind looks up each annotated view in the
 * source, casts it into the matching activity field and attaches click listeners that forward to
 * doClick. unbind sets those fields back to null.
 */
package com.milato.ddmall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class FullCutListActivity$$ViewBinder<T extends FullCutListActivity> extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source )
    {
        // The base binder runs first, so fields declared by the base activity are bound before
        // this class's own fields.
        super .bind( finder, target, source );
        View view;
        // findRequiredView throws when the layout lacks the id, using the description string to
        // name the field and method, so a renamed id fails at bind time rather than later.
        view = finder.findRequiredView( source, R.id.img_back, "field 'imgBack' and method 'doClick'" );
        target.imgBack = finder.castView( view, R.id.img_back, "field 'imgBack'" );
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches doClick once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.doClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.tv_title, "field 'tvTitle'" );
        target.tvTitle = finder.castView( view, R.id.tv_title, "field 'tvTitle'" );
        view = finder.findRequiredView( source, R.id.recyclerview_fullcut, "field 'recyclerviewFullcut'" );
        target.recyclerviewFullcut = finder.castView( view, R.id.recyclerview_fullcut, "field 'recyclerviewFullcut'" );
        view = finder.findRequiredView( source, R.id.swipe_fullcut, "field 'mSwipeFullcut'" );
        target.mSwipeFullcut = finder.castView( view, R.id.swipe_fullcut, "field 'mSwipeFullcut'" );
        view = finder.findRequiredView( source, R.id.tv_price_cart, "field 'tvPriceCart'" );
        target.tvPriceCart = finder.castView( view, R.id.tv_price_cart, "field 'tvPriceCart'" );
        view = finder.findRequiredView( source, R.id.tv_cart_num, "field 'tvCartNum'" );
        target.tvCartNum = finder.castView( view, R.id.tv_cart_num, "field 'tvCartNum'" );
        view = finder.findRequiredView( source, R.id.tv_full_cut_left, "field 'tvFullCutLeft'" );
        target.tvFullCutLeft = finder.castView( view, R.id.tv_full_cut_left, "field 'tvFullCutLeft'" );
        // The cart button is only a click target and gets no field.
        view = finder.findRequiredView( source, R.id.btn_go_cart, "method 'doClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.doClick( p0 );
            }
        } );
    }

    @Override
    public void unbind( T target )
    {
        // The activity's request callbacks test tvTitle and mSwipeFullcut for null, so clearing
        // them here is what makes late responses skip their view work.
        super .unbind( target );
        target.imgBack = null;
        target.tvTitle = null;
        target.recyclerviewFullcut = null;
        target.mSwipeFullcut = null;
        target.tvPriceCart = null;
        target.tvCartNum = null;
        target.tvFullCutLeft = null;
    }
}
