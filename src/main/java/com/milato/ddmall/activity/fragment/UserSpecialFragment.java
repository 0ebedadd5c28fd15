/*
 * A goods list fragment that loads items from the web service and shows them in a single-column
 * RecyclerView. The column-count argument picks the request and whether paging is on. initView
 * reads that argument, builds the adapter and its listeners, and starts the first load through
 * initDatas. Each successful response is appended to goodsInfos, and the whole list is handed back
 * to the adapter. For counts 10 and 11, a scroll listener asks for the next page when scrolling
 * stops on the last item; isLoadMore and isLoadAll guard against repeat or needless requests.
 */
package com.milato.ddmall.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.milato.ddmall.GoodsManager;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.adapter.UserSpecialRecyclerViewAdapter;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.StockNoticePopWin;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSpecialFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in initView.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Selects the list type. 10 and 11 call getConstanBuyActivity with paging, 4 calls getNewUser
     * with "mustBuy", and any other value calls getNewUser with "lowPrice". It is 1 when the
     * argument is absent.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    /**
     * Holds every page loaded so far, in display order. Adapter positions passed to the click
     * listeners index straight into it.
     */
    private List<GoodsDataEntity> goodsInfos = null;
    /**
     * The goods from the latest OnAddClick; callbackCartUpdate reads its real price when a cart
     * update succeeds.
     */
    private GoodsDataEntity mGoodData;
    private UserSpecialRecyclerViewAdapter adapter = null;
    private StockNoticePopWin mPopwin;
    /**
     * Paging value sent with each request. It starts at 1 and is stepped by one for the getNewUser
     * lists. For 10 and 11 it starts at 0 and is later set to the number of items already held,
     * e.g. 20 after the first page of 20.
     */
    private int offset = 1;
    private String type;
    /**
     * Refreshed on every scroll event and compared with the last adapter index once scrolling goes
     * idle.
     */
    private int lastVisibleItem = 0;
    private boolean isLoadAll = false, isLoadMore = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public UserSpecialFragment() {
    }

    /**
     * Stores the column count in the arguments rather than a field, so the value survives when the
     * fragment manager recreates the fragment with the empty constructor.
     */
    public static UserSpecialFragment newInstance(int columnCount) {
        UserSpecialFragment fragment = new UserSpecialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyResumeLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_special_fragment_item_list;
    }

    /**
     * Does nothing unless the inflated root is itself a RecyclerView; in that case no adapter is
     * set and no data is requested.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT, 1);
            // The paged lists count from item 0 instead of page 1.
            if (mColumnCount == 10 || mColumnCount == 11) {
                offset = 0;
            }
            goodsInfos = new ArrayList<>();
            mPopwin = new StockNoticePopWin(getActivity());
            mListener = new OnListFragmentInteractionListener() {
                @Override
                public void OnAddClick(View view, GoodsDataEntity mData) {
                    mGoodData = mData;
                    // Only sets the quantity in ShoppingCart for the goods id, passed as a string
                    // with -1; no web request is made here.
                    ShoppingCart.instance().setGoodsQuantity(mData.getId() + "", -1);

                }
            };
            adapter = new UserSpecialRecyclerViewAdapter(context, mListener, mColumnCount);
            final RecyclerView recyclerView = (RecyclerView) view;
            adapter.setOnItemClickListener(new UserSpecialRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {

                    // Relies on the adapter showing goodsInfos in the same order, so a position
                    // maps to the same goods.
                    ActivityUtils.listGoToWhere(getActivity(), goodsInfos.get(position).getIsTopic(), goodsInfos.get(position).getId());
                }
            });
            adapter.setmOnStarkNoticeClickListener(new UserSpecialRecyclerViewAdapter.OnStarkNoticeClickListener() {
                @Override
                public void OnStarkNoticeClick(View vile, int position) {
                    // The popup opens before the request is sent. callbackStark only reports
                    // failures, so success shows no further message.
                    mPopwin.showPopInParentCenter();
                    StarkNoticeIdParams parms = new StarkNoticeIdParams(goodsInfos.get(position).getId());
                    Call<StarkNoticeEntity> callbackStarkNotice = webService.setStockNotice(parms);
                    callbackStarkNotice.enqueue(callbackStark);

                }
            });
            // Declared final so the scroll listener below can read the last visible position from
            // it.
            final LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Only lists 10 and 11 load further pages; the others are loaded once by the call at
            // the end of this method.
            if (mColumnCount == 10 || mColumnCount == 11) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Fires when scrolling has stopped and the last visible position is the
                        // adapter's last index, e.g. 20 items with lastVisibleItem 19.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && (lastVisibleItem) == adapter.getItemCount() - 1) {
                            // isLoadMore blocks repeat requests while one is in flight. It is
                            // cleared when the request returns or fails.
                            if (!isLoadAll && !isLoadMore) {
                                isLoadMore = true;
                                if (mColumnCount == 10 || mColumnCount == 11) {
                                    // Uses the count of items held as the next offset, so a failed
                                    // page is asked for again from the same point.
                                    offset = goodsInfos.size();
                                } else {
                                    offset++;
                                }
                                initDatas();
                            }
                        }
                    }
                });
            }
            initDatas();
        }
    }

    /**
     * Builds one of four calls from mColumnCount. 10 sends "need" and 11 sends "worth", both with
     * a page size of 20 and "old"; the other lists send only offset and a kind. Without a network
     * it shows a message and sends nothing.
     */
    @Override
    protected void initDatas() {
        if (Utils.isNetworkConnected(mContext)) {
            try {
                Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call;
                if (mColumnCount == 10 || mColumnCount == 11) {
                    if (mColumnCount == 10) {
                        call = webService.getConstanBuyActivity(offset, 20, "old", "need");
                    } else {
                        call = webService.getConstanBuyActivity(offset, 20, "old", "worth");
                    }
                } else {
                    if (mColumnCount == 4) {
                        call = webService.getNewUser(offset, "mustBuy");
                    } else {
                        call = webService.getNewUser(offset, "lowPrice");
                    }
                }

                call.enqueue(new Callback<ResponseEntity<ArrayList<GoodsDataEntity>>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Response<ResponseEntity<ArrayList<GoodsDataEntity>>> response) {

                        // Cleared before the response is checked, so the next scroll-to-end can
                        // request again whatever the outcome.
                        isLoadMore = false;
                        if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                            int totalCount = response.body().getCount();
                            // An empty page adds nothing but still goes through the load-all check
                            // below.
                            if (response.body().getData().size() > 0) {
                                goodsInfos.addAll(response.body().getData());
                                adapter.notifyDatas(goodsInfos);
                            }
                            // Lists 4 and 9 are treated as complete after their first successful
                            // response.
                            if (mColumnCount == 4 || mColumnCount == 9) {
                                isLoadAll = true;
                                adapter.setIsLoadAll(true);
                            } else {
                                // Stops paging once the held count equals the server's total. For
                                // example, a total of 45 is reached after pages of 20, 20 and 5.
                                if (totalCount == goodsInfos.size()) {
                                    isLoadAll = true;
                                    adapter.setIsLoadAll(true);
                                }
                            }

                        } else if (response.code() == 401) {
                            // On 401 the token is refreshed, but this page is not requested again
                            // here.
                            refreshToken();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Throwable t) {
                        // A failed request only releases the guard; the next scroll-to-end
                        // retries.
                        isLoadMore = false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showMsg(mContext, "网络不可用");
        }
    }

    /**
     * Shows a failure toast for a non-200 code, an empty body or a status other than 1, and also
     * when the call itself fails; it shows nothing on success.
     */
    private Callback<StarkNoticeEntity> callbackStark = new Callback<StarkNoticeEntity>() {
        @Override
        public void onResponse(Call<StarkNoticeEntity> call, Response<StarkNoticeEntity> response) {
            if (response.code() != 200 || response.body() == null || response.body().getStatus() != 1) {
                ToastUtils.showToast("失败");
            }
        }

        @Override
        public void onFailure(Call<StarkNoticeEntity> call, Throwable t) {
            ToastUtils.showToast("失败");
        }
    };

    /**
     * On status 1 it raises the global cart count by one and the total price by mGoodData's real
     * price, then passes mGoodData to GoodsManager. Any other result shows a retry toast.
     */
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    ToastUtils.showToast("已成功添加购物车", 0, Gravity.CENTER);
                    Constant.numCart++;
                    Constant.priceAll += mGoodData.getRealPrice();
                    GoodsManager.replaceGoodQuantity(mGoodData);
                } else {
                    ToastUtils.showToast("添加失败，请重试", 0, Gravity.CENTER);
                }
            } else {
                ToastUtils.showToast("添加失败，请重试", 0, Gravity.CENTER);
            }

        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {
            ToastUtils.showToast("添加失败，请重试", 0, Gravity.CENTER);
        }
    };

    @Override
    protected void initListener() {

    }

    /**
     * Callback through which the adapter reports an add click together with the goods it belongs
     * to.
     */
    public interface OnListFragmentInteractionListener {
        void OnAddClick(View addView, GoodsDataEntity mData);
    }
}
