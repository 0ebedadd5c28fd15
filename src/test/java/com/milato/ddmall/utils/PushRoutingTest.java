/*
 * Checks which screen each push type opens, and with what extras, by calling
 * ActivityUtils.JpushJump and reading the activity it started. jump() reduces that intent to the
 * activity's simple class name plus its extras sorted by key, or null when nothing started.
 */
package com.milato.ddmall.utils;

import android.content.Intent;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.constant.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The push and message routing table of ActivityUtils.JpushJump and the goods row route. */
public class PushRoutingTest extends AppTestBase {

    static String jump(int type, String keyWord) {
        ActivityUtils.JpushJump(RuntimeEnvironment.getApplication(), type, keyWord);
        Intent next = nextStartedActivity();
        if (next == null) return null;
        // Every push route must clear the stack above the screen and start a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // A TreeMap sorts the extras, so the expected strings do not depend on the HashMap's
        // order.
        String extras = next.getExtras() == null ? "" : " " + new TreeMap<>(toMap(next));
        // Drops everything up to the last dot, leaving the simple class name.
        return next.getComponent().getShortClassName().replaceFirst(".*\\.", "") + extras;
    }

    static Map<String, Object> toMap(Intent intent) {
        Map<String, Object> map = new HashMap<>();
        for (String key : intent.getExtras().keySet()) map.put(key, intent.getExtras().get(key));
        return map;
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        assertEquals("GoodsInfoActivity {goodsId=101}", jump(1, "101"));
        // An id that is not a number is passed on as 0 rather than opening nothing.
        assertEquals("a bad id still opens the goods, as 0", "GoodsInfoActivity {goodsId=0}", jump(1, "x"));
        assertEquals("SpecialActivity {goodsId=103}", jump(10, "103"));
        assertEquals("SearchListActivity {keyWord=cola}", jump(2, "cola"));
        assertEquals("FullCutListActivity {fullCutId=2}", jump(3, "2"));
        assertEquals("FullCutListActivity {fullCutId=0}", jump(3, null));
        assertEquals("RecordInfoActivity", jump(4, "0042"));
        // The order id goes into the static Constant.orderId instead of an extra, and "0042"
        // becomes "42".
        assertEquals("42", Constant.orderId);
        assertEquals("RedbagListActivity", jump(11, ""));
        assertEquals("TicketAccountActivity", jump(12, ""));
        assertEquals("VipActivity {shop_name=}", jump(13, ""));
        assertNull("type 0 opens nothing", jump(0, "101"));
        assertNull("nor does an unknown type", jump(99, "101"));

        // A goods row of kind 1 opens the same screen as push type 10.
        ActivityUtils.listGoToWhere(RuntimeEnvironment.getApplication(), 1, 103);
        assertEquals("SpecialActivity", nextStartedActivity().getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }
}
