package com.pritera.android.microbusiness.data.net.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.data.local.db.Category;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.AdvertConfig;
import com.pritera.android.microbusiness.data.model.BankAccount;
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

import io.reactivex.Observable;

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

public interface MainService {

    /**
     * The login calls return a Call rather than an Observable. Nothing is sent until the caller
     * runs execute() or enqueue(). A Call can run only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("login/dologin")
    Call<Response<User>> login(@Field("phone") String phone, @Field("password") String password,
                               @Field("platform") String platform, @Field("version") String version,@Field("countryCode")String countryCode);

    @FormUrlEncoded
    @POST("login/smsLogin")
    Call<Response<User>> smsLogin(@Field("phone") String phone, @Field("smsVerify") String smsVerify,
                                  @Field("countryCode")String countryCode);

    @FormUrlEncoded
    @POST("login/bindUnionIdLogin")
    Call<Response<User>> bindUnionIdLogin(@Field("unionId") String unionId, @Field("phone") String phone,
                                          @Field("smsVerify") String smsVerify,@Field("countryCode")String countryCode);

    @FormUrlEncoded
    @POST("login/unionIdLogin")
    Call<Response<User>> unionIdLogin(@Field("unionId") String unionId);

    @GET("member/refresh")
    Observable<Response<User>> refresh();

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped, unlike the relative paths around it.
     */
    @GET("/anonymous/getWechatPublicAccountUrl")
    Observable<Response<WeChatUrl>> getShareUrl();

    // ----- 会员信息相关
    @GET("member/listBuyerMembers?")
    Observable<Response<BuyerList>> listBuyerMembers(@Query("version") Long version);

    @FormUrlEncoded
    @POST("member/agreeMoveTo")
    Observable<Response<Object>> agreeMoveTo(@Field("id") String id);

    @GET("member/getAllChildren")
    Observable<Response<ArrayList<Buyer>>> getAllChildren(@Query("nickNamePrefix") String nickNamePrefix);

    @GET("member/getChildUser/{id}")
    Observable<Response<ChildUser>> getPartner(@Path("id") String memberPartnerId);

    @GET("category/listProductCategories")
    Observable<Response<ArrayList<Category>>> listProductCategories();

    @GET("product/list")
    Observable<Response<Page<Product>>> productList(@Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("categoryId") String categoryId);

    @GET("product/get/{id}")
    Observable<Response<Product>> productDetail(@Path("id") String productId);

