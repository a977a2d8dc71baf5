/*
 * Shows one course's playback screen, playing audio through a bound PlayService and listing the
 * course's comments below it. onCreate loads the icon drawables and starts the bind. Only when the
 * service connects does the activity choose its course, start playback if a course was passed in,
 * fill the views and register listeners, so every method that touches playService runs after that
 * point. Each callback keeps two copies of the play button, seek bar and time labels in step.
 * Praise and comment actions change courseDetail in place and post the changed object on RxBus.
 */
package com.pritera.android.microbusiness.ui.mall

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.adapter.UserCommentAdapter
import com.pritera.android.microbusiness.data.model.message.Parise
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.message.Comment
import com.pritera.android.microbusiness.data.model.message.CourseDetail
import com.pritera.android.microbusiness.data.model.message.ListArticleComment
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.data.net.ApiUrls
import com.pritera.android.microbusiness.data.net.Response
import com.pritera.android.microbusiness.music.PlayService
import com.pritera.android.microbusiness.next.rx.RxBus
import com.pritera.android.microbusiness.presenter.CommentListener
import com.pritera.android.microbusiness.presenter.ProductCommentDialogPresenter
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.subscribers.ErrorCallback
import com.pritera.android.microbusiness.subscribers.NextCallback
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.CommonUtils
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.CommonUtil
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.view.SquareImageView
import com.pritera.android.microbusiness.wxapi.WXShareDialog
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate

/**
 * The activity is its own click, seek bar, playback, progress, comment and item-delegate listener,
 * so every listener it registers points back to this instance.
 */
