package com.pritera.android.microbusiness.data.net.service;

import com.pritera.android.microbusiness.data.model.AddTplFeedBack;
import com.pritera.android.microbusiness.data.model.AppVersion;
import com.pritera.android.microbusiness.data.model.ListProductPosterForPage;
import com.pritera.android.microbusiness.data.model.PosterCategory;
import com.pritera.android.microbusiness.data.model.PosterDetails;
import com.pritera.android.microbusiness.data.model.PosterList;
import com.pritera.android.microbusiness.data.model.ProductCategoryList;
import com.pritera.android.microbusiness.data.model.ProductPosterDetail;
import com.pritera.android.microbusiness.data.model.ServiceAgreement;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.data.model.ShortVideoCategory;
import com.pritera.android.microbusiness.data.model.message.ArticleComment;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.CourseCategory;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.CourseList;
import com.pritera.android.microbusiness.data.model.message.CourseProfile;
import com.pritera.android.microbusiness.data.model.message.FriendCircleBean;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.data.model.message.FriendCircleList;
import com.pritera.android.microbusiness.data.model.message.FriendCircleProfile;
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail;
import com.pritera.android.microbusiness.data.model.message.GoodArticleList;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.model.message.HotPosterThreeTop;
import com.pritera.android.microbusiness.data.model.message.ListArticleComment;
import com.pritera.android.microbusiness.data.model.message.ListArticleParise;
import com.pritera.android.microbusiness.data.model.message.ListNotRead;
import com.pritera.android.microbusiness.data.model.message.NewPeopleList;
import com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee;
import com.pritera.android.microbusiness.data.model.message.NewestNotice;
import com.pritera.android.microbusiness.data.model.message.NoticeDetail;
import com.pritera.android.microbusiness.data.model.message.NoticeList;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.model.message.Poster;
import com.pritera.android.microbusiness.data.model.message.PosterDetail;
import com.pritera.android.microbusiness.data.model.message.PosterFirstCategory;
import com.pritera.android.microbusiness.data.model.message.PosterSecondCategory;
import com.pritera.android.microbusiness.data.model.message.TopMember;
import com.pritera.android.microbusiness.data.model.message.VideoCategory;
import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.data.model.message.VideoList;
import com.pritera.android.microbusiness.data.model.question.QuestionCategory;
import com.pritera.android.microbusiness.data.model.question.QuestionDetail;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;

import io.reactivex.g_2;
import io.reactivex.p;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@SuppressWarnings("RedundantSuppression")
public interface ChannelService {

    @SuppressWarnings("SpellCheckingInspection")
    @Streaming
    @GET
    g_2<ResponseBody> download(@Header("RANGE") String start, @Url String url);

    @GET("helpCenter/upgradeRule")
    g_2<Response<Help>> upgradeRule();

    @GET("helpCenter/useHelp")
    g_2<Response<Help>> useHelp();

    @GET("helpCenter/partnerRule")
    g_2<Response<Help>> partnerRule();

    @GET("helpCenter/earnIntegral")
    g_2<Response<Help>> earnIntegral();

    @GET("helpCenter/xwsServiceAgreement")
    g_2<Response<ServiceAgreement>> xwsServiceAgreement();

    @GET("article/serverDate")
    g_2<Response<String>> serverDate();

    @GET("article/selectNewestArticleList")
    g_2<Response<ArrayList<ListNotRead>>> listNotRead();

    @GET("article/selectNewestNotice")
    g_2<Response<NewestNotice>> selectNewestNotice();

    @GET("article/getAppVersion?appType=1")
    g_2<Response<AppVersion>> getAppVersion2();

    @GET("article/getAppVersion?appType=1")
    p<Response<AppVersion>> getAppVersion();


    /**
     * 贵商头条
     *
     * @return Response
     */
    @GET("article/posterFirstCategoryList")
    g_2<Response<Poster>> posterFirstCategoryList();

    /**
     * 贵商一级分类详情
     *
     * @return Response
     */
    @GET("article/posterFirstCategoryDetail?")
    g_2<Response<PosterFirstCategory>> posterFirstCategoryDetail(@Query("firstCategoryId") long categoryId);

    /**
     * 贵商二级分类海报列表
     *
     * @return Response
     */
    @GET("article/posterSecondCategoryDetail?")
    g_2<Response<PosterSecondCategory>> posterSecondCategoryDetail(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("secondCategoryId") long secondCategoryId);

    /**
     * 热门海报前三条
     *
     * @return Response
     */
    @GET("article/hotPosterThreeTop")
    g_2<Response<HotPosterThreeTop>> hotPosterThreeTop();

    /**
     * 热门海报列表
     *
     * @return Response
     */
    @GET("article/hotPosterTopList?")
    g_2<Response<PosterSecondCategory>> hotPosterTopList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    /**
     * 海报详情
     *
     * @return Response
     */
    @GET("article/posterDetail?")
    g_2<Response<PosterDetail>> posterDetail(@Query("articleId") String articleId);

