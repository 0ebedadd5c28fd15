/*
 * Shows the goods of one full-cut promotion, picked by the "fullCutId" intent extra, in a
 * two-column paged grid with a cart badge, a cart price and a line saying how much more must be
 * spent to reach the promotion's threshold. Each onResume and each pull-to-refresh start a chain
 * of three requests: the cart list, whose callback sums the cart value that counts toward this
 * promotion; then the promotion details, whose callback sets the title, threshold, background and
 * adapter settings; and only then the first page of eight goods. Further pages are appended from
 * the scroll listener, using the loaded count as the offset. Tapping an item's add button flies a
 * small image from the button to the cart badge through a temporary overlay on the window's decor
 * view.
 */
package com.milato.ddmall.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.BaseCartBackActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecyclerAdapterFullCut;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartListEntity;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.FullCutInfoEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Overrides createAnimLayout and addViewToAnimLayout from BaseCartBackActivity to build the
 * add-to-cart flight animation.
 */
public class FullCutListActivity extends BaseCartBackActivity
{

    /**
     * These views are filled by the generated ViewBinder during ButterKnife.bind and set back to
     * null by its unbind, which is why the request callbacks check tvTitle and mSwipeFullcut for
     * null.
     */
    @Bind(R.id.img_back)
    ImageView                                 imgBack;
    @Bind(R.id.tv_title)
    TextView                                  tvTitle;
    @Bind(R.id.recyclerview_fullcut)
    RecyclerView                              recyclerviewFullcut;
    @Bind(R.id.swipe_fullcut)
    MaterialRefreshLayout                     mSwipeFullcut;
    @Bind(R.id.tv_price_cart)
    TextView                                  tvPriceCart;
    @Bind(R.id.tv_cart_num)
    TextView                                  tvCartNum;
    @Bind(R.id.tv_full_cut_left)
    TextView                                  tvFullCutLeft;

    /**
     * Holds the goods loaded so far, in server order. Its size is the offset for the next page
     * request and is compared with countTotal to decide whether more remain; the item click
     * handler indexes it by position.
     */
    private List<GoodsDataEntity>             mGoodsInfo              = new ArrayList<>();
    private WebService                        mService                = null;
    /**
     * The promotion id read from the intent, 0 when the extra is absent. It is used in every
     * request here and to match cart lines to this promotion.
     */
    private int                               fullCutId               = 0;
    private ProgressDialog                    mDialog                 = null;
    private GridLayoutManager                 mLayoutManager          = null;
    private RecyclerAdapterFullCut            mAdapter                = null;
    private ImageView                         ball;
    private ViewGroup                         animParent;
    /**
     * Real price of the goods whose add button was tapped last.
     */
    private double                            priceAdd                = 0;
    /**
     * Adapter position of the last visible grid cell, updated on every scroll event and compared
     * with the last adapter position when scrolling stops.
     */
    private int                               lastVisibleItem         = 0;
    /**
     * True while a next-page request is in flight, so stopping the scroll at the bottom again does
     * not send a duplicate request; cleared when a page arrives.
     */
    private boolean                           isLoadMore              = false;
    /**
     * Total number of goods the server reports for this promotion, taken from the most recent page
     * response.
     */
    private int                               countTotal              = 0;
    private Call<CartListEntity>              callCartList            = null;
    /**
     * fullCutTotal is the cart value counting toward this promotion (price times quantity of
     * matching lines). fullCutLimit is the spend threshold and fullCutValue the discount, both
     * taken from the promotion details.
     */
    private double                            fullCutTotal            = 0;
    private double                            fullCutLimit            = 0;
    private double                            fullCutValue            = 0;

    /**
     * Set by initDatas so that the next first page replaces the list instead of being appended to
     * it; cleared once that page is applied.
     */
    private boolean                           isLoadFirst             = true;

