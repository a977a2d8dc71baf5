/*
 * Declares the Retrofit contract for the app's backend, with one abstract method per HTTP endpoint
 * and each reply wrapped in the Response envelope. Retrofit builds the implementation at runtime.
 * A call returns either a Call, which does nothing until it is executed or enqueued, or an RxJava
 * Flowable, which sends the request when it is subscribed. The annotations decide where each
 * argument travels: URL query, path segment, form field, converter-serialized body or multipart
 * part. The methods share no state; the base URL, converters and call adapters all belong to the
 * Retrofit instance that creates the service.
 */
package com.pritera.android.microbusiness.data.net.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.data.local.db.Category;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.AdvertConfig;
import com.pritera.android.microbusiness.model.BankAccount;
import com.pritera.android.microbusiness.data.model.Buyer;
import com.pritera.android.microbusiness.data.model.BuyerList;
import com.pritera.android.microbusiness.data.model.BuyerOrderStatics;
import com.pritera.android.microbusiness.data.model.CalcMultipleProductPremium;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.model.Credit;
import com.pritera.android.microbusiness.data.model.FreightUpdate;
import com.pritera.android.microbusiness.data.model.GiftRules;
import com.pritera.android.microbusiness.data.model.HomeIcon;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.data.model.InviteChildUserNumber;
import com.pritera.android.microbusiness.data.model.MultiOrderUpload;
import com.pritera.android.microbusiness.data.model.Notice;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.OrderReport;
import com.pritera.android.microbusiness.data.model.PayInfo;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.ProductNames;
import com.pritera.android.microbusiness.data.model.Profix;
import com.pritera.android.microbusiness.data.model.Profix2;
import com.pritera.android.microbusiness.data.model.RefreshShoppingCart;
import com.pritera.android.microbusiness.data.model.RemindDot;
import com.pritera.android.microbusiness.data.model.ReqCheckCloudWarehouse;
import com.pritera.android.microbusiness.data.model.ReqCheckGiftRule;
import com.pritera.android.microbusiness.data.model.ReqConfirmMoney;
import com.pritera.android.microbusiness.data.model.ReqShopCart;
import com.pritera.android.microbusiness.data.model.ReqShopCartFree;
import com.pritera.android.microbusiness.data.model.ResetPassword;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.data.model.SellerMergeOrder;
import com.pritera.android.microbusiness.data.model.SellerOrderStatics;
import com.pritera.android.microbusiness.data.model.ShopCartItemData;
import com.pritera.android.microbusiness.data.model.ShopCartResponse;
import com.pritera.android.microbusiness.data.model.ThemeArticle;
import com.pritera.android.microbusiness.data.model.ThemeCategory;
import com.pritera.android.microbusiness.data.model.UpdateBaseInfo;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.model.UpdateRealInfo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.UserLevel;
import com.pritera.android.microbusiness.data.model.WeChatUrl;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.FlowSn;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Freight;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ListCloudWarehouseProducts;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.MemberWarehouseCapacity;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.MonthMemberStockSummary;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.StockDetail;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Wallet;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.WalletCountInfo;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.WalletDetails;
import com.pritera.android.microbusiness.data.model.crm.LogisticsInquiries;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProductCategory;
import com.pritera.android.microbusiness.data.model.feedback.Feedback;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.BillResult;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.data.net.TradePage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods returning Flowable need an RxJava call adapter factory on the Retrofit builder, or
 * Retrofit rejects them when they are first parsed. Each subscription to a returned Flowable sends
 * a new HTTP request and emits the single parsed Response.
 */
public interface MainService {

    /**
     * One of only four methods here that return a plain Call, so the caller must execute or
     * enqueue it, and a Call object can run only once (clone it to retry). The five values go as
     * an application/x-www-form-urlencoded body, and Retrofit drops any field whose value is null.
     */
    @FormUrlEncoded
    @POST("login/dologin")
    Call<Response<User>> login(@Field("phone") String phone, @Field("password") String password,
                               @Field("platform") String platform, @Field("version") String version,@Field("countryCode")String countryCode);

    /**
     * Same form-encoded login shape as login, but the SMS verification code replaces the password,
     * and no platform or version fields are sent.
     */
    @FormUrlEncoded
    @POST("login/smsLogin")
    Call<Response<User>> smsLogin(@Field("phone") String phone, @Field("smsVerify") String smsVerify,
                                  @Field("countryCode")String countryCode);

    /**
     * Sends the unionId together with the phone, the verification code and the country code in one
     * form body, so a single request both binds the id and logs in.
     */
    @FormUrlEncoded
    @POST("login/bindUnionIdLogin")
    Call<Response<User>> bindUnionIdLogin(@Field("unionId") String unionId, @Field("phone") String phone,
                                          @Field("smsVerify") String smsVerify,@Field("countryCode")String countryCode);

    /**
     * The only form field is unionId; a null value is dropped, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("login/unionIdLogin")
    Call<Response<User>> unionIdLogin(@Field("unionId") String unionId);

    /**
     * Takes no parameters, so every subscription fetches the current User afresh.
     */
    @GET("member/refresh")
    Flowable<Response<User>> refresh();