    /**
     * 视频分类列表
     *
     * @return Response
     */
    @GET("article/hotVideoCategoryList")
    g_2<Response<ArrayList<VideoCategory>>> videoCategoryList();

    /**
     * 视频列表
     *
     * @return Response
     */
    @GET("article/videoList?")
    g_2<Response<VideoList>> videoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 视频详情
     *
     * @return Response
     */
    @GET("article/videoDetail?")
    g_2<Response<VideoDetail>> videoDetail(@Query("articleId") String articleId);

    /**
     * 公告列表
     *
     * @return Response
     */
    @GET("article/noticeList?")
    g_2<Response<NoticeList>> noticeList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    /**
     * 公告详情
     *
     * @return Response
     */
    @GET("article/noticeDetail?")
    g_2<Response<NoticeDetail>> noticeDetail(@Query("articleId") String articleId);

    /**
     * 问题分类列表
     *
     * @return Response
     */
    @GET("article/questionCategoryList")
    g_2<Response<ArrayList<QuestionCategory>>> questionCategories();

    /**
     * 问题列表
     *
     * @param categoryId 问题分类id
     * @return Response
     */
    @GET("article/listQuestionByCategoryId")
    g_2<Response<OrderPage<QuestionDetail>>> questionList(@Query("categoryId") String categoryId);

    /**
     * 问题详情
     *
     * @return Response
     */
    @GET("article/questionDetail")
    g_2<Response<QuestionDetail>> questionDetail(@Query("articleId") String articleId);

    /**
     * 优秀文章分类
     *
     * @return Response
     */
    @GET("article/hotGoodArticleCategoryList")
    g_2<Response<ArrayList<NewPeopleMustSee>>> hotGoodArticleCategoryList();

    /**
     * 优秀分类文章列表
     *
     * @return Response
     */
    @GET("article/goodArticleListByCategory?")
    g_2<Response<NewPeopleList>> goodArticleListByCategory(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 优秀文章详情
     *
     * @return Response
     */
    @GET("article/goodArticleDetail?")
    g_2<Response<GoodArticleDetail>> goodArticleDetail(@Query("articleId") long articleId);

    // 朋友圈
    @GET("article/friendCircleDetail")
    g_2<Response<FriendCircleDetail>> friendCircleDetail(@Query("articleId") String articleId);

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("article/friendCircleList?")
    g_2<Response<FriendCircleList>> friendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("isSetProfile") int isSetProfile);

    /**
     * 课件分类列表
     *
     * @return Response
     */
    @GET("article/courseCategoryList")
    g_2<Response<ArrayList<CourseCategory>>> courseCategoryList();