    /**
     * Step one of the load chain. On success it recomputes the cart totals from scratch and then
     * requests the promotion details; on a non-200 code or a status other than 1 the chain stops
     * here and no goods are requested.
     */
    private retrofit2.Callback<CartListEntity> callbackCartList       = new retrofit2.Callback<CartListEntity>()
                                                                      {

                                                                          @Override
                                                                          public void onResponse( Call<CartListEntity> call,
                                                                                  Response<CartListEntity> response )
                                                                          {

                                                                              // Stops the refresh spinner before the status is
                                                                              // checked, because when the chain stops at this step
                                                                              // no later callback runs to stop it.
                                                                              setSwipeRefresh();

                                                                              // The && ensures body() is read only after a 200
                                                                              // code.
                                                                              if ( response.code() == 200 && response.body().getStatus() == 1 )

                                                                              {

                                                                                  List<GoodsDataEntity> listDatasCart = response.body().getData();

                                                                                  // Totals are reset before summing because this
                                                                                  // callback runs on every resume and refresh; adding
                                                                                  // onto the old values would count the same cart
                                                                                  // twice.
                                                                                  Constant.priceAll = 0;

                                                                                  Constant.numCart = 0;

                                                                                  fullCutTotal = 0;

                                                                                  // Example: a line with price 30 and quantity 2 adds
                                                                                  // 2 to numCart and 60 to priceAll, and if its first
                                                                                  // full-cut entry carries this page's id it also adds
                                                                                  // 60 to fullCutTotal.
                                                                                  for ( int i = 0; i < listDatasCart.size(); i++ )
                                                                                  {
                                                                                      Constant.numCart += listDatasCart.get( i ).getQuantity();
                                                                                      Constant.priceAll += listDatasCart.get( i ).getPrice() * listDatasCart.get( i ).getQuantity();
                                                                                      GoodsDataEntity mGoodsCart = listDatasCart.get( i );
                                                                                      if ( mGoodsCart.isHasFullCut() )
                                                                                      {
                                                                                          // Only the first full-cut entry of a cart line is
                                                                                          // compared with fullCutId.
                                                                                          if ( mGoodsCart.getFullCut().get( 0 ).getId() == fullCutId )
                                                                                          {
                                                                                              fullCutTotal += mGoodsCart.getPrice()
                                                                                                      * mGoodsCart.getQuantity();
                                                                                          }
                                                                                      }
                                                                                  }
                                                                                  // updateNum reads its figures from
                                                                                  // ShoppingCart.instance(), not from the Constant
                                                                                  // fields set just above.
                                                                                  updateNum();

                                                                                  // The details are requested only after the cart sum
                                                                                  // is known, so updateFullCutLeft in the next
                                                                                  // callback compares the threshold with a fresh
                                                                                  // fullCutTotal.
                                                                                  Call<ResponseEntity<FullCutInfoEntity>> callFullCutInfo = mService.getFullCutInfo( fullCutId );
                                                                                  callFullCutInfo.enqueue( callbackFullCutInfo );
                                                                              }
                                                                          }

                                                                          @Override
                                                                          public void onFailure( Call<CartListEntity> call,
                                                                                  Throwable t )
                                                                          {

                                                                          }
                                                                      };

