/*
 * Describes the app's backend HTTP API as a Retrofit interface. Retrofit generates the
 * implementation, turning each annotated method into a request whose relative path is resolved
 * against the base URL of the Retrofit instance that creates it. Nearly every call returns an
 * RxJava Flowable of a Response wrapper around the parsed payload. Nothing is sent until that
 * stream is subscribed, and each subscription issues its own request. Paged lists pass currentPage
 * and pageSize as query parameters, and a null String query value is left out of the URL. Article,
 * partner friend-circle, praise and comment calls come in parallel families that differ in path
 * and, for some, an extra memberId, while the two @Url methods bypass the base path and return the
 * raw body for file downloads.
 */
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

import io.reactivex.Flowable;
import io.reactivex.Observable;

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

/**
 * The suppression name is an IDE inspection id. It keeps the IDE from reporting the
 * SpellCheckingInspection suppression on the download method as redundant, and it has no effect on
 * the compiled code.
 */
@SuppressWarnings("RedundantSuppression")
public interface ChannelService {

    @SuppressWarnings("SpellCheckingInspection")
    @Streaming
    @GET
    Flowable<ResponseBody> download(@Header("RANGE") String start, @Url String url);

    /**
     * Fetches help-center content for upgrade rules. This call and the next three share the Help
     * payload type and differ only in path, so a caller can parse all four the same way.
     */
    @GET("helpCenter/upgradeRule")
    Flowable<Response<Help>> upgradeRule();

    /**
     * Help-center usage content, parsed into the same Help type as the calls around it.
     */
    @GET("helpCenter/useHelp")
    Flowable<Response<Help>> useHelp();

    /**
     * Partner rules from the help center, also returned as Help.
     */
    @GET("helpCenter/partnerRule")
    Flowable<Response<Help>> partnerRule();

    /**
     * Help content from the earnIntegral page, with the same Help payload as the three calls
     * above.
     */
    @GET("helpCenter/earnIntegral")
    Flowable<Response<Help>> earnIntegral();

    /**
     * Service agreement text, parsed into its own ServiceAgreement type rather than Help.
     */
    @GET("helpCenter/xwsServiceAgreement")
    Flowable<Response<ServiceAgreement>> xwsServiceAgreement();

    /**
     * Returns the server's date as a plain string inside the wrapper. Its format is whatever the
     * server sends, so callers parse it themselves.
     */
    @GET("article/serverDate")
    Flowable<Response<String>> serverDate();

    /**
     * Despite the method name, this calls selectNewestArticleList and yields a list of ListNotRead
     * items rather than a paged object.
     */
    @GET("article/selectNewestArticleList")
    Flowable<Response<ArrayList<ListNotRead>>> listNotRead();

    /**
     * Fetches only the latest notice, as a single object rather than a page.
     */
    @GET("article/selectNewestNotice")
    Flowable<Response<NewestNotice>> selectNewestNotice();

    /**
     * appType is fixed at 1 in the path itself, so no argument can change it. This Flowable
     * variant and the Observable one below send the identical request.
     */
    @GET("article/getAppVersion?appType=1")
    Flowable<Response<AppVersion>> getAppVersion2();

    /**
     * Same request as getAppVersion2, but delivered as an Observable, which has no backpressure
     * handling. Callers can pick whichever RxJava type fits their chain.
     */
    @GET("article/getAppVersion?appType=1")
    Observable<Response<AppVersion>> getAppVersion();


    /**
     * 贵商头条
     *
     * @return Response
     */
    @GET("article/posterFirstCategoryList")
    Flowable<Response<Poster>> posterFirstCategoryList();

    /**
     * 贵商一级分类详情
     *
     * @return Response
     */
    @GET("article/posterFirstCategoryDetail?")
    Flowable<Response<PosterFirstCategory>> posterFirstCategoryDetail(@Query("firstCategoryId") long categoryId);

    /**
     * 贵商二级分类海报列表
     *
     * @return Response
     */
    @GET("article/posterSecondCategoryDetail?")
    Flowable<Response<PosterSecondCategory>> posterSecondCategoryDetail(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("secondCategoryId") long secondCategoryId);

