/*
 * Exercises GoodsManager's local count table directly, without screens. replaceGoodQuantity adds
 * one to a row on each call, while updateGoodsInfoNoEventBus overwrites the count with the
 * entity's quantity; the test also checks the ActionEvents that each one posts. The table may
 * change after a call returns, so every check of it is polled with waitFor.
 */
package com.milato.ddmall;

import com.google.gson.Gson;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.ActionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local per-goods counts (GOODS_ENTITY) that the lists' "+" keep and the catalogue and search read. */
public class GoodsManagerTest extends AppTestBase {

    /**
     * Collects the event code of each ActionEvent posted on the default bus; the list is locked
     * because posts may arrive off the test thread while the test reads it.
     */
    public static class Events {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(ActionEvent event) {
            synchronized (seen) {
                seen.add(event.getEvent());
            }
        }
    }

    /**
     * Builds an entity from lenient JSON with only id, name, quantity and second catalogue set;
     * goods(901, 7, 11), for example, gives name g901, quantity 7 and catalogue 11.
     */
    static GoodsDataEntity goods(int id, int quantity, int catalog) {
        return new Gson().fromJson("{id:" + id + ",name:'g" + id + "',quantity:" + quantity + ",secondCatalogId:" + catalog + "}", GoodsDataEntity.class);
    }

    /** The stored count of a goods id, -1 when it has no row. */
    static int stored(int goodsId) {
        int quantity = -1;
        // If a goods id had several rows, the last one's quantity would win here, which is why the
        // test counts the rows for 901 separately.
        for (GoodsEntity row : GoodsManager.searchGoodsInfo()) if (row.getGoodsId() == goodsId) quantity = row.getQuantity();
        return quantity;
    }

    @Test
    public void plusCountsOneAndSettingReplaces() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GoodsManager.replaceGoodQuantity(goods(901, 7, 11));
            assertTrue("a new row starts at 1 whatever the list shows", waitFor(() -> stored(901) == 1, 5000));
            GoodsManager.replaceGoodQuantity(goods(901, 7, 11));
            assertTrue(waitFor(() -> stored(901) == 2, 5000));
            assertTrue(waitFor(() -> events.seen.size() == 2, 5000));
            assertEquals(11, GoodsManager.searchGoodsInfo().stream().filter(r -> r.getGoodsId() == 901).findFirst().get().getCatalogsId());

            GoodsManager.updateGoodsInfoNoEventBus(goods(901, 5, 11));
            assertTrue("the floating editor's amount replaces the count", waitFor(() -> stored(901) == 5, 5000));
            GoodsManager.updateGoodsInfoNoEventBus(goods(902, 3, 12));
            assertTrue(waitFor(() -> stored(902) == 3, 5000));
            assertEquals(1, GoodsManager.searchGoodsInfo().stream().filter(r -> r.getGoodsId() == 901).count());
            synchronized (events.seen) {
                assertEquals("setting posts nothing", 2, events.seen.size());
                assertEquals(19, (int) events.seen.get(0));
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