    /**
     * Step two of the chain, reached only after the cart list succeeded. It configures the page
     * from the promotion details and only then asks for the first page of goods, so the adapter
     * has the promotion id and image before any goods arrive.
     */
    private retrofit2.Callback<ResponseEntity<FullCutInfoEntity>> callbackFullCutInfo = new retrofit2.Callback<ResponseEntity<FullCutInfoEntity>>()
                                                                                      {

                                                                                          @Override
                                                                                          public void onResponse( Call<ResponseEntity<FullCutInfoEntity>> call,
                                                                                                  Response<ResponseEntity<FullCutInfoEntity>> response )
                                                                                          {

                                                                                              // tvTitle is null once the views have been unbound,
                                                                                              // so a response arriving after that is dropped
                                                                                              // entirely.
                                                                                              if ( tvTitle != null )
                                                                                              {
                                                                                                  if ( response.code() == 200 )

                                                                                                  {
                                                                                                      if ( response.body().getStatus() == 1 )
                                                                                                      {
                                                                                                          FullCutInfoEntity fullCut = response.body().getData();
                                                                                                          tvTitle.setText( fullCut.getTitle() );

                                                                                                          // Threshold and discount are stored before
                                                                                                          // updateFullCutLeft runs, because it reads both
                                                                                                          // together with fullCutTotal.
                                                                                                          fullCutLimit = fullCut.getFirLimitMoney();

                                                                                                          fullCutValue = fullCut.getFirCutMoney();
                                                                                                          updateFullCutLeft();

                                                                                                          // The color is accepted only as exactly six hex
                                                                                                          // digits without a '#'; for example "FF8800" becomes
                                                                                                          // "#FF8800" for Color.parseColor. Anything else,
                                                                                                          // including a leading '#' or an alpha part, falls
                                                                                                          // back to the default color.
                                                                                                          if ( fullCut.getAppColor() != null && fullCut.getAppColor().matches( "[0-9a-fA-F]{6}" ) )
                                                                                                          {
                                                                                                              recyclerviewFullcut.setBackgroundColor( Color.parseColor( "#" + fullCut.getAppColor() ) );
                                                                                                          }
                                                                                                          else
                                                                                                          // 若返回的颜色为空或无效则设置为默认背景颜色
                                                                                                          {
                                                                                                              recyclerviewFullcut.setBackgroundColor( getResources().getColor( R.color.bg_fullcut_list_default ) );
                                                                                                          }
                                                                                                          // The promotion id and image URL are handed to the
                                                                                                          // adapter before the first page is requested.
                                                                                                          mAdapter.setFullcutId( fullCutId );
                                                                                                          mAdapter.setBitmapUrl( fullCut.getAppImage() );

                                                                                                          // Requests the first page at offset 0 with eight
                                                                                                          // goods, the same page size the scroll listener
                                                                                                          // uses.
                                                                                                          Call<GoodsInfoEntity> callFullCutList = mService.getFullCutList( fullCutId,
                                                                                                                  0, 8 );
                                                                                                          callFullCutList.enqueue( callbackFullCutList );
                                                                                                      }
                                                                                                      else
                                                                                                      {
                                                                                                          // A status other than 1 marks the adapter as fully
                                                                                                          // loaded, and no goods request is sent.
                                                                                                          mAdapter.setIsAllLoad( true );
                                                                                                      }
                                                                                                  }
                                                                                              }
                                                                                          }

                                                                                          @Override
                                                                                          public void onFailure( Call<ResponseEntity<FullCutInfoEntity>> call,
                                                                                                  Throwable t )
                                                                                          {

                                                                                          }

                                                                                      };

    private retrofit2.Callback<CartUpdateEntity>    callbackCartUpdate = new retrofit2.Callback<CartUpdateEntity>()
                                                                       {

                                                                           @Override
                                                                           public void onResponse( Call<CartUpdateEntity> call,
                                                                                   Response<CartUpdateEntity> response )
                                                                           {

                                                                               if ( response.code() == 200 && response.body().getStatus() == 1 )
                                                                               {
                                                                                   Constant.numCart += 1;
                                                                                   Constant.priceAll += priceAdd;

                                                                                   fullCutTotal += priceAdd;

                                                                                   updateNum();

                                                                               }

                                                                           }

                                                                           @Override
                                                                           public void onFailure( Call<CartUpdateEntity> call,
                                                                                   Throwable t )
                                                                           {

                                                                           }
                                                                       };

