/*
 * Declares the app's HTTP API as a Retrofit interface. Each abstract method maps one endpoint's
 * verb, relative path and parameters to a typed Call, and Retrofit builds the implementation at
 * runtime from these annotations. Nothing is sent until a caller executes or enqueues the returned
 * Call, and a Call instance can run only once, so repeating a request needs a clone. The
 * configured converter turns responses into the entity types, or into raw Gson JsonElement or
 * JsonObject trees for the /v4 cart, coupon, red gift and home-icon calls. Several endpoints
 * appear twice with different parameters, verbs or result types, so choosing a method chooses the
 * request shape.
 */
package com.milato.ddmall.web;

import com.milato.ddmall.entity.AREResponseEntity;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.AlipayResponseEntity;
import com.milato.ddmall.entity.AllMessageStatusEntity;
import com.milato.ddmall.entity.AllOrderCount;
import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.entity.BaseResponseEntity;
import com.milato.ddmall.entity.BindTicketEntity;
import com.milato.ddmall.entity.BrandOfferPopupEntity;
import com.milato.ddmall.entity.BrandResultEntity;
import com.milato.ddmall.entity.BrowsingHistoryListEntity;
import com.milato.ddmall.entity.CartListEntity;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.CatalogEntity;
import com.milato.ddmall.entity.CatalogHomeEntity;
import com.milato.ddmall.entity.CheckAptachEntity;
import com.milato.ddmall.entity.CheckNewEntity;
import com.milato.ddmall.entity.CheckSignInEntity;
import com.milato.ddmall.entity.CheckTicketEntity;
import com.milato.ddmall.entity.CheckUpdateEntity;
import com.milato.ddmall.entity.CocaCoalStateEntity;
import com.milato.ddmall.entity.CommentQuaryEntity;
import com.milato.ddmall.entity.DadouHistoryEntity;
import com.milato.ddmall.entity.DeviceRegEntity;
import com.milato.ddmall.entity.EvaluateEntity;
import com.milato.ddmall.entity.EvaluateLabelEntity;
import com.milato.ddmall.entity.ExperienceEntity;
import com.milato.ddmall.entity.FeedbackEntity;
import com.milato.ddmall.entity.FlashGoodsInfoEntity;
import com.milato.ddmall.entity.FlashTimeListEntity;
import com.milato.ddmall.entity.FullCutInfoEntity;
import com.milato.ddmall.entity.FullGiftAssignGoodsEntity;
import com.milato.ddmall.entity.GetTicketHomeEntity;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.entity.GiftGoodsEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.HomeImageEntity;
import com.milato.ddmall.entity.HomeInfoEntity;
import com.milato.ddmall.entity.HomeNewStoreInfo;
import com.milato.ddmall.entity.IsHasRedPackage;
import com.milato.ddmall.entity.LoginRegistEntity;
import com.milato.ddmall.entity.MessageCountEntity;
import com.milato.ddmall.entity.MessageDetailsEntity;
import com.milato.ddmall.entity.MessageInfoEntity;
import com.milato.ddmall.entity.MessageListEntity;
import com.milato.ddmall.entity.MessageSwitchEntity;
import com.milato.ddmall.entity.NewMessageEntity;
import com.milato.ddmall.entity.NewRegBagEntity;
import com.milato.ddmall.entity.NewUserGetInfo;
import com.milato.ddmall.entity.NoticeHomeEntity;
import com.milato.ddmall.entity.NoticeInfoEntity;
import com.milato.ddmall.entity.OnSaleSuitEntity;
import com.milato.ddmall.entity.OrderCancelEntity;
import com.milato.ddmall.entity.OrderEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.entity.OrderLimitMoneyEntity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.entity.OrderTimerEntity;
import com.milato.ddmall.entity.PayTypeEntity;
import com.milato.ddmall.entity.QRCodeEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.RequestChangePwd;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SaleDetailEntity;
import com.milato.ddmall.entity.SaleInfoEntity;
import com.milato.ddmall.entity.SearchEntity;
import com.milato.ddmall.entity.ServiceEntity;
import com.milato.ddmall.entity.ServicePwdEntity;
import com.milato.ddmall.entity.SignInEntity;
import com.milato.ddmall.entity.SpecicalModel;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.StockTypeEntity;
import com.milato.ddmall.entity.SupplierEntity;
import com.milato.ddmall.entity.SupplierPromotionEntity;
import com.milato.ddmall.entity.TicketEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.UserOff;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.VipPrivilegesEntity;
import com.milato.ddmall.entity.VipStatisticsEntity;
import com.milato.ddmall.entity.params.CartUpdateParams;
import com.milato.ddmall.entity.params.DeviceRegParams;
import com.milato.ddmall.entity.params.FeedbackParams;
import com.milato.ddmall.entity.params.HotGoodsEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.entity.params.OrderCommentParams;
import com.milato.ddmall.entity.params.PaymentParams;
import com.milato.ddmall.entity.params.SignInParams;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WebService {

    /**
     * 获取电话密码
     */
    @GET("/v1/system/hotline")
    Call<ServicePwdEntity> getServicePwd();

    /**
     * 获取商品套装信息
     */
    @GET("/v1/goods/packageInfo/{id}")
    Call<OnSaleSuitEntity> getGoodsPackageInfo(
            @Path("id") int id
    );

    /**
     * 获取限时限量商品列表
     */
    @GET("/v2/promotion/flash/{id}/goods")
    Call<FlashGoodsInfoEntity> getFlashGoods(
            @Path("id") int id, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取售卖机购物车商品
     */
    @GET("/v2/door/goods/list")
    Call<CartListEntity> getFaceShoppingGoods();

    /**
     * Uses ResponseEntity without a type argument, so the converter has no concrete class for any
     * wrapped payload. Callers get only what the raw type exposes, unlike the typed cart list
     * calls on the same /v1/cart root.
     */
    @GET("/v1/cart")
    Call<ResponseEntity> getCartListAmount();

    /**
     * 获取商品列表
     */
    @GET("/v1/catalog/goods/{id}/rank")
    Call<HotGoodsEntity> getHotGoods(
            @Path("id") int id
    );

    /**
     * 获取商品列表
     */
    @GET("/v2/promotion/brand/details")
    Call<GoodsInfoEntity> getBrandDetails(
            @Query("brandCityId") int brandCityId, @Query("offset") int offset, @Query("limit") int limit
    );


    /**
     * 获取商品列表
     */
    @GET("/v1/goods/search")
    Call<GoodsInfoEntity> getSearchList(
            @Query("keyWord") String keyWord, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取再次购买的商品列表
     */
    @GET("/v1/cart/againAdd/{id}")
    Call<GoodsInfoEntity> getAgainBuyList(
            @Path("id") int orderId, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取秒杀主题列表
     */
    @GET("/v2/promotion/flash/list")
    Call<FlashTimeListEntity> getFlashTimes();

    /**
     * 根据条码进行商品搜索
     */
    @GET("/v2/goods/list")
    Call<GoodsInfoEntity> getBarCodeList(
            @Query("barCode") String catlogId, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取商品详情
     */
    @GET("/v1/goods/info/{id}")
    Call<GoodsInfoEntity> getGoodsInfo(
            @Path("id") int onSaleId
    );

    /**
     * 获取购物车列表
     */
    @GET("/v1/cart/list")
    Call<CartListEntity> getCartListNormal();

    /**
     * 加入购物车
     */
    @POST("/v1/cart/update")
    Call<CartUpdateEntity> getCartUpdate(@Body CartUpdateParams ID);


    /**
     * 获取商品列表
     */
    @GET("/v1/catalog/{type}/{id}/goods")
    Call<GoodsInfoEntity> getCatalogSecond(
            @Path("type") String type, @Path("id") int catalogId, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取首页信息
     */
    @GET("/v2/home/index")
    Call<ResponseEntity<HomeInfoEntity>> getHomeInfo(
    );

    /**
     * 获取商品搜索关键字
     */
    @GET("/v2/search/keyword")
    Call<SearchEntity> getSearchData(
            @Query("type") int type
    );
    /**
     * 获取商品目录
     */
    @GET("/v1/catalog/index")
    Call<CatalogHomeEntity> getCatalog(
    );

    /**
     * 获取商品目录
     */
    @GET("/v1/catalog")
    Call<CatalogEntity> getCatalogGoods(
    );

    /**
     * 获取购物车列表
     */
    @GET("/v1/cart/list/combine")
    Call<CartListEntity> getCartList(
    );

    /**
     * 获取通知消息
     */
    @GET("/v2/promotion/announcement")
    Call<NoticeHomeEntity> getNoticeHome(
    );

    /**
     * 获取app首页图片
     */
    @GET("/v3/advert/index")
    Call<HomeImageEntity> getHomeImage(
    );

    /**
     * 获取专题信息
     */
    @GET("/v2/promotion/topic/{id}")
    Call<ResponseEntity<SpecicalModel>> getSpecial(
            @Path("id") int specicalId
    );

    /**
     * 获取订单详情
     */
    @GET("/v1/order/query/detail")
    Call<OrderInfoEntity> getOrderInfo(
            @Query("orderId") String orderId
    );


    /**
     * 获取客户信息
     */
    @GET("/v3/user/myInfo")
    Call<AccountInfoEntity> getAccountInfo(
    );


    /**
     * 设置商品库存通知
     */
    @POST("/v2/goods/stock/notice")
    Call<StarkNoticeEntity> setStockNotice(
            @Body StarkNoticeIdParams params
    );


    /**
     * 获取订单列表
     */
    @GET("/v1/order/query/history/all")
    Call<OrderEntity> getOrderAll(
            @Query("offset") int offset, @Query("limit") int limit, @Query("state") int state, @Query("orderType") int orderType
    );

    /**
     * 获取订单列表
     */
    @GET("/v1/order/query/history/other")
    Call<OrderEntity> getOrderOther(
            @Query("offset") int offset, @Query("limit") int limit, @Query("state") int state, @Query("orderType") int orderType
    );

    /**
     * 获取订单列表
     */
    @GET("/v1/order/query/history/live")
    Call<OrderEntity> getOrderLive(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取公告详情
     */
    @GET("/v1/promotional/announcement/{id}")
    Call<NoticeInfoEntity> getNoticeInfo(
            @Path("id") int id
    );

    /**
     * 获取订单状态
     */
    @GET("/v2/order/state/{orderId}")
    Call<OrderStateEntity> getOrderState(
            @Path("orderId") int orderId
    );

    /**
     * 获取推荐商品列表
     */
    @GET("/v2/promotion/recommend")
    Call<GoodsInfoEntity> getRecomendList(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取促销商品列表
     */
    @GET("/v2/promotion/promotional")
    Call<GoodsInfoEntity> getPromotion(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取感兴趣的商品列表
     */
    @GET("/v2/user/interest")
    Call<GoodsInfoEntity> getInterestList(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取商品列表
     */
    @GET("/v3/goods/list")
    Call<GoodsInfoEntity> getGoodsList(
            @Query("offset") int offset, @Query("limit") int limit, @Query("onSaleType") int onSaleType
    );
   /**
     * 获取店铺的优惠活动列表
     */
    @GET("/v3/active/type")
    Call<GoodsInfoEntity> getSalePromotions(
            @Query("offset") int offset, @Query("limit") int limit, @Query("type") String type
    );

    /**
     * 获取店铺品牌列表
     */
    @GET("/v2/promotion/brand")
    Call<BrandResultEntity> getBrandList(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取商品列表
     */
    @GET("/v2/promotion/fullCut/{id}/goods")
    Call<GoodsInfoEntity> getFullCutList(
            @Path("id") int onSaleId, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取商品列表
     */
    @GET("/v2/promotion/brand/supplier/{brandCityId}/goods")
    Call<GoodsInfoEntity> getBrandOfferList(
            @Path("brandCityId") int brandCityId
    );

    /**
     * 获取分页-售卖统计
     */

    @GET("/v2/statistics/count")
    Call<ResponseEntity<List<SaleInfoEntity>>> getStatisticsCount(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取详情-售卖机
     */


    @GET("/v2/statistics/detail")
    Call<ResponseEntity<SaleDetailEntity>> getStatisticsDetail(
            @Query("date") String date, @Query("from") int from, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取我的-用户下线提醒
     */
    @GET("/v2/statistics/off")
    Call<ResponseEntity<UserOff>> getUserSpecialOff(
    );

    /**
     * 获取品牌优惠弹窗
     */
    @GET("/v2/promotion/brand/supplier")
    Call<BrandOfferPopupEntity> getBrandOfferPopup(
    );

    /**
     * 获取供应商列表
     */
    @GET("/v2/supplier/list")
    Call<ResponseEntity<ArrayList<SupplierEntity>>> getSupplier(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取供应商列表
     */
    @GET("/v2/supplier/list")
    Call<ResponseEntity<ArrayList<SupplierEntity>>> getSupplierList(
            @Query("offset") int offset, @Query("limit") int limit, @Query("supplierId") int supplierId
    );

    /**
     * 获取供应商商品列表
     */
    @GET("/v2/supplier/goods/list")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getSupplierGoodsList(
            @Query("supplierId") int supplierId, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 获取供应商促销活动列表
     */
    @GET(" /v2/supplier/promotion/list")
    Call<ResponseEntity<ArrayList<SupplierPromotionEntity>>> getSupplierPromotionList(
            @Query("supplierId") int supplierId
    );

    /**
     * 获取供应商红包
     */
    @GET("/v2/suppliers/redGift")
    Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> getSupplierRedGift(
            @Query("supplierId") int supplierId
    );

    /**
     * 获取Token
     */
    @POST("/v1/user/token")
    Call<UserLogin> getToken(@Body LoginParams loginParams
    );

    /**
     * The path id is the order detail id, not the order id, and it is inserted as a path segment
     * rather than a query parameter.
     */
    @GET("/v2/order/comment/query/{id}")
    Call<CommentQuaryEntity> getCommentQuary(
            @Path("id") int orderDetailId
    );

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/v1/order/{orderId}/cancel")
    Call<OrderCancelEntity> cancelOrder(
            @Path("orderId") int orderId, @Field("reason") String reason);

    /**
     * 提交反馈
     */
    @POST("/v1/user/feedBack/add")
    Call<FeedbackEntity> feedback(@Body FeedbackParams params
    );

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("/v2/door/order/place")
    Call<OrderSubmitEntity> ordersPlace(@FieldMap Map<String, String> fields);

    /**
     * 获取新消息数量
     */

    @GET("/v2/message/count")
    Call<ResponseEntity<MessageCountEntity>> getMessageNew();

    /**
     * 注册推送设备
     */
    @POST("/v1/message/client/device")
    Call<DeviceRegEntity> regDevice(@Body DeviceRegParams params
    );


    /**
     * 获取推送消息
     */
    @GET("/v1/message/push/query/list")
    Call<MessageListEntity> getMessageList(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * 登录
     */
    @POST("/api/user/login")
    Call<ResponseEntity<String>> login(@Body LoginUserParams params
    );

    /**
     * 登录
     */
    @POST
    Call<ResponseEntity<String>> login1(@Url String url, @Body LoginUserParams params);

    /**
     * 获取推送消息
     */
    @GET("/v1/message/push/query")
    Call<MessageInfoEntity> getMessageInfo(
            @Query("messageId") String messageId
    );

    /**
     * 判断是否有新的推送消息
     */
    @GET("/v1/message/push/read")
    Call<NewMessageEntity> getNewMessage(
    );

    /**
     * 验证登入
     */
    @FormUrlEncoded
    @POST("/v1/user/loginRegist")
    Call<LoginRegistEntity> loginRegist(
            @Field("version") String version
    );

    /**
     * 修改登入密码
     */
    @POST
    Call<LoginRegistEntity> changePwd(
            @Url String url, @Body RequestChangePwd params
    );

    /**
     * 获取二维码
     */
    @GET("/v1/user/info/maintenance/qr")
    Call<QRCodeEntity> getQRCode(
    );

    /**
     * 对订单进行评论
     */
    @POST("/v2/order/comment/add")
    Call<EvaluateEntity> orderComment(@Body OrderCommentParams params
    );

    /**
     * 获取评价标签列表
     */
    @GET("/v2/label/1")
    Call<EvaluateLabelEntity> getLaybelList();

    /**
     * 签到
     */
    @POST("/v2/user/signIn")
    Call<SignInEntity> signIn(@Body SignInParams params
    );

    /**
     * 检查是否已签到
     */
    @GET("/v1/user/checkSignIn")
    Call<CheckSignInEntity> checkSignIn();

    /**
     * 检查是否有新消息
     */
    @GET("/v2/user/getNews")
    Call<CheckNewEntity> checkNew(
    );

    /**
     * 获取满减活动信息
     */
    @GET("/v2/promotion/fullCut/{id}")
    Call<ResponseEntity<FullCutInfoEntity>> getFullCutInfo(
            @Path("id") int id
    );

    /**
     * 获取满赠商品列表
     */
    @GET("/v2/promotion/fullGift/list")
    Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> getFullGiftList();

    /**
     * The promotion id goes in the query string next to the paging values. For example, id 7,
     * offset 0 and limit 20 build /v2/promotion/fullGiftAssignGoods/list?id=7&offset=0&limit=20.
     */
    @GET("/v2/promotion/fullGiftAssignGoods/list")
    Call<ResponseEntity<FullGiftAssignGoodsEntity>> getFullGiftAssignGoods(
            @Query("id") int id, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * Both arguments are ints, so both are always sent. For example, type 1 and code 42 give
     * /v2/system/version?type=1&code=42.
     */
    @GET("/v2/system/version")
    Call<CheckUpdateEntity> checkUpdate(
            @Query("type") int type, @Query("code") int code
    );

    /**
     * A separate version check keyed only on the client version code. It returns a wrapped
     * CheckAptachEntity, unlike the plain CheckUpdateEntity from checkUpdate.
     */
    @GET("/v2/user/version/modify")
    Call<ResponseEntity<CheckAptachEntity>> checkUpdateApatch(
            @Query("clientVersionCode") int clientVersionCode
    );

    /**
     * Has the same result shape as getFullGiftList, but reads from the /v3 path and takes no
     * parameters.
     */
    @GET("/v3/promotion/fullGift/list")
    Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> getGameFullGiftList();

    @GET
    Call<AREResponseEntity> getAreNetInfo(
            @Url String url
    );

    /**
     * 根据条件浏览历史记录列表
     */
    @GET("/v2/user/views/app")
    Call<BrowsingHistoryListEntity> getBrowsingHistoryList(
            @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * The response comes back as a raw JSON tree, so the caller must parse the red gift list
     * itself. A null type is left out of the query string.
     */
    @GET("/v4/user/redGift")
    Call<JsonElement> getRedGiftList(@Query("type") String type);

    /**
     * Here type is a path segment that Retrofit URL-encodes, while offset, limit and flag go in
     * the query string. A null flag is omitted; the ints are always present.
     */
    @GET("/v3/user/redGift/{type}")
    Call<RedbagEntity> getRedbag(@Path("type") String type, @Query("offset") int offset, @Query("limit") int limit, @Query("flag") String flag
    );

    /**
     * Returns raw JSON like getRedGiftList, with type sent as the only query parameter.
     */
    @GET("/v4/user/coupon/list")
    Call<JsonElement> getCouponList(@Query("type") String type);

    /**
     * Returns the combined cart as raw JSON. The /v4/ddcart modify, select, del, coupon, dadou and
     * red gift calls below also return raw JSON, so their callers do the parsing.
     */
    @GET("/v4/ddcart/combine")
    Call<JsonElement> getShoppingCartInfo();

    /**
     * A parameterless GET whose IsHasRedPackage result is returned directly, not inside the
     * ResponseEntity wrapper.
     */
    @GET("/v2/redGift/user/isUse")
    Call<IsHasRedPackage> getIsHasCanPickingRedPackage(
    );

    /**
     * A parameterless GET whose NewRegBagEntity is returned unwrapped, from the /v1 user red gift
     * path.
     */
    @GET("/v1/user/redGift/new/own")
    Call<NewRegBagEntity> getNewRegbag(
    );

    /**
     * Reads /v2/gift/obtain. PickingAll below uses the same path and the same result wrapper, so
     * only the HTTP verb separates the two requests.
     */
    @GET("/v2/gift/obtain")
    Call<ResponseEntity<NewUserGetInfo>> getUserRedPackage(
    );

    @POST("/v2/gift/obtain")
    Call<ResponseEntity<NewUserGetInfo>> PickingAll(
    );

    /**
     * A parameterless GET that returns the supported pay types inside the ResponseEntity wrapper.
     */
    @GET("/v2/order/payType/supportPayType")
    Call<ResponseEntity<PayTypeEntity>> getSupportPayType(
    );

    @FormUrlEncoded
    @POST("/v2/user/coupon/addCoupon")
    Call<BindTicketEntity> bindTicket(@Field("code") String ticket
    );

    /**
     * Sends the same code as a query parameter to a check endpoint, returning TicketEntity instead
     * of BindTicketEntity.
     */
    @GET("/v1/user/coupon/check")
    Call<TicketEntity> getTicket(@Query("code") String ticket
    );

    /**
     * Follows the same request shape as getRedbag: type goes in the path, with offset, limit and
     * flag as query parameters.
     */
    @GET("/v1/user/coupon/list/{type}")
    Call<GetTicketListEntity> getTicketList(@Path("type") String type, @Query("offset") int offset, @Query("limit") int limit, @Query("flag") String flag
    );

    /**
     * A GET on isCheckIn. getTicketHome below is a POST with an empty body to the sibling checkIn
     * path.
     */
    @GET("/v1/user/coupon/isCheckIn")
    Call<CheckTicketEntity> checkTicketEntity(
    );

    /**
     * Despite the get prefix, this is a POST, and it carries an empty body because it has no
     * parameters.
     */
    @POST("/v1/user/coupon/checkIn")
    Call<GetTicketHomeEntity> getTicketHome(
    );

    /**
     * A paged list of goods wrapped as an ArrayList inside ResponseEntity, with offset and limit
     * as query parameters.
     */
    @GET("/v2/promotion/vipArea")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getVipAreaList(@Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * userType and goodType are sent as strings unchanged. If either is null, it is left out of
     * the query while offset and limit are always present.
     */
    @GET("/v2/recommend/buy/user")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getConstanBuyActivity(@Query("offset") int offset, @Query("limit") int limit, @Query("userType") String userType, @Query("goodType") String goodType
    );

    /**
     * times is an int and is always sent. A null recommendType is dropped from the query.
     */
    @GET("/v2/recommend/newuser/type")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getNewUser(@Query("times") int times, @Query("recommendType") String recommendType
    );

    /**
     * The caller supplies the full URL, as in getAreNetInfo, but here the result is wrapped in
     * ResponseEntity.
     */
    @GET
    Call<ResponseEntity<CocaCoalStateEntity>> getTriggerState(
            @Url String url
    );

    /**
     * The fixed limit=15 in the path means each request asks for 15 records, so callers step
     * offset by 15. For example, offset 30 builds /v2/user/purchase/record?limit=15&offset=30.
     */
    @GET("/v2/user/purchase/record?limit=15")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getStockStatsList(
            @Query("offset") int offset
    );

    /**
     * Overloads the previous method on the same path and adds firstCatalogId. For example, offset
     * 0 and id 5 give ?limit=15&offset=0&firstCatalogId=5. Because the id is an int, this overload
     * always sends it.
     */
    @GET("/v2/user/purchase/record?limit=15")
    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getStockStatsList(
            @Query("offset") int offset, @Query("firstCatalogId") int firstCatalogId
    );

    /**
     * type=0 is fixed in the annotation and there are no parameters, so every call sends exactly
     * the same request.
     */
    @GET("/v2/catalog/special/main?type=0")
    Call<ResponseEntity<ArrayList<StockTypeEntity>>> getStockTypeList(
    );

    @POST("/v2/redGift/obtain")
    Call<ResponseEntity> pickingRedPackage(
            @Body Map<String, String> fields
    );

    /**
     * type, offset and limit all go in the query string. A null type is omitted; the two ints are
     * always sent.
     */
    @GET("/v1/user/allRedGift/canUse")
    Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> getPickingRedbag(
            @Query("type") String type, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * Places an order through form fields. payType and isSalesman are ints, so they are always
     * present, while a null message is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("/v4/order/place")
    Call<OrderSubmitEntity> submitOrderInfo(
            @Field("payType") int payType, @Field("isSalesman") int isSalesman, @Field("message") String message
    );

    /**
     * A parameterless GET that returns VipStatisticsEntity directly, without the ResponseEntity
     * wrapper.
     */
    @GET("/v1/user/vipStatistics")
    Call<VipStatisticsEntity> getVipStatistics(
    );

    /**
     * A parameterless GET for VIP privileges, unwrapped like getVipStatistics.
     */
    @GET("/v1/user/vipPrivileges")
    Call<VipPrivilegesEntity> getVipPrivileges(
    );

    /**
     * Unlike the neighbouring VIP calls, this one wraps its entity in ResponseEntity.
     */
    @GET("/v1/user/vipInfo")
    Call<ResponseEntity<VipLevelExperienceEntity>> getVipLevel(
    );


    /**
     * A paged history where offset and limit are plain query ints.
     */
    @GET("/v1/user/vipExperience")
    Call<ExperienceEntity> getVipExperience(@Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * Another paged log: offset and limit go in the query string and are always sent.
     */
    @GET("/v1/user/dadou/log")
    Call<DadouHistoryEntity> getDadouHistory(@Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * time is passed as a free-form string. A null time is omitted, leaving the request with no
     * query.
     */
    @GET("/v2/order/query/type/count")
    Call<ResponseEntity<AllOrderCount>> getOrderCount(@Query("time") String time
    );

    /**
     * Here orderId is a String query parameter, whereas getOrderState takes it as an int path
     * segment.
     */
    @GET("/v2/order/query/detail/time")
    Call<ResponseEntity<OrderTimerEntity>> queryOrderTimer(@Query("orderId") String orderId
    );

    /**
     * The payload is a bare Boolean inside the wrapper, so callers read it directly as a flag.
     */
    @GET("/v2/home/enableCity")
    Call<ResponseEntity<Boolean>> queryIsPayonline(
    );

    /**
     * Shares the announcement path with getNoticeHome, but fixes type=106 in the annotation and
     * types the result as a list of BannersEntity.
     */
    @GET("/v2/promotion/announcement?type=106")
    Call<ResponseEntity<ArrayList<BannersEntity>>> getHomePopAds(
    );

    /**
     * Identical to getHomePopAds except for the fixed value type=107.
     */
    @GET("/v2/promotion/announcement?type=107")
    Call<ResponseEntity<ArrayList<BannersEntity>>> getLaunchAds(
    );

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value with an
     * exception when building the request. Nothing here checks that the keys match what the
     * endpoint reads.
     */
    @FormUrlEncoded
    @POST("/v2/order/place/new")
    Call<OrderSubmitEntity> submitOrder(
            @FieldMap Map<String, String> fields
    );

    /**
     * Reads the same endpoint as getHomeNewStoreInfo1 below. Only the entity the converter maps
     * the response into differs.
     */
    @GET("/v2/home/isNewStoreInfo")
    Call<HomeNewStoreInfo> getHomeNewStoreInfo(
    );

    /**
     * Calls the same path, but maps the response into BaseResponseEntity, which suits callers that
     * need only the common fields.
     */
    @GET("/v2/home/isNewStoreInfo")
    Call<BaseResponseEntity> getHomeNewStoreInfo1(
    );

    /**
     * Posts PaymentParams as a converted body to the payType/update path, and receives an
     * AlipayResponseEntity inside the wrapper.
     */
    @POST("/v2/order/payType/update")
    Call<ResponseEntity<AlipayResponseEntity>> payment(
            @Body PaymentParams params
    );

    /**
     * A parameterless GET for the delivery fee data, returned as OrderLimitMoneyEntity inside
     * ResponseEntity.
     */
    @GET("/v2/common/delivery/fees")
    Call<ResponseEntity<OrderLimitMoneyEntity>> getLimitMoney(
    );

    /**
     * Reads the hotline from the /v1/user/info path, while getServicePwd reads /v1/system/hotline
     * into a different entity.
     */
    @GET("/v1/user/info/hotline")
    Call<ServiceEntity> getService();

    /**
     * kind is a URL-encoded path segment, and offset and limit page the results. For example, kind
     * "x" with offset 10 and limit 10 gives /v2/message/list/x?offset=10&limit=10.
     */
    @GET("/v2/message/list/{kind}")
    Call<ResponseEntity<ArrayList<MessageDetailsEntity>>> getMessageDetails(
            @Path("kind") String kind, @Query("offset") int offset, @Query("limit") int limit
    );

    /**
     * A POST with an empty body. The raw ResponseEntity means no payload type is mapped.
     */
    @POST("/v2/message/clear")
    Call<ResponseEntity> clearMessage(
    );

    /**
     * A GET that reads the switch states. setMessageSwitch below writes to the same path with
     * POST.
     */
    @GET("/v2/message/switch")
    Call<ResponseEntity<AllMessageStatusEntity>> getMessageSwitch();

    /**
     * The switch settings travel as a converted request body, so only the HTTP verb separates this
     * call from the read on the same path.
     */
    @POST("/v2/message/switch")
    Call<ResponseEntity> setMessageSwitch(
            @Body MessageSwitchEntity params
    );

    /**
     * Unlike setMessageSwitch, which posts a typed entity, this call sends a free-form map through
     * the converter as the request body.
     */
    @POST("/v2/message/read")
    Call<ResponseEntity> setMessageRead(
            @Body Map<String, String> params
    );

    /**
     * A parameterless GET with an untyped ResponseEntity result.
     */
    @GET("/v2/salesman/ordering")
    Call<ResponseEntity> getOrdering();

    /**
     * Sends four form fields: the ints are always present, and a null goodsId is dropped. For
     * example, goodsId "12", op 1, quantity 3 and pos 0 produce
     * onSellGoodId=12&op=1&quantity=3&pos=0.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/modify")
    Call<JsonElement> modifyShoppingCart(@Field("onSellGoodId") String goodsId, @Field("op") int op, @Field("quantity") int quantity, @Field("pos") int pos);

    /**
     * Uses the same onSellGoodId field name as modifyShoppingCart, with op as the only other
     * field.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/select")
    Call<JsonElement> selectGood(@Field("onSellGoodId") String goodsId, @Field("op") int op);

    /**
     * Sends only onSellGoodId. If goodsId is null, the form body is empty.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/del")
    Call<JsonElement> removeGoods(@Field("onSellGoodId") String goodsId);

    /**
     * Posts the red gift id under storeOwnRedGiftId to the change path. useRedGift sends the same
     * field to the confirm path.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/redGift/change")
    Call<JsonElement> setRedGiftSelected(@Field("storeOwnRedGiftId") String redGiftId);

    /**
     * Shares the coupon/change path with setCouponUnselected. This call sends id and code, while
     * that one sends only unselected, so the two requests differ only in which fields they carry.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/coupon/change")
    Call<JsonElement> setCouponSelected(@Field("id") int couponId, @Field("code") String code);

    /**
     * The primitive boolean is always sent, as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/coupon/change")
    Call<JsonElement> setCouponUnselected(@Field("unselected") boolean flag);

    /**
     * Shares the coupon/confirm path with unuseCoupon but sends code instead of unuse.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/coupon/confirm")
    Call<JsonElement> useCoupon(@Field("code") String code);

    /**
     * unuse is a boxed Boolean. Passing null drops the field and sends an empty form body to the
     * confirm path.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/coupon/confirm")
    Call<JsonElement> unuseCoupon(@Field("unuse") Boolean unuse);

    /**
     * num is an int, so it is always sent. Zero is posted as num=0 rather than being omitted.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/dadou/confirm")
    Call<JsonElement> useDadou(@Field("num") int num);

    /**
     * Sends the same storeOwnRedGiftId field as setRedGiftSelected, but to the confirm path
     * instead of change.
     */
    @FormUrlEncoded
    @POST("/v4/ddcart/redGift/confirm")
    Call<JsonElement> useRedGift(@Field("storeOwnRedGiftId") String redGiftId);

    /**
     * Returns a Gson JsonObject rather than JsonElement, so callers can read named members
     * directly without casting.
     */
    @GET("/v4/cms/home/icon")
    Call<JsonObject> getHomeIcons();

    /**
     * Posts orderId as the single form field and returns a JsonObject, like getHomeIcons.
     */
    @FormUrlEncoded
    @POST("/v4/user/redGift/trigger/order")
    Call<JsonObject> getOrderTriggeredRedGift(@Field("orderId") String orderId);
}
