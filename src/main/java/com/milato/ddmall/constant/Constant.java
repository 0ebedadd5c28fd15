/*
 * Every field is public, static and not final, so any screen can read or overwrite it. The values
 * live only while the process does. The lists are created once when the class loads and are then
 * changed in place.
 */
package com.milato.ddmall.constant;

import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.entity.RedbagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局共享的静态数据：各界面之间通过这些字段传递订单号、条码、购物车合计等
 */
public class Constant {

    public static boolean isDebug = false;

    //启动页广告
    public static BannersEntity bannerAd = null; // 广告的实例
    public static String LAUNCH_AD_IMG_URL = ""; // 启动页广告图片Url
    public static boolean LAUNCH_AD_IS_DOWNLOADED = false; // 广告图片是否己经下载

    public static boolean isDownload = false; // 新版本安装包是否正在下载
    public static boolean isImageBackVisible = false; // 订单页是否显示返回按钮
    public static boolean isShutdown = false; // 当面购二维码弹窗是否已关闭

    public static String token = "";
    public static String orderId = ""; // 订单详情页读取的订单号
    public static String messageId = ""; // 消息详情页读取的消息id
    public static String barCodeString = ""; // 扫描或输入的条码

    //购物车
    public static int numCart = 0;
    public static double priceAll = 0;
    /**
     * The red-bag and coupon lists start empty, never null, so readers can iterate them without
     * checking.
     */
    public static List<RedbagEntity.RedGiftsEntity> listRegs = new ArrayList<>();
    public static List<GetTicketListEntity.CouponCodesEntity> listTickets = new ArrayList<>();
    public static boolean isTicketUsable = false;
    public static int dadouAccountAll = 0;
    public static String codeString = ""; // 选中的优惠券码
    public static double ticketValue = 0;
    public static int ticketUsebaseline = 0;

    //当面购订单
    public static int tempOrderCount = 0;
    public static double tempOrderPrice = 0;

    public static List<String> listSearchRecord = new ArrayList<>(); // 搜索历史
}