    /**
     * 热门海报前三条
     *
     * @return Response
     */
    @GET("article/hotPosterThreeTop")
    Flowable<Response<HotPosterThreeTop>> hotPosterThreeTop();

    /**
     * 热门海报列表
     *
     * @return Response
     */
    @GET("article/hotPosterTopList?")
    Flowable<Response<PosterSecondCategory>> hotPosterTopList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    /**
     * 海报详情
     *
     * @return Response
     */
    @GET("article/posterDetail?")
    Flowable<Response<PosterDetail>> posterDetail(@Query("articleId") String articleId);

    /**
     * 视频分类列表
     *
     * @return Response
     */
    @GET("article/hotVideoCategoryList")
    Flowable<Response<ArrayList<VideoCategory>>> videoCategoryList();

    /**
     * 视频列表
     *
     * @return Response
     */
    @GET("article/videoList?")
    Flowable<Response<VideoList>> videoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 视频详情
     *
     * @return Response
     */
    @GET("article/videoDetail?")
    Flowable<Response<VideoDetail>> videoDetail(@Query("articleId") String articleId);

    /**
     * 公告列表
     *
     * @return Response
     */
    @GET("article/noticeList?")
    Flowable<Response<NoticeList>> noticeList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    /**
     * 公告详情
     *
     * @return Response
     */
    @GET("article/noticeDetail?")
    Flowable<Response<NoticeDetail>> noticeDetail(@Query("articleId") String articleId);

    /**
     * 问题分类列表
     *
     * @return Response
     */
    @GET("article/questionCategoryList")
    Flowable<Response<ArrayList<QuestionCategory>>> questionCategories();

    /**
     * 问题列表
     *
     * @param categoryId 问题分类id
     * @return Response
     */
    @GET("article/listQuestionByCategoryId")
    Flowable<Response<OrderPage<QuestionDetail>>> questionList(@Query("categoryId") String categoryId);

    /**
     * 问题详情
     *
     * @return Response
     */
    @GET("article/questionDetail")
    Flowable<Response<QuestionDetail>> questionDetail(@Query("articleId") String articleId);

    /**
     * 优秀文章分类
     *
     * @return Response
     */
    @GET("article/hotGoodArticleCategoryList")
    Flowable<Response<ArrayList<NewPeopleMustSee>>> hotGoodArticleCategoryList();

    /**
     * 优秀分类文章列表
     *
     * @return Response
     */
    @GET("article/goodArticleListByCategory?")
    Flowable<Response<NewPeopleList>> goodArticleListByCategory(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 优秀文章详情
     *
     * @return Response
     */
    @GET("article/goodArticleDetail?")
    Flowable<Response<GoodArticleDetail>> goodArticleDetail(@Query("articleId") long articleId);

    // 朋友圈
    @GET("article/friendCircleDetail")
    Flowable<Response<FriendCircleDetail>> friendCircleDetail(@Query("articleId") String articleId);

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("article/friendCircleList?")
    Flowable<Response<FriendCircleList>> friendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("isSetProfile") int isSetProfile);

    /**
     * 课件分类列表
     *
     * @return Response
     */
    @GET("article/courseCategoryList")
    Flowable<Response<ArrayList<CourseCategory>>> courseCategoryList();