    /**
     * Step three: applies one page of goods, whether it comes from the first load, a refresh or a
     * scroll-triggered next page.
     */
    private retrofit2.Callback<GoodsInfoEntity>     callbackFullCutList = new retrofit2.Callback<GoodsInfoEntity>()
                                                                        {

                                                                            @Override
                                                                            public void onResponse( Call<GoodsInfoEntity> call,
                                                                                    Response<GoodsInfoEntity> response )
                                                                            {

                                                                                if ( response.code() == 200 && response.body().getStatus() == 1 )
                                                                                {

                                                                                    if ( mSwipeFullcut != null )
                                                                                    {
                                                                                        // A pull-to-refresh still in progress means this
                                                                                        // page starts a new list, so the spinner stops, the
                                                                                        // all-loaded flag is reset and the old goods are
                                                                                        // dropped.
                                                                                        if ( mSwipeFullcut.isRefreshing() )
                                                                                        {
                                                                                            mSwipeFullcut.setRefreshing( false );
                                                                                            mAdapter.setIsAllLoad( false );
                                                                                            mGoodsInfo.clear();
                                                                                        }
                                                                                    }
                                                                                    // Together with initDatas, this makes a reload on
                                                                                    // resume start over instead of appending to the list
                                                                                    // shown before.
                                                                                    if ( isLoadFirst )
                                                                                    {
                                                                                        // 初次加载的时候需要先将list清零
                                                                                        mGoodsInfo.clear();
                                                                                        isLoadFirst = false;
                                                                                    }
                                                                                    // The total is taken from every page, so a change on
                                                                                    // the server between pages is picked up.
                                                                                    countTotal = response.body().getCount();
                                                                                    // 重置加载更多的标记
                                                                                    isLoadMore = false;
                                                                                    List<GoodsDataEntity> mGoodsInfoNew = response.body()
                                                                                            .getData();
                                                                                    Log.i( "listSize = ",
                                                                                            mGoodsInfoNew.size() + "  /========================" );

                                                                                    // Pages are appended in arrival order. With
                                                                                    // countTotal 20 and pages of 8, 8 and 4, the size
                                                                                    // goes to 8, 16 and 20, and only the last page sets
                                                                                    // the all-loaded flag.
                                                                                    mGoodsInfo.addAll( mGoodsInfoNew );

                                                                                    // Exact equality is used, so the flag is set only
                                                                                    // when the loaded count matches the reported total
                                                                                    // exactly.
                                                                                    if ( mGoodsInfo.size() == countTotal )
                                                                                    {
                                                                                        mAdapter.setIsAllLoad( true );
                                                                                    }
                                                                                    // The whole accumulated list is passed, not just the
                                                                                    // new page.
                                                                                    mAdapter.setListDatas( mGoodsInfo );
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure( Call<GoodsInfoEntity> call,
                                                                                    Throwable t )
                                                                            {

                                                                            }
                                                                        };

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {

        setContentView( R.layout.activity_full_cut_list );

        super.onCreate( savedInstanceState );

        // Binding must come before initViews, which uses the bound views immediately.
        ButterKnife.bind( this );

        initViews();
    }

    /**
     * Sets up the grid, paging, refresh and click handlers. Network loading does not start here;
     * it starts in onResume through initDatas.
     */
    private void initViews()
    {

        // Hidden until updateFullCutLeft finds the cart below the threshold.
        tvFullCutLeft.setVisibility( View.GONE );

        fullCutId = getIntent().getIntExtra( "fullCutId", 0 );
        // A spinner dialog that cannot be dismissed with back or by touching outside it.
        mDialog = new ProgressDialog( this );
        mDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        mDialog.setCancelable( false );
        mDialog.setCanceledOnTouchOutside( false );
        mDialog.setMessage( "正在加载..." );
        // Two columns; header and footer rows span both through the lookup below.
        mLayoutManager = new GridLayoutManager( this, 2 );
        recyclerviewFullcut.setLayoutManager( mLayoutManager );

        // The width left over by two 170dp cells is split into three equal parts. For a width of
        // 1080 and a cell width of 510, that is (1080 - 1020) / 3 = 20.
        int screenWidth = Utils.getDensityWidth( FullCutListActivity.this );
        int widgetWidth = Utils.dip2px( FullCutListActivity.this, 170 );
        int spacing = (screenWidth - widgetWidth * 2) / 3;

        GridFullCutItemDecoration itemDecoration = new GridFullCutItemDecoration( 2, spacing );
        recyclerviewFullcut.setHasFixedSize( false );
        recyclerviewFullcut.addItemDecoration( itemDecoration );
        mAdapter = new RecyclerAdapterFullCut();
        mAdapter.setmContext( FullCutListActivity.this );
        mLayoutManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize( int position )
            {

                // Header and footer positions return the full span count (2) so they take a whole
                // row; every goods cell takes one column.
                return (mAdapter.isFooter( position ) || mAdapter.isHeader( position )) ? mLayoutManager.getSpanCount()
                        : 1;
            }
        } );
        recyclerviewFullcut.setAdapter( mAdapter );

        recyclerviewFullcut.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState )
            {

                super.onScrollStateChanged( recyclerView, newState );
                // The next page loads only when scrolling has stopped, the last adapter position
                // is visible, fewer goods are loaded than the server total, and no page request is
                // pending.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1
                        && mGoodsInfo.size() < countTotal && !isLoadMore )
                {
                    // Set before enqueueing, so another idle event before the response cannot
                    // request the same offset twice.
                    isLoadMore = true;
                    // The offset is the number of goods already loaded; after 16 goods, for
                    // example, the request asks for items from 16 onward, eight at a time.
                    Call<GoodsInfoEntity> callFullCutList = mService.getFullCutList( fullCutId, mGoodsInfo.size(), 8 );
                    callFullCutList.enqueue( callbackFullCutList );
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy )
            {

                super.onScrolled( recyclerView, dx, dy );
                // Recorded on every scroll so that onScrollStateChanged can test it when the
                // scroll settles.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        } );

        // The service must be set here, before initDatas, which first runs from onResume after
        // onCreate.
        mService = WebConect.getInstance().getmWebService();

        mSwipeFullcut.setMaterialRefreshListener( new MaterialRefreshListener()
        {
            @Override
            public void onRefresh( MaterialRefreshLayout materialRefreshLayout )
            {

                // A pull-to-refresh restarts the whole chain from the cart list, so the threshold
                // text is recomputed too.
                initDatas();
            }
        } );
        mAdapter.setOnItemClickListener( new RecyclerAdapterFullCut.OnItemClickListener()
        {

            @Override
            public void OnItemClick( View view, int position )
            {

                // Where the tap leads is decided by ActivityUtils.listGoToWhere from the item's
                // isTopic value and id.
                ActivityUtils.listGoToWhere( FullCutListActivity.this, mGoodsInfo.get( position ).getIsTopic(),
                        mGoodsInfo.get( position ).getId() );

            }
        } );

        // An add tap starts the flight animation and the cart change together; the animation does
        // not wait for the cart result.
        mAdapter.setmOnAddClickListener( new RecyclerAdapterFullCut.OnAddClickListener()
        {
            @Override
            public void OnAddClick( View view, String goodId, int position )
            {

                priceAdd = mGoodsInfo.get( position ).getRealPrice();
                int[] startLocation = new int[2];
                view.getLocationInWindow( startLocation );
                // The button's window position is shifted 15dp on each axis, so the ball starts
                // inside the button rather than at its top-left corner.
                startLocation[0] += Utils.dip2px( FullCutListActivity.this, 15 );
                startLocation[1] += Utils.dip2px( FullCutListActivity.this, 15 );

                // A fresh ImageView is made per tap, so several balls can fly at once, each in its
                // own overlay layer.
                ball = new ImageView( FullCutListActivity.this );
                ball.setImageResource( R.drawable.sign );

                setAnim( ball, startLocation );

                // The cart is changed through the ShoppingCart singleton, not through a request
                // from this activity.
                ShoppingCart.instance().setGoodsQuantity( goodId, -1 );
                // A listener for this goods id shows a toast only when the add-to-cart event
                // reports success; nothing is shown on failure.
                new ShoppingCart.AddToShoppingCartDoneEvent.Listener( goodId )
                {
                    @Override
                    public void onDone( ShoppingCart.AddToShoppingCartDoneEvent event )
                    {

                        if ( event.isSuccess() )
                        {
                            ToastUtils.showToast( "商品加入购物车成功！" );
                        }
                    }

                };
            }

        } );
    }

