/*
 * Search screen. It shows a hint keyword, a grid of hot keywords and a list of past searches. Hint
 * and hot keywords come from two asynchronous getSearchData requests, with type 1 for the hint
 * list and type 2 for the hot list. Past searches live in Constant.listSearchRecord, which
 * listRecord shares, and are saved to preferences as one "/"-joined string under "search_record".
 * A search by typed text, by history item, or by the hint or a hot keyword opens another activity,
 * usually finishing this one.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.adapter.RecyclerAdapterSearchRecord;
import com.milato.ddmall.adapter.RecyclerAdapterSearchRecordHotSearch;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.GridItemDecoration;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.entity.SearchEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.GridSpacingItemDecoration;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 搜索页面
 */
public class SearchRecordActivity extends AppCompatActivity {
    @Bind(R.id.recyclerview_serch_record)
    RecyclerView recyclerviewSerchRecord;
    @Bind(R.id.ll_clear_history)
    LinearLayout llClearHistory;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @Bind(R.id.recycle_hot_search)
    RecyclerView recycleHotSearch;

    /**
     * Stays null when there is no saved history, because initRecycleViewSearchHistory only builds
     * the adapter when listRecord is non-null.
     */
    private RecyclerAdapterSearchRecord myAdapter = null;
    /**
     * After initSharePreference this points at the same list object as Constant.listSearchRecord,
     * so changes through either name are seen by both and by myAdapter.
     */
    private List<String> listRecord = null;
    private LinearLayoutManager mLayoutManger = null;
    private WebService mWebservice = null;
    private RecyclerAdapterSearchRecordHotSearch mAdapterHotSearch;
    private GridLayoutManager mGridLayoutManager;
    private GridItemDecoration mItemDecoration;
    private List<SearchEntity.KeywordBean> mListHotSearch;
    /**
     * Starts as an empty list so the size checks in initView and initData work when no list was
     * passed in the intent.
     */
    private List<SearchEntity.KeywordBean> mListEdit = new ArrayList<>();
    private int mTypeEdit;
    private String mStringEdit;
    private int mTypeHotSearch;
    private String mStringKeyword;

    /**
     * The order matters: ButterKnife.bind must fill the view fields before initView uses etSearch.
     * initView creates mWebservice and both adapters, which initData and initListener then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_record);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        //获取数据
        mWebservice = WebConect.getInstance().getmWebService();
        // A caller may pass the hint keywords ready-made under "intentListSearchEdit"; then the
        // type 1 request in initData is skipped.
        if (getIntent().getSerializableExtra("intentListSearchEdit") != null) {
            mListEdit = (List<SearchEntity.KeywordBean>) getIntent().getSerializableExtra("intentListSearchEdit");
        }
        if (mListEdit.size() == 0) {
            etSearch.setHint("请输入关键字");
        } else {
            etSearch.setHint(mListEdit.get(0).getTitle());
        }
        initRecycleViewHotSearch();
        initRecycleViewSearchHistory();
    }

    /**
     * 网络获取数据
     */
    private void initData() {
        //网络获取并设置EditText数据
        if (mListEdit.size() == 0) {
            // Only requested when no hint list came with the intent; the callback replaces
            // mListEdit and the hint.
            Call<SearchEntity> callEditTextData = mWebservice.getSearchData(1);
            callEditTextData.enqueue(callbackEditText);
        }
        //网络获取Hot数据
        Call<SearchEntity> callHotSearchData = mWebservice.getSearchData(2);
        // The hot keywords are always fetched; until the reply arrives mListHotSearch is null, and
        // a hot item click shows the empty-list toast.
        callHotSearchData.enqueue(callbackHotSearch);
    }

