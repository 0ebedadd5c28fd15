/*
 * Red bag screens reached from the account tab are checked against the same web service the app
 * calls. own() returns the shop's red bags in one state, using the same paging arguments each
 * time. row() lays a RecyclerView out at a fixed size and returns the first row whose joined texts
 * contain the given string. label() reads that row's claim-button text. The first test walks the
 * three tabs of my red bags. The second reads the claim labels, claims one bag, and confirms
 * through the server that the shop owns it and the offer's left quantity dropped by one.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milato.ddmall.activity.account.PickingRedPackageActivity;
import com.milato.ddmall.activity.account.RedbagListActivity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.ResponseEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.milato.ddmall.VipTest.accountTab;
import static com.milato.ddmall.VipTest.assertShows;
import static com.milato.ddmall.VipTest.click;
import static com.milato.ddmall.VipTest.open;
import static com.milato.ddmall.VipTest.orderWithRedBagCouponDadou;
import static com.milato.ddmall.VipTest.ws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My red bags (three tabs) and claiming red bags, from the account tab. */
public class RedBagTest extends AppTestBase {

    static List<RedbagEntity.RedGiftsEntity> own(String state) throws Exception {
        return ws().getRedbag(state, 0, 10, null).execute().body().getRedGifts();
    }

    /** The laid-out row of the list under the screen's view id whose texts hold text, or null. */
    static View row(Activity screen, int listId, String text) throws Exception {
        return row(screen.getWindow().getDecorView(), listId, text);
    }

    static View row(View root, int listId, String text) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        waitFor(() -> true, 0);
        // Measuring and laying out at exactly 1080 by 8000 makes the RecyclerView bind rows for
        // that height whatever size Robolectric gave the window. Only rows bound this way are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Each row's texts are joined with "|" and substring-matched, so text can be part of a
        // longer label. The first matching child wins.
        for (int i = 0; i < list.getChildCount(); i++)
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        // null is returned when no bound row matches, which the claim test polls on until the list
        // has loaded.
        return null;
    }

    @Test
    public void myRedBagsShowEachTab() throws Exception {
        Activity menu = accountTab("13800000001");
        // Claiming red gift 2 through the API gives the unused tab at least one entry. The
        // response is not checked, so an already-claimed gift does not fail here.
        ws().pickingRedPackage(Collections.singletonMap("redGiftId", "2")).execute();
        // An order paid with a red bag is placed only when the server reports no used bag, so the
        // used tab has a row to check.
        if (own("used").isEmpty()) orderWithRedBagCouponDadou();
        RedbagListActivity bags = open(menu, R.id.ll_go_red_bag, RedbagListActivity.class);
        assertShows(bags, "我的红包", own("unused").get(0).getName());

        click(bags, R.id.radio_button_used);
        RedbagEntity.RedGiftsEntity used = own("used").get(0);
        // The used tab must show the bag's name and its order number under the label 使用订单号：.
        assertShows(bags, used.getName(), "使用订单号：" + used.getUseStoreGoodsOrder());

        click(bags, R.id.radio_button_overtime);
        RedbagEntity.RedGiftsEntity over = own("overtime").get(0);
        assertShows(bags, over.getName());
        View card = row(bags, R.id.recyclerview_red_bag_overtime, over.getName());
        // On the overtime tab, the card of the first expired bag must show its invalid stamp.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_red_bag_invalid).getVisibility());

        assertEquals(PickingRedPackageActivity.class, open(bags, R.id.rightBtn, PickingRedPackageActivity.class).getClass());
    }

    @Test
    public void claimingRedBagsShowsEachStateAndClaims() throws Exception {
        Activity menu = accountTab("13800000002");
        List<RedbagEntity.RedGiftsEntity> offers = ws().getPickingRedbag("time", 0, 10).execute().body().getData();
        PickingRedPackageActivity picking = open(menu, R.id.btn_picking_red_package, PickingRedPackageActivity.class);
        // The list loads from the network, so its rows are polled for up to 10 s before the labels
        // are read.
        assertTrue(waitFor(() -> row(picking, R.id.rcv_view, "Lucky red bag") != null, 10000));
        assertEquals("已领完", label(picking, "Lucky red bag"));
        assertEquals("不可领取", label(picking, "Spring red bag"));

        RedbagEntity.RedGiftsEntity claimable = null;
        // The chosen offer is the first, in server order, with both isGet and isCanGet true. Later
        // matches are skipped by the null check.
        for (RedbagEntity.RedGiftsEntity offer : offers) if (offer.isGet() && offer.isCanGet() && claimable == null) claimable = offer;
        assertNotNull("no red bag left to claim", claimable);
        String name = claimable.getName();
        assertEquals("立即领取", label(picking, name));
        // The left quantity is taken from the server before the tap, so the check below expects
        // exactly before - 1.
        int before = claimable.getLeftQuantity();
        row(picking, R.id.rcv_view, name).findViewById(R.id.tv_get_red_bag).performClick();
        assertTrue(waitFor(() -> "成功".equals(latestToast()), 10000));
        assertEquals("已领取", label(picking, name));
        boolean owned = false;
        // The |= keeps owned true once any unused bag has the claimed name.
        for (RedbagEntity.RedGiftsEntity bag : own("unused")) owned |= bag.getName().equals(name);
        assertTrue("claimed bag not in the shop's list", owned);
        for (RedbagEntity.RedGiftsEntity offer : ws().getPickingRedbag("time", 0, 10).execute().body().getData())
            if (offer.getName().equals(name)) assertEquals(before - 1, offer.getLeftQuantity());

        assertEquals(RedbagListActivity.class, open(picking, R.id.rightBtn, RedbagListActivity.class).getClass());
    }

    static String label(Activity picking, String name) throws Exception {
        return ((android.widget.TextView) row(picking, R.id.rcv_view, name).findViewById(R.id.tv_get_red_bag)).getText().toString();
    }
}