    /**
     * Starts the load chain. isLoadFirst is raised first, so the first page of this run replaces
     * the current list.
     */
    private void initDatas()
    {
        isLoadFirst = true;
        callCartList = mService.getCartList();
        callCartList.enqueue( callbackCartList );
    }

    /**
     * Stops the pull-to-refresh spinner only if the layout is still bound and spinning; the null
     * check covers responses that arrive after unbind.
     */
    private void setSwipeRefresh()
    {
        if ( mSwipeFullcut != null )
        {
            if ( mSwipeFullcut.isRefreshing() )
            {
                mSwipeFullcut.setRefreshing( false );
            }
        }
    }

    /**
     * EventBus registration here is paired with unregister in onPause. EventBus refuses to
     * register a subscriber that is already registered, so the two calls must stay balanced.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // 注册 umeng 回调
        MobclickAgent.onResume( FullCutListActivity.this );
        Log.i( "onResume ", " ========================================" );
        // Reloads the cart, the promotion and the first page on every resume, so returning from
        // the cart screen or a goods page shows current totals.
        initDatas();
        // 注册接收者
        EventBus.getDefault().register( FullCutListActivity.this );
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // 停止 umeng 回调
        MobclickAgent.onPause( FullCutListActivity.this );
        // While paused, cart updates posted on the bus do not reach onShoppingCartUpdate; the
        // reload in onResume makes up for them.
        EventBus.getDefault().unregister( FullCutListActivity.this );
    }

    /**
     * 刷新购物车数量
     * 
     * @param shoppingCart
     *            传入购物车对象实体类
     */
    @Subscribe
    public void onShoppingCartUpdate( ShoppingCart shoppingCart )
    {
        // Only the badge and price are refreshed here; the threshold text waits for the next full
        // reload.
        updateNum();
    }

