/*
 * Maps list clicks and push payloads to the screens they open. listGoToWhere picks between the
 * special screen and the goods detail screen for a goods id. JpushJump routes an opened push by
 * its type code, and getPendingIntent builds the Intent for the remaining codes. Keyword parsing
 * falls back to 0 instead of failing.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.content.Intent;

import com.milato.ddmall.activity.account.MessageDetailsActivity;
import com.milato.ddmall.activity.account.RedbagListActivity;
import com.milato.ddmall.activity.account.TicketAccountActivity;
import com.milato.ddmall.activity.account.VipActivity;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.goodsSort.SpecialActivity;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.constant.Constant;

public class ActivityUtils {


    //首页 精品推荐 商品列表 布局类型切换 （跳转方式）
    public static void listGoToWhere(Context context, int type, int goodsId) {

        Intent intent = new Intent();

        if (type == 1) {
            intent.setClass(context, SpecialActivity.class);
        } else {
            intent.setClass(context, GoodsInfoActivity.class);
        }

        intent.putExtra("goodsId", goodsId);
        // NEW_TASK lets callers pass a context that is not an activity, such as a broadcast
        // receiver's context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void JpushJump(Context context, int type, String keyWord) {
        // Type 0 opens nothing. Types 1 and 10 become a layout flag for listGoToWhere: 1 gives 0,
        // which opens GoodsInfoActivity, and 10 gives 1, which opens SpecialActivity. For example,
        // type 10 with keyWord "42" opens SpecialActivity with goodsId 42. A keyWord that is null
        // or not a number opens the screen with goodsId 0.
        if (type == 0) {

        } else if (type == 1 || type == 10) {
            int typeState = 0;
            if (type == 10) {
                typeState = 1;
            }
            try {
                listGoToWhere(context, typeState, Integer.parseInt(keyWord));
            } catch (Exception e) {
                listGoToWhere(context, typeState, 0);
            }
        } else if(getPendingIntent(context, type, keyWord) != null) {
            // getPendingIntent runs twice here, once to test for null and once to build the intent
            // that is started. Unmapped types start nothing.
            context.startActivity(getPendingIntent(context, type, keyWord));
        }
    }

    public static void messageJump(Context context, String kind) {
        // No NEW_TASK flag is set, so the context passed in should be an activity.
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("kind", kind));
    }


    public static Intent getPendingIntent(Context context, int type, String keyWord) {
        // Returns a new Intent with CLEAR_TOP and NEW_TASK set, or null for type 0 and for any
        // code without a case below.
        Intent intent = null;
        if (type == 0) {

        } else {

            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);

            switch (type) {
                case 2:
                    intent.setClass(context, SearchListActivity.class);
                    intent.putExtra("keyWord",keyWord);
                    break;

                case 11:
                    intent.setClass(context, RedbagListActivity.class);
                    break;

                case 12:
                    intent.setClass(context, TicketAccountActivity.class);
                    break;

                case 13:
                    intent.setClass(context, VipActivity.class)
                            .putExtra("shop_name", "");
                    break;
                //跳转到 满减专区 fullCutId
                case 3:
                    intent.setClass(context, FullCutListActivity.class);
                    try {
                        intent.putExtra("fullCutId", Integer.parseInt(keyWord));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        intent.putExtra("fullCutId", 0);
                    }
                    break;

                case 4:
                    intent.setClass(context, RecordInfoActivity.class);
                    try {
                        // The order id travels through the static Constant.orderId, not through an
                        // extra. Parsing and re-printing normalises it, so "007" is stored as "7",
                        // and a null or non-numeric keyWord stores "0".
                        Constant.orderId = Integer.parseInt(keyWord) + "";
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Constant.orderId = "0";
                    }
                    break;
                    //商品展示精品推荐

                case 1:case 10:

                    int goodsId = 0;

                    try {
                        goodsId = Integer.parseInt(keyWord);
                    } catch (Exception e) {

                    }

                    // Uses the same mapping as JpushJump: 1 opens GoodsInfoActivity and 10 opens
                    // SpecialActivity.
                    if (type == 1) {
                        intent.setClass(context, GoodsInfoActivity.class);
                    } else {
                        intent.setClass(context, SpecialActivity.class);
                    }

                    intent.putExtra("goodsId",goodsId);
                    break;

                default:
                    intent = null;
                    break;
            }
        }

        return intent;
    }
}
