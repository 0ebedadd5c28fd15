/*
 * Checks how the three red bag list adapters (pick list, subject list and my red bags) turn parsed
 * red bag entities into the claim button, the money text, the condition text and the validity
 * text. bags parses each JSON string into one entity with Gson. bindAll binds every position into
 * a single shared holder and records each row's button text, plus the positions the tap listener
 * reported. bound creates a holder and binds position 0 for the one-off checks. The clicked list
 * is shared between each test's listener lambda and bindAll.
 */
package com.milato.ddmall.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.adapter.RecycleViewAdapterPickingRedPackage;
import com.milato.ddmall.adapter.RecycleViewAdapterRedPackage;
import com.milato.ddmall.adapter.RvAdapterThirdSubjectRedBag;
import com.milato.ddmall.adapter.viewholder.ViewHolderRedBag;
import com.milato.ddmall.entity.RedbagEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The red bag card rules of RedBagHelps as the lists bind them: the pick list, my red bags and the subject list's bags. */
public class RedBagRulesTest extends AppTestBase {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Positions the adapters' claim listener reports. bindAll clears it before each row, so
     * whatever it holds afterwards came from the row just bound.
     */
    final List<Integer> clicked = new ArrayList<>();

    static List<RedbagEntity.RedGiftsEntity> bags(String... json) {
        List<RedbagEntity.RedGiftsEntity> list = new ArrayList<>();
        // Gson's fromJson on a String reads leniently, which is why the unquoted keys and
        // single-quoted strings in the tests parse.
        for (String one : json) list.add(new Gson().fromJson(one, RedbagEntity.RedGiftsEntity.class));
        return list;
    }

    /** Binds each position in turn into one holder, as a scrolled list recycles it; the button's text and whether a tap claims. */
    static List<String> bindAll(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int count, List<Integer> clicked) {
        // Only one holder of view type 0 is created, so each bind overwrites what the previous row
        // set. If a row left a listener or clickability behind, it would show up in the next row's
        // result instead of being reset.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The cast assumes that every adapter passed in creates a ViewHolderRedBag.
        View button = ((ViewHolderRedBag) holder).tvGetRedBag;
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            adapter.bindViewHolder(holder, i);
            clicked.clear();
            // The button is tapped only when it is clickable, as a user could tap it, so a row
            // that blocks claiming records no position.
            if (button.isClickable()) button.performClick();
            // For example, row 0 of the pick list gives "立即领取 taps [0]", while a row whose button
            // is not clickable gives its text alone.
            seen.add(((ViewHolderRedBag) holder).tvGetRedBag.getText() + (clicked.isEmpty() ? "" : " taps " + clicked));
        }
        return seen;
    }

    @Test
    public void pickButtonFollowsWhatMayBeTaken() {
        // Each bag covers one case: bag 1 is claimable with full card data, bag 2 has canGet
        // false, bag 3 has leftQuantity 0 out of 10, and bag 4 has isGet false. Bag 5 has quantity
        // 0 and leftQuantity 0, yet the expected result below shows it still claims, so a zero
        // total does not count as used up.
        List<RedbagEntity.RedGiftsEntity> list = bags(
                "{id:1,isGet:true,canGet:true,quantity:10,leftQuantity:3,value:5.0,useBaseLine:50,supplierName:'Green Farm',useStart:'2026-01-01',useEnd:'2030-12-31'}",
                "{id:2,isGet:true,canGet:false,value:10.5,useBaseLine:100}",
                "{id:3,isGet:true,canGet:true,quantity:10,leftQuantity:0}",
                "{id:4,isGet:false}",
                "{id:5,isGet:true,canGet:true,quantity:0,leftQuantity:0}");
        RecycleViewAdapterPickingRedPackage adapter = new RecycleViewAdapterPickingRedPackage(list, context, 0);
        adapter.setOnRedBagBtnClickListener((view, position) -> clicked.add(position));
        // The results line up with the five bags in order. Only rows 0 and 4 report a tap, which
        // shows a recycled holder does not carry row 0's claim into rows 1 to 3.
        assertEquals("a taken, untakable or used-up bag claims nothing, nor keeps a recycled row's claim",
                Arrays.asList("立即领取 taps [0]", "不可领取", "已领完", "已领取", "立即领取 taps [4]"),
                bindAll(adapter, 5, clicked));

        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        ViewHolderRedBag card = (ViewHolderRedBag) holder;
        // A value of 5.0 is shown as "5", while 10.5 keeps its decimal (see the bind of row 1
        // below).
        assertEquals("¥ 5元", card.tvMoney.getText().toString());
        assertEquals("使用条件：订单满50元可用", card.tvCondition.getText().toString());
        assertEquals("仅可购买Green Farm商品", card.tvConditionGoods.getText().toString());
        assertEquals("有效时间：2026-01-01到2030-12-31", card.tvDateValid.getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("¥ 10.5元", card.tvMoney.getText().toString());
        // Bag 2 has no supplierName, so the goods line uses the other wording.
        assertEquals("仅可购买自营商品", card.tvConditionGoods.getText().toString());
    }

    @Test
    public void subjectListButtonFollowsTheState() {
        RvAdapterThirdSubjectRedBag adapter = new RvAdapterThirdSubjectRedBag(context);
        // Card states map to buttons: 0 claims, 1 is taken, -1 is used up, and -99 falls to the
        // ended text. lifeTime is set only on the first bag.
        adapter.setListRedBag(bags("{state:0,lifeTime:30}", "{state:1}", "{state:0}", "{state:-1}", "{state:-99}"));
        adapter.setOnRedBagBtnClickListener((view, position) -> clicked.add(position));
        assertEquals(Arrays.asList("立即领取 taps [0]", "已领取", "立即领取 taps [2]", "已领完", "已结束"), bindAll(adapter, 5, clicked));

        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        // lifeTime 30 puts the number 30 into the relative validity text.
        assertEquals("有效时间：自领取后30天内", ((ViewHolderRedBag) holder).tvDateValid.getText().toString());
    }

    @Test
    public void myRedBagsShowUseAndExpiry() {
        // One bag is reused in all three adapters. The last constructor argument chooses the list:
        // 1 for used, 2 for expired, 0 for usable.
        List<RedbagEntity.RedGiftsEntity> list = bags("{useStoreGoodsOrder:'88',value:8}");
        ViewHolderRedBag used = (ViewHolderRedBag) bound(new RecycleViewAdapterRedPackage(list, context, 0.0, 1));
        assertEquals(View.VISIBLE, used.linUsed.getVisibility());
        assertEquals("使用订单号：88", used.txtUsedId.getText().toString());
        // The bag carries only an order number, and the use-date line is expected to be hidden.
        assertEquals(View.GONE, used.txtUsedDate.getVisibility());

        ViewHolderRedBag expired = (ViewHolderRedBag) bound(new RecycleViewAdapterRedPackage(list, context, 0.0, 2));
        assertEquals(View.VISIBLE, expired.ivRedBagInvalid.getVisibility());
        ViewHolderRedBag usable = (ViewHolderRedBag) bound(new RecycleViewAdapterRedPackage(list, context, 0.0, 0));
        assertEquals("¥ 8元", usable.tvMoney.getText().toString());
    }

    /**
     * Creates a holder and binds position 0 of the given adapter, for tests that look at a single
     * card.
     */
    RecyclerView.ViewHolder bound(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }
}
