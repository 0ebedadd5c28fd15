/*
 * Drives the coupon screens reached from the account tab of two shops, comparing what they show
 * with the coupon lists that the web service returns for each state. The first test makes sure
 * that used and unused coupons exist, reopens the screen and walks its three tabs. The second test
 * types codes into the bind screen, checks each refusal toast, then checks the success result and
 * the list's refresh.
 */
package com.milato.ddmall;

import android.content.Intent;
import android.widget.EditText;

import com.milato.ddmall.activity.account.BindTicketActivity;
import com.milato.ddmall.activity.account.TicketAccountActivity;
import com.milato.ddmall.entity.GetTicketListEntity;

import org.junit.Test;

import java.util.List;

import static com.milato.ddmall.VipTest.accountTab;
import static com.milato.ddmall.VipTest.assertShows;
import static com.milato.ddmall.VipTest.click;
import static com.milato.ddmall.VipTest.open;
import static com.milato.ddmall.VipTest.orderWithRedBagCouponDadou;
import static com.milato.ddmall.VipTest.ws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon tabs and binding a coupon, from the account tab. */
public class CouponTest extends AppTestBase {

    /**
     * Fetches the logged-in shop's coupons in one state ("used", "unused" or "overtime") straight
     * from the server, with 0, 15 and null as the other arguments, so that assertions compare the
     * screen with live data.
     */
    static List<GetTicketListEntity.CouponCodesEntity> coupons(String state) throws Exception {
        return ws().getTicketList(state, 0, 15, null).execute().body().getCouponCodes();
    }

    @Test
    public void couponTabsShowTheShopsCoupons() throws Exception {
        TicketAccountActivity tickets = open(accountTab("13800000001"), R.id.ll_go_ticket, TicketAccountActivity.class);
        // The lists are filled only when they are empty: an order made with a coupon should leave
        // a used one, and binding SUMMER10 an unused one, so the checks below have rows even when
        // earlier classes changed the data.
        if (coupons("used").isEmpty()) orderWithRedBagCouponDadou();
        if (coupons("unused").isEmpty()) ws().bindTicket("SUMMER10").execute();
        // The first screen loaded its lists before those changes, so it is closed and a fresh one
        // is opened to show them.
        tickets.finish();
        tickets = open(accountTab("13800000001"), R.id.ll_go_ticket, TicketAccountActivity.class);
        GetTicketListEntity.CouponCodesEntity unused = coupons("unused").get(0);
        assertShows(tickets, "优惠券", unused.getName(), "优惠码：" + unused.getCode(), "订单满" + unused.getUseBaseLine() + "元可用");
        click(tickets, R.id.radio_button_ticket_used);
        assertShows(tickets, "优惠码：" + coupons("used").get(0).getCode());
        click(tickets, R.id.radio_button_ticket_overtime);
        assertShows(tickets, "优惠码：" + coupons("overtime").get(0).getCode());
    }

    @Test
    public void bindingACouponChecksTheCode() throws Exception {
        TicketAccountActivity tickets = open(accountTab("13800000002"), R.id.ll_go_ticket, TicketAccountActivity.class);
        BindTicketActivity bind = open(tickets, R.id.btn_go_bind, BindTicketActivity.class);
        EditText code = (EditText) bind.findViewById(R.id.et_ticket);
        String[][] cases = {{"  ", "请输入优惠码"}, {"NOSUCHCODE", "券码无效"}, {"OLD5", "该券已过期"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            click(bind, R.id.btn_ok_ticket_bind);
            // Each refused code must give its own toast and leave the bind screen open; the blank
            // case is two spaces, so whitespace alone counts as no code.
            assertTrue(c[0] + ": " + latestToast(), waitFor(() -> c[1].equals(latestToast()), 10000));
            assertFalse(bind.isFinishing());
        }
        code.setText("SUMMER10");
        click(bind, R.id.btn_ok_ticket_bind);
        assertTrue(latestToast(), waitFor(() -> "绑定成功".equals(latestToast()), 10000));
        assertTrue(bind.isFinishing());
        assertEquals(4, shadowOf(bind).getResultCode());

        // Result code 4 is handed to the coupon screen through its shadow, after which the screen
        // must list the newly bound code.
        shadowOf(tickets).receiveResult(new Intent(tickets, BindTicketActivity.class), 4, null);
        assertShows(tickets, "优惠码：SUMMER10");
    }
}