    /**
     * The leading slash makes this path resolve against the host root, which discards any path
     * segment in the base URL, unlike the relative paths used elsewhere.
     */
    @GET("/anonymous/getWechatPublicAccountUrl")
    Flowable<Response<WeChatUrl>> getShareUrl();

    // ----- 会员信息相关
    @GET("member/listBuyerMembers?")
    Flowable<Response<BuyerList>> listBuyerMembers(@Query("version") Long version);

    /**
     * Sends the id as a form field rather than in the path.
     */
    @FormUrlEncoded
    @POST("member/agreeMoveTo")
    Flowable<Response<Object>> agreeMoveTo(@Field("id") String id);

    /**
     * If nickNamePrefix is null, Retrofit omits the query parameter entirely, so the request goes
     * without that filter.
     */
    @GET("member/getAllChildren")
    Flowable<Response<ArrayList<Buyer>>> getAllChildren(@Query("nickNamePrefix") String nickNamePrefix);

    /**
     * A null id here makes Retrofit throw IllegalArgumentException while building the request,
     * because path parameters cannot be null.
     */
    @GET("member/getChildUser/{id}")
    Flowable<Response<ChildUser>> getPartner(@Path("id") String memberPartnerId);

    /**
     * The reply is deserialized straight into the Category type from the local db package, not
     * into a separate network model.
     */
    @GET("category/listProductCategories")
    Flowable<Response<ArrayList<Category>>> listProductCategories();

    /**
     * Reply is a Page wrapper; productSearch returns OrderPage for the same Product type, so the
     * two cannot share paging code without adapting. A null categoryId drops that query parameter.
     */
    @GET("product/list")
    Flowable<Response<Page<Product>>> productList(@Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("categoryId") String categoryId);

    /**
     * The product id fills the {id} path segment.
     */
    @GET("product/get/{id}")
    Flowable<Response<Product>> productDetail(@Path("id") String productId);

