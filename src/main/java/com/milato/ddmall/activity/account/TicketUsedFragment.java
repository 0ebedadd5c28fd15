/*
 * Shows one page of a tabbed coupon list, picking used, unused or expired coupons from the page
 * index stored in the fragment arguments. Data comes from the web service in chunks of 15. A
 * pull-to-refresh or the first display reloads from offset 0. Scrolling to the last item appends
 * the next chunk. The listeners and the shared callback coordinate through three flags: isRefresh,
 * isLoadMore and isLoadAll. The callback merges each response into listDatas and hands the whole
 * list to the adapter.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.ItemDecorationRedbag;
import com.milato.ddmall.adapter.RecyclerAdapterTicketUsed;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketUsedFragment extends Fragment{

    @Bind(R.id.recyclerview_ticket_used)
    RecyclerView recyclerviewTicketUsed;
    @Bind(R.id.swipe_ticket)
    MaterialRefreshLayout swipeTicket;

    /**
     * Key under which newsInstance stores the page index and getPageIndex reads it back.
     */
    private final static String BUNDLESTRING = "pagePosition";

    private LinearLayoutManager mLayoutManager = null;
    private RecyclerAdapterTicketUsed mAdpter = null;
    private WebService mWebService = null;

    /**
     * Set in onScrolled and compared in onScrollStateChanged to detect that the bottom has been
     * reached.
     */
    private int lastVisibleItem = 0;
    /**
     * Accumulates every chunk received since the last refresh. listNew holds only the latest
     * chunk.
     */
    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<>();
    private List<GetTicketListEntity.CouponCodesEntity> listNew = new ArrayList<>();

    /**
     * isLoadAll stops scroll loading once a short chunk arrives. isLoadMore blocks a second
     * next-chunk request while one is pending. isRefresh tells the callback to clear the list
     * before appending.
     */
    private boolean isLoadAll = false;
    private boolean isLoadMore = false;
    private boolean isRefresh = false;

    private int pagePosition = 0;

    /**
     * The index goes into the arguments Bundle, so it survives the platform recreating the
     * fragment.
     */
    static TicketUsedFragment newsInstance(int pagePosition){
        TicketUsedFragment f = new TicketUsedFragment();
        Bundle b = new Bundle();
        b.putInt(BUNDLESTRING, pagePosition);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_used, container, false);
        // Binding must come before initViews, which dereferences the bound RecyclerView and
        // refresh layout.
        ButterKnife.bind(this, view);
        initViews();
        initDatas();
        return view;
    }

    private void initViews(){
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdpter = new RecyclerAdapterTicketUsed(getPageIndex());
        recyclerviewTicketUsed.setLayoutManager(mLayoutManager);
        recyclerviewTicketUsed.setAdapter(mAdpter);
        recyclerviewTicketUsed.addItemDecoration(new ItemDecorationRedbag(getActivity(), R.drawable.bg_item_decoration));
        mWebService = WebConect.getInstance().getmWebService();

        swipeTicket.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh starts over, so the end-of-data marker is reset and scroll loading can
                // resume.
                isLoadAll = false;
                mAdpter.setIsLoadAll(isLoadAll);
                initDatas();
            }
        });

        recyclerviewTicketUsed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads only when scrolling has stopped on the last adapter position, more data
                // may exist and no load is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdpter.getItemCount() - 1
                        && !isLoadAll && !isLoadMore) {
                    isLoadMore = true;
                    // Offset is the count already held. With 30 items loaded, this requests items
                    // 30 to 44.
                    getTicket(listDatas.size(), 15);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public void initDatas(){
        // Flags the request so the callback discards the old list before adding the first chunk.
        isRefresh = true;
        getTicket(0, 15);
    }

    private void getTicket(int offset, int limit){
        // Index 0 queries "unused" with an extra "1" argument, 1 queries "used" and 2 queries
        // "overtime". Any other value builds no call, so nothing is sent.
        pagePosition = getPageIndex();

        Call<GetTicketListEntity> callTicketList = null;

        /**
         * 根据页数传入不同的参数
         */
        if(pagePosition == 0){
            callTicketList = mWebService.getTicketList("unused", offset, limit, "1");
        } else if(pagePosition == 1){
            callTicketList = mWebService.getTicketList("used", offset, limit, null);
        } else if(pagePosition == 2){
            callTicketList = mWebService.getTicketList("overtime", offset, limit, null);
        }

        if(callTicketList != null){
            callTicketList.enqueue(callbackTicketList);
        }

    }

    private Callback<GetTicketListEntity> callbackTicketList = new Callback<GetTicketListEntity>() {
        @Override
        public void onResponse(Call<GetTicketListEntity> call, Response<GetTicketListEntity> response) {

            // Only HTTP 200 with body status 1 changes the list. Any other response clears the
            // request flags.
            if(response.code() == 200 && response.body().getStatus() == 1){

                if(isRefresh){
                    listDatas.clear();
                    isRefresh = false;
                }
                isLoadMore = false;

                // After a pull-to-refresh, this stops the spinner and empties the list before the
                // new chunk is added.
                if(swipeTicket != null && swipeTicket.isRefreshing()){
                    swipeTicket.setRefreshing(false);
                    listDatas.clear();
                }

                listNew = response.body().getCouponCodes();
                // The threshold is 10 while requests ask for 15. A chunk of 8 sets isLoadAll and
                // ends scroll loading. A chunk of 12 leaves it false, so another request follows
                // at the bottom.
                if(listNew.size() < 10){
                    isLoadAll = true;
                    mAdpter.setIsLoadAll(isLoadAll);
                }

                // The adapter always receives the full accumulated list, not just the new chunk.
                listDatas.addAll(listNew);
                mAdpter.setListDatas(listDatas);

            } else {
                isRefresh = false;
                isLoadMore = false;
            }
        }

        @Override
        public void onFailure(Call<GetTicketListEntity> call, Throwable t) {
            // On failure the spinner is stopped and the request flags are cleared. The list stays
            // as it was.
            isRefresh = false;
            isLoadMore = false;
            if(swipeTicket != null && swipeTicket.isRefreshing()){
                swipeTicket.finishRefresh();
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which drops the references to the destroyed views.
        ButterKnife.unbind(this);
    }

    private int getPageIndex(){
        // Without arguments, or without the key, the index defaults to 0, the unused-coupon page.
        return getArguments() != null ? getArguments().getInt(BUNDLESTRING, 0) : 0;
    }
}