    /**
     * 课件列表
     *
     * @return Response
     */
    @GET("article/listCourseByCategoryId")
    g_2<Response<CourseList>> listCourseByCategoryId(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 课件详情
     *
     * @return Response
     */
    @GET("article/courseDetail?")
    g_2<Response<CourseDetail>> courseDetail(@Query("articleId") String articleId);

    /**
     * 加入朋友圈
     *
     * @return Response
     */
    @GET("article/friendCircleProfile")
    g_2<Response<FriendCircleProfile>> friendCircleProfile();

    /**
     * 加入热门课程
     *
     * @return Response
     */
    @GET("article/courseProfile")
    g_2<Response<CourseProfile>> courseProfile();

    /**
     * 优秀文章列表
     *
     * @return Response
     */
    @GET("article/goodArticleList?")
    g_2<Response<GoodArticleList>> goodArticleList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    //advert 下方模块点击量累计
    @GET("tools/increaseUseCount?")
    g_2<Response<Object>> increaseUseCount(@Query("id") String id);

    /**************************** 海报 *********************************/

    /**
     * 推荐海报模板列表
     *
     * @return Response
     */
    @GET("tools/recommendPosterTplList")
    g_2<Response<Page<PosterList>>> recommendPosterTplList();

    /**
     * 获取海报模板列表
     *
     * @param categoryId 海报分类
     * @param page       页码
     * @param pageSize   pageSize
     * @param publishFlag if 范围
     * @return Response
     */
    @GET("tools/listPosterTplForPage?")
    g_2<Response<Page<PosterList>>> listPosterTplForPage(@Query("searchKey") String searchKey, @Query("categoryId") String categoryId, @Query("currentPage") int page, @Query("pageSize") int pageSize, @Query("publishFlag") int publishFlag);

    /**
     * 初始化海报模板分类列表
     *
     * @return Response
     */
    @GET("tools/posterTplCategoryList?")
    g_2<Response<ArrayList<PosterCategory>>> posterTplCategoryList();

    /**
     * 初始化海报模板详情
     *
     * @param id id
     * @return Response
     */
    @GET("tools/posterTplDetail?")
    g_2<Response<PosterDetails>> posterTplDetail(@Query("id") String id);

    // 上传头像
    @Multipart
    @POST("tools/uploadImage")
    g_2<Response<String>> uploadImage(@Part MultipartBody.Part file);

    // 添加反馈建议
    @POST("tools/addTplFeedBack")
    g_2<Response<Object>> addTplFeedBack(@Body AddTplFeedBack addTplFeedBack);

    /**************************** 视频列表 *********************************/

    /**
     * 视频文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=视频")
    g_2<Response<VideoList>> videoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 课件列表 *********************************/

    /**
     * 课件文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=课件")
    g_2<Response<CourseList>> searchCourse(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key, @Query("showType") int showType);

    /**************************** 海报列表 *********************************/

    /**
     * 海报文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=海报")
    g_2<Response<PosterSecondCategory>> searchPoster(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 美文列表 *********************************/

    /**
     * 美文文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=美文分享")
    g_2<Response<GoodArticleList>> goodArticleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 朋友圈、伙伴圈 *********************************/

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=老张朋友圈")
    g_2<Response<FriendCircleBean>> friendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 服务公告列表 *********************************/

    /**
     * 服务公告文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=公告")
    g_2<Response<NoticeList>> noticeList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    // 朋友圈
    @GET("friendCircle/detail?")
    g_2<Response<FriendCircleDetail>> partnerFriendCircleDetail(@Query("articleId") String articleId);

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("friendCircle/list?")
    g_2<Response<FriendCircleList>> partnerFriendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize,
                                                            @Query("isSetProfile") int isSetProfile, @Query("memberId") String memberId);

    //查看当前创业伙伴
    @GET("friendCircle/profile?")
    g_2<Response<TopMember>> friendCircleParent(@Query("memberId") String memberId);


    @FormUrlEncoded
    @POST("articlePraise/praise?")
    g_2<Response<Parise>> praise(@Field("articleId") String articleId, @Field("userName") String userName, @Field("userImg") String userImg);

    @GET("articlePraise/list?")
    g_2<Response<ListArticleParise>> listarticlePraise(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);

    @FormUrlEncoded
    @POST("friendCircleArticlePraise/praise?")
    g_2<Response<Parise>> praisePartner(@Field("articleId") String articleId, @Field("userName") String userName, @Field("userImg") String userImg);

    @GET("friendCircleArticlePraise/list?")
    g_2<Response<ListArticleParise>> listarticlePraisePartner(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);


    @FormUrlEncoded
    @POST("comment/addArticleComment")
    g_2<Response<Comment>> addArticleComment(@Field("tid") String tid, @Field("userName") String userName,
                                             @Field("userImg") String userImg, @Field("content") String content);

    @POST("comment/addArticleComment")
    g_2<Response<Comment>> addArticleComment(@Body ArticleComment ar);

    @FormUrlEncoded
    @POST("comment/praise")
    g_2<Response<Object>> commentPraise(@Field("cid") String cid, @Field("articleId") String articleId);

    @GET("anonComment/listArticleComment?")
    g_2<Response<ListArticleComment>> listArticleComment(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);

    @FormUrlEncoded
    @POST("friendCircleComment/addArticleComment")
    g_2<Response<Comment>> addArticleCommentPartner(@Field("tid") String tid, @Field("userName") String userName,
                                                    @Field("userImg") String userImg, @Field("content") String content, @Field("memberId") String memberId);


    @GET("friendCircleAnonComment/listArticleComment?")
    g_2<Response<ListArticleComment>> listArticleCommentPartner(@Query("currentPage") int page, @Query("pageSize") int pagesize,
                                                                @Query("articleId") String articleId, @Query("memberId") String memberId);

    /**
     * 获取产品宣传海报分类
     *
     * @return Response
     */
    @GET("productPoster/productCategoryList")
    g_2<Response<ArrayList<ProductCategoryList>>> productCategoryList();

    /**
     * 根据分类获取产品宣传海报
     *
     * @return Response
     */
    @GET("productPoster/listProductPosterForPage?")
    g_2<Response<Page<ListProductPosterForPage>>> listProductPosterForPage(@Query("categoryId") int category,
                                                                           @Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取产品宣传海报详情
     *
     * @return Response
     */
    @GET("productPoster/productPosterDetail?")
    g_2<Response<ProductPosterDetail>> productPosterDetail(@Query("id") int id);

    /**************************** 短视频 *********************************/
    /**
     * 短视频
     *
     * @return Response
     */
    @GET("article/shortVideoDetail?")
    g_2<Response<ShortVideo>> shortVideoDetail(@Query("articleId") String articleId);

    /**
     * 小视频分类列表
     *
     * @return Response
     */
    @GET("article/shortVideoCategoryList")
    g_2<Response<ArrayList<ShortVideoCategory>>> shortVideoCategoryList();

    /**
     * 小视频列表
     *
     * @return Response
     */
    @GET("article/shortVideoList?")
    g_2<Response<OrderPage<ShortVideo>>> shortVideoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") String categoryId);

    @GET
    g_2<ResponseBody> downloadPicFromNet(@Url String fileUrl);

}