    @GET("product/search?")
    Flowable<Response<OrderPage<Product>>> productSearch(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    // ----- 上下级管理相关
    @GET("member/getParentUser")
    Flowable<Response<ParentUser>> getParentUser();

    /**
     * No arguments; the server resolves the current member from the request itself.
     */
    @GET("member/getMyReferrerUser")
    Flowable<Response<ReferrerUser>> getMyReferrerUser();

    /**
     * Shares the member/listChildUsers endpoint with listChildUsers and differs only by adding
     * keyword; hasFirstOrder is a primitive int, so it is sent on every call.
     */
    @GET("member/listChildUsers")
    Flowable<Response<OrderPage<ChildUser>>> searchPartners(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("hasFirstOrder") int hasFirstOrder);
    /**
     * Same endpoint as searchPartners but without keyword, giving the unfiltered paged list.
     */
    @GET("member/listChildUsers")
    Flowable<Response<OrderPage<ChildUser>>> listChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("hasFirstOrder") int hasFirstOrder);
    /**
     * Mirrors listChildUsers for the referrer relation, with the same paging and a hasFirstOrder
     * that is always sent.
     */
    @GET("member/listReferrerChildUsers")
    Flowable<Response<OrderPage<ReferrerUser>>> listReferrerChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("hasFirstOrder") int hasFirstOrder);
    /**
     * Adds keyword to the listReferrerChildUsers endpoint, mirroring searchPartners.
     */
    @GET("member/listReferrerChildUsers")
    Flowable<Response<OrderPage<ReferrerUser>>> searchReferrerChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("hasFirstOrder") int hasFirstOrder);
    // ----- 订单相关
    @GET("order/searchByDateRange")
    Flowable<Response<OrderPage<Order>>> searchOrder(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("isSeller") int isSeller,
                                                       @Query("keyword") String keyword,
                                                       @Query("startDt") String beginTime,
                                                       @Query("endDt") String endTime);

    /**
     * Overloads the date-range searchOrder but targets order/search with a different parameter
     * order: (int, int, String, int) here versus (int, int, int, String, String, String). Java
     * chooses the overload from the argument types, so a call site that swaps isSeller and keyword
     * will not compile rather than silently hit the wrong endpoint.
     */
    @GET("order/search")
    Flowable<Response<OrderPage<Order>>> searchOrder(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("isSeller") int isSeller);

    /**
     * This and the following list endpoints take only currentPage and pageSize, and each returns
     * an OrderPage of Order; only the path selects the buyer or seller state.
     */
    @GET("order/listBuyerReceived")
    Flowable<Response<OrderPage<Order>>> listBuyerReceived(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize);

    @GET("order/listBuyerDelivered")
    Flowable<Response<OrderPage<Order>>> listBuyerDelivered(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

    @GET("order/listBuyerClosedOrders")
    Flowable<Response<OrderPage<Order>>> listBuyerClosedOrders(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Seller-side counterpart of listBuyerReceived, with the same paging.
     */
    @GET("order/listSellerReceived")
    Flowable<Response<OrderPage<Order>>> listSellerReceived(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

    @GET("order/listBuyerWaitingDeliver")
    Flowable<Response<OrderPage<Order>>> listBuyerWaitingDeliver(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    @GET("order/listSellerDelivered")
    Flowable<Response<OrderPage<Order>>> listSellerDelivered(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    @GET("order/listSellerClosedOrders")
    Flowable<Response<OrderPage<Order>>> listSellerClosedOrders(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Unlike the other seller lists, this one also sends isMerge, which is always present because
     * it is an int, and buyerPhone, which is dropped when null.
     */
    @GET("order/listSellerWaitingDeliver")
    Flowable<Response<OrderPage<Order>>> listSellerWaitingDeliver(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize, @Query("isMerge") int isMerge,
                                                                    @Query("buyerPhone") String buyerPhone);

    /**
     * Replies with the server time as a String; nothing is parsed on the client side here.
     */
    @GET("order/serverTime")
    Flowable<Response<String>> serverTime();

    /**
     * OrderAdd is serialized as the request body by the Retrofit instance's converter; the reply
     * payload is an untyped Object, so callers rely on the Response envelope.
     */
    @POST("order/add")
    Flowable<Response<Object>> orderAdd(@Body Order.OrderAdd orderAdd);

    /**
     * Posts a Freight body and gets the computed freight back as a String, not a number.
     */
    @POST("orderDeliver/calcFreight")
    Flowable<Response<String>> calcFreight(@Body Freight freight);

    /**
     * Buyer list of orders waiting to be handled, paged like the other order lists.
     */
    @GET("order/listBuyerWaitingHandle")
    Flowable<Response<OrderPage<Order>>> listBuyerWaitingHandle(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    @GET("order/listSellerWaitingHandle")
    Flowable<Response<OrderPage<Order>>> listSellerWaitingHandle(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Buyer error-order list; cancelErrorOrder and makeToWaitShipOrder below act on single orders
     * by id.
     */
    @GET("order/listBuyerErrorOrders")
    Flowable<Response<OrderPage<Order>>> listBuyerErrorOrders(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    @GET("order/listSellerErrorOrders")
    Flowable<Response<OrderPage<Order>>> listSellerErrorOrders(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * A POST with only a path parameter, so Retrofit sends an empty request body.
     */
    @POST("order/cancelErrorOrder/{id}")
    Flowable<Response<Object>> cancelErrorOrder(@Path("id") String id);

    /**
     * Same empty-body POST shape as cancelErrorOrder, on a different action path.
     */
    @POST("order/makeToWaitShip/{id}")
    Flowable<Response<Object>> makeToWaitShipOrder(@Path("id") String id);

    /**
     * Unlike the path-based order actions, the order id goes as a form field, together with the
     * isSeller int.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Flowable<Response<Object>> orderCancel(@Field("orderId") String orderId, @Field("isSeller") int isSeller);

    /**
     * Empty-body POST keyed by the order id in the path.
     */
    @POST("order/makeToErrorOrder/{id}")
    Flowable<Response<Object>> makeToErrorOrder(@Path("id") String id);

    /**
     * The trailing question mark in the path is followed by the appended paging query.
     */
    @GET("order/listBuyerWaitingPay?")
    Flowable<Response<OrderPage<Order>>> listBuyerWaitingPay(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * payMoney is a String, so the amount goes exactly as the caller formatted it; null remark or
     * money fields are omitted.
     */
    @FormUrlEncoded
    @POST("order/confirmUploadPay")
    Flowable<Response<Object>> confirmUploadPay(@Field("id") String id, @Field("payMoney") String money,
                                                  @Field("payRemark") String remark);

    /**
     * Adds buyerPhone (omitted when null) and a pay int (always sent) to the seller waiting-pay
     * list.
     */
    @GET("order/listSellerWaitingPay")
    Flowable<Response<OrderPage<Order>>> listSellerWaitingPay(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize, @Query("buyerPhone") String buyerPhone, @Query("pay") int pay);

    /**
     * First of three confirmMoney overloads: this one puts the id in the path of
     * order/confirmMoney/{id}, while the other two post to order/confirmMoney without an id
     * segment.
     */
    @POST("order/confirmMoney/{id}")
    Flowable<Response<Object>> confirmMoney(@Path("id") String id);

    /**
     * Form-encoded variant: every map entry becomes a form field, and Retrofit throws
     * IllegalArgumentException if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("order/confirmMoney")
    Flowable<Response<Object>> confirmMoney(@FieldMap Map<String, String> fields);

    /**
     * JSON-body variant of the same endpoint; ReqConfirmMoney is serialized by the converter.
     */
    @POST("order/confirmMoney")
    Flowable<Response<Object>> confirmMoney(@Body ReqConfirmMoney reqConfirmMoney);

    /**
     * Mixes a path id with an isSeller query flag, so one request combines both locations.
     */
    @GET("order/get/{id}")
    Flowable<Response<Order>> orderDetail(@Path("id") String id,
                                            @Query("isSeller") int isSeller);

    /**
     * Takes the same OrderDeliver body as confirmDeliverNotCheckQrCode; only the endpoint path
     * tells the two delivery confirmations apart.
     */
    @POST("order/confirmDeliver2")
    Flowable<Response<Object>> confirmDeliver2(@Body Order.OrderDeliver stringObjectMap);

    /**
     * Takes a raw JsonObject that the caller assembles, so its keys get no compile-time checking;
     * the reply is parsed as FreightUpdate.
     */
    @POST("order/updateFreight")
    Flowable<Response<FreightUpdate>> updateFreight(@Body JsonObject paramJson);

    /**
     * Same body type as confirmDeliver2, sent to the endpoint named for skipping the QR code
     * check.
     */
    @POST("order/confirmDeliverNotCheckQrCode")
    Flowable<Response<Object>> confirmDeliverNotCheckQrCode(@Body Order.OrderDeliver stringObjectMap);

    /**
     * Empty-body POST with the order id in the path.
     */
    @POST("order/confirmReceived2/{id}")
    Flowable<Response<Object>> orderReceive2(@Path("id") String orderId);

    /**
     * Posts a MultiOrderUpload.OrderPaySubmit body to pay several orders in one request.
     */
    @POST("order/payOrder")
    Flowable<Response<Object>> payMultiOrder(@Body MultiOrderUpload.OrderPaySubmit paramJson);

    /**
     * Posts the SellerMergeOrder body; the reply payload is untyped.
     */
    @POST("order/mergeOrder")
    Flowable<Response<Object>> mergeOrder(@Body SellerMergeOrder order);

    /**
     * Sends a CalcMultipleProductPremium body and parses the reply as PayInfo.
     */
    @POST("productPremium/payInfo")
    Flowable<Response<PayInfo>> payInfo(@Body CalcMultipleProductPremium paramJson);

    /**
     * Only the Response envelope of the reply is meaningful, since the payload type is Object.
     */
    @POST("gift/checkGiftRule")
    Flowable<Response<Object>> checkGiftRule(@Body ReqCheckGiftRule requestBody);

    /**
     * 查询流水列表
     */
    @GET("memberWallet/listWalletDetails")
    Flowable<Response<List<WalletDetails>>> listWalletDetails(@Query("createDt") String createDt, @Query("type") Integer type);

    /**
     * A null createDt drops the parameter from the query.
     */
    @GET("memberWallet/walletCountInfo?")
    Flowable<Response<WalletCountInfo>> walletCountInfo(@Query("createDt") String createDt);

    /**
     * 查询钱包余额
     */
    @GET("memberWallet/queryByMemberId")
    Flowable<Response<Wallet>> memberWallet();

    /**
     * The amount is a primitive int form field, so it is always sent; the reply is a String.
     */
    @FormUrlEncoded
    @POST("memberWallet/createAddMoneyFlow")
    Flowable<Response<String>> createAddMoneyFlow(@Field("money") int addMoney);

    /**
     * 返回带标识的充值流水
     */
    @GET("WXPay/addMoneyForApp")
    Flowable<Response<FlowSn>> addMoneyForApp(@Query("flowSn") String flowSn, @Query("memberId") String memberId);


    @Multipart
    @POST("order/payImage")
    Flowable<Response<String>> payImage(@Part MultipartBody.Part body);

    /**
     * Combines three locations: the order id goes into the path, index into the URL query, and the
     * image into the multipart body.
     */
    @Multipart
    @POST("order/uploadPayImage/{id}")
    Flowable<Response<String>> uploadPayImage(@Path("id") String id, @Query("index")int index, @Part MultipartBody.Part body);

    /**
     * Here index travels as a String form field, whereas uploadPayImage takes it as an int query
     * value.
     */
    @FormUrlEncoded
    @POST("order/deletePayImage")
    Flowable<Response<Object>> deletePayImage(@Field("id") String id, @Field("index") String index);
    // ----- 会员资料相关

    @Multipart
    @POST("member/updateHead")
    Flowable<Response<String>> updateHead(@Part MultipartBody.Part body);

    /**
     * Single form field; a null nickName leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("member/updateNickName")
    Flowable<Response<Object>> updateNickName(@Field("nickName") String nickName);

    /**
     * Single form field, which is dropped when null.
     */
    @FormUrlEncoded
    @POST("member/updateQQ")
    Flowable<Response<Object>> updateQQ(@Field("qq") String qq);

    /**
     * gender is a boxed Integer, so null is allowed and the field is then omitted.
     */
    @FormUrlEncoded
    @POST("member/updateGender")
    Flowable<Response<Object>> updateGender(@Field("gender") Integer gender);

    /**
     * The whole UpdateBaseInfo object is serialized as the JSON-style body.
     */
    @POST("member/updateBaseInfo")
    Flowable<Response<Object>> updateBaseInfo(@Body UpdateBaseInfo updateBaseInfo);

    /**
     * Same body-based shape as updateBaseInfo, with UpdateRealInfo.
     */
    @POST("member/updateRealInfo")
    Flowable<Response<Object>> updateRealInfo(@Body UpdateRealInfo updateRealInfo);

    // ----- 收益相关

    @GET("trade/listOtherToMe")
    Flowable<Response<TradePage<Profix>>> listOtherToMe(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month);

    /**
     * Mirror of listOtherToMe in the other trade direction; paging and month are ints and always
     * sent.
     */
    @GET("trade/listMeToOther")
    Flowable<Response<TradePage<Profix>>> listMeToOther(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month);

    /**
     * Adds fromMemberId, dropped when null, and a type int to the month-scoped paged query; the
     * items are parsed as Profix2.
     */
    @GET("trade/listOtherToMeMoney")
    Flowable<Response<TradePage<Profix2>>> listOtherToMeMoney(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month,
            @Query("fromMemberId") String fromMemberId,
            @Query("type") int type);

    /**
     * Mirror of listOtherToMeMoney, filtering by toMemberId instead of fromMemberId.
     */
    @GET("trade/listMeToOtherMoney")
    Flowable<Response<TradePage<Profix2>>> listMeToOtherMoney(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month,
            @Query("toMemberId") String toMemberId,
            @Query("type") int type);

    /**
     * 同步银行卡
     */
    @POST("member/saveAccount")
    Flowable<Response<BankAccount>> saveBankAccount(@Query("acountClass") String acountClass,
                                                      @Query("name") String name,
                                                      @Query("phone") String phone,
                                                      @Query("province") String province,
                                                      @Query("city") String city,
                                                      @Query("area") String area,
                                                      @Query("detail") String detail,
                                                      @Query("acountNumber") String acountNumber);

    /**
     * 获取银行卡信息
     */
    @GET("member/accountInfo")
    Flowable<Response<BankAccount>> bankAccountInfo();

    /**
     * Reply payload is a plain String.
     */
    @GET("member/externalTeam")
    Flowable<Response<String>> externalTeam();

    /**
     * Reply is a list of plain strings.
     */
    @GET("member/supportBanks")
    Flowable<Response<ArrayList<String>>> supportBanks();

    /**
     * Takes no arguments, and the payload is untyped, so only the Response envelope signals the
     * outcome.
     */
    @GET("member/checkTokenVer")
    Flowable<Response<Object>> checkTokenVer();

    /**
     * Reply payload is a plain String.
     */
    @GET("member/licence")
    Flowable<Response<String>> licence();

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("member/unBindWechat")
    Flowable<Response<Object>> unBindWechat();

    /**
     * Paged address list; listAddress_search below adds a keyword.
     */
    @GET("address/list?")
    Flowable<Response<OrderPage<Address>>> listAddress(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    /**
     * Same paging as listAddress, plus a keyword that is dropped when null.
     */
    @GET("address/search?")
    Flowable<Response<OrderPage<Address>>> listAddress_search(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    /**
     * 获取地址数据
     */
    @GET("address/getAddressData")
    Flowable<Response<AddressData>> getAddressData(@Query("version") String version);

    /**
     * 设置默认地址
     *
     * @param addressType     地址类型
     */
    @POST("address/setdefault")
    Flowable<Response<Object>> addressSetDefault(@Query("id") String id,
                                                   @Query("addressType") int addressType, @Query("cloudWarehouseId") Integer cloudWarehouseId);

    /**
     * Deletes by the id in the path; the POST body is empty.
     */
    @POST("address/delete/{id}")
    Flowable<Response<Object>> addressDelete(@Path("id") String id);

    /**
     * Every address value travels in the URL query string of this POST and the body stays empty;
     * isDefault is an int and always sent, while null strings are omitted.
     */
    @POST("address/add")
    Flowable<Response<Object>> addressAdd(@Query("isDefault") int isDefault,
                                            @Query("contact") String contact, @Query("phone") String phone, @Query("zipCode") String zipCode,
                                            @Query("province") String province, @Query("city") String city, @Query("area") String area,
                                            @Query("detail") String detail);

    /**
     * Takes the same query set as addressAdd, plus the address id in the path.
     */
    @POST("address/update/{addressId}")
    Flowable<Response<Object>> addressUpdate(@Path("addressId") String addressId,
                                               @Query("isDefault") int isDefault,
                                               @Query("contact") String contact, @Query("phone") String phone,
                                               @Query("zipCode") String zipCode, @Query("province") String province,
                                               @Query("city") String city, @Query("area") String area,
                                               @Query("detail") String detail);

    /**
     * Form fields like login, but the result comes back as a Flowable rather than a Call.
     */
    @FormUrlEncoded
    @POST("user/register")
    Flowable<Response<Object>> register(@Field("phone") String phone, @Field("password") String password,
                                          @Field("smsVerify") String smsVerify);

    // 签到
    @POST("member/checkIn")
    Flowable<Response<Integer>> checkIn(@Body JsonElement param);

    /**
     * A GET with no parameters and an untyped payload.
     */
    @GET("member/setMyselfReadCnt")
    Flowable<Response<Object>> setMyselfReadCnt();

    /**
     * Paged credit list returned in an OrderPage.
     */
    @GET("credit/list")
    Flowable<Response<OrderPage<Credit>>> creditList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize);

    /**
     * Takes paging parameters, but the reply is a plain ArrayList rather than a page wrapper.
     */
    @GET("credit/listInviteLevel")
    Flowable<Response<ArrayList<UserLevel>>> listInviteLevel(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    /**
     * Returns the feedback types as plain strings.
     */
    @GET("feedBack/supportTypes")
    Flowable<Response<ArrayList<String>>> feedBackSupportTypes();

    /**
     * Returns the hot words as plain strings.
     */
    @GET("app/getHotWordList")
    Flowable<Response<ArrayList<String>>> getHotWordList();

    /**
     * The keyWord argument is sent under the query name keyword.
     */
    @GET("product/searchRetailProducts")
    Flowable<Response<OrderPage<Product>>> searchRetailProducts(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize, @Query("keyword") String keyWord);

    /**
     * The version string is sent as a query value; the trailing question mark precedes it.
     */
    @GET("product/productNameList?")
    Flowable<Response<ProductNames>> getProductNameList(@Query("version") String version);

    /**
     * Reply payload is an Integer.
     */
    @GET("product/giftFlag")
    Flowable<Response<Integer>> giftFlag();

    /**
     * Sends only the phone; the token-based SMS endpoints below also send a token and a country
     * code.
     */
    @GET("user/loginSms")
    Flowable<Response<Object>> loginSms(@Query("phone") String phone);

    /**
     * Three query values, each dropped when null.
     */
    @GET("user/loginSmsWithToken")
    Flowable<Response<Object>> loginSmsWithToken(@Query("phone") String phone,
                                                   @Query("token") String token,
                                                   @Query("countryCode") String countryCode);

    /**
     * Same parameters as loginSmsWithToken, sent to the auth endpoint.
     */
    @GET("user/authSmsWithToken")
    Flowable<Response<Object>> authSmsWithToken(@Query("phone") String phone,
                                                  @Query("token") String token,
                                                  @Query("countryCode")String countryCode);

    /**
     * Unlike the other SMS requests, this one sends no countryCode.
     */
    @GET("user/registerSms")
    Flowable<Response<Object>> registerSms(@Query("phone") String phone, @Query("token") String token);

    /**
     * Form-encoded: phone, new password, verification code and country code.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Flowable<Response<Object>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                               @Field("smsVerify") String smsVerify,@Field("countryCode")String countryCode);

    /**
     * Query-based SMS request carrying a token and a country code.
     */
    @GET("user/resetPasswordSms")
    Flowable<Response<Object>> resetPasswordSms(@Query("phone") String phone, @Query("token") String token,
                                                  @Query("countryCode") String countryCode);

    /**
     * The phone number itself becomes the {phone} path segment, so a null phone throws when the
     * request is built.
     */
    @GET("user/getToken/{phone}")
    Flowable<Response<String>> getToken(@Path("phone") String phone);

    /**
     * The Java parameter smsVerifyWithToken is sent under the form name smsVerify.
     */
    @FormUrlEncoded
    @POST("user/checkResetPasswordSms")
    Flowable<Response<Object>> checkResetPasswordSms(@Field("phone") String phone, @Field("smsVerify") String smsVerifyWithToken, @Field("countryCode")String countryCode);

    /**
     * Returns the country codes as a list of Country objects.
     */
    @GET("user/queryAllCountryCode")
    Flowable<Response<ArrayList<Country>>> queryAllCountryCode();

    /**
     * No arguments; the reply is parsed as ResetPassword.
     */
    @GET("member/getPhoneForResetPassword")
    Flowable<Response<ResetPassword>> getPhoneForResetPassword();

    /**
     * Buyer order statistics for the current member.
     */
    @GET("member/buyerOrderStatics")
    Flowable<Response<BuyerOrderStatics>> buyerOrderStatics();

    /**
     * Seller counterpart of buyerOrderStatics.
     */
    @GET("member/sellerOrderStatics")
    Flowable<Response<SellerOrderStatics>> sellerOrderStatics();

    /**
     * score is an int and always sent; image is a String form field rather than a file part.
     */
    @FormUrlEncoded
    @POST("feedBack/add")
    Flowable<Response<Object>> feedbackAdd(@Field("score") int score, @Field("type") String type,
                                             @Field("content") String content, @Field("image") String image);

    /**
     * Paged feedback list; the detail comes from feedbackDetail by id.
     */
    @GET("feedBack/list?")
    Flowable<Response<OrderPage<Feedback>>> feedBackList(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize);

    /**
     * Detail of one feedback item, with the id in the path.
     */
    @GET("feedBack/get/{id}")
    Flowable<Response<Feedback>> feedbackDetail(@Path("id") String id);

    /**
     * A null categoryId drops the filter; the reply uses Page rather than OrderPage.
     */
    @GET("theme/article/page?")
    Flowable<Response<Page<ThemeArticle>>> getThemeArticleList(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    /**
     * Theme categories, returned without paging.
     */
    @GET("theme/category/list")
    Flowable<Response<ArrayList<ThemeCategory>>> getThemeCategoryList();

    /**
     * Reply is a BillResult of OrderReport; the Java names beginTime and endTime go out as startDt
     * and endDt, and memberId is dropped when null.
     */
    @GET("member/getChildUserReport")
    Flowable<Response<BillResult<OrderReport>>> listOrderReport(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize, @Query("memberId") String memberId,
                                                                  @Query("startDt") String beginTime,
                                                                  @Query("endDt") String endTime);

    /**
     * Same report shape as listOrderReport, but without memberId.
     */
    @GET("member/getParentUserReport")
    Flowable<Response<BillResult<OrderReport>>> listUpUserOrderReport(@Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("startDt") String beginTime,
                                                                        @Query("endDt") String endTime);

    /**
     * month is an int and always sent.
     */
    @GET("credit/getLevelUserCount")
    Flowable<Response<InviteChildUserNumber>> getLevelUserCount(@Query("month") int month);

    /**
     * Fetches one complaint, with its id in the path.
     */
    @GET("feedback/getComplain/{id}")
    Flowable<Response<ComplainProduct>> getComplain(@Path("id") String id);

    /**
     * Complaint categories, returned without paging.
     */
    @GET("feedBack/supportComplainTypes")
    Flowable<Response<ArrayList<ComplainProductCategory>>> supportComplainTypes();

    /**
     * Paged list of complaints.
     */
    @GET("feedBack/listComplains")
    Flowable<Response<OrderPage<ComplainProduct>>> listComplains(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Shares the RefreshShoppingCart body type with refreshShoppingCartAppendGift, but parses the
     * reply as ShopCartResponse.
     */
    @POST("product/refreshShoppingCart")
    Flowable<Response<ShopCartResponse>> refreshShoppingCart(@Body RefreshShoppingCart body);

    /**
     * Same body as refreshShoppingCart; the reply is parsed as GiftRules instead.
     */
    @POST("product/refreshShoppingCartAppendGift")
    Flowable<Response<GiftRules>> refreshShoppingCartAppendGift(@Body RefreshShoppingCart body);

    @POST("orderDeliver/submitCloudWarehouseDeliver")
    @FormUrlEncoded
    Flowable<Response<Object>> submitCloudWarehouseDeliver(@Field("orderId") String orderId,
                                                             @Field("deliveryCloudWarehouseId") int cloudWarehouseId);
    // 云仓获取地址
    @GET("cloudWarehouse/getDefault")
    Flowable<Response<CloudWarehouseAddress>> cloudWarehouseGetDefault();

    /**
     * Lists warehouse addresses without paging.
     */
    @GET("cloudWarehouse/list")
    Flowable<Response<ArrayList<CloudWarehouseAddress>>> cloudWarehouseList();

    /**
     * Reply payload is a Boolean.
     */
    @GET("cloudWarehouse/cloudWarehouseAuthentication")
    Flowable<Response<Boolean>> cloudWarehouseAuthentication();

    /**
     * Sends the int warehouse id as the id query value.
     */
    @GET("cloudWarehouse/selectById")
    Flowable<Response<CloudWarehouseAddress>> cloudWarehouseSelectById(@Query("id") int cloudWarehouseId);

    /**
     * No parameters; the reply is parsed as DefaultAddress.
     */
    @GET("address/getDefaultAddress")
    Flowable<Response<DefaultAddress>> defaultAddress();

    /**
     * A null productCategoryId drops the query value.
     */
    @GET("product/getCategoryAdvertConfig")
    Flowable<Response<AdvertConfig>> getCategoryAdvertConfig(@Query("productCategoryId") String productCategoryId);

    /**
     * The version is sent as a query value, dropped when null.
     */
    @GET("homepage/getBootstrapAdvertConfig")
    Flowable<Response<AdvertConfig>> getBootstrapAdvertConfig(@Query("version") String version);

    /**
     * Same version-query shape as getBootstrapAdvertConfig.
     */
    @GET("homepage/getBottomButtonIcon")
    Flowable<Response<HomeIcon>> getBottomButtonIcon(@Query("version") String version);

    /**
     * The payload type is Object, so callers must interpret its structure themselves.
     */
    @GET("homepage/index?")
    Flowable<Response<Object>> homepage(@Query("version") String version);

    /**
     * A POST whose only argument is a query value, so the body is empty.
     */
    @POST("cloudWarehouse/listCloudWarehouseProducts")
    Flowable<Response<ArrayList<ListCloudWarehouseProducts>>> listCloudWarehouseProducts(@Query("cloudWarehouseId") int cloudWarehouseId);

    /**
     * Same query-only POST shape as listCloudWarehouseProducts.
     */
    @POST("cloudWarehouse/getMemberWarehouseCapacity")
    Flowable<Response<MemberWarehouseCapacity>> getMemberWarehouseCapacity(@Query("cloudWarehouseId") int cloudWarehouseId);

    /**
     * A null categoryId is omitted, while the int warehouse id and paging are always sent.
     */
    @POST("cloudWarehouse/listMemberStock")
    Flowable<Response<Page<ProductCloudWarehouse>>> listMemberStock(@Query("categoryId") String categoryId,
                                                                      @Query("cloudWarehouseId") int cloudWarehouseId,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

    /**
     * Same parameters as listMemberStock, sent to the Crm-suffixed endpoint.
     */
    @POST("cloudWarehouse/listMemberStockForCrm")
    Flowable<Response<Page<ProductCloudWarehouse>>> listMemberStockForCrm(@Query("categoryId") String categoryId,
                                                                            @Query("cloudWarehouseId") int cloudWarehouseId,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize);

    /**
     * Shorter overload of listMemberStockDetail: the same endpoint with only warehouse and paging
     * parameters.
     */
    @POST("cloudWarehouse/listMemberStockDetail")
    Flowable<Response<Page<StockDetail>>> listMemberStockDetail(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Longer overload of the same endpoint, adding yearMonth, opType and productId filters; opType
     * is a boxed Integer, so null omits it.
     */
    @POST("cloudWarehouse/listMemberStockDetail")
    Flowable<Response<Page<StockDetail>>> listMemberStockDetail(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                  @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                                  @Query("yearMonth") String yearMonth, @Query("opType") Integer opType, @Query("productId") String productId);

    /**
     * Takes the same filters as the longer listMemberStockDetail but no paging, and returns one
     * summary object.
     */
    @POST("cloudWarehouse/monthMemberStockSummary")
    Flowable<Response<MonthMemberStockSummary>> monthMemberStockSummary(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                          @Query("yearMonth") String yearMonth, @Query("opType") Integer opType, @Query("productId") String productId);

    /**
     * Overloaded with the no-argument giftEnterCloudWarehouse, but this one POSTs a body to
     * gift/giftEnterCloudWarehouse while the other GETs order/giftEnterCloudWarehouse.
     */
    @POST("gift/giftEnterCloudWarehouse")
    Flowable<Response<Boolean>> giftEnterCloudWarehouse(@Body ReqCheckCloudWarehouse requestBody);

    /**
     * No-argument GET to the order-side path; it also returns a Boolean.
     */
    @GET("order/giftEnterCloudWarehouse")
    Flowable<Response<Boolean>> giftEnterCloudWarehouse();

    /**
     * This and the following notice lists take only paging and differ by path alone.
     */
    @GET("message/listBuyerHasShipNotices")
    Flowable<Response<OrderPage<Notice>>> listNoticeBuyerHasShip(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listBuyerWaitPayNotices")
    Flowable<Response<OrderPage<Notice>>> listNoticeBuyerWaitPay(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitCheckNotices")
    Flowable<Response<OrderPage<Notice>>> listNoticeSellerWaitCheck(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitShipNotices")
    Flowable<Response<OrderPage<Notice>>> listNoticeSellerWaitShip(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitReceiveMoneyNotices")
    Flowable<Response<OrderPage<Notice>>> listSellerWaitReceiveMoneyNotices(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSystemNotices")
    Flowable<Response<OrderPage<Notice>>> listNoticeSystem(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Adds a keyword, dropped when null, to the paged notice query.
     */
    @GET("message/search")
    Flowable<Response<OrderPage<Notice>>> messageSearch(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                          @Query("keyword") String keyword);

    /**
     * Posts a ReqShopCartFree body and parses the reply as RespFreeInfo.
     */
    @POST("gift/getGiftList")
    Flowable<Response<RespFreeInfo>> getGiftList(@Body ReqShopCartFree reqShopCartFree);

    /**
     * Takes a ReqShopCart body, even though the parameter is named reqShopCartFree.
     */
    @POST("gift/getProductGroupList")
    Flowable<Response<ArrayList<ShopCartItemData>>> getProductGroupList(@Body ReqShopCart reqShopCartFree);

    /**
     * Paged request whose reply is a plain ArrayList of RemindDot.
     */
    @GET("message/listNotDo")
    Flowable<Response<ArrayList<RemindDot>>> listNotDo(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Reply is parsed as HomePage.
     */
    @GET("brandStory/list")
    Flowable<Response<HomePage>> getBrandStoryList();

    /**
     * Unnamed multipart part, like payImage; the reply is a String.
     */
    @Multipart
    @POST("feedBack/addImage")
    Flowable<Response<String>> addImage(@Part MultipartBody.Part body);

    /**
     * All ten values travel in the URL query of this POST; the first image key is image, the rest
     * are image2 through image6, and any null image is omitted.
     */
    @POST("feedBack/addComplain")
    Flowable<Response<Object>> addComplain(
            @Query("productCategory") String productCategory,
            @Query("productName") String productName,
            @Query("productQuestion") String productQuestion,
            @Query("content") String consent,
            @Query("image") String image1,
            @Query("image2") String image2,
            @Query("image3") String image3,
            @Query("image4") String image4,
            @Query("image5") String image5,
            @Query("image6") String image6
    );

    /**
     * The Java names code and name go out as the form fields expressCode and expressName.
     */
    @FormUrlEncoded
    @POST("express/getExpressMsg")
    Flowable<Response<ArrayList<LogisticsInquiries>>> getExpressMsg(@Field("expressCode") String code, @Field("expressName") String name);

    /**
     * The leading slash resolves against the host root and bypasses any base URL path.
     */
    @GET("/getAppUpdateConfig")
    Flowable<Response<UpdateMessage>> getAppUpdateConfig();

    /**
     * Two form fields, each dropped when null.
     */
    @FormUrlEncoded
    @POST("member/checkUpgrade")
    Flowable<Response<Object>> checkUpgrade(@Field("memberId") String memberId,@Field("messageId") String messageId);

}
