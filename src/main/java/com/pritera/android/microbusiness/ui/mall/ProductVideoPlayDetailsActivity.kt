/*
 * Shows one short video: it plays the clip in a player with rotation and fullscreen handling,
 * lists its comments under a header with the title, counts and a download button, and handles
 * comment, share, praise and download taps. The ShortVideo arrives as an intent extra in onCreate
 * and is the shared state that every later step reads; praise and new comments change its counts
 * and post it on a second RxBus so other subscribers can see it. Download progress comes back as
 * LabelWeightEvent messages matched by download URL. Storage permissions are requested through
 * EasyPermissions, and a grant re-runs startDownload.
 */
package com.pritera.android.microbusiness.ui.mall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.adapter.UserCommentAdapter
import com.pritera.android.microbusiness.data.model.message.Parise
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.ShortVideo
import com.pritera.android.microbusiness.data.model.message.Comment
import com.pritera.android.microbusiness.data.model.message.ListArticleComment
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.data.net.ApiUrls
import com.pritera.android.microbusiness.data.net.Response
import com.pritera.android.microbusiness.next.rx.RxBus as ShortVideoBus
import com.pritera.android.microbusiness.presenter.CommentListener
import com.pritera.android.microbusiness.presenter.ProductCommentDialogPresenter
import com.pritera.android.microbusiness.rx.RxBus
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.rx.event.LabelWeightEvent
import com.pritera.android.microbusiness.service.DownService
import com.pritera.android.microbusiness.subscribers.ErrorCallback
import com.pritera.android.microbusiness.subscribers.NextCallback
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.CommonUtils
import com.pritera.android.microbusiness.util.FrescoLoader
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.PreferenceUtils
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.util.WeChatHelper
import com.pritera.android.microbusiness.wxapi.WXShareDialog
import com.pritera.mediaplayer.BaseVideoPlayer
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.activity_product_video_play_details.*
import kotlinx.android.synthetic.main.list_header_product_video_details.tvDownload
import pub.devrel.easypermissions.EasyPermissions

