/*
 * Fetches message and content details by id through the channel service and opens the matching
 * Android screen for each. Each public method builds an Rx request, subscribes it through RxUtils
 * and adds the resulting disposable to the calling activity's mCompositeDisposable, so disposing
 * that composite also cancels the request. In the success handler a share URL is formed from
 * ApiUrls.webIndexUrl, the article id and a kind-specific path, and is passed with the detail as
 * intent extras; showType picks the screen where a kind has several. The optional DetailCallback
 * and ErrorCallback let callers see the loaded detail or the failure, and a null result calls
 * neither.
 */
package com.pritera.android.microbusiness.util

import android.content.Context
import android.content.Intent
import com.pritera.android.microbusiness.AppConstants
import com.pritera.android.microbusiness.data.model.ShortVideo
import com.pritera.android.microbusiness.data.model.message.CMSBase
import com.pritera.android.microbusiness.data.model.message.CourseDetail
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail
import com.pritera.android.microbusiness.data.model.message.NoticeDetail
import com.pritera.android.microbusiness.data.model.message.PosterDetail
import com.pritera.android.microbusiness.data.model.message.VideoDetail
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.data.net.ApiUrls
import com.pritera.android.microbusiness.data.net.Response
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.subscribers.NextCallback
import com.pritera.android.microbusiness.ui.BaseLoadingActivity
import com.pritera.android.microbusiness.ui.mall.ProductPosterImagesActivity
import com.pritera.android.microbusiness.ui.mall.ProductVideoPlayDetailsActivity
import com.pritera.android.microbusiness.ui.message.FriendCircleDetailsActivity
import com.pritera.android.microbusiness.ui.message.FriendCircleVideoDetailsActivity
import com.pritera.android.microbusiness.ui.message.MessageType
import com.pritera.android.microbusiness.ui.message.PosterCourserImagesActivity
import com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity
import com.pritera.android.microbusiness.ui.message.ShortVideoDetailActivity
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity
import com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity

object MessageNavigator {

    /**
     * Most methods call this after starting the detail screen. openCourse with a callback and
     * openProductPoster call it before starting one, and openCourseDetail starts no screen at all.
     */
    interface DetailCallback {
        fun onDetailLoaded(detail: CMSBase)
    }

    /**
     * Receives request failures from the methods that take an ErrorCallback; passing null means
     * failures go no further than RxUtils.
     */
    interface ErrorCallback {
        fun onDetailError(e: Throwable)
    }

    /**
     * Both poster helpers put the share URL and the detail under the same extra keys; only the
     * target activity differs.
     */
    private fun startSudokuPoster(context: Context, detail: CMSBase, openWebUrl: String) {
        val intent = Intent(context, PosterCourserSudokuImageActivity::class.java)
        intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
        intent.putExtra("EXTRA_KEY_OBJECT", detail)
        context.startActivity(intent)
    }

    private fun startPosterImages(context: Context, detail: CMSBase, openWebUrl: String) {
        val intent = Intent(context, PosterCourserImagesActivity::class.java)
        intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
        intent.putExtra("EXTRA_KEY_OBJECT", detail)
        context.startActivity(intent)
    }

    /**
     * Uses the same extras as the poster helpers but targets WebCommentShareActivity;
     * openVideoDetail and openGoodArticle route every result through here.
     */
    fun shareWebContent(context: Context, data: CMSBase, shareUrl: String) {
        val intent = Intent(context, WebCommentShareActivity::class.java)
        intent.putExtra(AppConstants.extraShareUrlKey, shareUrl)
        intent.putExtra("EXTRA_KEY_OBJECT", data)
        context.startActivity(intent)
    }