    /**
     * Example: with a threshold of 100 and a matching cart value of 80, the text shows 20 still to
     * spend; at 100 or more the else branch shows the discount. The else branch leaves visibility
     * unchanged, so the text stays hidden if it was never shown.
     */
    private void updateFullCutLeft()
    {
        if ( fullCutTotal < fullCutLimit )
        {
            tvFullCutLeft.setVisibility( View.VISIBLE );
            tvFullCutLeft.setText( "当前活动还差 ¥ " + Utils.numFormat( fullCutLimit - fullCutTotal ) + "享受优惠" );
        }
        else
        {
            tvFullCutLeft.setText( "当前活动已优惠 ¥ " + Utils.numFormat( fullCutValue ) );
        }
    }

    private void updateNum()
    {

        // The badge is hidden first and shown again only for a non-zero count, so an empty cart
        // shows no badge.
        tvCartNum.setVisibility( View.INVISIBLE );

        int quantity = ShoppingCart.instance().getGoodsQuantity();

        if ( quantity != 0 )
        {
            tvCartNum.setVisibility( View.VISIBLE );
        }

        // Counts above 99 are capped: 150 shows "99+", while 42 shows "42".
        tvCartNum.setText( quantity > 99 ? "99+" : "" + quantity );

        // The price is the cart's original total from the ShoppingCart singleton, formatted by
        // Utils.numFormat and then passed through Utils.subZeroAndDot.
        tvPriceCart.setText( "¥ "
                + Utils.subZeroAndDot( Utils.numFormat( ShoppingCart.instance().getGoodsOriginalTotalPrice() ) ) );
    }