    /**
     * 课件列表
     *
     * @return Response
     */
    @GET("article/listCourseByCategoryId")
    Flowable<Response<CourseList>> listCourseByCategoryId(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") long categoryId);

    /**
     * 课件详情
     *
     * @return Response
     */
    @GET("article/courseDetail?")
    Flowable<Response<CourseDetail>> courseDetail(@Query("articleId") String articleId);

    /**
     * 加入朋友圈
     *
     * @return Response
     */
    @GET("article/friendCircleProfile")
    Flowable<Response<FriendCircleProfile>> friendCircleProfile();

    /**
     * 加入热门课程
     *
     * @return Response
     */
    @GET("article/courseProfile")
    Flowable<Response<CourseProfile>> courseProfile();

    /**
     * 优秀文章列表
     *
     * @return Response
     */
    @GET("article/goodArticleList?")
    Flowable<Response<GoodArticleList>> goodArticleList(@Query("currentPage") int page, @Query("pageSize") int pagesize);

    //advert 下方模块点击量累计
    @GET("tools/increaseUseCount?")
    Flowable<Response<Object>> increaseUseCount(@Query("id") String id);

    /**************************** 海报 *********************************/

    /**
     * 推荐海报模板列表
     *
     * @return Response
     */
    @GET("tools/recommendPosterTplList")
    Flowable<Response<Page<PosterList>>> recommendPosterTplList();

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
    Flowable<Response<Page<PosterList>>> listPosterTplForPage(@Query("searchKey") String searchKey, @Query("categoryId") String categoryId, @Query("currentPage") int page, @Query("pageSize") int pageSize, @Query("publishFlag") int publishFlag);

    /**
     * 初始化海报模板分类列表
     *
     * @return Response
     */
    @GET("tools/posterTplCategoryList?")
    Flowable<Response<ArrayList<PosterCategory>>> posterTplCategoryList();

    /**
     * 初始化海报模板详情
     *
     * @param id id
     * @return Response
     */
    @GET("tools/posterTplDetail?")
    Flowable<Response<PosterDetails>> posterTplDetail(@Query("id") String id);

    // 上传头像
    @Multipart
    @POST("tools/uploadImage")
    Flowable<Response<String>> uploadImage(@Part MultipartBody.Part file);

    // 添加反馈建议
    @POST("tools/addTplFeedBack")
    Flowable<Response<Object>> addTplFeedBack(@Body AddTplFeedBack addTplFeedBack);

    /**************************** 视频列表 *********************************/

    /**
     * 视频文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=视频")
    Flowable<Response<VideoList>> videoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 课件列表 *********************************/

    /**
     * 课件文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=课件")
    Flowable<Response<CourseList>> searchCourse(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key, @Query("showType") int showType);

    /**************************** 海报列表 *********************************/

    /**
     * 海报文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=海报")
    Flowable<Response<PosterSecondCategory>> searchPoster(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 美文列表 *********************************/

    /**
     * 美文文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=美文分享")
    Flowable<Response<GoodArticleList>> goodArticleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 朋友圈、伙伴圈 *********************************/

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=老张朋友圈")
    Flowable<Response<FriendCircleBean>> friendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    /**************************** 服务公告列表 *********************************/

    /**
     * 服务公告文章列表
     *
     * @return Response
     */
    @GET("article/search?typeDesc=公告")
    Flowable<Response<NoticeList>> noticeList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("keyword") String key);

    // 朋友圈
    @GET("friendCircle/detail?")
    Flowable<Response<FriendCircleDetail>> partnerFriendCircleDetail(@Query("articleId") String articleId);

    /**
     * 朋友圈列表
     *
     * @return Response
     */
    @GET("friendCircle/list?")
    Flowable<Response<FriendCircleList>> partnerFriendCircleList(@Query("currentPage") int page, @Query("pageSize") int pagesize,
                                                            @Query("isSetProfile") int isSetProfile, @Query("memberId") String memberId);

    //查看当前创业伙伴
    @GET("friendCircle/profile?")
    Flowable<Response<TopMember>> friendCircleParent(@Query("memberId") String memberId);


    /**
     * Form-encoded POST: the three fields go in an application/x-www-form-urlencoded body, not in
     * the URL. The trailing "?" in the path carries no parameters, and userName and userImg are
     * sent together with the article id.
     */
    @FormUrlEncoded
    @POST("articlePraise/praise?")
    Flowable<Response<Parise>> praise(@Field("articleId") String articleId, @Field("userName") String userName, @Field("userImg") String userImg);

    /**
     * Paged praise list for one article, using the same currentPage and pageSize pair as the other
     * paged calls. The numbering base of pages is set by the server.
     */
    @GET("articlePraise/list?")
    Flowable<Response<ListArticleParise>> listarticlePraise(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);