class ProductCoursePlayDetailsActivity : ToolbarActivity(),
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        PlayService.PlaybackListener, PlayService.ProgressListener, CommentListener, ItemDelegate {

    /**
     * Assigned only in initRecyclerView, after the service connects. loadData reads it, so paging
     * cannot start before then.
     */
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate

    /**
     * lateinit because it is set in the connection callback. onDestroy checks isInitialized
     * because the activity can end before the bind completes.
     */
    private lateinit var playService: PlayService
    /**
     * The course whose like and comment state this screen changes. It is null until the service
     * connects. It stays null if neither the launching intent nor the service has a course, and
     * then no views or listeners are set up.
     */
    private var courseDetail: CourseDetail? = null

    private var likeIcon: Drawable? = null
    private var unlikeIcon: Drawable? = null
    private var commentAdapter: UserCommentAdapter? = null

    /**
     * Created on the first comment tap and reused for every later tap.
     */
    private var commentDialog: ProductCommentDialogPresenter? = null

    private val serviceConnection: ServiceConnection = PlaybackConnection()

    /**
     * Fills both copies of the course views from detail, and a null detail leaves the screen
     * unchanged. The seek bars count in milliseconds, so a resourceTime of 90 gives a max of
     * 90000. The duration labels format resourceTime directly, and the elapsed labels start at
     * zero.
     */
    private fun updateCourseView(detail: CourseDetail?) {
        detail ?: return
        ImageLoader.loadImage(findViewById<SquareImageView>(R.id.imgCourse)!!, detail.bigImageUrl)
        findViewById<TextView>(R.id.tvCourseName)!!.text = detail.title
        findViewById<TextView>(R.id.tvCourseCreatDt)!!.text = detail.createDt
        findViewById<TextView>(R.id.tvCoursePlayCount)!!.text = "${detail.viewCount}播放次数"
        findViewById<AppCompatSeekBar>(R.id.skProgress)!!.max = detail.resourceTime * 1000
        findViewById<AppCompatSeekBar>(R.id.skProgress)!!.progress = detail.progress.toInt()

        findViewById<AppCompatSeekBar>(R.id.skProgressDown)!!.max = detail.resourceTime * 1000
        findViewById<AppCompatSeekBar>(R.id.skProgressDown)!!.progress = detail.progress.toInt()
        findViewById<TextView>(R.id.tvProgress)!!.text = CommonUtil.formatTime(0L)
        findViewById<TextView>(R.id.tvDurition)!!.text = CommonUtil.formatTime(detail.resourceTime.toLong())

        findViewById<TextView>(R.id.tvProgressDown)!!.text = CommonUtil.formatTime(0L)
        findViewById<TextView>(R.id.tvDuritionDown)!!.text = CommonUtil.formatTime(detail.resourceTime.toLong())
        if (detail.isPlaying) {
            findViewById<ImageView>(R.id.imgPlay)!!.setImageDrawable(stopIcon)
            findViewById<ImageView>(R.id.imgPlayDown)!!.setImageDrawable(stopIcon)
        } else {
            findViewById<ImageView>(R.id.imgPlay)!!.setImageDrawable(playIcon)
            findViewById<ImageView>(R.id.imgPlayDown)!!.setImageDrawable(playIcon)
        }

        // The like icon is chosen from the courseDetail field, not from the detail argument, so
        // the field must be set before this runs.
        val drawable: Drawable?
        drawable = if (courseDetail!!.like)
            likeIcon
        else
            unlikeIcon
        if (drawable != null) {
            // This call is required, otherwise no drawable will be shown
            drawable.setBounds(0, 0,
                drawable.minimumWidth,
                drawable.minimumHeight)
        }
        findViewById<TextView>(R.id.tvPraiseCourse)!!.setCompoundDrawables(drawable, null, null, null)
    }

    private inner class PlaybackConnection : ServiceConnection {

        /**
         * Called after bindService has returned, once the connection exists, so this is the first
         * place playService can be used.
         */
        override fun onServiceConnected(name: ComponentName,
                                        service: IBinder) {
            this@ProductCoursePlayDetailsActivity.playService = (service as PlayService.PlayBinder)
                .service
            val courses: MutableList<CourseDetail> = ArrayList()
            // A course passed in through start takes priority over whatever the service is already
            // playing.
            val serializableExtra = intent.getSerializableExtra("EXTRA_KEY_OBJECT")
            if (serializableExtra != null) {
                courseDetail = serializableExtra as CourseDetail
            }
            if (courseDetail == null) {
                courseDetail = this@ProductCoursePlayDetailsActivity.playService.currentCourse
            } else {
                courses.add(courseDetail!!)
                courseDetail!!.isPlaying = true
                playService.playCourse(courses, courseDetail, 0)
            }
            if (courseDetail != null) {
                // Draws from the service's current course rather than from the local copy.
                updateCourseView(playService.currentCourse)
                playService.addPlaybackListener(this@ProductCoursePlayDetailsActivity)
                playService.addProgressListener(this@ProductCoursePlayDetailsActivity)
                // The comment list and the click and seek handlers are set up only here. A screen
                // with no course therefore shows no comments and ignores taps.
                initRecyclerView()
                setupListeners()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    private fun bindPlayService() {
        val serviceIntent = Intent()
        serviceIntent.setClass(this, PlayService::class.java)
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * If the course is already liked, this only shows a toast. Otherwise it sends a praise request
     * with the article id and the local user's nickname and head. On success it marks the course
     * liked, adds one to praiseCount, shows the liked icon and posts the course on RxBus.
     */
    private fun praiseCourse() {
        if (courseDetail!!.like) {
            ToastUtils.showAppToast(getString(R.string.praise_comment_success))
        } else {
            val user = DataManager.getInstance().localData.user
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                ApiServices.getChannelService().praise(courseDetail!!.articleId.toString(), user.nickName, user.head)
                , object : NextCallback<Response<Parise>> {
                override fun onNext(data: Response<Parise>?) {
                    ToastUtils.showAppToast(getString(R.string.praise_success))
                    courseDetail!!.like = true
                    courseDetail!!.praiseCount++
                    val drawable: Drawable? = if (courseDetail!!.like) likeIcon else unlikeIcon
                    if (drawable != null) {
                        // This call is required, otherwise no drawable will be shown
                        drawable.setBounds(0, 0,
                            drawable.minimumWidth,
                            drawable.minimumHeight)
                    }
                    findViewById<TextView>(R.id.tvPraiseCourse)!!.setCompoundDrawables(drawable, null, null, null)
                    RxBus.post(courseDetail!!)
                }
            }
            ))
        }
    }

    /**
     * The service has started a course, so the local copy is replaced and later praise or comment
     * actions apply to this course.
     */
    override fun onPlayStarted(course: CourseDetail?) {
        courseDetail = course
        updateCourseView(course)
        findViewById<ImageView>(R.id.imgPlay)!!.setImageDrawable(stopIcon)
        findViewById<ImageView>(R.id.imgPlayDown)!!.setImageDrawable(stopIcon)
    }

    /**
     * progress is in milliseconds. For example, 45500 sets both bars to 45500 and both labels to
     * formatTime(45), dropping the fraction of a second.
     */
    override fun onProgress(progress: Long) {
        findViewById<AppCompatSeekBar>(R.id.skProgress)!!.progress = progress.toInt()
        findViewById<AppCompatSeekBar>(R.id.skProgressDown)!!.progress = progress.toInt()
        findViewById<TextView>(R.id.tvProgress)!!.text = CommonUtil.formatTime(progress / 1000)
        findViewById<TextView>(R.id.tvProgressDown)!!.text = CommonUtil.formatTime(progress / 1000)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /**
     * A seek only takes effect while a course is playing or paused. Otherwise the released bar
     * snaps back to 0 and both labels read 00:00. Only the bar that was dragged has its position
     * changed here, while both labels are rewritten.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (!playService.isPlaying && !playService.isPaused) {
            seekBar.progress = 0
            findViewById<TextView>(R.id.tvProgress)!!.text = "00:00"
            findViewById<TextView>(R.id.tvProgressDown)!!.text = "00:00"
        } else {
            val progress = seekBar.progress
            findViewById<TextView>(R.id.tvProgress)!!.text = CommonUtil.formatTime((progress / 1000).toLong())
            findViewById<TextView>(R.id.tvProgressDown)!!.text = CommonUtil.formatTime((progress / 1000).toLong())
            playService.seekTo(progress.toLong())
        }
    }

    /**
     * Puts the new comment at the top of the list and scrolls there. It then adds one to the
     * course's commentCount and posts the course on RxBus.
     */
    override fun onCommentPosted(comment: Comment?) {
        CommonUtils.hideKeyboard(this)
        commentDialog?.dismiss()
        commentAdapter?.items?.add(0, comment)
        commentAdapter?.notifyItemRangeInserted(0, 1)
        findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(0)
        //更新课程评论数
        courseDetail!!.commentCount++
        RxBus.post(courseDetail!!)
    }

    override fun onPlayResumed(course: CourseDetail?) {
        findViewById<ImageView>(R.id.imgPlay)!!.setImageDrawable(stopIcon)
        findViewById<ImageView>(R.id.imgPlayDown)!!.setImageDrawable(stopIcon)
    }

    override fun onPlayStopped(course: CourseDetail?) {
        findViewById<ImageView>(R.id.imgPlay)!!.setImageDrawable(playIcon)
        findViewById<ImageView>(R.id.imgPlayDown)!!.setImageDrawable(playIcon)
    }


    /**
     * Loaded in onCreate, before the service connection can trigger any playback callback that
     * draws them.
     */
    private var playIcon: Drawable? = null
    private var stopIcon: Drawable? = null

    /**
     * Both play buttons toggle the same service state. The comment button opens the shared dialog
     * for the current article.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.imgPlay)!!) {
            playService.togglePlayPause()
        } else if (v == findViewById<ImageView>(R.id.imgPlayDown)!!) {
            playService.togglePlayPause()
        } else if (v == findViewById<TextView>(R.id.tvComment)!!) {
            if (commentDialog == null) {
                commentDialog = ProductCommentDialogPresenter()
                commentDialog!!.init(this, courseDetail!!.articleId)
            }
            commentDialog!!.showDialog(supportFragmentManager)
        } else if (v == findViewById<TextView>(R.id.tvPraiseCourse)!!) {
            praiseCourse()
        }
    }

    /**
     * bindService does not wait for the connection, so the drawables loaded after it are ready
     * before the connection callback draws with them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_course_play_details)
        setToolbarTitle("课程详情")
        bindPlayService()
        addRightView(createShareView())
        playIcon = ContextCompat.getDrawable(this, R.drawable.a_play_icon_white)
        stopIcon = ContextCompat.getDrawable(this, R.drawable.a_stop_icon_white)
        likeIcon = ContextCompat.getDrawable(this, R.drawable.a_like_icon_orange)
        unlikeIcon = ContextCompat.getDrawable(this, R.drawable.a_like_icon_gary)
    }

    /**
     * Removes this activity's listeners so the service stops calling into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::playService.isInitialized) {
            playService.removePlaybackListener(this)
            playService.removeProgressListener(this)
        }
    }

    /**
     * Builds the toolbar's share button. It is aligned right, centred vertically and given 16 dp
     * of horizontal padding around the icon.
     */
    fun createShareView(): View {
        val shareView = LayoutInflater.from(this).inflate(R.layout.view_share, null)
        val v = shareView.findViewById<ImageView>(R.id.imgShare)!!
        val horizontalPadding = QMUIDisplayHelper.dp2px(this, 16)
        v.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        shareView.layoutParams = params
        shareView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                shareCourse()
            }
        })
        return shareView
    }

    /**
     * Shares the service's current course, not courseDetail, and does nothing when the service has
     * no course. The share dialog opens only after the thumbnail bitmap callback runs.
     */
    fun shareCourse() {
        val course = playService.currentCourse
        if (course != null) {
            val url = "${ApiUrls.webIndexUrl}/message/trDetail/${course.articleId}?_wx_share_"
            ImageLoader.loadBitmap(this, course.smallImageUrl,
                object : ImageLoader.BitmapCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        WXShareDialog(this@ProductCoursePlayDetailsActivity,
                            course.title, course.title, url, bitmap)
                    }
                })
        }
    }

    /**
     * Called by the list delegate for each page, using the delegate's page and page size. A failed
     * request only ends the loading state, and a successful one passes the page's data to the
     * delegate.
     */
    override fun loadData() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().listArticleComment(recyclerviewDelegate.getPage(),
            recyclerviewDelegate.getPageSize(),
            playService.currentCourse.articleId.toString())
            , object : ErrorCallback<Response<ListArticleComment>> {
            override fun onError(e: Throwable) {
                recyclerviewDelegate.finishLoading()
            }

            override fun onNext(response: Response<ListArticleComment>) {
                recyclerviewDelegate.setData(response.result.data)
            }
        }
        ))
    }

    fun setupListeners() {
        findViewById<ImageView>(R.id.imgPlay)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.imgPlayDown)!!.setOnClickListener(this)

        findViewById<AppCompatSeekBar>(R.id.skProgress)!!.setOnSeekBarChangeListener(this)
        findViewById<AppCompatSeekBar>(R.id.skProgressDown)!!.setOnSeekBarChangeListener(this)

        findViewById<TextView>(R.id.tvComment)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tvPraiseCourse)!!.setOnClickListener(this)

    }

    /**
     * The adapter gets the article id and both like icons. The delegate is built on the swipe
     * refresh layout and the list, and refresh then starts the first load through loadData.
     */
    fun initRecyclerView() {
        commentAdapter = UserCommentAdapter(this,
            courseDetail!!.articleId.toString(), likeIcon, unlikeIcon)
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, commentAdapter)
            .setViews(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!, findViewById<RecyclerView>(R.id.recyclerView)!!)
            .setEnabled(false, true)
            .build()
        recyclerviewDelegate.refresh()
    }

    companion object {
        /**
         * courseDetail may be null. The screen then falls back to the course the service is
         * already playing.
         */
        fun start(context: Context, courseDetail: CourseDetail?) {
            val intent = Intent(context, ProductCoursePlayDetailsActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", courseDetail)
            context.startActivity(intent)
        }
    }
}
