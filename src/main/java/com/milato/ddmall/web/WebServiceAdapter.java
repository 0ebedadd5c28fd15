/*
 * Wraps every call of a WebService in an OkCallAdapter while exposing the same WebService
 * interface, so code that holds a WebService gets adapted Calls without any change on its side.
 * The adapter is built around a delegate impl. Each interface method passes its arguments
 * unchanged to the matching impl method, which produces the Call. That Call is then given to a new
 * OkCallAdapter, and the adapter is returned in its place. The only shared state is the impl
 * reference, set in the constructor and read by every method, so one adapter forwards all traffic
 * to the same delegate.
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
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Implements WebService by holding another WebService rather than by extending one, so it can wrap
 * any implementation of the interface, including another WebServiceAdapter.
 */
public class WebServiceAdapter implements WebService {

    /**
     * Delegate that builds each real Call; no method in this class reassigns it after
     * construction, so every request made through one adapter goes to the same WebService
     * instance.
     */
    private WebService impl;

    /**
     * Stores impl without a null check: a null delegate is accepted here and only fails, with a
     * NullPointerException, when the first forwarding method dereferences it. Passing another
     * WebServiceAdapter is allowed and wraps each Call twice.
     */
    public WebServiceAdapter(WebService impl) {
        this.impl = impl;
    }

    /**
     * Pattern shared by every method below: ask impl for its Call, then wrap it. The diamond lets
     * the compiler take OkCallAdapter's type argument from the declared return type, so a
     * Call<UserLogin> from impl is returned as Call<UserLogin>.
     */
    @Override
    public Call<UserLogin> getToken(@Body LoginParams params) {
        return new OkCallAdapter<>(impl.getToken(params));
    }

    /**
     * Returns a ResponseEntity with a String payload; the wrapper changes only which Call object
     * the caller holds, not the payload type the delegate declared.
     */
    @Override
    public Call<ResponseEntity<String>> login(@Body LoginUserParams params) {
        return new OkCallAdapter<>(impl.login(params));
    }

    @Override
    public Call<ResponseEntity<String>> login1(@Url String url, @Body LoginUserParams params) {
        return new OkCallAdapter<>(impl.login1(url, params));
    }

    @Override
    public Call<ResponseEntity<HomeInfoEntity>> getHomeInfo() {
        return new OkCallAdapter<>(impl.getHomeInfo());
    }

    /**
     * getHomeNewStoreInfo and getHomeNewStoreInfo1 differ only in the result type they declare,
     * HomeNewStoreInfo versus BaseResponseEntity; which one to call depends on which shape the
     * caller wants to read.
     */
    @Override
    public Call<HomeNewStoreInfo> getHomeNewStoreInfo() {
        return new OkCallAdapter<>(impl.getHomeNewStoreInfo());
    }

    @Override
    public Call<BaseResponseEntity> getHomeNewStoreInfo1() {
        return new OkCallAdapter<>(impl.getHomeNewStoreInfo1());
    }

    @Override
    public Call<CatalogHomeEntity> getCatalog() {
        return new OkCallAdapter<>(impl.getCatalog());
    }

    /**
     * Banner lists come back as a ResponseEntity holding an ArrayList, so an empty list and a
     * missing payload are different cases for the caller to check.
     */
    @Override
    public Call<ResponseEntity<ArrayList<BannersEntity>>> getHomePopAds() {
        return new OkCallAdapter<>(impl.getHomePopAds());
    }

    @Override
    public Call<ResponseEntity<ArrayList<BannersEntity>>> getLaunchAds() {
        return new OkCallAdapter<>(impl.getLaunchAds());
    }

    @Override
    public Call<HomeImageEntity> getHomeImage() {
        return new OkCallAdapter<>(impl.getHomeImage());
    }