    /**
     * Partner counterpart of praise, with the same three form fields and the same Parise result.
     * Only the path prefix differs, so a caller switches between the two by choosing the method.
     */
    @FormUrlEncoded
    @POST("friendCircleArticlePraise/praise?")
    Flowable<Response<Parise>> praisePartner(@Field("articleId") String articleId, @Field("userName") String userName, @Field("userImg") String userImg);

    /**
     * Partner counterpart of the praise list, returning the same ListArticleParise type so both
     * lists can be handled alike.
     */
    @GET("friendCircleArticlePraise/list?")
    Flowable<Response<ListArticleParise>> listarticlePraisePartner(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);


    /**
     * Adds a comment using form fields, with tid sent as the target id. An overload below posts to
     * the same path with a request body instead, and Java picks between the two by argument count
     * and types.
     */
    @FormUrlEncoded
    @POST("comment/addArticleComment")
    Flowable<Response<Comment>> addArticleComment(@Field("tid") String tid, @Field("userName") String userName,
                                             @Field("userImg") String userImg, @Field("content") String content);

    /**
     * Same endpoint as the form overload, but the ArticleComment object is serialized by the
     * Retrofit converter as the whole request body. Its field names therefore decide the keys the
     * server receives.
     */
    @POST("comment/addArticleComment")
    Flowable<Response<Comment>> addArticleComment(@Body ArticleComment ar);

    /**
     * Praises one comment, identified by cid within articleId. The payload is typed as Object, so
     * only the wrapper itself is read in a typed way.
     */
    @FormUrlEncoded
    @POST("comment/praise")
    Flowable<Response<Object>> commentPraise(@Field("cid") String cid, @Field("articleId") String articleId);

    /**
     * Comment reads use the anonComment prefix while adding goes through comment/, so changing one
     * path does not change the other.
     */
    @GET("anonComment/listArticleComment?")
    Flowable<Response<ListArticleComment>> listArticleComment(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("articleId") String articleId);

    @FormUrlEncoded
    @POST("friendCircleComment/addArticleComment")
    Flowable<Response<Comment>> addArticleCommentPartner(@Field("tid") String tid, @Field("userName") String userName,
                                                    @Field("userImg") String userImg, @Field("content") String content, @Field("memberId") String memberId);


    /**
     * Partner comment list, also scoped by memberId, returning the same ListArticleComment type as
     * the article comment list.
     */
    @GET("friendCircleAnonComment/listArticleComment?")
    Flowable<Response<ListArticleComment>> listArticleCommentPartner(@Query("currentPage") int page, @Query("pageSize") int pagesize,
                                                                @Query("articleId") String articleId, @Query("memberId") String memberId);

    /**
     * 获取产品宣传海报分类
     *
     * @return Response
     */
    @GET("productPoster/productCategoryList")
    Flowable<Response<ArrayList<ProductCategoryList>>> productCategoryList();

    /**
     * 根据分类获取产品宣传海报
     *
     * @return Response
     */
    @GET("productPoster/listProductPosterForPage?")
    Flowable<Response<Page<ListProductPosterForPage>>> listProductPosterForPage(@Query("categoryId") int category,
                                                                           @Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取产品宣传海报详情
     *
     * @return Response
     */
    @GET("productPoster/productPosterDetail?")
    Flowable<Response<ProductPosterDetail>> productPosterDetail(@Query("id") int id);

    /**************************** 短视频 *********************************/
    /**
     * 短视频
     *
     * @return Response
     */
    @GET("article/shortVideoDetail?")
    Flowable<Response<ShortVideo>> shortVideoDetail(@Query("articleId") String articleId);

    /**
     * 小视频分类列表
     *
     * @return Response
     */
    @GET("article/shortVideoCategoryList")
    Flowable<Response<ArrayList<ShortVideoCategory>>> shortVideoCategoryList();

    /**
     * 小视频列表
     *
     * @return Response
     */
    @GET("article/shortVideoList?")
    Flowable<Response<OrderPage<ShortVideo>>> shortVideoList(@Query("currentPage") int page, @Query("pageSize") int pagesize, @Query("categoryId") String categoryId);

    @GET
    Flowable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

}
