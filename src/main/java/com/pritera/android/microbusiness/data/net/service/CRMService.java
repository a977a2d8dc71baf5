/*
 * Declares the Retrofit HTTP API for the CRM features: questionnaires and their answers, sales and
 * customer statistics, enum code lookups, messages, customers, orders, cloud warehouse delivery,
 * photo upload and return visits. Retrofit builds the implementation at runtime from the
 * annotations, and the relative paths resolve against the base URL of the Retrofit instance that
 * creates it. Nearly every method returns an RxJava Flowable that emits the shared Response
 * wrapper around a typed payload, and paged calls wrap their items in Page. The methods share no
 * state, so each call builds and sends its own request.
 */
package com.pritera.android.microbusiness.data.net.service;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseDeliverForCrm;
import com.pritera.android.microbusiness.data.model.crm.AddOrderCustomer;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.CustomerAddr;
import com.pritera.android.microbusiness.data.model.crm.CustomerProfile;
import com.pritera.android.microbusiness.data.model.crm.CustomerPurchaseAmount;
import com.pritera.android.microbusiness.data.model.crm.CustomerPurchaseNum;
import com.pritera.android.microbusiness.data.model.crm.Message;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.data.model.crm.OrderAdd;
import com.pritera.android.microbusiness.data.model.crm.OrderUpdate;
import com.pritera.android.microbusiness.data.model.crm.ProductByCode;
import com.pritera.android.microbusiness.data.model.crm.ProductCodes;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisitResult;
import com.pritera.android.microbusiness.data.model.crm.Sta;
import com.pritera.android.microbusiness.data.model.crm.StaOrder;
import com.pritera.android.microbusiness.data.model.crm.StaProductSell;
import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;
import com.pritera.android.microbusiness.data.model.crm.StatisticsItem;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;
import com.pritera.android.microbusiness.data.model.crm.TradeTrend;
import com.pritera.android.microbusiness.data.model.que.QueResponseResult;
import com.pritera.android.microbusiness.data.model.que.Question;
import com.pritera.android.microbusiness.data.model.que.QuestionItems;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.model.que.QuestionnaireResult;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CRMService {

    @POST("question/getQuestionForm")
    @FormUrlEncoded
    Flowable<Response<Questionnaire>> getQuestionForm(@Field("id") int id);

    /**
     * These paging fields are named plain currentPage and pageSize, unlike the GET list endpoints
     * below that use the dotted page.currentPage keys.
     */
    @POST("question/listQuestionForm")
    @FormUrlEncoded
    Flowable<Response<Page<Questionnaire>>> listQuestionForm(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * The payload type is Object, so the converter maps whatever data comes back to a generic
     * structure instead of a model class.
     */
    @POST("question/delQuestionForm")
    @FormUrlEncoded
    Flowable<Response<Object>> delQuestionForm(@Field("id") int id);

    @POST("question/saveQuestionForm")
    Flowable<Response<QueResponseResult>> saveQuestionForm(@Body Questionnaire questionnaire);

    /**
     * Annotation order makes no difference to Retrofit, so this declares the same kind of form
     * POST as the methods above.
     */
    @FormUrlEncoded
    @POST("question/recycleQuestionForm")
    Flowable<Response<Object>> recycleQuestionForm(@Field("questionId") int questionId, @Field("submitType") int submitType);

    @GET("statistics/get?")
    Flowable<Response<StatisticsInfo>> getStatisticsInfo(@Query("yearMonth") String yearMonth);

    /**
     * The dotted keys such as page.currentPage are sent exactly as written, so the server receives
     * parameters named page.currentPage and page.pageSize.
     */
    @GET("order/pageStatistics?")
    Flowable<Response<Page<StatisticsItem>>> getStatisticsList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                          @Query("yearMonth") String yearMonth);

    /**
     * The start and end dates are passed as strings with no client-side format check, so the
     * caller must format them in the way the server expects.
     */
    @GET("statistics/getUserPortrait?")
    Flowable<Response<CustomerProfile>> getUserPortrait(@Query("startDt") String startDt, @Query("endDt") String endDt);

    /**
     * Retrofit URL-encodes the enumClassName value before placing it into the path segment.
     */
    @GET("admin/select/{enumClassName}/code-desc")
    Flowable<Response<ArrayList<StatusCode>>> statusCode(@Path("enumClassName") String enumClassName);

    /**
     * Hits the same endpoint as statusCode but returns an RxJava Observable, which has no
     * backpressure, for callers that chain Observables.
     */
    @GET("admin/select/{enumClassName}/code-desc")
    Observable<Response<ArrayList<StatusCode>>> statusCode2(@Path("enumClassName") String enumClassName);

    /**
     * A GET list paged with the dotted page.* query keys.
     */
    @GET("message/list?")
    Flowable<Response<Page<Message>>> getMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);


    /**
     * Returns AddOrderCustomer items rather than Customer, unlike the customer list endpoint
     * further down.
     */
    @GET("customer/page?")
    Flowable<Response<Page<AddOrderCustomer>>> customerPage(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);


    /**
     * Sends no page size, so the server decides how many customers each page holds. A null keyword
     * drops that query parameter.
     */
    @GET("customer/searchForPage")
    Flowable<Response<Page<AddOrderCustomer>>> searchForPage(@Query("page.currentPage") int currentPage, @Query("keyword") String keyword);


    @POST("order/getProduct?")
    Flowable<Response<ArrayList<ProductByCode>>> getProductByCodes(@Body ProductCodes productCodes);


    /**
     * The OrderAdd object becomes the request body through the converter.
     */
    @POST("order/add")
    Flowable<Response<Object>> orderAdd(@Body OrderAdd orderAdd);

    @GET("order/page?")
    Flowable<Response<Page<Order>>> orderPage(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("orderDtType") String orderDtType, @Query("orderStatus") String orderStatus, @Query("orderSortType")String orderSortType);


    /**
     * The orderId is a primitive int, so it is always sent. The minimal API has no way to leave it
     * out.
     */
    @GET("order/get?")
    Flowable<Response<Order>> orderGet(@Query("orderId")int orderId);


    /**
     * Lists one customer's orders, with the same dotted paging keys as orderPage.
     */
    @GET("order/pageForCustomer?")
    Flowable<Response<Page<Order>>> orderPageForCustomer(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                    @Query("customerId") int customerId);


    /**
     * The deletion is requested with GET, with the order id passed as a query parameter.
     */
    @GET("order/delete?")
    Flowable<Response<Object>> orderDelete(@Query("orderId") int orderId);

    /**
     * The OrderUpdate object becomes the request body through the converter.
     */
    @POST("order/update")
    Flowable<Response<Object>> orderUpdate(@Body OrderUpdate orderUpdate);

    /**
     * Sends the CloudWarehouseDeliverForCrm object as the request body to the order
     * addToCloudwarehouse endpoint.
     */
    @POST("order/addToCloudwarehouse")
    Flowable<Response<Object>> addToCloudwarehouse(@Body CloudWarehouseDeliverForCrm cloudWarehouseDeliverForCrm);

    /**
     * A RequestBody parameter skips the converter and is sent as-is, so the caller sets its media
     * type and content.
     */
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> queUploadImage(@Body RequestBody file);


    /**
     * The return-visit list uses the plain currentPage and pageSize query keys, not the dotted
     * page.* keys.
     */
    @GET("feedback/list")
    Flowable<Response<Page<ReturnVisit>>> getReturnVisitList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Form-encoded paging plus an id field, with the results parsed as pages of
     * QuestionnaireResult.
     */
    @POST("answer/listAnswerForPage")
    @FormUrlEncoded
    Flowable<Response<Page<QuestionnaireResult>>> GetAnswerForPage(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize, @Field("id") int id);


    /**
     * Posts a single Question as the body and parses the reply as QuestionItems.
     */
    @POST("question/saveQuestionItem")
    Flowable<Response<QuestionItems>> saveQuestionItem(@Body Question question);

    /**
     * The wrapper has no type argument, so any payload in the reply stays untyped.
     */
    @POST("message/readMessage")
    @FormUrlEncoded
    Flowable<Response> reqReadMessage(@Field("id")int id);


    /**
     * This and the statistics calls below share the startDt and endDt string pair, and each parses
     * the reply into its own model.
     */
    @GET("statistics/tradeTrend?")
    Flowable<Response<TradeTrend>> tradeTrend(@Query("startDt")String startDt, @Query("endDt")String endDt);

    /**
     * Uses the same date-range parameters as tradeTrend but maps the reply to StaOrder.
     */
    @GET("statistics/statOrder?")
    Flowable<Response<StaOrder>> statOrder(@Query("startDt")String startDt, @Query("endDt")String endDt);

    /**
     * Uses the same date-range parameters, with product sales statistics parsed into
     * StaProductSell.
     */
    @GET("statistics/statProductSell?")
    Flowable<Response<StaProductSell>> statProductSell(@Query("startDt") String startDt, @Query("endDt") String endDt);

    /**
     * Uses the same date-range parameters, with the customer purchase amount parsed into
     * CustomerPurchaseAmount.
     */
    @GET("statistics/statCustomerPurchaseAmount?")
    Flowable<Response<CustomerPurchaseAmount>> statCustomerPurchaseAmount(@Query("startDt") String startDt, @Query("endDt") String endDt);

    /**
     * Uses the same date-range parameters, with the customer purchase count parsed into
     * CustomerPurchaseNum.
     */
    @GET("statistics/statCustomerPurchaseNum?")
    Flowable<Response<CustomerPurchaseNum>> statCustomerPurchaseNum(@Query("startDt") String startDt, @Query("endDt") String endDt);

    /**
     * Hits the same statistics/get endpoint as getStatisticsInfo but deserializes the reply into
     * Sta instead of StatisticsInfo.
     */
    @GET("statistics/get?")
    Flowable<Response<Sta>> statisticsGet(@Query("yearMonth")String yearMonth);

    //    客户添加
    @POST("customer/add")
    @FormUrlEncoded
    Flowable<Response<Object>> addCustomer(@Field("name") String name,
                                      @Field("phone") String phone,
                                      @Field("birthday") String birthday,
                                      @Field("address") String address,
                                      @Field("traceStatus") String traceStatus,
                                      @Field("customerStatus") String customerStatus,
                                      @Field("sourceType") String sourceType,
                                      @Field("gender") String gender,
                                      @Field("remark") String remark,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("area") String area);

    @POST("feedback/update")
    @FormUrlEncoded
    Flowable<Response<Boolean>> updateReturnVisit(@Field("name") String name,
                                             @Field("revisitDt") String revisitDt,
                                             @Field("subscribeDt") String subscribeDt,
                                             @Field("revisitAdd") String revisitAdd,
                                             @Field("alertFlag") boolean alertFlag, @Field("addSubFlag") int addSubFlag,
                                             @Field("beforeAlertDt") long beforeAlertDt,
                                             @Field("result") Object result, @Field("remark") String remark, @Field("imagesJson") String imagesJson,
                                             @Field("id") int id);

    /**
     * Takes the same fields as updateReturnVisit, except customerId takes the place of id, so the
     * new return visit is attached to that customer.
     */
    @POST("feedback/add")
    @FormUrlEncoded
    Flowable<Response<Boolean>> addReturnVisit(@Field("name") String name,
                                          @Field("revisitDt") String revisitDt,
                                          @Field("subscribeDt") String subscribeDt,
                                          @Field("revisitAdd") String revisitAdd,
                                          @Field("alertFlag") boolean alertFlag, @Field("addSubFlag") int addSubFlag,
                                          @Field("beforeAlertDt") long beforeAlertDt,
                                          @Field("result") Object result, @Field("remark") String remark, @Field("imagesJson") String imagesJson,
                                          @Field("customerId") int customerId);

    /**
     * The return visit id goes as a form field, and the reply is parsed as a Boolean.
     */
    @POST("feedback/delete")
    @FormUrlEncoded
    Flowable<Response<Boolean>> deleteReturnVisit(@Field("id") int id);

    /**
     * A form-encoded POST whose trailing question mark adds no query values, since customerId goes
     * in the body.
     */
    @POST("customer/getCustomerAddress?")
    @FormUrlEncoded
    Flowable<Response<CustomerAddr>> getCustomerAddress(@Field("customerId") int customerId);

    //    更新客户
    @POST("customer/update")
    @FormUrlEncoded
    Flowable<Response<Object>> updateCustomer(@Field("name") String name,
                                         @Field("phone") String phone,
                                         @Field("birthday") String birthday,
                                         @Field("address") String address,
                                         @Field("traceStatus") String traceStatus,
                                         @Field("customerStatus") String customerStatus,
                                         @Field("sourceType") String sourceType,
                                         @Field("gender") String gender,
                                         @Field("customerId") int customerId,
                                         @Field("remark") String remark,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("area") String area);

    //    获取客户管理列表
    @GET("customer/pageCount")
    Flowable<Response<Page<Customer>>> getCustomerManagementList(@Query("page.currentPage") int currentPage,
                                                            @Query("page.pageSize") int pageSize,
                                                            @Query("traceStatus") String traceStatus,
                                                            @Query("customerStatus") String customerStatus);


    //    客户详情
    @GET("customer/get?")
    Flowable<Response<Customer>> getCustomerDetails(@Query("customerId") int customerId);

    //客户删除
    @GET("customer/delete?")
    Flowable<Response<Object>> customerDelete(@Query("customerId") int customerId);

    /**
     * Mixes a customerId filter with the plain currentPage and pageSize paging keys, and parses
     * the reply as pages of ReturnVisitResult.
     */
    @GET("feedback/listForDate?")
    Flowable<Response<Page<ReturnVisitResult>>> getListForDate(@Query("customerId") int customerId,
                                               @Query("currentPage") int currentPage,
                                               @Query("pageSize") int pageSize);
}