    /**
     * Paged request: offset and limit go through without range checks, so a negative offset or a
     * zero limit reaches impl unchanged and the server decides what such values mean. The same
     * holds for every offset and limit pair below.
     */
    @Override
    public Call<GoodsInfoEntity> getPromotion(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getPromotion(offset, limit));
    }

    @Override
    public Call<CatalogEntity> getCatalogGoods() {
        return new OkCallAdapter<>(this.impl.getCatalogGoods());
    }

    /**
     * Brand list paging follows the same offset and limit passthrough; the result is a
     * BrandResultEntity rather than the GoodsInfoEntity that most goods lists here return.
     */
    @Override
    public Call<BrandResultEntity> getBrandList(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getBrandList(offset, limit));
    }

    @Override
    public Call<GoodsInfoEntity> getRecomendList(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getRecomendList(offset, limit));
    }

    @Override
    public Call<GoodsInfoEntity> getInterestList(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getInterestList(offset, limit));
    }

    @Override
    public Call<GoodsInfoEntity> getCatalogSecond(@Path("type") String pathway, @Path("id") int goodsId, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getCatalogSecond(pathway, goodsId, offset, limit));
    }

    @Override
    public Call<NoticeHomeEntity> getNoticeHome() {
        return new OkCallAdapter<>(this.impl.getNoticeHome());
    }

    /**
     * The goods id is an int that fills the id path segment; in Retrofit path values are
     * URL-encoded by default, though an int needs no escaping.
     */
    @Override
    public Call<GoodsInfoEntity> getGoodsInfo(@Path("id") int goodsId) {
        return new OkCallAdapter<>(this.impl.getGoodsInfo(goodsId));
    }

    /**
     * The keyword is forwarded as given, including an empty or null string; nothing here trims it
     * or checks its length before impl builds the request.
     */
    @Override
    public Call<GoodsInfoEntity> getSearchList(@Query("keyWord") String keyWord, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getSearchList(keyWord, offset, limit));
    }

    /**
     * checkSignIn and signIn work as a pair: the first asks for the sign-in state, the second
     * posts SignInParams as the request body.
     */
    @Override
    public Call<CheckSignInEntity> checkSignIn() {
        return new OkCallAdapter<>(this.impl.checkSignIn());
    }

    @Override
    public Call<SignInEntity> signIn(@Body SignInParams signInParams) {
        return new OkCallAdapter<>(this.impl.signIn(signInParams));
    }

    /**
     * getOrderAll and getOrderOther take the same four arguments and return the same OrderEntity;
     * only the delegate method called differs, so choosing between them chooses the endpoint. The
     * state and orderType values are plain ints with no range check here.
     */
    @Override
    public Call<OrderEntity> getOrderAll(@Query("offset") int offset, @Query("limit") int limit, @Query("state") int orderState,
                                         @Query("orderType") int orderType) {
        return new OkCallAdapter<>(this.impl.getOrderAll(offset, limit, orderState, orderType));
    }

    @Override
    public Call<OrderEntity> getOrderOther(@Query("offset") int offset, @Query("limit") int limit, @Query("state") int orderState,
                                           @Query("orderType") int orderType) {
        return new OkCallAdapter<>(this.impl.getOrderOther(offset, limit, orderState, orderType));
    }

    /**
     * Order list without state or type filters: only offset and limit are forwarded.
     */
    @Override
    public Call<OrderEntity> getOrderLive(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getOrderLive(offset, limit));
    }

    /**
     * The order id is a String here and in queryOrderTimer and getOrderTriggeredRedGift, while
     * cancelOrder and getOrderState take it as an int, so a caller holding one form must convert
     * it before picking a method.
     */
    @Override
    public Call<OrderInfoEntity> getOrderInfo(@Query("orderId") String orderId) {
        return new OkCallAdapter<>(this.impl.getOrderInfo(orderId));
    }

    @Override
    public Call<AccountInfoEntity> getAccountInfo() {
        return new OkCallAdapter<>(this.impl.getAccountInfo());
    }

    /**
     * The CartUpdateParams object goes to impl as the request body; this method neither reads nor
     * changes it.
     */
    @Override
    public Call<CartUpdateEntity> getCartUpdate(@Body CartUpdateParams cartUpdate) {
        return new OkCallAdapter<>(this.impl.getCartUpdate(cartUpdate));
    }

    @Override
    public Call<CartListEntity> getCartListNormal() {
        return new OkCallAdapter<>(this.impl.getCartListNormal());
    }

    /**
     * Declares the raw ResponseEntity type with no type argument, so the payload is untyped for
     * the caller and any cast happens on the caller's side, unchecked by the compiler.
     */
    @Override
    public Call<ResponseEntity> getCartListAmount() {
        return new OkCallAdapter<>(this.impl.getCartListAmount());
    }

    /**
     * getCartListNormal, getCartList and getFaceShoppingGoods all return CartListEntity and take
     * no arguments; they differ only in which delegate method builds the Call.
     */
    @Override
    public Call<CartListEntity> getCartList() {
        return new OkCallAdapter<>(this.impl.getCartList());
    }

    @Override
    public Call<CartListEntity> getFaceShoppingGoods() {
        return new OkCallAdapter<>(this.impl.getFaceShoppingGoods());
    }

    /**
     * redType fills the type path segment and flag is a query value; both Strings are forwarded
     * without checks, so a null flag reaches impl as null.
     */
    @Override
    public Call<RedbagEntity> getRedbag(@Path("type") String redType, @Query("offset") int offset, @Query("limit") int limit, @Query("flag") String flag) {
        return new OkCallAdapter<>(this.impl.getRedbag(redType, offset, limit, flag));
    }

    /**
     * The ticket code is sent as the query value named code; getTicketList and bindTicket are the
     * other ticket calls, bindTicket sending its code as a form field instead.
     */
    @Override
    public Call<TicketEntity> getTicket(@Query("code") String ticketCode) {
        return new OkCallAdapter<>(this.impl.getTicket(ticketCode));
    }

    @Override
    public Call<QRCodeEntity> getQRCode() {
        return new OkCallAdapter<>(this.impl.getQRCode());
    }

    @Override
    public Call<FeedbackEntity> feedback(@Body FeedbackParams feedbackJson) {
        return new OkCallAdapter<>(this.impl.feedback(feedbackJson));
    }

    /**
     * The caller's map object itself is passed on, not a copy, so entries added to it after this
     * call but before impl reads it could still end up in the request.
     */
    @Override
    public Call<OrderSubmitEntity> submitOrder(@FieldMap Map<String, String> orderMap) {
        return new OkCallAdapter<>(this.impl.submitOrder(orderMap));
    }

    /**
     * Same map argument and same OrderSubmitEntity result as submitOrder, and the same map is
     * forwarded as is; only the delegate method differs.
     */
    @Override
    public Call<OrderSubmitEntity> ordersPlace(@FieldMap Map<String, String> orderMap) {
        return new OkCallAdapter<>(this.impl.ordersPlace(orderMap));
    }

    /**
     * Mixes a path value and a form field: orderId is an int that fills the orderId path segment,
     * and reason is sent as a form field named reason.
     */
    @Override
    public Call<OrderCancelEntity> cancelOrder(@Path("orderId") int orderId, @Field("reason") String reason) {
        return new OkCallAdapter<>(this.impl.cancelOrder(orderId, reason));
    }

    @Override
    public Call<NoticeInfoEntity> getNoticeInfo(@Path("id") int newsId) {
        return new OkCallAdapter<>(this.impl.getNoticeInfo(newsId));
    }

    @Override
    public Call<ServiceEntity> getService() {
        return new OkCallAdapter<>(this.impl.getService());
    }

    @Override
    public Call<ServicePwdEntity> getServicePwd() {
        return new OkCallAdapter<>(this.impl.getServicePwd());
    }

    /**
     * Posts DeviceRegParams as the body; the DeviceRegEntity result comes straight from impl.
     */
    @Override
    public Call<DeviceRegEntity> regDevice(@Body DeviceRegParams regJson) {
        return new OkCallAdapter<>(this.impl.regDevice(regJson));
    }

    /**
     * Paged message list; getMessageInfo then takes one message id as a String query value.
     */
    @Override
    public Call<MessageListEntity> getMessageList(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getMessageList(offset, limit));
    }

    @Override
    public Call<MessageInfoEntity> getMessageInfo(@Query("messageId") String messageId) {
        return new OkCallAdapter<>(this.impl.getMessageInfo(messageId));
    }

    /**
     * type and code are both ints sent as query values; checkUpdateApatch sends its single int
     * under the query name clientVersionCode instead.
     */
    @Override
    public Call<CheckUpdateEntity> checkUpdate(@Query("type") int type, @Query("code") int code) {
        return new OkCallAdapter<>(this.impl.checkUpdate(type, code));
    }

    @Override
    public Call<ResponseEntity<CheckAptachEntity>> checkUpdateApatch(@Query("clientVersionCode") int code) {
        return new OkCallAdapter<>(this.impl.checkUpdateApatch(code));
    }

    @Override
    public Call<NewMessageEntity> getNewMessage() {
        return new OkCallAdapter<>(this.impl.getNewMessage());
    }

    @Override
    public Call<NewRegBagEntity> getNewRegbag() {
        return new OkCallAdapter<>(this.impl.getNewRegbag());
    }

    /**
     * Same shape as getRedbag: a type path segment, paging, and a flag query value, all forwarded
     * in that order.
     */
    @Override
    public Call<GetTicketListEntity> getTicketList(@Path(value = "type") String type,
                                                   @Query("offset") int offset, @Query("limit") int limit, @Query(value = "flag") String flag) {
        return new OkCallAdapter<>(this.impl.getTicketList(type, offset, limit, flag));
    }

    @Override
    public Call<CheckTicketEntity> checkTicketEntity() {
        return new OkCallAdapter<>(this.impl.checkTicketEntity());
    }

    @Override
    public Call<GetTicketHomeEntity> getTicketHome() {
        return new OkCallAdapter<>(this.impl.getTicketHome());
    }

    /**
     * The argument named authInfo is sent under the form field name version; the request carries
     * the name in the annotation, not the Java parameter name.
     */
    @Override
    public Call<LoginRegistEntity> loginRegist(@Field("version") String authInfo) {
        return new OkCallAdapter<>(this.impl.loginRegist(authInfo));
    }

    /**
     * The code is sent as a form field named code; an empty string is forwarded like any other
     * value.
     */
    @Override
    public Call<BindTicketEntity> bindTicket(@Field("code") String code) {
        return new OkCallAdapter<>(this.impl.bindTicket(code));
    }

    @Override
    public Call<CheckNewEntity> checkNew() {
        return new OkCallAdapter<>(this.impl.checkNew());
    }

    /**
     * Barcode lookup with paging; the barcode string is forwarded unchanged, so leading zeros in
     * it are kept.
     */
    @Override
    public Call<GoodsInfoEntity> getBarCodeList(@Query("barCode") String barCode, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getBarCodeList(barCode, offset, limit));
    }

    /**
     * getFullCutInfo and getFullCutList share the same int id in the path: the first returns the
     * promotion details, the second the paged goods under it.
     */
    @Override
    public Call<ResponseEntity<FullCutInfoEntity>> getFullCutInfo(@Path("id") int id) {
        return new OkCallAdapter<>(this.impl.getFullCutInfo(id));
    }

    @Override
    public Call<GoodsInfoEntity> getFullCutList(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getFullCutList(id, offset, limit));
    }

    @Override
    public Call<EvaluateLabelEntity> getLaybelList() {
        return new OkCallAdapter<>(this.impl.getLaybelList());
    }

    /**
     * The id fills the id path segment; the CommentQuaryEntity result comes straight from impl.
     */
    @Override
    public Call<CommentQuaryEntity> getCommentQuary(@Path("id") int id) {
        return new OkCallAdapter<>(this.impl.getCommentQuary(id));
    }


    /**
     * Posts OrderCommentParams as the body; getLaybelList supplies the label list used alongside
     * it.
     */
    @Override
    public Call<EvaluateEntity> orderComment(@Body OrderCommentParams orderComment) {
        return new OkCallAdapter<>(this.impl.orderComment(orderComment));
    }

    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getVipAreaList(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getVipAreaList(offset, limit));
    }

    /**
     * getVipLevel, getVipPrivileges and getVipStatistics take no arguments; getVipExperience adds
     * offset and limit for a paged history.
     */
    @Override
    public Call<ResponseEntity<VipLevelExperienceEntity>> getVipLevel() {
        return new OkCallAdapter<>(this.impl.getVipLevel());
    }


    @Override
    public Call<ExperienceEntity> getVipExperience(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getVipExperience(offset, limit));
    }

    @Override
    public Call<VipPrivilegesEntity> getVipPrivileges() {
        return new OkCallAdapter<>(this.impl.getVipPrivileges());
    }

    @Override
    public Call<VipStatisticsEntity> getVipStatistics() {
        return new OkCallAdapter<>(this.impl.getVipStatistics());
    }

    /**
     * Paged history in the same offset and limit form as the other list calls.
     */
    @Override
    public Call<DadouHistoryEntity> getDadouHistory(@Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getDadouHistory(offset, limit));
    }

    @Override
    public Call<OnSaleSuitEntity> getGoodsPackageInfo(@Path("id") int goodsId) {
        return new OkCallAdapter<>(this.impl.getGoodsPackageInfo(goodsId));
    }

    @Override
    public Call<HotGoodsEntity> getHotGoods(@Path("id") int id) {
        return new OkCallAdapter<>(this.impl.getHotGoods(id));
    }

    /**
     * getFlashTimes returns the time slots; getFlashGoods then takes one slot id as a path value
     * plus paging.
     */
    @Override
    public Call<FlashTimeListEntity> getFlashTimes() {
        return new OkCallAdapter<>(this.impl.getFlashTimes());
    }

    @Override
    public Call<FlashGoodsInfoEntity> getFlashGoods(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getFlashGoods(id, offset, limit));
    }

    /**
     * The argument named brand_city_ID is sent as the query value brandCityId; getBrandOfferList
     * sends the same kind of id as a path segment named brandCityId instead.
     */
    @Override
    public Call<GoodsInfoEntity> getBrandDetails(@Query("brandCityId") int brand_city_ID, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getBrandDetails(brand_city_ID, offset, limit));
    }

    /**
     * The order id here is an int path value, unlike getOrderInfo's String query value.
     */
    @Override
    public Call<OrderStateEntity> getOrderState(@Path("orderId") int orderId) {
        return new OkCallAdapter<>(this.impl.getOrderState(orderId));
    }

    /**
     * The target address comes from the caller, as in login1, and RequestChangePwd is posted as
     * the body; the result type LoginRegistEntity is shared with loginRegist.
     */
    @Override
    public Call<LoginRegistEntity> changePwd(@Url String url, @Body RequestChangePwd passwordsOld) {
        return new OkCallAdapter<>(this.impl.changePwd(url, passwordsOld));
    }

    @Override
    public Call<ResponseEntity<SpecicalModel>> getSpecial(@Path("id") int id) {
        return new OkCallAdapter<>(this.impl.getSpecial(id));
    }

    @Override
    public Call<ResponseEntity<OrderLimitMoneyEntity>> getLimitMoney() {
        return new OkCallAdapter<>(this.impl.getLimitMoney());
    }

    /**
     * The argument named channel is sent as the query value type; callers must pass it third,
     * after offset and limit.
     */
    @Override
    public Call<GoodsInfoEntity> getSalePromotions(@Query("offset") int offset, @Query("limit") int limit, @Query("type") String channel) {
        return new OkCallAdapter<>(this.impl.getSalePromotions(offset, limit, channel));
    }

    /**
     * onSaleType is a plain int query value with no range check here.
     */
    @Override
    public Call<GoodsInfoEntity> getGoodsList(@Query("offset") int offset, @Query("limit") int limit, @Query("onSaleType") int onSaleType) {
        return new OkCallAdapter<>(this.impl.getGoodsList(offset, limit, onSaleType));
    }

    /**
     * The argument named orderId fills the id path segment, then offset and limit follow as query
     * values.
     */
    @Override
    public Call<GoodsInfoEntity> getAgainBuyList(@Path("id") int orderId, @Query("offset") int offset, @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getAgainBuyList(orderId, offset, limit));
    }

    @Override
    public Call<BrandOfferPopupEntity> getBrandOfferPopup() {
        return new OkCallAdapter<>(this.impl.getBrandOfferPopup());
    }

    @Override
    public Call<GoodsInfoEntity> getBrandOfferList(@Path("brandCityId") int brandCityId) {
        return new OkCallAdapter<>(this.impl.getBrandOfferList(brandCityId));
    }

    @Override
    public Call<ResponseEntity<MessageCountEntity>> getMessageNew() {
        return new OkCallAdapter<>(this.impl.getMessageNew());
    }

    @Override
    public Call<SearchEntity> getSearchData(@Query("type") int type) {
        return new OkCallAdapter<>(this.impl.getSearchData(type));
    }

    /**
     * Posts StarkNoticeIdParams as the body; the method name says set while the result type is
     * StarkNoticeEntity.
     */
    @Override
    public Call<StarkNoticeEntity> setStockNotice(@Body StarkNoticeIdParams starkNoticeIdJson) {
        return new OkCallAdapter<>(this.impl.setStockNotice(starkNoticeIdJson));
    }

    /**
     * kind fills the kind path segment, and the argument named pageSize is sent as the query value
     * limit.
     */
    @Override
    public Call<ResponseEntity<ArrayList<MessageDetailsEntity>>> getMessageDetails(@Path("kind") String kind, @Query("offset") int offset, @Query("limit") int pageSize) {
        return new OkCallAdapter<>(this.impl.getMessageDetails(kind, offset, pageSize));
    }

    /**
     * setMessageRead and pickingRedPackage post a caller-built Map as the whole body; the map is
     * forwarded as the same object, not copied here.
     */
    @Override
    public Call<ResponseEntity> setMessageRead(@Body Map<String, String> map) {
        return new OkCallAdapter<>(this.impl.setMessageRead(map));
    }

    /**
     * Posts a MessageSwitchEntity as the body; getMessageSwitch reads the settings back as an
     * AllMessageStatusEntity.
     */
    @Override
    public Call<ResponseEntity> setMessageSwitch(@Body MessageSwitchEntity msgSwitchJson) {
        return new OkCallAdapter<>(this.impl.setMessageSwitch(msgSwitchJson));
    }

    @Override
    public Call<ResponseEntity> clearMessage() {
        return new OkCallAdapter<>(this.impl.clearMessage());
    }

    @Override
    public Call<ResponseEntity<AllMessageStatusEntity>> getMessageSwitch() {
        return new OkCallAdapter<>(this.impl.getMessageSwitch());
    }

    /**
     * getFullGiftList and getGameFullGiftList share one result type and take no arguments; only
     * the delegate method differs.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> getFullGiftList() {
        return new OkCallAdapter<>(this.impl.getFullGiftList());
    }

    @Override
    public Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> getGameFullGiftList() {
        return new OkCallAdapter<>(this.impl.getGameFullGiftList());
    }

    /**
     * Here type is a query value, whereas getRedbag sends its type as a path segment, so the two
     * red-gift list calls are not interchangeable.
     */
    @Override
    public Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> getPickingRedbag(@Query("type") String type,
                                                                                         @Query("offset") int offset,
                                                                                         @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getPickingRedbag(type, offset, limit));
    }

    @Override
    public Call<ResponseEntity> pickingRedPackage(@Body Map<String, String> map) {
        return new OkCallAdapter<>(this.impl.pickingRedPackage(map));
    }

    /**
     * time is a String query value; no date parsing or format check happens here.
     */
    @Override
    public Call<ResponseEntity<AllOrderCount>> getOrderCount(@Query("time") String time) {
        return new OkCallAdapter<>(this.impl.getOrderCount(time));
    }


    /**
     * The argument named time is sent as the query value times, and type as recommendType.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getNewUser(@Query("times") int time,
                                                                       @Query("recommendType") String type) {
        return new OkCallAdapter<>(this.impl.getNewUser(time, type));
    }

    @Override
    public Call<ResponseEntity<UserOff>> getUserSpecialOff() {
        return new OkCallAdapter<>(this.impl.getUserSpecialOff());
    }

    /**
     * getUserRedPackage and PickingAll both return a NewUserGetInfo payload and take no arguments.
     */
    @Override
    public Call<ResponseEntity<NewUserGetInfo>> getUserRedPackage() {
        return new OkCallAdapter<>(this.impl.getUserRedPackage());
    }

    @Override
    public Call<ResponseEntity<NewUserGetInfo>> PickingAll() {
        return new OkCallAdapter<>(this.impl.PickingAll());
    }

    /**
     * Overload with firstCatalogId; Java picks between the two getStockStatsList methods by
     * argument count, so passing one int selects the version without the catalog id.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getStockStatsList(@Query("offset") int offset,
                                                                              @Query("firstCatalogId") int firstCatalogId) {
        return new OkCallAdapter<>(this.impl.getStockStatsList(offset, firstCatalogId));
    }

    /**
     * Overload without firstCatalogId and without limit: only the offset is forwarded.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getStockStatsList(@Query("offset") int offset) {
        return new OkCallAdapter<>(this.impl.getStockStatsList(offset));
    }

    @Override
    public Call<ResponseEntity<ArrayList<StockTypeEntity>>> getStockTypeList() {
        return new OkCallAdapter<>(this.impl.getStockTypeList());
    }


    /**
     * The argument named pageSize is sent as the query value limit, matching getMessageDetails.
     */
    @Override
    public Call<BrowsingHistoryListEntity> getBrowsingHistoryList(@Query("offset") int offset,
                                                                  @Query("limit") int pageSize) {
        return new OkCallAdapter<>(this.impl.getBrowsingHistoryList(offset, pageSize));
    }

    /**
     * userType and type are Strings sent as userType and goodType; since both are Strings,
     * swapping them compiles but sends the wrong values.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getConstanBuyActivity(@Query("offset") int offset,
                                                                                  @Query("limit") int pageSize,
                                                                                  @Query("userType") String userType,
                                                                                  @Query("goodType") String type) {
        return new OkCallAdapter<>(this.impl.getConstanBuyActivity(offset, pageSize, userType, type));
    }


    @Override
    public Call<IsHasRedPackage> getIsHasCanPickingRedPackage() {
        return new OkCallAdapter<>(this.impl.getIsHasCanPickingRedPackage());
    }


    @Override
    public Call<ResponseEntity> getOrdering() {
        return new OkCallAdapter<>(this.impl.getOrdering());
    }


    /**
     * The int id is a query value here, not a path segment, followed by paging.
     */
    @Override
    public Call<ResponseEntity<FullGiftAssignGoodsEntity>> getFullGiftAssignGoods(@Query("id") int id,
                                                                                  @Query("offset") int offset,
                                                                                  @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getFullGiftAssignGoods(id, offset, limit));
    }

    /**
     * Posts PaymentParams as the body; the returned payload type is AlipayResponseEntity.
     */
    @Override
    public Call<ResponseEntity<AlipayResponseEntity>> payment(@Body PaymentParams pay) {
        return new OkCallAdapter<>(this.impl.payment(pay));
    }

    @Override
    public Call<ResponseEntity<OrderTimerEntity>> queryOrderTimer(@Query("orderId") String orderId) {
        return new OkCallAdapter<>(this.impl.queryOrderTimer(orderId));
    }

    /**
     * The payload is a boxed Boolean, so a caller that unboxes it must allow for null.
     */
    @Override
    public Call<ResponseEntity<Boolean>> queryIsPayonline() {
        return new OkCallAdapter<>(this.impl.queryIsPayonline());
    }


    @Override
    public Call<ResponseEntity<List<SaleInfoEntity>>> getStatisticsCount(@Query("offset") int offset,
                                                                         @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getStatisticsCount(offset, limit));
    }

    /**
     * Four query values in a fixed order: date as a String, then from, offset and limit as ints;
     * the three ints can be swapped by mistake without a compile error.
     */
    @Override
    public Call<ResponseEntity<SaleDetailEntity>> getStatisticsDetail(@Query("date") String date,
                                                                      @Query("from") int from,
                                                                      @Query("offset") int offset,
                                                                      @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getStatisticsDetail(date, from, offset, limit));
    }

    /**
     * getSupplierList filters by supplierId while getSupplier takes only paging; both return a
     * list of SupplierEntity.
     */
    @Override
    public Call<ResponseEntity<ArrayList<SupplierEntity>>> getSupplierList(@Query("offset") int offset,
                                                                           @Query("limit") int limit,
                                                                           @Query("supplierId") int supplierId) {
        return new OkCallAdapter<>(this.impl.getSupplierList(offset,limit,supplierId));
    }

    @Override
    public Call<ResponseEntity<ArrayList<SupplierEntity>>> getSupplier(@Query("offset") int offset,
                                                                           @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getSupplier(offset,limit));
    }

    /**
     * supplierId comes first here, before offset and limit, unlike getSupplierList where it comes
     * last.
     */
    @Override
    public Call<ResponseEntity<ArrayList<GoodsDataEntity>>> getSupplierGoodsList(@Query("supplierId") int supplierId,
                                                                                 @Query("offset") int offset,
                                                                                 @Query("limit") int limit) {
        return new OkCallAdapter<>(this.impl.getSupplierGoodsList(supplierId, offset, limit));
    }


    @Override
    public Call<ResponseEntity<ArrayList<SupplierPromotionEntity>>> getSupplierPromotionList(@Query("supplierId") int supplierId) {
        return new OkCallAdapter<>(this.impl.getSupplierPromotionList(supplierId));
    }


    @Override
    public Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> getSupplierRedGift(@Query("supplierId") int supplierId) {
        return new OkCallAdapter<>(this.impl.getSupplierRedGift(supplierId));
    }


    /**
     * getAreNetInfo and getTriggerState both take a full target address from the caller; it is
     * forwarded unchanged.
     */
    @Override
    public Call<AREResponseEntity> getAreNetInfo(@Url String url) {
        return new OkCallAdapter<>(this.impl.getAreNetInfo(url));
    }

    @Override
    public Call<ResponseEntity<PayTypeEntity>> getSupportPayType() {
        return new OkCallAdapter<>(this.impl.getSupportPayType());
    }

    @Override
    public Call<ResponseEntity<CocaCoalStateEntity>> getTriggerState(@Url String url) {
        return new OkCallAdapter<>(this.impl.getTriggerState(url));
    }


    /**
     * From here on the results are untyped Gson trees, JsonElement or JsonObject, so the caller
     * reads fields by name instead of through an entity class.
     */
    @Override
    public Call<JsonElement> getShoppingCartInfo() {
        return new OkCallAdapter<>(this.impl.getShoppingCartInfo());
    }


    /**
     * The parameters carry no annotations in this class; they are forwarded by position, and since
     * actionType, quantity and sourceType are all ints, a swapped order compiles and sends the
     * wrong values.
     */
    @Override
    public Call<JsonElement> modifyShoppingCart(String id, int actionType, int quantity, int sourceType) {
        return new OkCallAdapter<>(this.impl.modifyShoppingCart(id,actionType,quantity,sourceType));
    }


    /**
     * ids is a single String, so any list of several ids must already be joined into one value by
     * the caller.
     */
    @Override
    public Call<JsonElement> removeGoods(String ids) {
        return new OkCallAdapter<>(this.impl.removeGoods(ids));
    }


    /**
     * The same String ids form as removeGoods, plus an int selected flag.
     */
    @Override
    public Call<JsonElement> selectGood(String ids, int selected) {
        return new OkCallAdapter<>(this.impl.selectGood(ids,selected));
    }


    /**
     * getCouponList and getRedGiftList each take one String filter and return the raw JsonElement.
     */
    @Override
    public Call<JsonElement> getCouponList(String coupon_available) {
        return new OkCallAdapter<>(this.impl.getCouponList(coupon_available));
    }


    /**
     * couponId and couponCode are both sent; useCoupon then takes only the code.
     */
    @Override
    public Call<JsonElement> setCouponSelected(int couponId,String couponCode) {
        return new OkCallAdapter<>(this.impl.setCouponSelected(couponId,couponCode));
    }

    @Override
    public Call<JsonElement> useCoupon(String couponCode) {
        return new OkCallAdapter<>(this.impl.useCoupon(couponCode));
    }

    /**
     * Takes a boxed Boolean, so null is accepted here and reaches impl; setCouponUnselected takes
     * a primitive boolean instead and cannot receive null.
     */
    @Override
    public Call<JsonElement> unuseCoupon(Boolean selected) {
        return new OkCallAdapter<>(this.impl.unuseCoupon(selected));
    }


    @Override
    public Call<JsonElement> getRedGiftList(String coupon_avalid) {
        return new OkCallAdapter<>(this.impl.getRedGiftList(coupon_avalid));
    }


    @Override
    public Call<JsonElement> setRedGiftSelected(String coupon_code) {
        return new OkCallAdapter<>(this.impl.setRedGiftSelected(coupon_code));
    }

    /**
     * Same single coupon_code argument as setRedGiftSelected; only the delegate method differs.
     */
    @Override
    public Call<JsonElement> useRedGift(String coupon_code) {
        return new OkCallAdapter<>(this.impl.useRedGift(coupon_code));
    }

    /**
     * use is a plain int forwarded without a range check.
     */
    @Override
    public Call<JsonElement> useDadou(int use) {
        return new OkCallAdapter<>(this.impl.useDadou(use));
    }

    /**
     * Unlike its JsonElement neighbours this returns the typed OrderSubmitEntity, the same type as
     * submitOrder and ordersPlace; payType and useVoucher are ints and invoice_type a String.
     */
    @Override
    public Call<OrderSubmitEntity> submitOrderInfo(int payType, int useVoucher, String invoice_type) {
        return new OkCallAdapter<>(this.impl.submitOrderInfo(payType,useVoucher,invoice_type));
    }

    @Override
    public Call<JsonElement> setCouponUnselected(boolean selected) {
        return new OkCallAdapter<>(this.impl.setCouponUnselected(selected));
    }

    /**
     * Declared as JsonObject rather than JsonElement, so the caller gets object members directly;
     * the order id is a String here.
     */
    @Override
    public Call<JsonObject> getOrderTriggeredRedGift(String orderId) {
        return new OkCallAdapter<>(this.impl.getOrderTriggeredRedGift(orderId));
    }

    /**
     * Takes no arguments and, like getOrderTriggeredRedGift, returns a JsonObject from impl
     * wrapped in a new OkCallAdapter.
     */
    @Override
    public Call<JsonObject> getHomeIcons() {
        return new OkCallAdapter<>(this.impl.getHomeIcons());
    }
}
