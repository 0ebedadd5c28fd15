/*
 * Shows card records fetched through Api in two tabs that share one pull-to-refresh spinner: a
 * list grouped by how recent each record is, and a per-card list filtered by date range and
 * status. Each tab has its own load method, request counter and in-flight flag. Only the newest
 * request's reply is applied, and the spinner is changed only while its tab is visible. The
 * filters default to the current month up to now with all statuses; they are edited in
 * VeriteRecordFilterActivity and come back through onActivityResult.
 */
package com.milato.dabianli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.milato.dabianli.adapter.RecycleAdapterVeriteRecords;
import com.milato.dabianli.adapter.RecycleAdapterVeriteRecords.Record;
import com.milato.dabianli.adapter.RecycleAdapterVeriteRecords.RecordContent;
import com.milato.dabianli.adapter.RecycleAdapterVeriteRecords.RecordHeader;
import com.milato.dabianli.utils.Api;
import com.milato.ddmall.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VeriteRecordsActivity extends BaseActivity {

    static String TAG = VeriteRecordsActivity.class.getName();

    private SwipeRefreshLayout refreshLayout;
    private TextView filterStateTextView;
    private Button filterOpenButton;
    /**
     * Holds the tag of the visible tab, "tabAll" or "tabFilter"; every load, refresh and spinner
     * decision branches on it.
     */
    private String currentTabId = null;

    private RecyclerView listAllRecyclerView;
    private RecyclerView listFilterRecyclerView;
    private RecycleAdapterVeriteRecords allListRecycleAdapter = null;
    private RecycleAdapterVeriteRecords filterListRecycleAdapter = null;

    /**
     * Defaults to local midnight on the first day of the current month. The deprecated Date(year,
     * month, day) constructor takes the same year offset and zero-based month that getYear and
     * getMonth return.
     */
    private Date startTime = new Date(new Date(System.currentTimeMillis()).getYear(),new Date(System.currentTimeMillis()).getMonth(),1);
    /**
     * Defaults to the moment the activity is created, so the default range runs from the start of
     * the month up to now.
     */
    private Date endTime = new Date(System.currentTimeMillis());

    private Api.CardVeriteRecordsStatus veriteState = Api.CardVeriteRecordsStatus.All;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dbl_activity_verite_records);
        initNavItems();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(filterStateTextView != null) {
            filterStateTextView.setText(getFilterDescription());
        }
        reloadData();
    }

    /**
     * Any returned intent replaces all three filters, whatever the result code, and reloads the
     * filtered list. A null intent leaves the filters unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(intent != null) {
            startTime = (Date)intent.getSerializableExtra("startTime");
            endTime = (Date)intent.getSerializableExtra("endTime");
            veriteState = (Api.CardVeriteRecordsStatus)intent.getSerializableExtra("state");
            if(filterStateTextView != null) {
                filterStateTextView.setText(getFilterDescription());
            }
            loadRecordsByType();
        }
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        if(currentTabId == "tabAll" && ! isOnloadTimeGroupedList) {
            loadTimeGroupedList();
        }
        else if(currentTabId == "tabFilter" && ! isOnLoadRecordsByType) {
            loadRecordsByType();
        }
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.dbl_swipe_refresh_layout);
        filterStateTextView = (TextView)findViewById(R.id.dbl_filter_state);
        filterOpenButton = (Button) findViewById(R.id.dbl_filter_open_button);
        listAllRecyclerView = (RecyclerView) findViewById(R.id.dbl_list_all);
        // A one-column grid lays out one record per row, like a vertical list.
        listAllRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        listFilterRecyclerView = (RecyclerView) findViewById(R.id.dbl_list_filter);
        listFilterRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        View tabAll = LayoutInflater.from(this).inflate(R.layout.dbl_tab_widget_top, null);
        TextView tabAllText = (TextView)tabAll.findViewById(R.id.tab_label);
        View tabFilter = LayoutInflater.from(this).inflate(R.layout.dbl_tab_widget_top, null);
        TextView tabFilterText = (TextView)tabFilter.findViewById(R.id.tab_label);

        tabAllText.setText("按时间查看");
        tabFilterText.setText("按类型查看");

        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // setup() has to come before addTab because this TabHost is found by id rather than
        // provided by a TabActivity.
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("tabAll").setIndicator(tabAll).setContent(R.id.records_all));
        tabHost.addTab(tabHost.newTabSpec("tabFilter").setIndicator(tabFilter).setContent(R.id.records_filter));
        // The time-grouped tab starts visible, so the shared spinner starts wired to its loader.
        tabHost.setCurrentTabByTag("tabAll");
        currentTabId = "tabAll";
        refreshLayout.setOnRefreshListener(onRefreshTimeGroupedList);
        // Each switch wires the shared spinner to the new tab's loader. It starts a load only if
        // that tab's list is empty and idle, then sets the spinner to show whether that tab is
        // still loading.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                VeriteRecordsActivity.this.currentTabId = tabId;
                if(tabId == "tabFilter") {
                    refreshLayout.setOnRefreshListener(onRefreshFilteredList);
                    if(filterListRecycleAdapter.getItemCount() == 0 && ! isOnLoadRecordsByType) {
                        loadRecordsByType();
                    }
                    refreshLayout.setRefreshing(isOnLoadRecordsByType);
                }
                else if(tabId == "tabAll") {
                    refreshLayout.setOnRefreshListener(onRefreshTimeGroupedList);
                    if(allListRecycleAdapter.getItemCount() == 0 && ! isOnloadTimeGroupedList) {
                        loadTimeGroupedList();
                    }
                    refreshLayout.setRefreshing(isOnloadTimeGroupedList);
                }
            }
        });
        filterStateTextView.setText(getFilterDescription());
        filterOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VeriteRecordsActivity.this, VeriteRecordFilterActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("state", veriteState);
                // Request code 0 is not checked in onActivityResult, which treats any returned
                // intent as filter output.
                startActivityForResult(intent, 0);
            }
        });

        initRecyclerView();

    }

    /**
     * Both adapters start empty; the tab-change listener relies on getItemCount() == 0 to decide
     * whether a first load is needed.
     */
    private void initRecyclerView() {
        allListRecycleAdapter = new RecycleAdapterVeriteRecords();
        listAllRecyclerView.setAdapter(allListRecycleAdapter);
        filterListRecycleAdapter = new RecycleAdapterVeriteRecords();
        listFilterRecyclerView.setAdapter(filterListRecycleAdapter);
    }

    /**
     * Formats the range as two yyyy-MM-dd dates joined by a tilde, then appends a status label for
     * Verited or Striked only; All adds no label.
     */
    private String getFilterDescription() {
        String state;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        state = formatter.format(startTime) + " ~ " + formatter.format(endTime);

        if(veriteState == Api.CardVeriteRecordsStatus.Verited) {
            state += "    已核销";
        }
        else if(veriteState == Api.CardVeriteRecordsStatus.Striked) {
            state += "    已结算";
        }

        return state;
    }

    public String getCurrentTabId() {
        return currentTabId;
    }

    /**
     * Each call to loadTimeGroupedList increments this counter. A reply is applied only if it
     * carries the current value, so only the latest request's result is used.
     */
    private int loadTimeGroupedList_REQUEST_ID = 0;
    /**
     * True from the start of a load until the latest request replies. A superseded reply leaves it
     * set, and the newer request clears it.
     */
    private boolean isOnloadTimeGroupedList = false;
    private SwipeRefreshLayout.OnRefreshListener onRefreshTimeGroupedList = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadTimeGroupedList();
        }
    };
    private void loadTimeGroupedList() {
        final int requestId = ++loadTimeGroupedList_REQUEST_ID;
        isOnloadTimeGroupedList = true;
        // The spinner is shown only if this tab is visible. A background load sets only the flag,
        // which the tab-change listener uses later to show the spinner.
        refreshLayout.setRefreshing(currentTabId == "tabAll");
        // Always fetches with the same fixed arguments; the date and status filters are not sent,
        // so this tab ignores them.
        Api.getCardVeriteRecords(0, 128).on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                // Responses of superseded requests are ignored
                if(requestId != loadTimeGroupedList_REQUEST_ID) return;
                isOnloadTimeGroupedList = false;
                if(currentTabId == "tabAll") {
                    refreshLayout.setRefreshing(false);
                }
                // Each element is read for an xCard and an xMemberCard object, a cardId and a
                // createdAt text in yyyy-MM-dd HH:mm:ss form.
                JSONArray originalList = response.asJSONArray();

                List<RecordContent> todayList = new ArrayList<RecordContent>();
                List<RecordContent> recentList = new ArrayList<RecordContent>();
                List<RecordContent> earlyList = new ArrayList<RecordContent>();
                // Records are grouped into today, the six days before and earlier
                long TIME_UNIT = 86400000;
                // Today starts at midnight in the device's default time zone. The recent bucket
                // starts six days before that, covering days 2 to 7.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long timestampToday = calendar.getTimeInMillis();
                // With today's midnight at T, a record at T minus 5 days 3 hours goes to the
                // recent list, and one at T minus 6 days 1 hour goes to the early list.
                long timestampStartRecent = timestampToday - 6 * TIME_UNIT;
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Walks the array from the end; the order does not matter, because each bucket is
                // sorted afterwards.
                for(int i = originalList.length() - 1; i >= 0; i--) {
                    JSONObject originalItem = originalList.optJSONObject(i);
                    JSONObject card = originalItem.optJSONObject("xCard");
                    JSONObject memberCard = originalItem.optJSONObject("xMemberCard");
                    RecordContent content = new RecordContent();
                    content.id = originalItem.optInt("cardId");
                    content.image = card.optString("img");
                    content.title = card.optString("title");
                    content.cardNo = memberCard.optString("cardNo");
                    // createdAt is parsed in the device's default time zone. A record whose text
                    // does not parse is logged and left out of every bucket and every header
                    // count.
                    try {
                        content.veriteTime = formatter.parse(originalItem.optString("createdAt"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if(content.veriteTime.getTime() >= timestampToday) {
                        todayList.add(content);
                    }
                    else if(content.veriteTime.getTime() >= timestampStartRecent) {
                        recentList.add(content);
                    }
                    else {
                        earlyList.add(content);
                    }
                }
                // Negating compareTo puts the newest record first in each bucket.
                Comparator<RecordContent> comparator = new Comparator<RecordContent>() {
                    @Override
                    public int compare(RecordContent o1, RecordContent o2) {
                        return -o1.veriteTime.compareTo(o2.veriteTime);
                    }
                };
                Collections.sort(todayList, comparator);
                Collections.sort(recentList, comparator);
                Collections.sort(earlyList, comparator);
                // Builds one flat list for the adapter: each non-empty bucket adds a header with
                // its label and record count, then its records. Empty buckets add nothing, so an
                // empty reply leaves the list empty.
                List<RecycleAdapterVeriteRecords.Record> dataList = new ArrayList<Record>();
                Log.i(TAG, "onSuccess: " + todayList.size());
                Log.i(TAG, "onSuccess: " + recentList.size());
                Log.i(TAG, "onSuccess: " + earlyList.size());
                if(todayList.size() > 0) {
                    RecordHeader header = new RecordHeader();
                    header.leftTitle = "今天";
                    header.rightTitle = "核销券 " + todayList.size() + " 张";
                    dataList.add(header);
                    dataList.addAll(todayList);
                }
                if(recentList.size() > 0) {
                    RecordHeader header = new RecordHeader();
                    header.leftTitle = "2 ~ 7 天";
                    header.rightTitle = "核销券 " + recentList.size() + " 张";
                    dataList.add(header);
                    dataList.addAll(recentList);
                }
                if(earlyList.size() > 0) {
                    RecordHeader header = new RecordHeader();
                    header.leftTitle = "更早";
                    header.rightTitle = "核销券 " + earlyList.size() + " 张";
                    dataList.add(header);
                    dataList.addAll(earlyList);
                }
                // Replaces the whole list, so records from an earlier load do not remain.
                allListRecycleAdapter.setDataList(dataList);
            }

            @Override
            public void onFail(int code, String message) {
                // The failure is logged even for a superseded request. Only the latest request
                // clears the flag and the spinner, and the list keeps what it showed before.
                Log.i(TAG, "onFail: " + message);
                if(requestId != loadTimeGroupedList_REQUEST_ID) return;
                isOnloadTimeGroupedList = false;
                if(currentTabId == "tabAll") {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Counter for the filtered tab, used the same way as loadTimeGroupedList_REQUEST_ID.
     */
    private int loadRecordsByType_REQUEST_ID = 0;
    /**
     * In-flight flag for the filtered tab. It stops onResume, reloadData and tab switches from
     * starting a duplicate load.
     */
    private boolean isOnLoadRecordsByType = false;
    private SwipeRefreshLayout.OnRefreshListener onRefreshFilteredList = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadRecordsByType();
        }
    };
    private void loadRecordsByType() {
        final int requestId = ++loadRecordsByType_REQUEST_ID;
        // The spinner is shown only while the filtered tab is visible; otherwise only the flag
        // records the running load.
        refreshLayout.setRefreshing(currentTabId == "tabFilter");
        isOnLoadRecordsByType = true;
        // Sends the current status and date range, so filters set in onActivityResult take effect
        // on this call.
        Api.getCardVeriteRecordsType(veriteState, startTime, endTime, 0, 128).on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                // Responses of superseded requests are ignored
                if(requestId != loadRecordsByType_REQUEST_ID) return;
                isOnLoadRecordsByType = false;
                if(currentTabId == "tabFilter") {
                    refreshLayout.setRefreshing(false);
                }
                JSONArray originalList = response.asJSONArray();

                List<RecordContent> dataList = new ArrayList<RecordContent>();
                // Keeps the server's order and reads a per-card count, which defaults to 0 when
                // absent. These records get no id, card number or time.
                for(int i = 0; i < originalList.length(); i++) {
                    RecordContent content = new RecordContent();
                    JSONObject originalItem = originalList.optJSONObject(i);
                    JSONObject card = originalItem.optJSONObject("xCard");
                    JSONObject memberCard = originalItem.optJSONObject("xMemberCard");
                    content.image = card.optString("img");
                    content.title = card.optString("title");
                    content.count = originalItem.optInt("count", 0);
                    dataList.add(content);
                }

                // Copied into a list of the adapter's Record type, because Java does not accept a
                // List<RecordContent> where a List<Record> is expected.
                List<RecycleAdapterVeriteRecords.Record> _dataList = new ArrayList<Record>();
                _dataList.addAll(dataList);
                filterListRecycleAdapter.setDataList(_dataList);
            }

            @Override
            public void onFail(int code, String message) {
                Log.i(TAG, "onFail: " + message);
                // As with the time-grouped tab, only the latest request clears the flag and the
                // spinner, and the list keeps its previous content.
                if(requestId != loadRecordsByType_REQUEST_ID) return;
                isOnLoadRecordsByType = false;
                if(currentTabId == "tabFilter") {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
