package com.milato.ddmall.activity.goodsSort;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.web.WebConect;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The catalogue tab, its arrival notice, opening its goods, and its way to the search. */
public class GoodsSortTest extends AppTestBase {

    /** The server's cart amount of a goods item (0 when absent). */
    public static int serverAmount(int goodsId) throws Exception {
        for (GoodsDataEntity g : WebConect.getInstance().getmWebService().getCartList().execute().body().getData()) {
            if (g.getId() == goodsId) return g.getQuantity();
        }
        return 0;
    }

    public static int appAmount(String goodsId) {
        GoodsInfo info = ShoppingCart.instance().getGoodsInfo(goodsId);
        return info == null ? 0 : info.getAmount();
    }

    /** Sets the cart amount through the app's cart, again while the app's cart was not loaded yet. */
    public static void setCart(String goodsId, int quantity) throws Exception {
        for (int i = 0; i < 3; i++) {
            ShoppingCart.instance().setGoodsQuantity(goodsId, quantity);
            if (waitFor(() -> serverAmount(Integer.parseInt(goodsId)) == quantity && appAmount(goodsId) == quantity, 5000)) return;
        }
        throw new AssertionError("cart not set");
    }

    /**
     * The cart singleton outlives each test: it may hold another shop's goods (loginByPrefs, unlike
     * LoginActivity, posts no LoginSuccessEvent), or stay marked as loading for good when the answer
     * of its last load came after the past test's looper was reset. A new one, as a new process
     * makes, loads the cart of the shop now logged in.
     */
    public static void reloadCart() throws Exception {
        EventBus.getDefault().unregister(ShoppingCart.instance());
        ReflectionHelpers.setStaticField(ShoppingCart.class, "mInstance", null);
        ShoppingCart.instance();
        assertTrue("cart not loaded", waitFor(() -> {
            List<GoodsDataEntity> server = WebConect.getInstance().getmWebService().getCartList().execute().body().getData();
            for (GoodsDataEntity g : server) if (appAmount("" + g.getId()) != g.getQuantity()) return false;
            return ShoppingCart.instance().getGoodsInfos().size() == server.size();
        }, 10000));
    }

    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static View listRow(ExpandableListView list, int flatPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 3000);
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    /** Taps a row of the catalogue list: flat positions 0 Drinks, 1 Soft drinks, 2 Water, 3 Snacks, 4 Biscuits, 5 Noodles. */
    private static void tapCatalog(ExpandableListView list, int flatPosition) {
        list.performItemClick(listRow(list, flatPosition), flatPosition, list.getItemIdAtPosition(flatPosition));
    }

    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private MenuActivity goodsTab(String phone) throws Exception {
        loginByPrefs(phone, PASSWORD);
        reloadCart();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_goods).performClick();
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).equals("Drinks(共有3种商品)"), 15000));
        return menu;
    }

    @Test
    public void catalogueShowsGroupsChildrenAndMovesOn() throws Exception {
        MenuActivity menu = goodsTab("13800000001");
        assertEquals("cola", text(menu, R.id.tv_search));
        ExpandableListView list = (ExpandableListView) menu.findViewById(R.id.expand_goods_menu);
        assertEquals("Noodles", texts(listRow(list, 5)).get(0));
        tapCatalog(list, 1);
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).equals("Soft drinks(共有2种商品)"), 10000));
        RecyclerView rv = (RecyclerView) menu.findViewById(R.id.recyclerview_goods_list);
        assertTrue(texts(row(rv, 0)).contains("Fizz Cola 330ml"));
        assertTrue(texts(row(rv, 1)).contains("Fizz Orange 500ml"));
        // all of the child is loaded: the footer moves on to the next child, then the next group
        row(rv, 2).findViewById(R.id.tv_load_all).performClick();
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).equals("Water(共有1种商品)"), 10000));
        row(rv, 1).findViewById(R.id.tv_load_all).performClick();
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).equals("Snacks(共有3种商品)"), 10000));

        // A topic goods opens the topic page, a plain one the goods detail
        tapCatalog(list, 2);
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).startsWith("Water"), 10000));
        row(rv, 0).performClick();
        Intent topic = nextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(103, topic.getIntExtra("goodsId", 0));
        tapCatalog(list, 4);
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).startsWith("Biscuits"), 10000));
        row(rv, 1).performClick();
        Intent plain = nextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(106, plain.getIntExtra("goodsId", 0));

        // The search box hands on the hint keywords
        menu.findViewById(R.id.layout_top).performClick();
        SearchRecordActivity search = follow(SearchRecordActivity.class);
        assertEquals("cola", ((TextView) search.findViewById(R.id.et_search)).getHint().toString());
    }

    @Test
    public void plusAndMinusGoThroughTheCartAndCountPerCatalogue() throws Exception {
        MenuActivity menu = goodsTab("13800000002");
        setCart("101", 1);
        ExpandableListView list = (ExpandableListView) menu.findViewById(R.id.expand_goods_menu);
        tapCatalog(list, 1);
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).startsWith("Soft drinks"), 10000));
        RecyclerView rv = (RecyclerView) menu.findViewById(R.id.recyclerview_goods_list);
        assertEquals("1", text(row(rv, 0), R.id.tv_goods_num));
        assertFalse(listRow(list, 1).findViewById(R.id.tv_catalog_num).isShown());
        // − stops at 1
        row(rv, 0).findViewById(R.id.img_minus).performClick();
        assertEquals("商品数量不能小于等于0", latestToast());
        // + twice: the cart, the row and the catalogue's count from the local goods table
        row(rv, 0).findViewById(R.id.img_add).performClick();
        assertTrue(waitFor(() -> serverAmount(101) == 2 && text(row(rv, 0), R.id.tv_goods_num).equals("2"), 10000));
        row(rv, 0).findViewById(R.id.img_add).performClick();
        assertTrue(waitFor(() -> serverAmount(101) == 3 && text(row(rv, 0), R.id.tv_goods_num).equals("3")
                && text(listRow(list, 1), R.id.tv_catalog_num).equals("2"), 10000));
        // − takes one off the amount the row shows, and the catalogue's count follows it
        row(rv, 0).findViewById(R.id.img_minus).performClick();
        assertTrue(waitFor(() -> serverAmount(101) == 2 && text(row(rv, 0), R.id.tv_goods_num).equals("2")
                && text(listRow(list, 1), R.id.tv_catalog_num).equals("1"), 10000));
    }

    @Test
    public void outOfStockAsksForArrivalNotice() throws Exception {
        MenuActivity menu = goodsTab("13800000001");
        ExpandableListView list = (ExpandableListView) menu.findViewById(R.id.expand_goods_menu);
        tapCatalog(list, 5);
        assertTrue(waitFor(() -> text(menu, R.id.tv_goods_title).equals("Noodles(共有1种商品)"), 10000));
        RecyclerView rv = (RecyclerView) menu.findViewById(R.id.recyclerview_goods_list);
        View tip = row(rv, 0).findViewById(R.id.tv_no_left_tip);
        assertTrue(tip.isShown());
        tip.performClick();
        GoodsSortFragment tab = (GoodsSortFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsSortFragment).findFirst().get();
        Object popWin = ReflectionHelpers.getField(tab, "mPopwin");
        PopupWindow window = ReflectionHelpers.getField(popWin, "popupWindow");
        assertTrue(window.isShowing());
        waitFor(() -> !window.isShowing(), 3000);
        assertFalse("the tip closes itself", window.isShowing());
    }
}