    @GET("product/search?")
    Observable<Response<OrderPage<Product>>> productSearch(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    // ----- 上下级管理相关
    @GET("member/getParentUser")
    Observable<Response<ParentUser>> getParentUser();

    @GET("member/getMyReferrerUser")
    Observable<Response<ReferrerUser>> getMyReferrerUser();

    /**
     * Same endpoint as listChildUsers below, but this one adds a keyword. Passing a null keyword
     * leaves the parameter out, which produces the same request as listChildUsers.
     */
    @GET("member/listChildUsers")
    Observable<Response<OrderPage<ChildUser>>> searchPartners(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("hasFirstOrder") int hasFirstOrder);
    @GET("member/listChildUsers")
    Observable<Response<OrderPage<ChildUser>>> listChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("hasFirstOrder") int hasFirstOrder);
    @GET("member/listReferrerChildUsers")
    Observable<Response<OrderPage<ReferrerUser>>> listReferrerChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("hasFirstOrder") int hasFirstOrder);
    /**
     * Shares its endpoint with listReferrerChildUsers. The only difference is the optional keyword
     * query.
     */
    @GET("member/listReferrerChildUsers")
    Observable<Response<OrderPage<ReferrerUser>>> searchReferrerChildUsers(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("hasFirstOrder") int hasFirstOrder);
    // ----- 订单相关
    @GET("order/searchByDateRange")
    Observable<Response<OrderPage<Order>>> searchOrder(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("isSeller") int isSeller,
                                                       @Query("keyword") String keyword,
                                                       @Query("startDt") String beginTime,
                                                       @Query("endDt") String endTime);

    /**
     * This overload of searchOrder has a different path and a different argument order from the
     * date-range version above. Here the keyword comes before isSeller. The compiler picks the
     * overload from the argument types, so swapping arguments can silently call the other
     * endpoint.
     */
    @GET("order/search")
    Observable<Response<OrderPage<Order>>> searchOrder(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("isSeller") int isSeller);

    @GET("order/listBuyerReceived")
    Observable<Response<OrderPage<Order>>> listBuyerReceived(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize);

    @GET("order/listBuyerDelivered")
    Observable<Response<OrderPage<Order>>> listBuyerDelivered(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

    @GET("order/listBuyerClosedOrders")
    Observable<Response<OrderPage<Order>>> listBuyerClosedOrders(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    @GET("order/listSellerReceived")
    Observable<Response<OrderPage<Order>>> listSellerReceived(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

    @GET("order/listBuyerWaitingDeliver")
    Observable<Response<OrderPage<Order>>> listBuyerWaitingDeliver(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    @GET("order/listSellerDelivered")
    Observable<Response<OrderPage<Order>>> listSellerDelivered(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    @GET("order/listSellerClosedOrders")
    Observable<Response<OrderPage<Order>>> listSellerClosedOrders(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * isMerge is a primitive int and is always sent. buyerPhone is left out when null.
     */
    @GET("order/listSellerWaitingDeliver")
    Observable<Response<OrderPage<Order>>> listSellerWaitingDeliver(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize, @Query("isMerge") int isMerge,
                                                                    @Query("buyerPhone") String buyerPhone);

    @GET("order/serverTime")
    Observable<Response<String>> serverTime();

    /**
     * The Order.OrderAdd object is serialized by the configured converter as the request body, not
     * as form fields.
     */
    @POST("order/add")
    Observable<Response<Object>> orderAdd(@Body Order.OrderAdd orderAdd);

    @POST("orderDeliver/calcFreight")
    Observable<Response<String>> calcFreight(@Body Freight freight);

    @GET("order/listBuyerWaitingHandle")
    Observable<Response<OrderPage<Order>>> listBuyerWaitingHandle(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    @GET("order/listSellerWaitingHandle")
    Observable<Response<OrderPage<Order>>> listSellerWaitingHandle(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    @GET("order/listBuyerErrorOrders")
    Observable<Response<OrderPage<Order>>> listBuyerErrorOrders(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    @GET("order/listSellerErrorOrders")
    Observable<Response<OrderPage<Order>>> listSellerErrorOrders(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * A POST with no body parameter sends an empty body. The order id travels only in the path.
     */
    @POST("order/cancelErrorOrder/{id}")
    Observable<Response<Object>> cancelErrorOrder(@Path("id") String id);

    @POST("order/makeToWaitShip/{id}")
    Observable<Response<Object>> makeToWaitShipOrder(@Path("id") String id);

    /**
     * The order id goes in the form body here, while cancelErrorOrder and makeToErrorOrder put it
     * in the path.
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<Response<Object>> orderCancel(@Field("orderId") String orderId, @Field("isSeller") int isSeller);

    @POST("order/makeToErrorOrder/{id}")
    Observable<Response<Object>> makeToErrorOrder(@Path("id") String id);

    @GET("order/listBuyerWaitingPay?")
    Observable<Response<OrderPage<Order>>> listBuyerWaitingPay(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("order/confirmUploadPay")
    Observable<Response<Object>> confirmUploadPay(@Field("id") String id, @Field("payMoney") String money,
                                                  @Field("payRemark") String remark);

    @GET("order/listSellerWaitingPay")
    Observable<Response<OrderPage<Order>>> listSellerWaitingPay(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize, @Query("buyerPhone") String buyerPhone, @Query("pay") int pay);

    /**
     * Three overloads reach order/confirmMoney. This one is a path-id form under a longer path.
     * The next is a form-encoded map, and the last is a JSON body. Each sends a different request
     * shape, so pick the one the caller's data matches.
     */
    @POST("order/confirmMoney/{id}")
    Observable<Response<Object>> confirmMoney(@Path("id") String id);

    /**
     * Retrofit throws IllegalArgumentException if the map, or any key or value in it, is null.
     * Fill every entry before calling.
     */
    @FormUrlEncoded
    @POST("order/confirmMoney")
    Observable<Response<Object>> confirmMoney(@FieldMap Map<String, String> fields);

    @POST("order/confirmMoney")
    Observable<Response<Object>> confirmMoney(@Body ReqConfirmMoney reqConfirmMoney);

    @GET("order/get/{id}")
    Observable<Response<Order>> orderDetail(@Path("id") String id,
                                            @Query("isSeller") int isSeller);

    /**
     * The two deliver calls take the same Order.OrderDeliver body and differ only in their
     * endpoint.
     */
    @POST("order/confirmDeliver2")
    Observable<Response<Object>> confirmDeliver2(@Body Order.OrderDeliver stringObjectMap);

    /**
     * The raw JsonObject is sent as built. No model class checks its keys.
     */
    @POST("order/updateFreight")
    Observable<Response<FreightUpdate>> updateFreight(@Body JsonObject paramJson);

    @POST("order/confirmDeliverNotCheckQrCode")
    Observable<Response<Object>> confirmDeliverNotCheckQrCode(@Body Order.OrderDeliver stringObjectMap);

    @POST("order/confirmReceived2/{id}")
    Observable<Response<Object>> orderReceive2(@Path("id") String orderId);

    /**
     * This endpoint is named payOrder but is exposed as payMultiOrder. It takes the multi-order
     * submit model.
     */
    @POST("order/payOrder")
    Observable<Response<Object>> payMultiOrder(@Body MultiOrderUpload.OrderPaySubmit paramJson);

    @POST("order/mergeOrder")
    Observable<Response<Object>> mergeOrder(@Body SellerMergeOrder order);

    @POST("productPremium/payInfo")
    Observable<Response<PayInfo>> payInfo(@Body CalcMultipleProductPremium paramJson);

    @POST("gift/checkGiftRule")
    Observable<Response<Object>> checkGiftRule(@Body ReqCheckGiftRule requestBody);

    /**
     * 查询流水列表
     */
    @GET("memberWallet/listWalletDetails")
    Observable<Response<List<WalletDetails>>> listWalletDetails(@Query("createDt") String createDt, @Query("type") Integer type);

    @GET("memberWallet/walletCountInfo?")
    Observable<Response<WalletCountInfo>> walletCountInfo(@Query("createDt") String createDt);

    /**
     * 查询钱包余额
     */
    @GET("memberWallet/queryByMemberId")
    Observable<Response<Wallet>> memberWallet();

    /**
     * The money is sent as an int form field. The String result is returned to the caller
     * unchanged.
     */
    @FormUrlEncoded
    @POST("memberWallet/createAddMoneyFlow")
    Observable<Response<String>> createAddMoneyFlow(@Field("money") int addMoney);

    /**
     * 返回带标识的充值流水
     */
    @GET("WXPay/addMoneyForApp")
    Observable<Response<FlowSn>> addMoneyForApp(@Query("flowSn") String flowSn, @Query("memberId") String memberId);


    @Multipart
    @POST("order/payImage")
    Observable<Response<String>> payImage(@Part MultipartBody.Part body);

    /**
     * This request mixes a path id, a query index and a multipart file. The index stays in the
     * URL, not in the multipart body.
     */
    @Multipart
    @POST("order/uploadPayImage/{id}")
    Observable<Response<String>> uploadPayImage(@Path("id") String id, @Query("index")int index, @Part MultipartBody.Part body);

    /**
     * index is sent as a String here, while uploadPayImage takes it as an int query.
     */
    @FormUrlEncoded
    @POST("order/deletePayImage")
    Observable<Response<Object>> deletePayImage(@Field("id") String id, @Field("index") String index);
    // ----- 会员资料相关

    @Multipart
    @POST("member/updateHead")
    Observable<Response<String>> updateHead(@Part MultipartBody.Part body);

    @FormUrlEncoded
    @POST("member/updateNickName")
    Observable<Response<Object>> updateNickName(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("member/updateQQ")
    Observable<Response<Object>> updateQQ(@Field("qq") String qq);

    /**
     * gender is a boxed Integer. A null value drops the field, and if it is the only field the
     * form body ends up empty.
     */
    @FormUrlEncoded
    @POST("member/updateGender")
    Observable<Response<Object>> updateGender(@Field("gender") Integer gender);

    @POST("member/updateBaseInfo")
    Observable<Response<Object>> updateBaseInfo(@Body UpdateBaseInfo updateBaseInfo);

    @POST("member/updateRealInfo")
    Observable<Response<Object>> updateRealInfo(@Body UpdateRealInfo updateRealInfo);

    // ----- 收益相关

    @GET("trade/listOtherToMe")
    Observable<Response<TradePage<Profix>>> listOtherToMe(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month);

    @GET("trade/listMeToOther")
    Observable<Response<TradePage<Profix>>> listMeToOther(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month);

    @GET("trade/listOtherToMeMoney")
    Observable<Response<TradePage<Profix2>>> listOtherToMeMoney(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month,
            @Query("fromMemberId") String fromMemberId,
            @Query("type") int type);

    @GET("trade/listMeToOtherMoney")
    Observable<Response<TradePage<Profix2>>> listMeToOtherMoney(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("month") int month,
            @Query("toMemberId") String toMemberId,
            @Query("type") int type);

    /**
     * 同步银行卡
     */
    @POST("member/saveAccount")
    Observable<Response<BankAccount>> saveBankAccount(@Query("acountClass") String acountClass,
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
    Observable<Response<BankAccount>> bankAccountInfo();

    @GET("member/externalTeam")
    Observable<Response<String>> externalTeam();

    @GET("member/supportBanks")
    Observable<Response<ArrayList<String>>> supportBanks();

    @GET("member/checkTokenVer")
    Observable<Response<Object>> checkTokenVer();

    @GET("member/licence")
    Observable<Response<String>> licence();

    /**
     * This POST has no parameters and sends an empty body.
     */
    @POST("member/unBindWechat")
    Observable<Response<Object>> unBindWechat();

    @GET("address/list?")
    Observable<Response<OrderPage<Address>>> listAddress(@Query("currentPage") int currentPage,
                                                         @Query("pageSize") int pageSize);

    @GET("address/search?")
    Observable<Response<OrderPage<Address>>> listAddress_search(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    /**
     * 获取地址数据
     */
    @GET("address/getAddressData")
    Observable<Response<AddressData>> getAddressData(@Query("version") String version);

    /**
     * 设置默认地址
     *
     * @param addressType     地址类型
     */
    @POST("address/setdefault")
    Observable<Response<Object>> addressSetDefault(@Query("id") String id,
                                                   @Query("addressType") int addressType, @Query("cloudWarehouseId") Integer cloudWarehouseId);

    @POST("address/delete/{id}")
    Observable<Response<Object>> addressDelete(@Path("id") String id);

    /**
     * All address fields go in the URL query even though this is a POST. isDefault is always sent
     * because it is a primitive int.
     */
    @POST("address/add")
    Observable<Response<Object>> addressAdd(@Query("isDefault") int isDefault,
                                            @Query("contact") String contact, @Query("phone") String phone, @Query("zipCode") String zipCode,
                                            @Query("province") String province, @Query("city") String city, @Query("area") String area,
                                            @Query("detail") String detail);

    /**
     * The address id goes in the path and the remaining fields go in the query, the same as in
     * addressAdd.
     */
    @POST("address/update/{addressId}")
    Observable<Response<Object>> addressUpdate(@Path("addressId") String addressId,
                                               @Query("isDefault") int isDefault,
                                               @Query("contact") String contact, @Query("phone") String phone,
                                               @Query("zipCode") String zipCode, @Query("province") String province,
                                               @Query("city") String city, @Query("area") String area,
                                               @Query("detail") String detail);

    /**
     * This sends no countryCode field, unlike resetPassword and the login calls.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Response<Object>> register(@Field("phone") String phone, @Field("password") String password,
                                          @Field("smsVerify") String smsVerify);

    // 签到
    @POST("member/checkIn")
    Observable<Response<Integer>> checkIn(@Body JsonElement param);

    /**
     * This is a GET with no parameters, and it is used to change server state.
     */
    @GET("member/setMyselfReadCnt")
    Observable<Response<Object>> setMyselfReadCnt();

    @GET("credit/list")
    Observable<Response<OrderPage<Credit>>> creditList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize);

    @GET("credit/listInviteLevel")
    Observable<Response<ArrayList<UserLevel>>> listInviteLevel(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize);

    @GET("feedBack/supportTypes")
    Observable<Response<ArrayList<String>>> feedBackSupportTypes();

    @GET("app/getHotWordList")
    Observable<Response<ArrayList<String>>> getHotWordList();

    @GET("product/searchRetailProducts")
    Observable<Response<OrderPage<Product>>> searchRetailProducts(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize, @Query("keyword") String keyWord);

    @GET("product/productNameList?")
    Observable<Response<ProductNames>> getProductNameList(@Query("version") String version);

    @GET("product/giftFlag")
    Observable<Response<Integer>> giftFlag();

    @GET("user/loginSms")
    Observable<Response<Object>> loginSms(@Query("phone") String phone);

    @GET("user/loginSmsWithToken")
    Observable<Response<Object>> loginSmsWithToken(@Query("phone") String phone,
                                                   @Query("token") String token,
                                                   @Query("countryCode") String countryCode);

    @GET("user/authSmsWithToken")
    Observable<Response<Object>> authSmsWithToken(@Query("phone") String phone,
                                                  @Query("token") String token,
                                                  @Query("countryCode")String countryCode);

    /**
     * Unlike loginSmsWithToken and resetPasswordSms, this call takes no countryCode.
     */
    @GET("user/registerSms")
    Observable<Response<Object>> registerSms(@Query("phone") String phone, @Query("token") String token);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<Response<Object>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                               @Field("smsVerify") String smsVerify,@Field("countryCode")String countryCode);

    @GET("user/resetPasswordSms")
    Observable<Response<Object>> resetPasswordSms(@Query("phone") String phone, @Query("token") String token,
                                                  @Query("countryCode") String countryCode);

    /**
     * The phone is placed in the path and URL-encoded, so characters such as '+' are escaped.
     */
    @GET("user/getToken/{phone}")
    Observable<Response<String>> getToken(@Path("phone") String phone);

    /**
     * The smsVerifyWithToken argument is sent under the form name "smsVerify".
     */
    @FormUrlEncoded
    @POST("user/checkResetPasswordSms")
    Observable<Response<Object>> checkResetPasswordSms(@Field("phone") String phone, @Field("smsVerify") String smsVerifyWithToken, @Field("countryCode")String countryCode);

    @GET("user/queryAllCountryCode")
    Observable<Response<ArrayList<Country>>> queryAllCountryCode();

    @GET("member/getPhoneForResetPassword")
    Observable<Response<ResetPassword>> getPhoneForResetPassword();

    @GET("member/buyerOrderStatics")
    Observable<Response<BuyerOrderStatics>> buyerOrderStatics();

    @GET("member/sellerOrderStatics")
    Observable<Response<SellerOrderStatics>> sellerOrderStatics();

    /**
     * Every field is sent on each call. score is a primitive int, and the String fields are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("feedBack/add")
    Observable<Response<Object>> feedbackAdd(@Field("score") int score, @Field("type") String type,
                                             @Field("content") String content, @Field("image") String image);

    @GET("feedBack/list?")
    Observable<Response<OrderPage<Feedback>>> feedBackList(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize);

    @GET("feedBack/get/{id}")
    Observable<Response<Feedback>> feedbackDetail(@Path("id") String id);

    @GET("theme/article/page?")
    Observable<Response<Page<ThemeArticle>>> getThemeArticleList(@Query("currentPage") int currentPage,
                                                                 @Query("pageSize") int pageSize, @Query("categoryId") String categoryId);

    @GET("theme/category/list")
    Observable<Response<ArrayList<ThemeCategory>>> getThemeCategoryList();

    @GET("member/getChildUserReport")
    Observable<Response<BillResult<OrderReport>>> listOrderReport(@Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize, @Query("memberId") String memberId,
                                                                  @Query("startDt") String beginTime,
                                                                  @Query("endDt") String endTime);

    @GET("member/getParentUserReport")
    Observable<Response<BillResult<OrderReport>>> listUpUserOrderReport(@Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("startDt") String beginTime,
                                                                        @Query("endDt") String endTime);

    @GET("credit/getLevelUserCount")
    Observable<Response<InviteChildUserNumber>> getLevelUserCount(@Query("month") int month);

    /**
     * The path here starts with "feedback" in lower case, while the neighbouring endpoints use
     * "feedBack". URL paths are case-sensitive, so the spelling must match the server exactly.
     */
    @GET("feedback/getComplain/{id}")
    Observable<Response<ComplainProduct>> getComplain(@Path("id") String id);

    @GET("feedBack/supportComplainTypes")
    Observable<Response<ArrayList<ComplainProductCategory>>> supportComplainTypes();

    @GET("feedBack/listComplains")
    Observable<Response<OrderPage<ComplainProduct>>> listComplains(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    @POST("product/refreshShoppingCart")
    Observable<Response<ShopCartResponse>> refreshShoppingCart(@Body RefreshShoppingCart body);

    @POST("product/refreshShoppingCartAppendGift")
    Observable<Response<GiftRules>> refreshShoppingCartAppendGift(@Body RefreshShoppingCart body);

    @POST("orderDeliver/submitCloudWarehouseDeliver")
    @FormUrlEncoded
    Observable<Response<Object>> submitCloudWarehouseDeliver(@Field("orderId") String orderId,
                                                             @Field("deliveryCloudWarehouseId") int cloudWarehouseId);
    // 云仓获取地址
    @GET("cloudWarehouse/getDefault")
    Observable<Response<CloudWarehouseAddress>> cloudWarehouseGetDefault();

    @GET("cloudWarehouse/list")
    Observable<Response<ArrayList<CloudWarehouseAddress>>> cloudWarehouseList();

    @GET("cloudWarehouse/cloudWarehouseAuthentication")
    Observable<Response<Boolean>> cloudWarehouseAuthentication();

    @GET("cloudWarehouse/selectById")
    Observable<Response<CloudWarehouseAddress>> cloudWarehouseSelectById(@Query("id") int cloudWarehouseId);

    @GET("address/getDefaultAddress")
    Observable<Response<DefaultAddress>> defaultAddress();

    @GET("product/getCategoryAdvertConfig")
    Observable<Response<AdvertConfig>> getCategoryAdvertConfig(@Query("productCategoryId") String productCategoryId);

    @GET("homepage/getBootstrapAdvertConfig")
    Observable<Response<AdvertConfig>> getBootstrapAdvertConfig(@Query("version") String version);

    @GET("homepage/getBottomButtonIcon")
    Observable<Response<HomeIcon>> getBottomButtonIcon(@Query("version") String version);

    @GET("homepage/index?")
    Observable<Response<Object>> homepage(@Query("version") String version);

    /**
     * These cloud warehouse POSTs carry their arguments as query parameters and send empty bodies.
     */
    @POST("cloudWarehouse/listCloudWarehouseProducts")
    Observable<Response<ArrayList<ListCloudWarehouseProducts>>> listCloudWarehouseProducts(@Query("cloudWarehouseId") int cloudWarehouseId);

    @POST("cloudWarehouse/getMemberWarehouseCapacity")
    Observable<Response<MemberWarehouseCapacity>> getMemberWarehouseCapacity(@Query("cloudWarehouseId") int cloudWarehouseId);

    /**
     * listMemberStock and listMemberStockForCrm take the same parameters and differ only in path.
     */
    @POST("cloudWarehouse/listMemberStock")
    Observable<Response<Page<ProductCloudWarehouse>>> listMemberStock(@Query("categoryId") String categoryId,
                                                                      @Query("cloudWarehouseId") int cloudWarehouseId,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

    @POST("cloudWarehouse/listMemberStockForCrm")
    Observable<Response<Page<ProductCloudWarehouse>>> listMemberStockForCrm(@Query("categoryId") String categoryId,
                                                                            @Query("cloudWarehouseId") int cloudWarehouseId,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize);

    @POST("cloudWarehouse/listMemberStockDetail")
    Observable<Response<Page<StockDetail>>> listMemberStockDetail(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * This overload adds optional filters. yearMonth and productId are dropped when null, and so
     * is the boxed opType. With all three null, it sends the same request as the shorter overload.
     */
    @POST("cloudWarehouse/listMemberStockDetail")
    Observable<Response<Page<StockDetail>>> listMemberStockDetail(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                  @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                                  @Query("yearMonth") String yearMonth, @Query("opType") Integer opType, @Query("productId") String productId);

    @POST("cloudWarehouse/monthMemberStockSummary")
    Observable<Response<MonthMemberStockSummary>> monthMemberStockSummary(@Query("cloudWarehouseId") int cloudWarehouseId,
                                                                          @Query("yearMonth") String yearMonth, @Query("opType") Integer opType, @Query("productId") String productId);

    /**
     * This shares its method name with the next declaration, but the path and HTTP method differ.
     * The body-taking overload posts to the gift path. The no-argument one issues a GET on the
     * order path.
     */
    @POST("gift/giftEnterCloudWarehouse")
    Observable<Response<Boolean>> giftEnterCloudWarehouse(@Body ReqCheckCloudWarehouse requestBody);

    @GET("order/giftEnterCloudWarehouse")
    Observable<Response<Boolean>> giftEnterCloudWarehouse();

    @GET("message/listBuyerHasShipNotices")
    Observable<Response<OrderPage<Notice>>> listNoticeBuyerHasShip(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listBuyerWaitPayNotices")
    Observable<Response<OrderPage<Notice>>> listNoticeBuyerWaitPay(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitCheckNotices")
    Observable<Response<OrderPage<Notice>>> listNoticeSellerWaitCheck(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitShipNotices")
    Observable<Response<OrderPage<Notice>>> listNoticeSellerWaitShip(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSellerWaitReceiveMoneyNotices")
    Observable<Response<OrderPage<Notice>>> listSellerWaitReceiveMoneyNotices(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/listSystemNotices")
    Observable<Response<OrderPage<Notice>>> listNoticeSystem(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("message/search")
    Observable<Response<OrderPage<Notice>>> messageSearch(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                          @Query("keyword") String keyword);

    @POST("gift/getGiftList")
    Observable<Response<RespFreeInfo>> getGiftList(@Body ReqShopCartFree reqShopCartFree);

    @POST("gift/getProductGroupList")
    Observable<Response<ArrayList<ShopCartItemData>>> getProductGroupList(@Body ReqShopCart reqShopCartFree);

    /**
     * The result is a plain ArrayList rather than a page type, even though paging arguments are
     * sent.
     */
    @GET("message/listNotDo")
    Observable<Response<ArrayList<RemindDot>>> listNotDo(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("brandStory/list")
    Observable<Response<HomePage>> getBrandStoryList();

    @Multipart
    @POST("feedBack/addImage")
    Observable<Response<String>> addImage(@Part MultipartBody.Part body);

    /**
     * All six image values and the text go in the URL query of a POST. Null images are omitted.
     * The consent argument is sent under the name "content".
     */
    @POST("feedBack/addComplain")
    Observable<Response<Object>> addComplain(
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

    @FormUrlEncoded
    @POST("express/getExpressMsg")
    Observable<Response<ArrayList<LogisticsInquiries>>> getExpressMsg(@Field("expressCode") String code, @Field("expressName") String name);

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL.
     */
    @GET("/getAppUpdateConfig")
    Observable<Response<UpdateMessage>> getAppUpdateConfig();

    /**
     * Both ids are sent as form fields, and any field that is null is dropped.
     */
    @FormUrlEncoded
    @POST("member/checkUpgrade")
    Observable<Response<Object>> checkUpgrade(@Field("memberId") String memberId,@Field("messageId") String messageId);

}
