/*
 * Shows a brand hall screen with two grids: saved search keywords and hot brands fetched from the
 * web service. onCreate binds the views and builds the history grid before the hot grid, and the
 * hot grid starts the network request whose callbackBrand later fills mBrandHotList and the hot
 * adapter. Typed keywords are kept as a slash-joined string in preferences, rewritten by goSearch
 * and reread on every onResume. Both grids and the search bar lead to SearchListActivity with the
 * keyword in the Intent.
 */
package com.milato.ddmall.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.adapter.RecycleAdapterBrandHistory;
import com.milato.ddmall.adapter.RecyclerAdapterBrandHome;
import com.milato.ddmall.customwidget.MyLayoutManager;
import com.milato.ddmall.customwidget.MyScrollView;
import com.milato.ddmall.entity.BrandResultEntity;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 热销品牌的品牌馆
 */

public class BrankActivity extends Activity{
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.layout_top)
    LinearLayout layoutTop;
    @Bind(R.id.BrandActivity_Layout_History)
    RelativeLayout BrandActivityTextViewHistory;
    @Bind(R.id.BrandActivity_RecyclerView_History)
    RecyclerView BrandActivityRecyclerViewHistory;
    @Bind(R.id.BrandActivity_Layout_Hot)
    RelativeLayout BrandActivityTextViewHot;
    @Bind(R.id.BrandActivity_RecyclerView_Hot)
    RecyclerView BrandActivityRecyclerViewHot;
    @Bind(R.id.scroll)
    MyScrollView scroll;
    private RecycleAdapterBrandHistory mAdapter;
    private RecyclerAdapterBrandHome mAdapterHot;
    private WebService mService = null;
    private List<BrandResultEntity.DataEntity> mBrandHotList = new ArrayList<>();
    /**
     * In-memory copy of the saved keywords, newest first; goSearch edits it and writes it back,
     * and initSharePreference replaces it and hands it to the history adapter.
     */
    private List<String> listRecord = new ArrayList<>();

    private MyLayoutManager layoutManagerHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads on every return to the screen, so a keyword saved by goSearch before it opened
        // SearchListActivity appears in the history grid when the user comes back.
        initSharePreference();
    }

    private void initViews() {
        scroll.setListener(new MyScrollView.isLoadMoreListener() {
            @Override
            public boolean loadMore(int up, int dowm) {

                return true;
            }

            @Override
            public void dismissUp() {

            }
        });
        initHistory();
        initHot();
    }

    private void initHot() {

        int screenWidth = Utils.getDensityWidth(BrankActivity.this);
        int widgetWidth = Utils.dip2px(BrankActivity.this, 88);
        // Width left over after four 88dp cells, split into five gaps; integer division drops the
        // remainder. For example a 1080 px wide screen where 88dp is 264 px gives (1080 - 1056) /
        // 5 = 4.
        int spacing = (screenWidth - widgetWidth * 4) / 5; //间距

        //间隔
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, spacing);
        BrandActivityRecyclerViewHot.setNestedScrollingEnabled(false);//禁止滑动
        BrandActivityRecyclerViewHot.setHasFixedSize(false);//尺寸标准不固定
        layoutManagerHistory = new MyLayoutManager(BrankActivity.this, 4, spacing);
        // The hot grid's manager gets twice the spacing; the decoration added below insets each
        // cell by spacing on every side, so two neighbouring cells also end up 2 × spacing apart.
        MyLayoutManager manager = new MyLayoutManager(getApplicationContext(), 4, spacing * 2);
        BrandActivityRecyclerViewHot.setLayoutManager(manager);
        BrandActivityRecyclerViewHot.addItemDecoration(itemDecoration);
        mAdapterHot = new RecyclerAdapterBrandHome();
        mAdapterHot.setContext(BrankActivity.this);
        BrandActivityRecyclerViewHot.setAdapter(mAdapterHot);
        // onItemClickListener is a field initializer, so it already exists here even though it is
        // declared further down; the same holds for callbackBrand used below.
        mAdapterHot.setOnItemClickListener(onItemClickListener);
        //初始化接口
        mService = WebConect.getInstance().getmWebService();
        //网络请求
        Call<BrandResultEntity> callRecommendGoodsData = mService.getBrandList(0, 20); //获取热销品牌
        callRecommendGoodsData.enqueue(callbackBrand);
    }

    private void initHistory() {
        // Three columns, with 2 passed both to the layout manager and to the decoration, which
        // insets each history cell by 2 on every side.
        layoutManagerHistory = new MyLayoutManager(BrankActivity.this, 3, 2);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 2);
        BrandActivityRecyclerViewHistory.addItemDecoration(itemDecoration);
        BrandActivityRecyclerViewHistory.setLayoutManager(layoutManagerHistory);
        mAdapter = new RecycleAdapterBrandHistory(BrankActivity.this);
        BrandActivityRecyclerViewHistory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListenerHistory);

        initSharePreference();
    }

    private void initSharePreference() {
        String Record = PreferencesUtils.getString("brand_search_record", "");
        if (Record != "") { //保存搜索的记录在sp里面 不为空时显示该布局
            if (!BrandActivityTextViewHistory.isShown()) {
                BrandActivityTextViewHistory.setVisibility(View.VISIBLE);
                BrandActivityRecyclerViewHistory.setVisibility(View.VISIBLE);
            }
            // split drops trailing empty strings, so a saved value such as "shoes/bags/" yields
            // two entries, not three.
            String[] records = Record.split("/");
            // Arrays.asList returns a fixed-size list; copying it into an ArrayList lets goSearch
            // add and remove entries later.
            listRecord = new ArrayList<>(Arrays.asList(records));

            mAdapter.setDatas(listRecord);
        } else {
            BrandActivityTextViewHistory.setVisibility(View.GONE);
            BrandActivityRecyclerViewHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 品牌 点击进入另一个界面
     */
    private RecyclerAdapterBrandHome.OnItemClickListener onItemClickListener = new RecyclerAdapterBrandHome.OnItemClickListener() {
        @Override
        public void OnItemClick(View view, int position) {
            // Ignores clicks until hot brands have loaded; otherwise the brand's name becomes the
            // search keyword and its id is passed on as the second argument.
            if (mBrandHotList != null && mBrandHotList.size() > 0 && position >= 0) {
                goToSearchListActivity(mBrandHotList.get(position).getName(), mBrandHotList.get(position).getId());
            }
        }
    };

    /**
     * 网络访问Callback.
     */
    private Callback<BrandResultEntity> callbackBrand = new Callback<BrandResultEntity>() {
        @Override
        public void onResponse(Call<BrandResultEntity> call, Response<BrandResultEntity> response) {
            // Only HTTP 200 with a body status of 1 updates the grid; any other answer leaves the
            // current brands on screen.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                mBrandHotList.clear();
                mBrandHotList.addAll(response.body().getData());
                mAdapterHot.setListDatas(mBrandHotList);
            }
        }

        @Override
        public void onFailure(Call<BrandResultEntity> call, Throwable t) {
            Log.e("热销品牌!", "热销品牌加载失败!");
        }
    };

    /**
     * 搜索历史点击事件
     */
    private RecycleAdapterBrandHistory.OnItemClickListener onItemClickListenerHistory = new RecycleAdapterBrandHistory.OnItemClickListener() {
        @Override
        public void OnItemClick(View view, int position) {
            if (listRecord != null && listRecord.size() > 0 && position >= 0) {
                goToSearchListActivity(listRecord.get(position), -1);
            }
        }
    };

    /**
     * cityId -1 marks a plain keyword search; any other value also sends from = 1 and the value
     * itself as brand_details_city_id. Hot-brand clicks pass the brand id here, history clicks
     * pass -1.
     */
    private void goToSearchListActivity(String mKeyWord, int cityId) {
        Intent intent = new Intent(this, SearchListActivity.class);
        intent.putExtra("keyWord", mKeyWord);
        if (cityId != -1) {
            intent.putExtra("from", 1);
            intent.putExtra("brand_details_city_id", cityId);
        }
        startActivity(intent);
    }


    /**
     * Both the back image and the search bar land here and are told apart by view id; the binder
     * wires the same two views.
     */
    @OnClick({R.id.layout_top, R.id.img_back})
    public void goSearch(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Utils.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.layout_top:
                String search = etSearch.getText().toString().trim();
                if (!search.isEmpty() && search != "") {
                    // remove(Object) takes out one copy at a time, so the loop clears every
                    // earlier copy before the keyword moves to the front.
                    while (listRecord.contains(search)) {
                        listRecord.remove(search);
                    }
                    listRecord.add(0, search);
                    // Only one entry is added per call, so trimming at exactly 7 keeps a list of
                    // at most six. Example: [a,b,c,d,e,f] plus g becomes [g,a,b,c,d,e,f] and f is
                    // dropped; searching c again gives [c,a,b,d,e,f] with nothing dropped, saved
                    // as "c/a/b/d/e/f/".
                    if (listRecord.size() == 7) {
                        listRecord.remove(6);
                    }
                    String sRecord = "";
                    for (int i = 0; i < listRecord.size(); i++) {
                        sRecord += listRecord.get(i) + "/";
                    }
                    PreferencesUtils.putString("brand_search_record", sRecord);
                    // The history grid is not refreshed here; onResume rebuilds it from the saved
                    // string once the user returns.
                    etSearch.setText(null);
                    Intent intent = new Intent(BrankActivity.this, SearchListActivity.class);
                    intent.putExtra("keyWord", search);
                    startActivity(intent);
                } else {
                    Utils.showMsg(BrankActivity.this, "关键字不能为空！");
                }
                break;
        }
    }

    /**
     * 网格 纵横间距
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spacing = spacing;
        }

        //获取位置　决定布局
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every cell gets the same inset on all four sides regardless of its column, so two
            // neighbours are twice spacing apart while the outer edge gets spacing once.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