    /**
     * item点击事件
     */
    private void initListener() {
        //历史搜索的item的点击事件
        if (listRecord != null) {
            // Set only when history exists, since myAdapter is otherwise null.
            myAdapter.setOnItemClickListener(new RecyclerAdapterSearchRecord.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                    try {
                        //隐藏软键盘
                        Utils.hideSoftKeyboard(SearchRecordActivity.this);
                        // The keyword is read before savaSearchHistory, because saving moves the
                        // clicked entry to the head and shifts the positions. Both lists here are
                        // the same object, so the same position gives the same text.
                        String mKeyWord = listRecord.get(position);
                        savaSearchHistory(Constant.listSearchRecord.get(position));
                        Intent intent = new Intent(SearchRecordActivity.this, SearchListActivity.class);
                        intent.putExtra("keyWord", mKeyWord);
                        SearchRecordActivity.this.startActivity(intent);
                        SearchRecordActivity.this.finish();
                    } catch (Exception e) {
                        // Any failure while hiding the keyboard, saving or starting the activity
                        // is only printed, and the screen stays open.
                        e.printStackTrace();
                    }
                }
            });
        }
        //热门搜索的item的点击事件
        mAdapterHotSearch.setOnItemClickListener(new RecyclerAdapterSearchRecordHotSearch.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                skipOtherActicity(mListHotSearch, position);

            }
        });
    }

    /**
     * The reply is used only for HTTP 200 with status 1. Anything else, including onFailure, keeps
     * the current hint and mListEdit.
     */
    private retrofit2.Callback<SearchEntity> callbackEditText = new retrofit2.Callback<SearchEntity>() {
        @Override
        public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
            if (response.code() == 200 && response.body().getStatus() == 1) {
                mListEdit = response.body().getKeyword();
                if (mListEdit.size() > 0) {
                    // The first keyword becomes the hint; btn_search later searches with mListEdit
                    // index 0 when the box is left empty.
                    etSearch.setHint(mListEdit.get(0).getTitle());
                } else {
                    etSearch.setHint("请输入关键字");
                }

            }
        }

        @Override
        public void onFailure(Call<SearchEntity> call, Throwable t) {
        }
    };
    /**
     * On HTTP 200 with status 1 the hot list is shown, or hidden if it is empty. Other replies and
     * failures leave the grid as it was.
     */
    private retrofit2.Callback<SearchEntity> callbackHotSearch = new retrofit2.Callback<SearchEntity>() {
        @Override
        public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
            if (response.code() == 200 && response.body().getStatus() == 1) {
                mListHotSearch = response.body().getKeyword();
                if (mListHotSearch.size() > 0) {
                    recycleHotSearch.setVisibility(View.VISIBLE);
                    mAdapterHotSearch.setListDatas(mListHotSearch);
                } else {
                    recycleHotSearch.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<SearchEntity> call, Throwable t) {
        }
    };

    /**
     * 初始化热门搜索RecycleView
     */
    private void initRecycleViewHotSearch() {
        // Uses 13 columns. Positions 0, 4 and 8 take 1 column and every other item takes 4, so
        // positions 0–3 fill a row as 1+4+4+4 = 13, and so do 4–7 and 8–11. From position 12 on,
        // each row holds three items, using 12 of the 13 columns.
        mGridLayoutManager = new GridLayoutManager(this, 13);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 1;
                    case 4:
                        return 1;
                    case 8:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        recycleHotSearch.setLayoutManager(mGridLayoutManager);
        recycleHotSearch.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dip2px(this, 1), false));
        mAdapterHotSearch = new RecyclerAdapterSearchRecordHotSearch(this);
        recycleHotSearch.setAdapter(mAdapterHotSearch);
    }

    /**
     * 初始化历史搜索RecycleView
     */
    private void initRecycleViewSearchHistory() {
        // The history views start hidden and are shown only if initSharePreference found a
        // non-empty saved string and set listRecord.
        initSharePreference();
        rlSearchHistory.setVisibility(View.GONE);
        llClearHistory.setVisibility(View.GONE);
        if (listRecord != null) {
            rlSearchHistory.setVisibility(View.VISIBLE);
            llClearHistory.setVisibility(View.VISIBLE);
            myAdapter = new RecyclerAdapterSearchRecord(this, listRecord);
            mLayoutManger = new LinearLayoutManager(this);
            ListItemDecoration itemDecoration = new ListItemDecoration(this, Utils.dip2px(this, 1), LinearLayoutManager.VERTICAL);
            // The divider is turned off after the last history row.
            itemDecoration.setLastVisiable(false);
            recyclerviewSerchRecord.addItemDecoration(itemDecoration);
            recyclerviewSerchRecord.setLayoutManager(mLayoutManger);
            recyclerviewSerchRecord.setAdapter(myAdapter);
        }
    }

    /**
     * 跳转到其他模块，目标页面由 item 的 type 决定
     *
     * @param position 列表中的位置
     */
    private void skipOtherActicity(List<SearchEntity.KeywordBean> listSearch, int position) {
        // A null list, such as hot keywords not yet loaded, or an empty one shows a toast and
        // opens nothing.
        if (listSearch == null || listSearch.size() == 0) {
            ToastUtils.showToast("请输入搜索关键字");
            return;
        } else {
            // The item's type picks the target screen. For types 2, 3 and 10 the keyword must be
            // decimal integer text, or Integer.parseInt throws. Any other type opens nothing.
            int type = listSearch.get(position).getType();
            final String keyword = listSearch.get(position).getKeyWord();
            switch (type) {
                //搜索列表
                case 0:
                    Intent intentSearchList = new Intent(SearchRecordActivity.this, SearchListActivity.class);
                    intentSearchList.putExtra("keyWord", keyword);
                    startActivity(intentSearchList);
                    break;
                //商品详情
                case 3:
                    Intent intentGoodsInfo = new Intent(this, GoodsInfoActivity.class);
                    intentGoodsInfo.putExtra("goodsId", Integer.parseInt(keyword));
                    startActivity(intentGoodsInfo);
                    break;
                //满减活动详情
                case 2:
                    Intent intentFullCut = new Intent(this, FullCutListActivity.class);
                    intentFullCut.putExtra("fullCutId", Integer.parseInt(keyword));
                    startActivity(intentFullCut);
                    break;
                case 10:
                    // Hands the parsed id to ActivityUtils.listGoToWhere with the fixed argument
                    // 1.
                    ActivityUtils.listGoToWhere(this, 1, Integer.parseInt(keyword));
                    break;

            }
        }
    }

    /**
     * 将搜索数据添加到历史搜索，重复add头部；头部添加
     */
    private void savaSearchHistory(String search) {
        // Rebuilds the whole saved string from the list each time rather than appending to it.
        String sRecord = "";
        //循环防止重复添加
        for (int i = 0; i < Constant.listSearchRecord.size(); i++) {
            // Drops stored entries equal to search so it is not listed twice once it is inserted
            // at the head. The scan goes by index over the same list it removes from.
            if (Constant.listSearchRecord.get(i).equals(search)) {
                Constant.listSearchRecord.remove(i);
            }
        }
        //添加到List集合中
        Constant.listSearchRecord.add(0, search);
        //判断数据是否超过10条
        if (Constant.listSearchRecord.size() == 11) {
            // A new head entry can grow a 10-entry list to 11, so the oldest entry at index 10 is
            // removed to keep at most 10.
            Constant.listSearchRecord.remove(10);
        }
        //拼接数据，保存在sharePreference中
        for (int i = 0; i < Constant.listSearchRecord.size(); i++) {
            // Each entry is followed by "/", so ["shoes", "bag"] is saved as "shoes/bag/".
            sRecord += Constant.listSearchRecord.get(i) + "/";
        }
        PreferencesUtils.putString("search_record", sRecord);
    }

    /**
     * 初始化历史搜索数据
     */
    private void initSharePreference() {
        String recordStr = PreferencesUtils.getString("search_record", "");
        // An empty saved string leaves listRecord null, which keeps the history section hidden.
        if (!"".equals(recordStr)) {
            // split drops trailing empty strings, so "shoes/bag/" reads back as ["shoes", "bag"].
            // A fresh ArrayList is used because the list is later changed with add and remove.
            String[] records = recordStr.split("/");
            Constant.listSearchRecord = new ArrayList<String>(Arrays.asList(records));
            listRecord = Constant.listSearchRecord;
        }
    }

    /**
     * Handles clear-history, the search button and the back image. The soft keyboard is hidden for
     * all three.
     */
    @OnClick({R.id.ll_clear_history, R.id.btn_search, R.id.img_back_record})
    public void doClick(View view) {
        //隐藏软键盘
        Utils.hideSoftKeyboard(this);
        switch (view.getId()) {

            //清空历史数据，清空所有内容，并隐藏布局
            case R.id.ll_clear_history:
                // Clearing listRecord also empties Constant.listSearchRecord, which is the same
                // object. The empty preference string means the next start finds no history.
                listRecord.clear();
                PreferencesUtils.putString("search_record", "");
                myAdapter.notifyDataSetChanged();
                llClearHistory.setVisibility(View.GONE);
                rlSearchHistory.setVisibility(View.GONE);
                break;
            //搜索按钮
            case R.id.btn_search:
                // Input that is empty after trimming falls back to the hint. Otherwise the text is
                // searched as typed.
                String search = etSearch.getText().toString().trim();
                //输入为空，按提示的关键字跳转
                if (search.isEmpty() || search == "") {
                    //提示为空时不跳转，停留在本页面
                    if (etSearch.getHint().toString().trim().isEmpty() ||
                            "请输入关键字".equals(etSearch.getHint().toString().trim())) {
                        // With no usable hint the screen stays open; break skips the finish below.
                        Utils.showMsg(this, "关键字不能为空！");
                        break;
                    } else {
                        String keyword = etSearch.getHint().toString().trim();
                        // Opens whatever the first hint keyword's type points to. Hint searches
                        // are not added to history.
                        skipOtherActicity(mListEdit, 0);
                    }
                } else {
                    //输入内容不为空,搜索列表
                    Intent intentSearchList = new Intent(SearchRecordActivity.this, SearchListActivity.class);
                    intentSearchList.putExtra("keyWord", search);
                    startActivity(intentSearchList);
                    //保存数据
                    savaSearchHistory(search);
                }
                // Reached after either kind of search, so this screen closes once the next one is
                // started.
                this.finish();
                break;
            case R.id.img_back_record:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume and pause to the Umeng analytics agent so it can track the
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
