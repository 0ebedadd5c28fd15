/*
 * Wires FlashGoodsActivity's layout into its fields and its click handler. bind looks up each
 * required view by id in source, casts it into the matching target field, and routes clicks from
 * three views to target.onclick. The base binder runs first in both bind and unbind, and unbind
 * nulls only the four fields set here.
 */
package com.milato.ddmall.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.kennyc.view.MultiStateView;

public class FlashGoodsActivity$$ViewBinder<T extends FlashGoodsActivity> extends BaseActivity$$ViewBinder<T>
{

    @Override
    public void bind (final ButterKnife.Finder finder, final T target, Object source)
    {
        super.bind( finder, target, source );
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so the layout must define every id used here.
        view = finder.findRequiredView( source, R.id.tabvp_tab, "field 'tabvpTab'" );
        target.tabvpTab = finder.castView( view, R.id.tabvp_tab, "field 'tabvpTab'" );
        view = finder.findRequiredView( source, R.id.tabvp_viewpager, "field 'tabvpViewpager'" );
        target.tabvpViewpager = finder.castView( view, R.id.tabvp_viewpager, "field 'tabvpViewpager'" );
        view = finder.findRequiredView( source, R.id.multiStateView, "field 'multiStateView'" );
        target.multiStateView = finder.castView( view, R.id.multiStateView, "field 'multiStateView'" );
        // rel_setting is both stored in a field and given a listener, which is why its lookup
        // description names both.
        view = finder.findRequiredView( source, R.id.rel_setting, "field 'relSetting' and method 'onclick'" );
        target.relSetting = finder.castView( view, R.id.rel_setting, "field 'relSetting'" );
        // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
        // tap reaches onclick once.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onclick( p0 );
            }
        } );
        // The two retry views are looked up only to attach listeners. The activity keeps no field
        // for them, so unbind has nothing to clear for them.
        view = finder.findRequiredView( source, R.id.txt_no_network_try_again, "method 'onclick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onclick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.txt_empty_try_again, "method 'onclick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onclick( p0 );
            }
        } );
    }

    @Override
    public void unbind (T target)
    {
        super.unbind( target );
        target.tabvpTab = null;
        target.tabvpViewpager = null;
        target.multiStateView = null;
        target.relSetting = null;
    }
}
