package com.pritera.android.microbusiness.next.net.service;

import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.data.model.message.ArticleComment;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.next.net.model.HTMLHelp;
import com.pritera.android.microbusiness.next.net.model.KTopMember;
import com.pritera.android.microbusiness.next.net.model.LiveData;
import com.pritera.android.microbusiness.next.net.model.Page;
import com.pritera.android.microbusiness.next.net.model.QA;
import com.pritera.android.microbusiness.next.net.model.QuestionsShowInFragment;
import com.pritera.android.microbusiness.next.net.model.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

// 消息
public interface MSGService {
    // article/profile?profileType=17
    @GET("article/profile?profileType=17")
    Flowable<Response<LiveData>> profileType();

    // 【评论】------------------------------
    // 根据文章id 获取对应的评论列表
    @FormUrlEncoded
    @POST("anonComment/listArticleComment")
    Flowable<Response<Page<Comment>>> listArticleComment(
            @Field("productId") String articleId,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize);

    // 添加文章评论
    @POST("comment/addArticleComment")
    Flowable<Response<Comment>> addArticleComment(@Body ArticleComment articleComment);

    // 阅读进度 article/recordingProgress
    @FormUrlEncoded
    @POST("article/recordingProgress")
    Flowable<Response<Object>> recordingProgress(
            @Field("articleId") long articleId,
            @Field("alreadyPlayed") long alreadyPlayed);

    // 课程 productInfo/findArticleByProductId
    @FormUrlEncoded
    @POST("productInfo/findArticleByProductId/course")
    Flowable<Response<ArrayList<CourseDetail>>> findCourseByProductId(
            @Field("productId") String productId);

    // 海报 productInfo/findArticleByProductId
    @FormUrlEncoded
    @POST("productInfo/findArticleByProductId/poster")
    Flowable<Response<ArrayList<Object>>> findPosterByProductId(
            @Field("productId") String productId);

    // 视频 productInfo/shortVideoList
    @FormUrlEncoded
    @POST("productInfo/shortVideoList")
    Flowable<Response<Page<ShortVideo>>> findVideoByProductId(
            @Field("productId") String productId,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize);

    // 海报 productInfo/posterSecondCategoryDetail
    @FormUrlEncoded
    @POST("productInfo/posterSecondCategoryDetail")
    Flowable<Response<Page<PosterBean>>> posterSecondCategoryDetail(
            @Field("productId") String productId,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize);

    // helpCenter/xwsRealinfoAgreement
    @GET("helpCenter/xwsRealinfoAgreement")
    Flowable<Response<HTMLHelp>> xwsRealinfoAgreement();

    // 【商品问答】------------------------------
    @GET("friendCircle/profile?")
    Flowable<Response<KTopMember>> friendCircleParent(@Query("memberId") String memberId);

    // 查询商品相关问题(主题部分) productQuestion/indexShowByProductId
    @GET("productQuestion/indexShowByProductId")
    Flowable<Response<ArrayList<QuestionsShowInFragment>>> productQuestion(@Query("id") String id);

    // 查询商品相关问题(列表部分) productQuestion/showByProductId
    @GET("productQuestion/showByProductId?")
    Flowable<Response<QA>> productQuestionList(@Query("id") String id);

    // 查询商品相关问题(详情部分) productQuestion/showByQuestionId
    @GET("productQuestion/showByQuestionId?")
    Flowable<Response<QA>> productQuestionDetails(@Query("id") int id);

    // 向官方提问
    @FormUrlEncoded
    @POST("productQuestion/askQuestion")
    Flowable<Response<Object>> askQuestion(
            @Field("question") String question,
            @Field("productId") String productId,
            @Field("productName") String productName,
            @Field("questionMemberName") String questionMemberName,
            @Field("questionMemberPhone") String questionMemberPhone,
            @Field("headImg") String headImg);

    // 向官方回答
    @FormUrlEncoded
    @POST("productQuestion/answerTheQuestion")
    Flowable<Response<Object>> answerTheQuestion(
            @Field("answer") String answer,
            @Field("productId") String productId,
            @Field("productName") String productName,
            @Field("answerMemberName") String answerMemberName,
            @Field("answerMemberPhone") String answerMemberPhone,
            @Field("headImg") String headImg,
            @Field("questionId") int questionId);
}
