/*
 * Collects static helpers used across the app: unit conversion, money formatting, image URL
 * variants, date conversion, view measuring, package info, ad-click navigation, supplier badges,
 * hashing, cache size and deletion, dialing and refund labels. Methods without a Context argument
 * rely on MyApplication.context being set. numFormat followed by subZeroAndDot is the recurring
 * way to show an amount with at most two decimals and no trailing zeros.
 */
package com.milato.ddmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.home.NoticeActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.OrderEntity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
        // 1.5, 15dp is 22.5 + 0.5, which truncates to 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity makes the result follow the user's font-size setting as well as screen
        // density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 → "12.50"
     */
    public static String numFormat(double num) {
        // Locale.US fixes the decimal separator as a dot. HALF_UP replaces DecimalFormat's default
        // half-even rounding, so 0.125 gives "0.13" rather than "0.12".
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }

    /**
     * 保留两位小数（四舍五入）的数值
     */
    public static BigDecimal numDoubleFormat(double num) {
        // Going through String.valueOf uses the double's shortest decimal form, so 2.675 rounds to
        // 2.68. new BigDecimal(2.675) would hold the slightly smaller binary value and give 2.67.
        return new BigDecimal(String.valueOf(num)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 金额保留两位小数（四舍五入），如 "8.505" → "8.51"
     */
    public static String calculateAmount(String amount) {
        // A null or non-numeric amount throws instead of returning a default.
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉小数末尾多余的0和小数点，如 "5.00" → "5"，"5.50" → "5.5"
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so integers like "500"
        // keep their zeros. "5.00" loses its zeros first and then the bare dot.
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(String msg) {
        showMsg(MyApplication.context, msg);
    }

    /**
     * 商品不允许售卖时的提示
     */
    public static void showSoldAllowed() {
        showMsg("暂不售卖");
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 小图地址：在扩展名前加 "_small"，如 "a/b.jpg" → "a/b_small.jpg"
     */
    public static String getSmallImagePath(String url) {
        return insertBeforeExtension(url, "_small");
    }

    /**
     * 大图地址：在扩展名前加 "_xlarge"
     */
    public static String getXLargeImagePath(String url) {
        return insertBeforeExtension(url, "_xlarge");
    }

    private static String insertBeforeExtension(String url, String suffix) {
        // The URL is returned unchanged when the last dot is not after the last slash, meaning the
        // final path segment has no extension. For example, "a.b/c" stays "a.b/c".
        if (url == null || url.lastIndexOf(".") <= url.lastIndexOf("/")) {
            return url;
        }
        int location = url.lastIndexOf(".");
        return url.substring(0, location) + suffix + url.substring(location);
    }

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd"）转毫秒，无法解析时为0
     */
    public static long string2LongTime(String time) {
        try {
            // The full pattern is tried first and the date-only one as a fallback. Null or
            // unparsable input throws in both attempts and ends as 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
            } catch (Exception e1) {
                return 0;
            }
        }
    }

    /**
     * 毫秒转显示日期 "yyyy.MM.dd"
     */
    public static String long2StringTime(long time) {
        // Formatting uses the default time zone, so the same millisecond value can show a
        // different day on a device in another zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(time));
    }

    public static int getDensityWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the size from the activity's display rather than from resources.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDensityHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 未显示的View测量后的宽度
     */
    public static int getViewWidth(View view) {
        // The UNSPECIFIED constant passed as a whole spec is a zero-size unspecified spec, so the
        // view reports its natural size with no parent limit.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /**
     * NameNotFoundException for the app's own package becomes null, which the two getters below
     * turn into "" and 0.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return MyApplication.context.getPackageManager().getPackageInfo(MyApplication.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 打开系统网络设置
     */
    public static void openSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard with, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 广告（轮播图、弹窗、启动页）点击跳转：type 0 公告，1 商品详情，2 关键字搜索，3 满减活动。
     * 启动页广告点击后启动页关闭，所以先打开首页，跳转页面叠在首页之上。
     */
    public static void bannerAdClick(Activity activity, BannersEntity banner) {
        String keyWord = banner.getKeyWord();
        Intent intent = null;
        // Types 0, 1 and 3 parse keyWord as an int and throw NumberFormatException when it is not
        // numeric. Any other type leaves intent null.
        switch (banner.getType()) {
            case 0:
                intent = new Intent(activity, NoticeActivity.class);
                intent.putExtra("noticeId", Integer.parseInt(keyWord));
                break;
            case 1:
                intent = new Intent(activity, GoodsInfoActivity.class);
                intent.putExtra("goodsId", Integer.parseInt(keyWord));
                break;
            case 2:
                intent = new Intent(activity, SearchListActivity.class);
                intent.putExtra("keyWord", keyWord);
                break;
            case 3:
                intent = new Intent(activity, FullCutListActivity.class);
                intent.putExtra("fullCutId", Integer.parseInt(keyWord));
                break;
        }
        List<Intent> intents = new ArrayList<>();
        // startActivities puts the last intent on top, so the target opens above MenuActivity. A
        // launch ad of unknown type opens only MenuActivity; a non-launch ad of unknown type
        // starts nothing.
        if (banner.isLaunchAd()) {
            intents.add(new Intent(activity, MenuActivity.class));
        }
        if (intent != null) {
            intents.add(intent);
        }
        if (!intents.isEmpty()) {
            activity.startActivities(intents.toArray(new Intent[intents.size()]));
        }
    }

    /**
     * 供应商标识：第三方旗舰店（supplierType "3"）的商品显示旗舰店图标，其他不显示（0）
     */
    public static int judgeSupplierDrawable(GoodsDataEntity goods) {
        GoodsDataEntity.SupplierInfoBean supplierInfo = goods.getSupplierInfo();
        // The type is compared as a string, and null supplier info gives 0. Since 0 is never a
        // valid resource id, callers can test for it.
        if (supplierInfo != null && "3".equals(supplierInfo.getSupplierType())) {
            return R.mipmap.icon_index_flagship;
        }
        return 0;
    }

    /**
     * 同 judgeSupplierDrawable，返回图片，不显示时为null
     */
    public static Drawable judgeSupplierDrawables(GoodsDataEntity goods) {
        int resId = judgeSupplierDrawable(goods);
        return resId == 0 ? null : ContextCompat.getDrawable(MyApplication.context, resId);
    }

    /**
     * 两个时间是否为同一天
     */
    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Year plus day-of-year identifies one calendar day in the default time zone; day-of-year
        // alone would match the same day in different years.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * MD5加密，32位小写
     */
    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff stops negative bytes from sign-extending, and %02x pads each byte to two
                // digits, so the 16-byte digest always yields 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The checked exceptions for an unknown algorithm or charset become unchecked, so
            // callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * 缓存大小，如 "1.25MB"
     */
    public static String getCacheSize(File file) throws Exception {
        double size = getFolderSize(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB: 1310720 bytes
        // becomes 1280 KB, then 1.25 MB, giving "1.25MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return subZeroAndDot(numFormat(size)) + units[unit];
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable directory, so such a path
        // counts as 0 bytes rather than its own length.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * 删除目录下的文件，deleteThisPath 为true时连同空目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are always deleted, recursively with their subdirectories.
                    // deleteThisPath only decides whether filePath itself is removed, so false
                    // empties a directory but keeps it.
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            // For a plain file with deleteThisPath false, nothing is deleted.
            file.delete();
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callUpTel(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // NEW_TASK is required to start an activity from the application context. ACTION_DIAL only
        // opens the dialer with the number filled in, so no call permission is needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    /**
     * 分流订单退款状态：1 退款中，10 退款成功，其他不显示
     */
    public static void showRefundState(TextView textView, OrderEntity.DatasEntity.BranchOrdersBean branchOrder, int refundState) {
        if (refundState == 1) {
            textView.setVisibility(View.VISIBLE);
            // The refund shows with up to two decimals and no trailing zeros; for example, 12.5 is
            // displayed as "¥12.5".
            textView.setText(String.format("退款中：¥%s", subZeroAndDot(numFormat(branchOrder.getRefund()))));
        } else if (refundState == 10) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format("退款成功：¥%s", subZeroAndDot(numFormat(branchOrder.getRefund()))));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