    @OnClick({ R.id.img_back, R.id.btn_go_cart })
    public void doClick( View view )
    {
        Intent intentCart = null;
        switch ( view.getId() )
        {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_go_cart:
                // Opens the cart screen; coming back triggers onResume, which reloads this page's
                // data.
                intentCart = new Intent( FullCutListActivity.this, ShoppingCartActivity.class );
                startActivity( intentCart );
                break;
        }

    }

    /**
     * Adds a new full-screen transparent LinearLayout on top of the window's decor view, so the
     * ball can move over all content, including the bottom bar. Each call adds a new layer, and
     * setAnim removes it when its animation ends.
     */
    @Override
    public ViewGroup createAnimLayout()
    {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout( this );
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT );
        animLayout.setLayoutParams( lp );
        animLayout.setBackgroundResource( android.R.color.transparent );
        rootView.addView( animLayout );
        return animLayout;
    }

    /**
     * Places the view in the overlay by turning window coordinates into left and top margins,
     * which line up because the overlay fills the decor view. setAnim adds the view to the
     * LinearLayout overlay before calling this, so these LinearLayout params apply.
     */
    @Override
    public View addViewToAnimLayout( final ViewGroup parent, final View view, int[] location )
    {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams( lp );
        return view;
    }

    /**
     * Flies v from startLocation to the cart badge in 500 ms, then hides it and removes its
     * overlay.
     */
    public void setAnim( final View v, int[] startLocation )
    {
        animParent = null;
        animParent = createAnimLayout();
        final ViewGroup layer = animParent;
        animParent.addView( v );
        View view = addViewToAnimLayout( animParent, v, startLocation );
        int[] endLocation = new int[2];

        tvCartNum.getLocationInWindow( endLocation );

        // The offsets are end minus start in window coordinates; a start of (100, 900) and a badge
        // at (950, 1700) give a move of 850 right and 800 down.
        int endX = endLocation[0] - startLocation[0];
        int endY = endLocation[1] - startLocation[1];
        // The horizontal and vertical moves are separate animations with different interpolators.
        // X speeds up, while AnticipateInterpolator first pulls Y slightly backwards before moving
        // down, and together they bend the path into an arc.
        TranslateAnimation translateAnimationX = new TranslateAnimation( 0, endX, 0, 0 );
        translateAnimationX.setInterpolator( new AccelerateInterpolator() );
        translateAnimationX.setRepeatCount( 0 );
        translateAnimationX.setFillAfter( true );

        TranslateAnimation translateAnimationY = new TranslateAnimation( 0, 0, 0, endY );
        translateAnimationY.setInterpolator( new AnticipateInterpolator() );
        translateAnimationY.setRepeatCount( 0 );
        translateAnimationX.setFillAfter( true );

        // Passing false keeps each child's own interpolator instead of sharing one, which the arc
        // depends on; setDuration on the set gives both children 500 ms.
        AnimationSet set = new AnimationSet( false );

        set.setFillAfter( false );
        set.addAnimation( translateAnimationY );
        set.addAnimation( translateAnimationX );
        set.setDuration( 500 );
        view.startAnimation( set );
        set.setAnimationListener( new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart( Animation animation )
            {
                v.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {
            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // The ball is hidden at once, and the removal is posted to the layer's queue
                // rather than done inside this callback, so the view tree is not changed while the
                // frame that ended the animation is still being handled.
                v.setVisibility( View.GONE );
                // This removes the view and its overlay layer once it reaches the cart.
                layer.post( new Runnable()
                {
                    @Override
                    public void run ()
                    {
                        layer.removeAllViews();
                        ( (ViewGroup) getWindow().getDecorView() ).removeView( layer );
                    }
                } );
            }
        } );
    }

}
