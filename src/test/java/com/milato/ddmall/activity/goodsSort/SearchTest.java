/*
 * Covers the search record screen, its history, hot keywords and search button, the search result
 * list, and brand results reached from the brand screen. Hot keyword rows are tapped one by one,
 * and each started intent is checked for its target class and extras. History is read from
 * preferences under the key search_record, where a new search is put in front followed by a slash.
 * Brand results check that plus and minus go through the cart, using setCart and serverAmount from
 * GoodsSortTest.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.BrankActivity;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.reloadCart;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.row;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.serverAmount;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.setCart;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search history and hot keywords, search and brand results. */
public class SearchTest extends AppTestBase {

    /**
     * Launches the record screen with no extras, so it shows whatever history and hot keywords
     * there are.
     */
    private static SearchRecordActivity record() throws Exception {
        return (SearchRecordActivity) launch(new Intent(RuntimeEnvironment.getApplication(), SearchRecordActivity.class));
    }

    /**
     * Lays out the hot keyword list, taps one row and takes the next started intent, so each call
     * consumes exactly one started activity.
     */
    private static Intent tapHot(SearchRecordActivity screen, int position) {
        row((RecyclerView) screen.findViewById(R.id.recycle_hot_search), position).performClick();
        return nextStartedActivity();
    }

    @Test
    public void hotKeywordsActByTheirType() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        SearchRecordActivity screen = record();
        RecyclerView hot = (RecyclerView) screen.findViewById(R.id.recycle_hot_search);
        // Six rows are expected, icon rows included, and the hint must be cola before any tap
        // relies on it.
        assertTrue(waitFor(() -> hot.getAdapter().getItemCount() == 6, 10000));
        assertTrue(waitFor(() -> ((EditText) screen.findViewById(R.id.et_search)).getHint().toString().equals("cola"), 10000));
        // 0 the icon, then: full cut (2), topic (10), search (0); 4 an icon, 5 goods (3)
        assertEquals("Drinks full cut", text(row(hot, 1), R.id.tv_hot_search));
        Intent fullCut = tapHot(screen, 1);
        assertEquals(FullCutListActivity.class.getName(), fullCut.getComponent().getClassName());
        assertEquals(1, fullCut.getIntExtra("fullCutId", 0));
        Intent topic = tapHot(screen, 2);
        assertEquals(SpecialActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(103, topic.getIntExtra("goodsId", 0));
        // Row 3 is a plain search; only its keyWord extra is checked, not its target class.
        assertEquals("Biscuits", tapHot(screen, 3).getStringExtra("keyWord"));
        Intent goods = tapHot(screen, 5);
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(102, goods.getIntExtra("goodsId", 0));
        // an empty box acts on the hint keyword
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("cola", nextStartedActivity().getStringExtra("keyWord"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchTextIsKeptInHistoryUntilCleared() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        SearchRecordActivity screen = record();
        // The history block is hidden while the stored history is empty.
        assertFalse(screen.findViewById(R.id.rl_search_history).isShown());
        ((EditText) screen.findViewById(R.id.et_search)).setText("Crunchy");
        screen.findViewById(R.id.btn_search).performClick();
        SearchListActivity list = follow(SearchListActivity.class);
        // The new keyword stands first in the stored history, followed by a slash.
        assertTrue(PreferencesUtils.getString("search_record", "").startsWith("Crunchy/"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview_search_list);
        // Three items means two goods plus the footer row, which says 已加载全部.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Crunchy Cream Biscuits", text(row(rv, 0), R.id.tv_goods_name));
        assertEquals("Crunchy Salt Crackers", text(row(rv, 1), R.id.tv_goods_name));
        assertEquals("已加载全部", text(row(rv, 2), R.id.tv_load_more));

        // back to the record screen: the history holds the search, and a tap searches it again
        list.findViewById(R.id.ll_go_record).performClick();
        assertTrue(list.isFinishing());
        SearchRecordActivity again = follow(SearchRecordActivity.class);
        RecyclerView history = (RecyclerView) again.findViewById(R.id.recyclerview_serch_record);
        assertEquals("Crunchy", text(row(history, 0), R.id.tv_search_record_item));
        row(history, 0).performClick();
        assertEquals("Crunchy", nextStartedActivity().getStringExtra("keyWord"));
        // A fresh record screen is opened only to clear the history.
        SearchRecordActivity cleared = record();
        cleared.findViewById(R.id.ll_clear_history).performClick();
        // The default x would come back if the key were removed, so the empty result shows an
        // empty string is stored.
        assertEquals("", PreferencesUtils.getString("search_record", "x"));
        assertFalse(cleared.findViewById(R.id.rl_search_history).isShown());
    }

    @Test
    public void brandResultsTakePlusAndMinusAndNoMatchSaysSo() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        reloadCart();
        // Goods 102 is set to 1, so the first minus tap meets the lower bound.
        setCart("102", 1);
        BrankActivity brands = (BrankActivity) launch(new Intent(RuntimeEnvironment.getApplication(), BrankActivity.class));
        RecyclerView logos = (RecyclerView) brands.findViewById(R.id.BrandActivity_RecyclerView_Hot);
        assertTrue(waitFor(() -> logos.getAdapter().getItemCount() == 2, 10000));
        row(logos, 0).performClick();
        SearchListActivity list = follow(SearchListActivity.class);
        assertEquals("Fizz", text(list, R.id.tv_title));
        // A brand search hides the way back to the search record.
        assertFalse(list.findViewById(R.id.ll_go_record).isShown());
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview_search_list);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Fizz Cola 330ml", text(row(rv, 0), R.id.tv_goods_name));
        assertEquals("Fizz Orange 500ml", text(row(rv, 1), R.id.tv_goods_name));
        assertEquals("1", text(row(rv, 1), R.id.tv_goods_num));
        row(rv, 1).findViewById(R.id.img_minus).performClick();
        // At amount 1 minus is refused with a toast, and the amount stays 1.
        assertEquals("商品数量不能小于等于0", latestToast());
        row(rv, 1).findViewById(R.id.img_add).performClick();
        assertTrue(waitFor(() -> serverAmount(102) == 2 && text(row(rv, 1), R.id.tv_goods_num).equals("2"), 10000));
        row(rv, 1).findViewById(R.id.img_minus).performClick();
        assertTrue(waitFor(() -> serverAmount(102) == 1 && text(row(rv, 1), R.id.tv_goods_num).equals("1"), 10000));

        // Tea matches no goods, so the list holds only its footer, which reads 未搜索到商品, giving a
        // count of 1.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("keyWord", "Tea");
        RecyclerView empty = (RecyclerView) launch(none).findViewById(R.id.recyclerview_search_list);
        assertTrue(waitFor(() -> text(row(empty, 0), R.id.tv_load_more).equals("未搜索到商品"), 10000));
        assertEquals(1, empty.getAdapter().getItemCount());
    }
}
