package com.pritera.android.microbusiness.next.net.service;

import com.pritera.android.microbusiness.next.net.model.Authorization;
import com.pritera.android.microbusiness.next.net.model.IDCard;
import com.pritera.android.microbusiness.next.net.model.PhysicalStoreRecord;
import com.pritera.android.microbusiness.next.net.model.ProductRecommend;
import com.pritera.android.microbusiness.next.net.model.RealInfo;
import com.pritera.android.microbusiness.next.net.model.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

// 云仓
public interface WSService {

    // 获取推荐商品  product/findRecommendProducts
    @FormUrlEncoded
    @POST("product/findRecommendProducts")
    Flowable<Response<ArrayList<ProductRecommend>>> findRecommendProducts(@Field("productId") String productId);

    // spAnthorizationNum/getAnthorizationNum
    @GET("spAnthorizationNum/getAnthorizationNum")
    Flowable<Response<Authorization>> getAnthorizationNum();

    // 【用户地址管理-新建/编辑】-----------------------------
    // 获取证件信息  member/getIdCardInfo
    @FormUrlEncoded
    @POST("member/getIdCardInfo")
    Flowable<Response<String>> getIdCardInfo(
            @Field("image") String image,
            @Field("configure") String configure);

    // 【用户地址管理-新建/编辑-身份证】-----------------------------
    // 新建：身份证正面上传  member/uploadIdCard
    @Multipart
    @POST("member/uploadIdCard")
    Flowable<Response<String>> uploadIdCard(@Part MultipartBody.Part file);

    // 编辑:身份证上传 member/updateIdCardImg
    @FormUrlEncoded
    @POST("member/updateIdCardImg")
    Flowable<Response<Object>> updateIdCardImg(
            @Field("validDate") String validDate,
            @Field("idCardAddress") String idCardAddress,
            @Field("idCardFrontUrl") String idCardFrontUrl,
            @Field("idCardBackUrl") String idCardBackUrl);

    // 【意见反馈、资料认证】-----------------------------
    // 图片上传  feedBack/addImage
    @Multipart
    @POST("feedBack/addImage")
    Flowable<Response<String>> addImage(@Part MultipartBody.Part file);

    // 【外部团队】-----------------------------
    // member/externalTeam
    @GET("member/externalTeam")
    Flowable<Response<String>> externalTeam();

    // 【资质认证】-----------------------------
    // 实名认证 member/updateRealInfo
    @POST("member/updateRealInfo")
    Flowable<Response<Object>> updateRealInfo(@Body RealInfo realInfo);

    // 【访问问答】
    // 判断是否呈现商品问答  member/getProductQuestionFlag
    @GET("member/getProductQuestionFlag")
    Flowable<Response<Integer>> getProductQuestionFlag();

    // 【云仓认证】-----------------------------
    // 用户是否上传证件  member/isUploadIdCard
    @GET("member/isUploadIdCard")
    Flowable<Response<IDCard>> isUploadIdCard();

    // 是否认证包含线上/线下实体店  cloudWarehouse/cloudWarehouseAuthentication
    @GET("cloudWarehouse/cloudWarehouseAuthentication")
    Flowable<Response<Boolean>> cloudWarehouseAuthentication();

    // 保存/修改  physicalStoreRecord/saveOrUpdate
    @FormUrlEncoded
    @POST("physicalStoreRecord/saveOrUpdate")
    Flowable<Response<Boolean>> saveOrUpdate(
            @Field("id") Integer id,
            @Field("levelId") String levelId,
            @Field("phone") String phone,
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("idCardImg1") String idCardImg1,
            @Field("idCardImg2") String idCardImg2,
            @Field("storeName") String storeName,
            @Field("storeCategory") String storeCategory,
            @Field("storeSquare") String storeSquare,
            @Field("openDate") String openDate,
            @Field("storeRegion") String storeRegion,
            @Field("storeAddress") String storeAddress,
            @Field("storeSignboardImg") String storeSignboardImg,
            @Field("storeBusinessLicense") String storeBusinessLicense,
            @Field("storeInsideImg1") String storeInsideImg1,
            @Field("storeInsideImg2") String storeInsideImg2);

    // 自采指南.
    @FormUrlEncoded
    @POST("userCollect/save")
    Flowable<Response<Object>> userCollectSave(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("wechatName") String wechatName,
            @Field("wechatNo") String wechatNo);

    // 获取详情-回显 physicalStoreRecord/getPhysicalStoreRecord
    @GET("physicalStoreRecord/getPhysicalStoreRecord")
    Flowable<Response<PhysicalStoreRecord>> getPhysicalStoreRecord(
            @Query("id") int id);

    // 店铺分类 physicalStoreRecord/listStoreCategory
    @GET("physicalStoreRecord/listStoreCategory")
    Flowable<Response<ArrayList<String>>> listStoreCategory();

    // 店铺列表  physicalStoreRecord/listPhysicalStoreRecord
    @GET("physicalStoreRecord/listPhysicalStoreRecord")
    Flowable<Response<ArrayList<PhysicalStoreRecord>>> listPhysicalStoreRecord();
}
