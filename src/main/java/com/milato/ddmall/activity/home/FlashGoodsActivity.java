/*
 * Shows the flash-sale screen, with one tab per sale session and each tab backed by a
 * FlashGoodsFragment. onCreate binds the views and, when online, calls initDatas. Its asynchronous
 * callback copies the session list into parallel arrays through getListTimeData, then builds a
 * fresh FragAdapter and links the tabs to the pager. Tab labels come from getPageTitle, which
 * checks the server time from the latest response against each session's start and end. Fragments
 * reload through onFragmentInteraction, and the retry views reload through onclick.
 */
package com.milato.ddmall.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.FlashTimeListEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.kennyc.view.MultiStateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 限时购 Activity
 */

public class FlashGoodsActivity extends BaseActivity
        implements FlashGoodsFragment.OnFragmentInteractionListener
{
    @Bind(R.id.tabvp_tab)         TabLayout     tabvpTab          ;
    @Bind(R.id.tabvp_viewpager)   ViewPager     tabvpViewpager    ;
    @Bind(R.id.multiStateView)    MultiStateView multiStateView   ;
    @Bind(R.id.rel_setting)       RelativeLayout relSetting       ;

    /**
     * Replaced on every successful load. It reads the enclosing activity's session arrays, so
     * those must be filled before it is built.
     */
    private FragAdapter adapter;

    private WebService                mWebservice = null;
    private List<FlashTimeListEntity.DataEntity> mListFlashTime = new ArrayList<>();
    /**
     * tabTitleString, mFlashStartTime, mFlashEndTime and timeIds are parallel arrays. Index i of
     * each describes the same session, in the order the server returned them.
     */
    private String[] tabTitleString;
    private String[] mFlashStartTime;
    private String[] mFlashEndTime;
    private int[]    timeIds;
    private SimpleDateFormat sdf     = new SimpleDateFormat( "HH:mm" );
    /**
     * Server time taken from the latest successful response. getPageTitle measures every tab
     * against it rather than against the device clock.
     */
    private long             serTimeLong;
    private long             startTimeLong;
    private long             endTimeLong;
    private String           hourAndMin;
    private int              scrollState = -1;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {

        // Views are bound before the base onCreate runs, and initView and the network branch below
        // both dereference the bound fields.
        setContentView( R.layout.custom_tabviewpager );
        ButterKnife.bind( this );
        super.onCreate( savedInstanceState );
        initView();

        //判断网络是否可用
        if ( Utils.isNetworkConnected( this ) )
        {
            // The inherited handler gets this code before the first request starts, and gets 11110
            // once a status-1 body arrives.
            handler.sendEmptyMessage( 11111 );
            initDatas();
        }
        else
        {
            // Without a connection no request is made here. Loading starts only when one of the
            // retry views triggers initDatas through onclick.
            setEmptyOrError( 2 );
            Utils.showMsg( this, "网络不可用" );
        }

    }

    private void initView ()
    {
        //设置标题
        setTitle( "限时抢购" );
        //初始化webservice
        mWebservice = WebConect.getInstance().getmWebService();
        //初始化timelist数据容器
        mListFlashTime = new ArrayList<>();
        tabvpTab.setTabMode( TabLayout.MODE_FIXED );
        //设置字体颜色 (未选中的Color,选中的Color)
        tabvpTab.setTabTextColors( Color.WHITE, Color.WHITE );
    }

    public void initDatas ()
    {
        // Each call issues a new request. Every successful callback replaces the adapter, so
        // whichever response arrives last decides what is shown.
        Call<FlashTimeListEntity> callFlashTimeList = mWebservice.getFlashTimes();

        callFlashTimeList.enqueue( new Callback<FlashTimeListEntity>()
        {
            @Override
            public void onResponse (Call<FlashTimeListEntity> call, Response<FlashTimeListEntity> response)
            {
                try
                {
                    // A non-200 response skips the body entirely and goes straight to state 2.
                    if ( response.code() == 200 )
                    {
                        if ( response.body().getStatus() == 1 )
                        {
                            // Any exception in this handler is logged by the outer catch, which
                            // then shows the error state.
                            handler.sendEmptyMessage( 11110 );
                            mListFlashTime = response.body().getData();
                            setEmptyOrError( 0 );

                            // An empty list switches to state 2, but getListTimeData still runs
                            // and yields zero-length arrays. The tab block below is then skipped,
                            // and any earlier adapter stays attached.
                            if ( mListFlashTime.size() <= 0 )
                            {
                                setEmptyOrError( 2 );
                            }

                            getListTimeData();

                            if ( tabTitleString != null && tabTitleString.length > 0 )
                            {
                                // Each pass overwrites hourAndMin and the three longs, so after
                                // the loop they hold the last session's values. serTimeLong is the
                                // same on every pass, and it is the value getPageTitle reads.
                                for(int i=0 ; i < tabTitleString.length ; i++ )
                                {
                                    String time = DateUtil.spliteString( mFlashStartTime[i], " ", "index", "back" );
                                    hourAndMin = DateUtil.spliteString( time, ":", "last", "front" );

                                    try
                                    {
                                        serTimeLong = response.body().getTime();
                                        startTimeLong = DateUtil.getLongFromString( mFlashStartTime[i], "yyyy-MM-dd HH:mm:ss" );
                                        endTimeLong = DateUtil.getLongFromString( mFlashEndTime[i], "yyyy-MM-dd HH:mm:ss" );
                                    }
                                    catch ( ParseException e )
                                    {
                                        e.printStackTrace();
                                    }

                                }

                                // Built only after getListTimeData, since its constructor and
                                // getCount read mFlashStartTime.
                                adapter = new FragAdapter( getSupportFragmentManager() );
                                tabvpViewpager.setAdapter( adapter );
                                Log.i( "tag_scrollState", "" + scrollState );
                                // scrollState holds the tab shown when a fragment asked for the
                                // refresh; -1 before any refresh, which ViewPager treats as the
                                // first page.
                                tabvpViewpager.setCurrentItem( scrollState );
                                // Linking after setAdapter lets TabLayout create one tab per page,
                                // each titled by getPageTitle.
                                tabvpTab.setupWithViewPager( tabvpViewpager );
                            }
                        }
                        else
                        {
                            // With a non-1 status, a list loaded earlier stays on screen; the
                            // state changes only when nothing was loaded.
                            if ( mListFlashTime == null || mListFlashTime.size() <= 0 )
                            {
                                setEmptyOrError( 2 );
                            }
                        }

                    }
                    else
                    {
                        setEmptyOrError( 2 );
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                    setEmptyOrError( 2 );
                }
            }

            @Override
            public void onFailure (Call<FlashTimeListEntity> call, Throwable t)
            {
                // Network or conversion failures end in the same state 2 as a bad status.
                setEmptyOrError( 2 );
            }
        } );
    }

    /* 处理listflasgtime数据 */
    private void getListTimeData () {

        // The arrays are reallocated on each call, so their length always equals the current list
        // size, including zero.
        tabTitleString = new String[mListFlashTime.size()];
        mFlashStartTime = new String[mListFlashTime.size()];
        mFlashEndTime = new String[mListFlashTime.size()];
        timeIds = new int[mListFlashTime.size()];

        if(mListFlashTime.size() != 0) {

            for (int i = 0; i < mListFlashTime.size(); i++) {

                tabTitleString[i] = mListFlashTime.get(i).getTitle();
                mFlashStartTime[i] = mListFlashTime.get( i ).getStartTime();
                mFlashEndTime[i] = mListFlashTime.get( i ).getEndTime();
                timeIds[i] = mListFlashTime.get( i ).getId();

            }

        }

    }

    @Override
    public void onFragmentInteraction (int position)
    {
        // A session's countdown may end on a tab that is not shown, so the shown tab is kept.
        scrollState = tabvpViewpager.getCurrentItem();
        // Reloads the whole session list, not just the fragment at position.
        initDatas();
        Log.i( "tag_refresh", "tag_refresh" );
    }

    @OnClick({ R.id.txt_empty_try_again, R.id.rel_setting, R.id.txt_no_network_try_again })
    public void onclick(View view)
    {
        switch ( view.getId() )
        {
            //没网
            case R.id.rel_setting:
                // Opening system settings also hides this bar. Nothing in this class makes it
                // visible again.
                Utils.openSetting( this );
                if ( relSetting != null )
                {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            //没有数据
            case R.id.txt_empty_try_again:
                // Both retry views simply rerun initDatas, without checking connectivity first.
                initDatas();
                break;
            case R.id.txt_no_network_try_again:
                initDatas();
                break;
        }
    }


    public class FragAdapter extends FragmentPagerAdapter
    {
        /**
         * Holds one fragment per session, created up front with its index. FragmentPagerAdapter
         * asks getItem only for a page whose fragment the FragmentManager does not already hold.
         */
        private List<FlashGoodsFragment> list = new ArrayList<>();

        public FragAdapter ( FragmentManager fm )
        {
            super( fm );
            if(mFlashStartTime != null && mFlashStartTime.length > 0) {

                for (int i = 0; i < mFlashStartTime.length; i++) {
                    list.add( FlashGoodsFragment.instance( i ) );
                }

            }
        }

        @Override
        public Fragment getItem (int position)
        {
            Fragment fragment;
            if ( position < list.size() )
            {
                if(list.get( position ) != null){
                    list.set( position, list.get( position ) );
                }
                fragment = list.get( position );
            }
            else
            {
                fragment = FlashGoodsFragment.instance( position );
            }
            return fragment;
        }

        @Override
        public int getCount ()
        {
            // The page count follows the session arrays, which keeps it equal to the tab count
            // that setupWithViewPager creates.
            return mFlashStartTime.length;
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle (int position)
        {
            // Both longs stay 0 if parsing fails. With an unparsed end time and a positive server
            // time, the label can only be 即将开始 or 已结束.
            long   mStartTimeLong = 0;
            long   mEndTimeLong = 0;
            String time           = DateUtil.spliteString( mFlashStartTime[position], " ", "index", "back" );
            String hourAndMin = DateUtil.spliteString( time, ":", "last", "front" );

            try
            {
                mStartTimeLong = DateUtil.getLongFromString( mFlashStartTime[position], "yyyy-MM-dd HH:mm:ss" );
                mEndTimeLong = DateUtil.getLongFromString( mFlashEndTime[position], "yyyy-MM-dd HH:mm:ss" );
            }
            catch ( ParseException e )
            {
                e.printStackTrace();
            }

            // Example: server time 10:30, start 10:00 and end 12:00 give a positive start gap and
            // a negative end gap, so the label is 抢购中 plus hourAndMin. A server time exactly equal
            // to the start passes neither of the first two tests and falls to 已结束.
            return serTimeLong - mStartTimeLong < 0 ? "即将开始\n" + hourAndMin :
                    serTimeLong - mStartTimeLong > 0 && serTimeLong - mEndTimeLong < 0 ? "抢购中\n" + hourAndMin :
                            "已结束\n" + hourAndMin;
        }
    }


    @Override
    protected void onResume ()
    {
        // Nothing reloads on resume; loads start only from onCreate, onclick and
        // onFragmentInteraction.
        super.onResume();
    }
}