    /**
     * Chooses the endpoint by mType: FriendCircle uses friendCircleDetail, and any other type uses
     * partnerFriendCircleDetail. The type is also forwarded to the detail screen as
     * EXTRA_KEY_MESSAGE_TYPE.
     */
    @JvmStatic
    fun openFriendCircleDetail(context: BaseLoadingActivity, mType: MessageType, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        val observable = if (mType == MessageType.FriendCircle) {
            ApiServices.getChannelService().friendCircleDetail(id)
        } else {
            ApiServices.getChannelService().partnerFriendCircleDetail(id)
        }
        // The anonymous object implements the subscribers package's ErrorCallback, which has
        // onError and onNext; it forwards errors to this object's nested ErrorCallback.
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, observable, object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<FriendCircleDetail>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(data: Response<FriendCircleDetail>) {
                val result = data.result
                // A response whose result is null is dropped; neither callback is called.
                if (result != null) {
                    // The share URL embeds the article id; for example, articleId 42 gives
                    // webIndexUrl followed by /message/FriendDetail/42?_wx_share_.
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/FriendDetail/${result.articleId}?_wx_share_"
                    // showType 2, 3, 6 and 7 open FriendCircleDetailsActivity and 5 opens
                    // FriendCircleVideoDetailsActivity. Any other value starts nothing but still
                    // reaches detailCallback.
                    when (result.showType) {
                        2, 6, 7, 3 -> {
                            val intent = Intent(context, FriendCircleDetailsActivity::class.java)
                            intent.putExtra("EXTRA_KEY_OBJECT", result)
                            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", mType)
                            intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                            context.startActivity(intent)
                        }
                        5 -> {
                            val intent = Intent(context, FriendCircleVideoDetailsActivity::class.java)
                            intent.putExtra("EXTRA_KEY_OBJECT", result)
                            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", mType)
                            intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                            context.startActivity(intent)
                        }
                    }
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    /**
     * Takes no callbacks: the notice's title and content go to the web view activity with a
     * publish share URL, and a null result does nothing.
     */
    @JvmStatic
    fun openNoticeDetail(context: BaseLoadingActivity, id: String) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContext(context, ApiServices.getChannelService().noticeDetail(id), object : NextCallback<Response<NoticeDetail>> {
            override fun onNext(response: Response<NoticeDetail>) {
                val result = response.result
                if (result != null) {
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/publish?_wx_share_"
                    KTWebViewActivity.startWithShare(context, result.title, result.content, openWebUrl)
                }
            }
        }))
    }

    /**
     * Only fetches; no screen is started. The course reaches the caller solely through
     * detailCallback, so with a null callback the loaded result is not passed anywhere.
     */
    @JvmStatic
    fun openCourseDetail(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContext(context, ApiServices.getChannelService().courseDetail(id), object : NextCallback<Response<CourseDetail>> {
            override fun onNext(courseDetailResponse: Response<CourseDetail>) {
                val result = courseDetailResponse.result
                if (result != null) {
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    @JvmStatic
    fun openPosterDetail(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().posterDetail(id), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<PosterDetail>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(posterDetailResponse: Response<PosterDetail>) {
                val result = posterDetailResponse.result
                if (result != null) {
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/poster?_wx_share_"
                    // showType 1 goes to the sudoku poster screen, 2 to the poster image screen,
                    // and every other value to the web comment share screen. Some screen therefore
                    // always starts for a non-null result.
                    if (result.showType == 1) {
                        startSudokuPoster(context, result, openWebUrl)
                    } else if (result.showType == 2) {
                        startPosterImages(context, result, openWebUrl)
                    } else {
                        val intent = Intent(context, WebCommentShareActivity::class.java)
                        intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                        intent.putExtra("EXTRA_KEY_OBJECT", result)
                        context.startActivity(intent)
                    }
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    @JvmStatic
    fun openShortVideoPlayer(context: BaseLoadingActivity, shareEnable: Boolean, shortVideoID: String, position: Int, detailCallback: DetailCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().shortVideoDetail(shortVideoID), object : NextCallback<Response<ShortVideo>> {
            override fun onNext(shortVideoResponse: Response<ShortVideo>) {
                val result = shortVideoResponse.result
                if (result != null) {
                    result.currentPosition = position.toLong()
                    ProductVideoPlayDetailsActivity.start(context, result)
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    @JvmStatic
    fun openShortVideoDetail(context: BaseLoadingActivity, shareEnable: Boolean, shortVideoID: String, position: Int, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().shortVideoDetail(shortVideoID), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<ShortVideo>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(shortVideoResponse: Response<ShortVideo>) {
                val result = shortVideoResponse.result
                if (result != null) {
                    result.currentPosition = position.toLong()
                    // With shareEnable false the intent also carries EXTRA_KEY_BOOLEAN set to
                    // true; with shareEnable true it carries only the video.
                    val intent =
                            if (shareEnable) {
                                Intent(context, ShortVideoDetailActivity::class.java).putExtra("EXTRA_KEY_OBJECT", result)
                            } else {
                                Intent(context, ShortVideoDetailActivity::class.java).putExtra("EXTRA_KEY_OBJECT", result)
                                        .putExtra("EXTRA_KEY_BOOLEAN", true)
                            }
                    context.startActivity(intent)
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    /**
     * Fetches the same poster detail as openPosterDetail but opens the product poster image
     * screen. That screen starts only when detailCallback is non-null, and the callback runs
     * before it starts.
     */
    @JvmStatic
    fun openProductPoster(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().posterDetail(id), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<PosterDetail>> {
            override fun onError(e1: Throwable) {

            }

            override fun onNext(response: Response<PosterDetail>) {
                val result = response.result
                if (result != null) {
                    // The URL uses the same poster path as openPosterDetail, so both share links
                    // for a given articleId are identical.
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/poster?_wx_share_"
                    if (detailCallback != null) {
                        detailCallback.onDetailLoaded(result)
                        ProductPosterImagesActivity.start(context, result, openWebUrl)
                    }
                }
            }
        }))
    }

    /**
     * Takes one of two paths depending on detailCallback. Without it, showType 1 to 3 map as in
     * openPosterDetail, with 3 going to the web share screen, and 4 opens the voice course player.
     * With it, the callback runs first and only 1 to 3 start a screen, so 4 starts nothing there;
     * values outside 1 to 4 start nothing on either path.
     */
    @JvmStatic
    fun openCourse(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().courseDetail(id), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<CourseDetail>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(courseDetailResponse: Response<CourseDetail>) {
                val result = courseDetailResponse.result
                if (result != null) {
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/course?_wx_share_"
                    if (detailCallback == null) {
                        if (result.showType == 1) {
                            startSudokuPoster(context, result, openWebUrl)
                        } else if (result.showType == 2) {
                            startPosterImages(context, result, openWebUrl)
                        } else if (result.showType == 3) {
                            val intent = Intent(context, WebCommentShareActivity::class.java)
                            intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                            intent.putExtra("EXTRA_KEY_OBJECT", result)
                            context.startActivity(intent)
                        }
                        // This is a separate if rather than an else-if, but because 1 to 3 exclude
                        // 4, at most one screen starts.
                        if (result.showType == 4) {
                            val intent = Intent(context, VoiceCoursePlayActivity::class.java)
                            intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                            intent.putExtra("EXTRA_KEY_OBJECT", result)
                            context.startActivity(intent)
                        }
                    } else {
                        detailCallback.onDetailLoaded(result)
                        if (result.showType == 1) {
                            startSudokuPoster(context, result, openWebUrl)
                        } else if (result.showType == 2) {
                            startPosterImages(context, result, openWebUrl)
                        } else if (result.showType == 3) {
                            val intent = Intent(context, WebCommentShareActivity::class.java)
                            intent.putExtra(AppConstants.extraShareUrlKey, openWebUrl)
                            intent.putExtra("EXTRA_KEY_OBJECT", result)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }))
    }

    /**
     * Every non-null video detail goes to the web comment share screen via shareWebContent with a
     * video share URL, and then to detailCallback.
     */
    @JvmStatic
    fun openVideoDetail(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().videoDetail(id), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<VideoDetail>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(detailResponse: Response<VideoDetail>) {
                val result = detailResponse.result
                if (result != null) {
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/video?_wx_share_"
                    shareWebContent(context, result, openWebUrl)
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    /**
     * The id is parsed with toLong while the call is being built, so a non-numeric or out-of-range
     * id throws NumberFormatException to the caller and no request is subscribed.
     */
    @JvmStatic
    fun openGoodArticle(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().goodArticleDetail(id.toLong()), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<GoodArticleDetail>> {
            override fun onError(e1: Throwable) {
                errorCallback?.onDetailError(e1)
            }

            override fun onNext(articleDetailResponse: Response<GoodArticleDetail>) {
                val result = articleDetailResponse.result
                if (result != null) {
                    // The read path segment distinguishes this share link from the video, course
                    // and poster ones built from the same articleId.
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/read?_wx_share_"
                    shareWebContent(context, result, openWebUrl)
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }

    /**
     * Opens the short video as web content: its title and content go to the web view activity with
     * a publish share URL, as in openNoticeDetail, rather than the video screens used by
     * openShortVideoDetail and openShortVideoPlayer.
     */
    @JvmStatic
    fun openShortVideo(context: BaseLoadingActivity, id: String, detailCallback: DetailCallback?, errorCallback: ErrorCallback?) {
        context.mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(context, ApiServices.getChannelService().shortVideoDetail(id), object : com.pritera.android.microbusiness.subscribers.ErrorCallback<Response<ShortVideo>> {
            override fun onError(e1: Throwable?) {
                errorCallback?.onDetailError(e1!!)
            }

            override fun onNext(response: Response<ShortVideo>?) {
                // Unlike the other handlers this one accepts a nullable response; a null response
                // and a null result are both dropped without calling detailCallback.
                val result = response?.result
                if (result != null) {
                    val openWebUrl = "${ApiUrls.webIndexUrl}/message/Detail/${result.articleId}/publish?_wx_share_"
                    KTWebViewActivity.startWithShare(context, result.title, result.content, openWebUrl)
                    detailCallback?.onDetailLoaded(result)
                }
            }
        }))
    }
}