class ProductVideoPlayDetailsActivity : ToolbarActivity(), View.OnClickListener,
        CommentListener, ItemDelegate, EasyPermissions.PermissionCallbacks {

    /**
     * Passed to the player builder as its play tag, so the video manager can tell this activity's
     * player apart from others.
     */
    private val playTag = ProductVideoPlayDetailsActivity::class.java.simpleName

    private var orientationUtils: OrientationUtils? = null

    /**
     * Becomes true only in the player's onPrepared callback; release and rotation handling are
     * skipped while it is false.
     */
    private var playerPrepared: Boolean = false

    /**
     * Set in onPause and cleared in onResume, so onResume resumes playback only after a real pause
     * and not on the first resume after creation.
     */
    private var paused: Boolean = false

    /**
     * Filled from the intent in onCreate before any other method reads it; the player, header,
     * share link, download file name and comment requests all use it.
     */
    private lateinit var video: ShortVideo

    private var likeDrawable: Drawable? = null

    private var unlikeDrawable: Drawable? = null

    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate

    private var commentAdapter: UserCommentAdapter? = null

    /**
     * Created on the first comment tap and then reused, so later taps show the same dialog.
     */
    private var commentDialog: ProductCommentDialogPresenter? = null

    private lateinit var headerView: View

    lateinit var gsyVideoOptionBuilder: GSYVideoOptionBuilder

    companion object {

        /**
         * Uses the same extra key that onCreate reads back with getSerializableExtra; a missing
         * extra makes that cast fail when the activity starts.
         */
        fun start(context: Context, shortVideo: ShortVideo) {
            val intent = Intent(context, ProductVideoPlayDetailsActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", shortVideo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_video_play_details)
        setToolbarTitle("视频详情")

        // Has to come before initPlayer and initHeaderView, which both read the video.
        video = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as ShortVideo

        // Loaded before initHeaderView because the comment adapter is built with both drawables
        // and updatePraiseView assumes the chosen one is non-null.
        likeDrawable = ContextCompat.getDrawable(this, R.drawable.a_like_icon_orange)
        unlikeDrawable= ContextCompat.getDrawable(this, R.drawable.a_like_icon_gary)

        initPlayer()
        initHeaderView()
        tvComment!!.setOnClickListener(this)
        tvShare!!.setOnClickListener(this)

        subscribeDownloadEvents()
    }

    private fun subscribeDownloadEvents() {
        // Events for other downloads are ignored by comparing the event label with this video's
        // download URL. A weight of exactly 1.0 sets the finished label, any other positive weight
        // (for example 0.5) sets the in-progress label, and exactly -1.0 sets the retry label;
        // zero and other negatives leave the text unchanged. The 1.0 check comes first, because
        // otherwise 1.0 would also match the positive branch.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(LabelWeightEvent::class.java,
                Consumer { event ->
                    if (video.downloadUrl == event.label) {
                        if (event.weight == 1.0f) {
                            tvDownload!!.setText("已下载")
                        } else if (event.weight > 0) {
                            tvDownload!!.setText("下载中...")
                        } else if (event.weight == -1.0f) {
                            tvDownload!!.setText("重新下载")
                        }
                    }
                }))
    }

    override
    fun onBackPressed() {
        // Returns the screen to portrait first; if backFromWindowFull then reports that it left
        // window fullscreen, that exit uses up the back press and the activity stays open.
        orientationUtils?.backToProtVideo()

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
        paused = true

        // The playback position is saved under the key that ProductVideoFragment2 defines, so it
        // is written on every pause and not only when leaving the screen.
        val currentPosition = player.currentPositionWhenPlaying
        PreferenceUtils.putLong(this, ProductVideoFragment2.PLAY_POSITION, currentPosition.toLong())
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            player.onVideoResume()
        }
        paused = false
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Release is skipped when the player never reached onPrepared.
        if (playerPrepared) {
            player.release()
        }
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override
    fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        //如果旋转了就全屏
        if (playerPrepared && !paused) {
            // Rotation is passed to the player only while it is prepared and not paused, so a
            // rotation that arrives before playback is ready or while the screen is paused does
            // nothing.
            player.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    fun initPlayer() {
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
        orientationUtils = OrientationUtils(this, player)
        // Rotation handling stays off until the callback that sets playerPrepared turns it on.
        orientationUtils?.setEnable(false)
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(createCoverImage())
                .setUrl(video.resourceUrl)
                .setSetUpLazy(true)
                .setVideoTitle(video.title)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setEnlargeImageRes(R.drawable.video_enlarge)
                .setShrinkImageRes(R.drawable.video_shrink)
                .setLockLand(true)
                .setPlayTag(playTag)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)

        // A saved position of zero or less starts playback from the beginning; only positive
        // values are handed to setSeekOnStart.
        if (video.currentPosition > 0) {
            gsyVideoOptionBuilder.setSeekOnStart(video.currentPosition)
        }

        gsyVideoOptionBuilder.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any) {

            }

            // Enables rotation handling only now, so turning the device before the video is ready
            // cannot switch to fullscreen.
            override fun onPrepared(url: String?, vararg objects: Any) {
                if (orientationUtils != null) {
                    orientationUtils!!.setEnable(true)
                }
                playerPrepared = true
            }

            // Leaving fullscreen by any route also resets the orientation helper to portrait.
            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                if (orientationUtils != null) {
                    orientationUtils!!.backToProtVideo()
                }
            }
        }).build(player)

        // The fullscreen button goes through the orientation helper, so a tap rotates the screen
        // and does not only resize the view.
        player.fullscreenButton.setOnClickListener { orientationUtils?.resolveByClick() }

        player.setShareListenter(object : BaseVideoPlayer.ShareListener {
            override fun onShare() {
                share()
            }
        })

        // Runs after build(player), so playback starts with the options and callbacks set above.
        player.startPlayLogic()
    }

    fun createCoverImage(): ImageView {
        var imageView: ImageView? = ImageView(this)
        imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.loadImage(imageView, video.smallImageUrl)

        if (imageView.parent != null) {
            (imageView.parent as ViewGroup).removeView(imageView)
        }

        return imageView
    }

    private fun share() {
        // For example, an articleId of 42 gives webIndexUrl followed by
        // /message/ShortVideoDetail/42?_wx_share_.
        val shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + video.articleId +
                "?_wx_share_"

        // The share dialog is built inside the bitmap callback, so it appears only after the cover
        // image has loaded.
        WeChatHelper.getInstance().loadBitmap(this, video.smallImageUrl, object : FrescoLoader.ImageCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                WXShareDialog(this@ProductVideoPlayDetailsActivity, video.title, video.title, shareUrl, null)
            }
        })
    }

    /**
     * Closes the keyboard and the dialog, puts the new comment at the top of the adapter's list,
     * scrolls to the top, adds one to the video's comment count and posts the updated video on the
     * second bus.
     */
    override fun onCommentPosted(comment: Comment?) {
        CommonUtils.hideKeyboard(this)

        if (commentDialog != null) {
            commentDialog!!.dismiss()
        }

        commentAdapter?.items?.add(0, comment)
        commentAdapter?.notifyItemRangeInserted(1, 1)
        recyclerView!!.scrollToPosition(0)

        video.commentCount += 1L
        ShortVideoBus.post(video)
    }

    /**
     * The delegate supplies the page number and page size. Success hands the returned list to the
     * delegate, and an error only ends its loading state, so the items already shown stay in
     * place.
     */
    override fun loadData() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().listArticleComment(
                recyclerviewDelegate.getPage(), recyclerviewDelegate.getPageSize(),
                video.articleId.toString()),
                object : ErrorCallback<Response<ListArticleComment>> {
                    override fun onNext(listArticleCommentResponse: Response<ListArticleComment>) {
                        recyclerviewDelegate.setData(listArticleCommentResponse.result.data)
                    }

                    override fun onError(e: Throwable) {
                        recyclerviewDelegate.finishLoading()
                    }
                }))
    }

    fun initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.list_header_product_video_details, null)

        commentAdapter = UserCommentAdapter(this, video.articleId.toString(),
                likeDrawable, unlikeDrawable, 1)
        // The inflated header is added through the delegate and not into the layout, so its views
        // can only be reached through headerView.
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, commentAdapter as BaseItemAdapter<Comment>)
                .setViews(swipeRefreshLayout, recyclerView)
                .addHeaderView(headerView)
                .build()

        recyclerviewDelegate.refresh()

        // The header views are filled from the video after the first refresh is requested; the
        // counts shown are the values passed in with the intent.
        headerView.findViewById<TextView>(R.id.tvTitle)!!.text = video.title
        headerView.findViewById<TextView>(R.id.tvSubTitle)!!.text = video.subtitle
        headerView.findViewById<TextView>(R.id.tvViewCount)!!.text = video.viewCount.toString() + "播放"
        headerView.findViewById<TextView>(R.id.tvCommentCount)!!.text = video.commentCount.toString() + '次'
        updatePraiseView()

        headerView.findViewById<TextView>(R.id.tvPraiseCount)!!.setOnClickListener(this)
        headerView.findViewById<TextView>(R.id.tvDownload)!!.setOnClickListener(this)
    }

    fun updatePraiseView() {
        val textView = headerView.findViewById<TextView>(R.id.tvPraiseCount)!!
        textView.text = video.praiseCount.toString()

        // The filled icon shows when the video is liked and the grey one when it is not.
        val drawable = (if (video.like) likeDrawable else unlikeDrawable)!!
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())

        headerView.findViewById<TextView>(R.id.tvPraiseCount)!!.setCompoundDrawables(drawable, null, null, null)
    }

    private fun praise() {
        // An already-liked video gets only a toast and sends no request, so one user cannot add a
        // second praise from this screen.
        if (video.like) {
            ToastUtils.showAppToast(getString(R.string.praise_comment_success))
        } else {
            val dataManager = DataManager.getInstance()
            val user = dataManager.localData.user
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService()
                    .praise(video.articleId.toString(), user.nickName, user.head),
                    object : NextCallback<Response<Parise>> {
                        // The like flag and count change only after the server answers, then the
                        // header is redrawn and the video is posted for other subscribers.
                        override fun onNext(voidResponse: Response<Parise>) {
                            ToastUtils.showAppToast(getString(R.string.praise_success))
                            video.like = true
                            video.praiseCount += 1L
                            updatePraiseView()
                            ShortVideoBus.post(video)
                        }
                    }))
        }
    }

    /**
     * The expected file sits in the movies directory, named by the MD5 of the download URL plus
     * .mp4. It returns true only when that file exists and the preference flag stored under its
     * name is false. An existing file with the flag set shows the in-progress label and returns
     * false, and a missing file shows the plain download label; in both cases the label is updated
     * as a side effect.
     */
    fun checkDownloaded(): Boolean {
        val moviesDirectory = CommonUtils.getMoviesDir(this)
        val downloadedFile = File(moviesDirectory, CommonUtils.md5(video.downloadUrl)!! + ".mp4")
        if (downloadedFile.exists()) {
            // a set flag means the file is still being written by the download service
            if (!PreferenceUtils.getBoolean(this, downloadedFile.name)) {
                tvDownload!!.setText("已下载")
                return true
            } else {
                tvDownload!!.setText("下载中...")
            }
        } else {
            tvDownload!!.setText("下载")
        }
        return false
    }

    fun startDownload() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 4 links this request to the branches in onPermissionsGranted and
            // onPermissionsDenied; a grant calls startDownload again.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }

        // An empty or null download URL stops here with a toast and does not start the service.
        if (TextUtils.isEmpty(video.downloadUrl)) {
            ToastUtils.showAppToast("下载资源失效")
            return
        }

        val intent = Intent(this, DownService::class.java)
        intent.putExtra("DOWNLOAD_SHORT_VIDEO_URL", video.downloadUrl)
        startService(intent)
    }

    override fun onClick(v: View?) {
        // Views are matched by identity; the two header buttons are looked up again on each click
        // because they live inside headerView.
        if (v === tvComment) {
            if (commentDialog == null) {
                commentDialog = ProductCommentDialogPresenter()
                commentDialog!!.init(this, video.articleId)
            }
            commentDialog!!.showDialog(supportFragmentManager)
        } else if (v === tvShare) {
            share()
        } else if (v === headerView.findViewById<TextView>(R.id.tvDownload)!!) {
            // A finished file is opened in an outside player through a file Uri with a video type;
            // in every other state startDownload is called.
            if (checkDownloaded()) {
                val moviesDirectory = CommonUtils.getMoviesDir(this)
                val downloadedFile = File(moviesDirectory, CommonUtils.md5(video.downloadUrl)!! + ".mp4")

                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("oneshot", 0)
                intent.putExtra("configchange", 0)
                val uri = Uri.fromFile(downloadedFile)
                intent.setDataAndType(uri, "video/*")
                startActivity(intent)
            } else {
                startDownload()
            }
        } else if (v === headerView.findViewById<TextView>(R.id.tvPraiseCount)!!) {
            praise()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            4 -> startDownload()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            4 -> ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!")
        }
    }
}
