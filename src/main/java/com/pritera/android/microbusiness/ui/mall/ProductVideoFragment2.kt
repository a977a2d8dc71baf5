/*
 * Shows a paged list of short videos for one product, each row an inline video player, and handles
 * play, pause, fullscreen, sharing, liking and download for them. onAttach reads the product id,
 * onActivityCreated builds the list delegate, and loadData feeds each fetched page into
 * ProductVideoAdapter. When a row's player reports prepared, the fragment records that player, its
 * video, its row index and a new OrientationUtils. The pause, resume, rotation, visibility and
 * destroy callbacks act only on that recorded row. RxBus events and the detail-screen callback
 * write new counts into the models, and the affected rows are then rebound.
 */
package com.pritera.android.microbusiness.ui.mall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.ShortVideo
import com.pritera.android.microbusiness.data.model.message.CMSBase
import com.pritera.android.microbusiness.data.net.ApiUrls
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Page
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.RxBus
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.service.DownService
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.BaseLoadingActivity
import com.pritera.android.microbusiness.util.FrescoLoader
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.MessageNavigator
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.PreferenceUtils
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.util.WeChatHelper
import com.pritera.android.microbusiness.view.popupwindow.ShortVideoSharePopup
import com.pritera.android.microbusiness.wxapi.WXShareDialog
import com.pritera.mediaplayer.BaseVideoPlayer
import com.pritera.mediaplayer.ProductVideoPlayer
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import com.garvario.sr.delegate.listener.OnScrollListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_product_video.*
import pub.devrel.easypermissions.EasyPermissions

class ProductVideoFragment2 : BaseFragment(), ItemDelegate, EasyPermissions.PermissionCallbacks {

    /**
     * Recreated each time a row's player becomes prepared; the previous instance's listener is
     * released first.
     */
    private var orientationUtils: OrientationUtils? = null
    /**
     * Set to true on the first prepare and never set back to false here; it gates scroll pausing,
     * rotation forwarding and release.
     */
    private var playerPrepared = false
    /**
     * True after onPausePlayer or after opening the share popup, and cleared by onResumePlayer;
     * while true, onConfigurationChanged does not forward rotation to the player.
     */
    private var isPausedByUser = false

    /**
     * Assigned in initRecyclerView; loadData reads its page and pageSize, so it must not run
     * before that.
     */
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate
    private var productId: String? = null
    /**
     * Set only in onPrepared, so it always points at the row player that most recently finished
     * preparing.
     */
    private var currentPlayer: ProductVideoPlayer? = null
    /**
     * Set on prepare and on row click, and cleared after one RxBus update; while null,
     * onPausePlayer and onResumePlayer do nothing.
     */
    private var currentVideo: ShortVideo? = null
    private var adapter: ProductVideoAdapter? = null
    private var likeDrawable: Drawable? = null
    private var unlikeDrawable: Drawable? = null
    /**
     * Also passed to every row player as its play tag.
     */
    private val TAG = ProductVideoFragment2::class.java.simpleName
    /**
     * Adapter index of the row last prepared or clicked, -1 before either; the scroll listener and
     * onResumePlayer use it.
     */
    private var playingPosition: Int = -1

    /**
     * The two true flags ask the player to hide the action bar and the status bar while in window
     * fullscreen.
     */
    private fun startFullscreen(player: StandardGSYVideoPlayer) {
        player.startWindowFullscreen(activity, true, true)
    }

    /**
     * With both storage permissions, the download URL is handed to DownService under the extra key
     * it reads. Without them, permission is requested with code 4, and nothing retries the
     * download after a grant, so the user has to tap again.
     */
    fun downloadVideo(video: ShortVideo?) {
        video?: return
        if (EasyPermissions.hasPermissions(context!!, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (TextUtils.isEmpty(video.downloadUrl)) {
                ToastUtils.showAppToast("下载资源失效")
                return
            }
            val intent = Intent(context, DownService::class.java)
            intent.putExtra("DOWNLOAD_SHORT_VIDEO_URL", video.downloadUrl)
            context!!.startService(intent)
        } else {
            EasyPermissions.requestPermissions(this@ProductVideoFragment2, "需要以下权限:\n\n1.存储", 4,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The share link is the web index URL plus the article path and a share marker. The thumbnail
     * bitmap is loaded asynchronously and the dialog opens in the callback. A type of -1 uses the
     * constructor without a type, as for the player's share button; 0 and 1 come from the friend
     * and moments choices.
     */
    fun shareVideo(video: ShortVideo?, type: Int) {
        video?: return
        val shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + video.articleId + "?_wx_share_"
        WeChatHelper.getInstance().loadBitmap(context, video.smallImageUrl, object : FrescoLoader.ImageCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                if (type == -1) {
                    WXShareDialog(context, video.title, video.title, shareUrl, bitmap)
                } else {
                    WXShareDialog(context, video.title, video.title, shareUrl, bitmap, type)
                }
            }

        })
    }

    /**
     * Does nothing until a video has been prepared or clicked; otherwise pauses the recorded
     * player and marks the pause as user-caused.
     */
    fun onPausePlayer() {
        if (currentVideo != null) {
            currentPlayer?.onVideoPause()
            isPausedByUser = true
        }
    }

    /**
     * A stored value above -1 means playback should continue from a saved position. For example,
     * 15000 is copied into the model, and the rebind seeks to 15000 and, because
     * isBackFromPlayDetails is set, starts playing. Any other value just resumes the player in
     * place.
     */
    fun onResumePlayer() {
        if (currentVideo != null) {
            val position = PreferenceUtils.getLong(activity!!, PLAY_POSITION)
            if (position > -1) {
                currentVideo?.currentPosition = position
                currentVideo?.isBackFromPlayDetails = true
                adapter?.notifyItemChanged(playingPosition)
            } else {
                currentPlayer?.onVideoResume()
            }
            // Removed on both branches, so a later resume does not reuse a stale position.
            PreferenceUtils.remove(activity!!, PLAY_POSITION)
            isPausedByUser = false
        }
    }

    /**
     * Returns true only when it actually left window fullscreen, so a caller can tell whether the
     * request was consumed.
     */
    fun exitFullScreenIfShowing(): Boolean {
        var fullScreenTemp: Boolean = false
        if (currentPlayer != null && currentPlayer!!.isIfCurrentIsFullscreen) {
            GSYVideoManager.backFromWindowFull(context)
            fullScreenTemp = true
        }
        return fullScreenTemp
    }

    /**
     * Each bind looks up the row's views again and fully reconfigures the row's player from the
     * bound ShortVideo.
     */
    inner class ProductVideoAdapter : BaseItemAdapter<ShortVideo>() {

        override fun getLayoutId(position: Int) = R.layout.item_product_video

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val video = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = video.title
            holder.itemView.findViewById<TextView>(R.id.tvPraiseCount)!!.text = video.praiseCount.toString()
            holder.itemView.findViewById<TextView>(R.id.tvCommentCount)!!.text = video.commentCount.toString() + "次"
            holder.itemView.findViewById<TextView>(R.id.tvViewCount)!!.text = video.viewCount.toString() + "播放"

            val praiseDrawable = if (video.like) likeDrawable else unlikeDrawable
            // setCompoundDrawables uses the drawable's bounds as they are, so bounds are set to
            // the intrinsic minimum size first.
            praiseDrawable?.setBounds(0, 0, praiseDrawable.minimumWidth, praiseDrawable.minimumHeight)
            holder.itemView.findViewById<TextView>(R.id.tvPraiseCount)!!.setCompoundDrawables(praiseDrawable, null, null, null)

            // A new thumbnail view is created on every bind.
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setThumbImageView(createThumbnail(video))
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setEnlargeImageRes(R.drawable.video_enlarge)
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setShrinkImageRes(R.drawable.video_shrink)
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setRotateViewAuto(true)
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setLockLand(true)
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setShowFullAnimation(false)
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setPlayTag(TAG)
            // Caching while playing is off, and no cache path is given.
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setUp(video.resourceUrl, false, null, video.title)
            // Resumes from the progress stored by VideoProgressListener or onResumePlayer; zero
            // means start from the beginning.
            if (video.currentPosition > 0) {
                holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setSeekOnStart(video.currentPosition)
            }
            // A video counts as finished only when its duration is known and the position has
            // reached it. For example, duration 30000 and position 30000 shows the completion UI
            // instead of restarting.
            if (video.duration > 0L && video.currentPosition >= video.duration) {
                holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.changeUiToCompleteShow()
            } else if (video.isBackFromPlayDetails) {
                holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.startPlayLogic()
                // Cleared right away so later rebinds of this row do not start playback again.
                video.isBackFromPlayDetails = false
            }
            // Writes progress back into the model so any rebind resumes where playback was.
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setGSYVideoProgressListener(VideoProgressListener(video))
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onClickStop(title: String?, vararg objects: Any) {
                    Log.i("123", "onClickStop")
                }

                override fun onClickStartIcon(title: String?, vararg objects: Any) {
                    Log.i("123", "onClickStartIcon")
                }

                override fun onClickResume(title: String?, vararg objects: Any) {
                    Log.i("123", "onClickResume")
                }

                // Makes this row the current one; releasing the old orientation listener first
                // means only the playing row reacts to rotation.
                override fun onPrepared(url: String?, vararg objects: Any) {
                    orientationUtils?.releaseListener()
                    orientationUtils = OrientationUtils(activity!!, holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!)
                    orientationUtils!!.setEnable(true)
                    playerPrepared = true
                    currentVideo = video
                    playingPosition = position
                    currentPlayer = holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!
                }

                // Returns the screen to portrait after leaving fullscreen, if an orientation
                // helper exists.
                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    //回到竖屏
                    if (orientationUtils != null) {
                        orientationUtils?.backToProtVideo()
                    }

                }
            })
            // Replaces the player's own fullscreen button handling with startFullscreen.
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startFullscreen(holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!)
                }
            })
            holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.setShareListenter(object : BaseVideoPlayer.ShareListener {
                override fun onShare() {
                    shareVideo(video, -1)
                }
            })
            // One listener serves both the row and its bottomDialog icon and tells them apart by
            // view identity. position is the index captured at bind time.
            val listener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (view == holder.itemView) {
                        playingPosition = position
                        currentVideo = video
                        val currentPositionWhenPlaying = holder.itemView.findViewById<ProductVideoPlayer>(R.id.player)!!.currentPositionWhenPlaying
                        // Opens the detail player at the current playback position, with a
                        // negative value clamped to 0. The callback copies the detail's view,
                        // comment and praise counts into the model and rebinds the row.
                        MessageNavigator.openShortVideoPlayer((activity as BaseLoadingActivity?)!!, true, video.articleId.toString(), if (currentPositionWhenPlaying >= 0) currentPositionWhenPlaying else 0,
                                object : MessageNavigator.DetailCallback {
                                    override fun onDetailLoaded(base: CMSBase) {
                                        video.viewCount = base.viewCount
                                        video.commentCount = base.commentCount
                                        video.praiseCount = base.praiseCount
                                        notifyItemChanged(position)
                                    }
                                })
                    } else if (view == holder.itemView.findViewById<ImageView>(R.id.bottomDialog)!!) {
                        // Pauses before showing the popup; the user-pause flag stops rotation from
                        // being forwarded while the popup is open.
                        isPausedByUser = true
                        GSYVideoManager.onPause()
                        ShortVideoSharePopup(context, this@ProductVideoFragment2, video)
                                .setShareListener(object : ShortVideoSharePopup.ShortVideoShareListener {
                                    // Updates the count text and icon in place without
                                    // notifyItemChanged, so the row's player is not rebound.
                                    override fun onPraiseSuccess() {
                                        video.like = true
                                        video.praiseCount += 1
                                        holder.itemView.findViewById<TextView>(R.id.tvPraiseCount)!!.text = video.praiseCount.toString()

                                        val praiseDrawable = if (video.like) likeDrawable else unlikeDrawable
                                        praiseDrawable?.setBounds(0, 0, praiseDrawable.minimumWidth, praiseDrawable.minimumHeight)
                                        holder.itemView.findViewById<TextView>(R.id.tvPraiseCount)!!.setCompoundDrawables(praiseDrawable, null, null, null)
                                    }

                                    // Downloads the row's bound video, not the callback argument.
                                    override fun onDownload(shortVideo: ShortVideo) {
                                        downloadVideo(video)
                                    }

                                    override fun onCopy() {
                                        // Same link format that shareVideo builds.
                                        val shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + video.articleId + "?_wx_share_"
                                        MoneyFormatter.copyToClipboard(context!!, "分享链接", shareUrl)
                                    }

                                    override fun onWxCircle() {
                                        shareVideo(video, 1)
                                    }

                                    override fun onWxFriend() {
                                        shareVideo(video, 0)
                                    }
                                })
                                .showAtBottom(view)
                    }
                }
            }
            holder.itemView.setOnClickListener(listener)
            holder.itemView.findViewById<ImageView>(R.id.bottomDialog)!!.setOnClickListener(listener)
        }

        /**
         * Called repeatedly during playback with the player's current position and duration, which
         * are stored as longs on the model.
         */
        private inner class VideoProgressListener(private val video: ShortVideo) : GSYVideoProgressListener {
            override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
                Log.i("123", "progress =" + progress + "  secProgress=" + secProgress + "  currentPosition=" + currentPosition + "  duration=" + duration)
                video.currentPosition = currentPosition.toLong()
                video.duration = duration.toLong()
            }

        }

        /**
         * Centre-cropped thumbnail loaded from the video's small image URL.
         */
        fun createThumbnail(video: ShortVideo): ImageView {
            val thumbnail = ImageView(activity)
            thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadImage(thumbnail, video.smallImageUrl)
            if (thumbnail.parent != null) {
                (thumbnail.parent as ViewGroup).removeView(thumbnail)
            }
            return thumbnail
        }
    }

    /**
     * Listens for ShortVideo events and is added to the same composite disposable as the load
     * requests.
     */
    fun subscribeVideoUpdates() {
        mCompositeDisposable.add(RxBus.subscribe(ShortVideo::class.java, object : Consumer<ShortVideo> {

            override fun accept(t: ShortVideo) {
                updateVideo(t)
            }
            private fun updateVideo(video: ShortVideo) {
                // Applies only to the video currently recorded; events for other articles are
                // ignored.
                if (currentVideo == null || currentVideo?.articleId != video.articleId) return
                // Only comment and praise counts are copied; the view count is left as it was.
                currentVideo?.commentCount = video.commentCount
                currentVideo?.praiseCount = video.praiseCount
                adapter!!.notifyItemChanged(adapter?.items!!.indexOf(currentVideo))
                // Cleared after one update, so a second event for the same article is ignored
                // until a row is prepared or clicked again.
                currentVideo = null
            }

        }))
    }

    /**
     * Builds the adapter and the delegate that drives swipe refresh, the list and the empty view,
     * then calls refresh to start the first load.
     */
    fun initRecyclerView() {
        adapter = ProductVideoAdapter()
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, adapter)
                .setViews(swipeRefreshLayout, recyclerView, llEmpty)
                .setScrollListener(object:OnScrollListener{

                    // When a prepared row scrolls out of the visible range, the global player is
                    // paused. For example, with rows 3 to 5 visible and playingPosition 1, the
                    // video is paused. Nothing resumes it when the row scrolls back into view.
                    override fun onScrolled(dx: Int, dy: Int) {
                        val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                        val firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastItem = linearLayoutManager.findLastVisibleItemPosition()
                        val player = GSYVideoManager.instance()

                        // Acts only when the manager reports a non-negative play position.
                        if (player.getPlayPosition() >= 0) {
                            if (playerPrepared == true) {
                                if (playingPosition < firstItem || playingPosition > lastItem) {
                                    GSYVideoManager.onPause()
                                }
                            }
                        }
                    }

                })
                .build()
        recyclerviewDelegate.refresh()
    }

    /**
     * Requests the delegate's current page for productId; the data, which may be null, goes to the
     * delegate on success, while failure and error only end the loading state.
     */
    override fun loadData() {
        mCompositeDisposable.add(subscribe(ApiClient.msgService
                .findVideoByProductId(productId!!, recyclerviewDelegate.page, recyclerviewDelegate.pageSize),
                resultCallback = object :ResultCallback<Response<Page<ShortVideo>>>(){

                    override fun onSuccess(t: Response<Page<ShortVideo>>) {
                        recyclerviewDelegate.setData(t.result?.data)
                    }

                    override fun onFailure(t: Response<Page<ShortVideo>>) {
                        recyclerviewDelegate.finishLoading()

                    }

                    override fun onError(t: Throwable) {
                        recyclerviewDelegate.finishLoading()
                    }

                }))
    }

    /**
     * Builds the list and subscribes before the like and unlike icons are loaded; onBindViewHolder
     * treats a null drawable as no icon.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        subscribeVideoUpdates()
        likeDrawable = ContextCompat.getDrawable(activity!!, R.drawable.a_like_icon_orange)
        unlikeDrawable = ContextCompat.getDrawable(activity!!, R.drawable.a_like_icon_gary)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read at attach time so the id is set before loadData runs.
        productId = arguments!!.getString("EXTRA_KEY_ID")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are forwarded to the player only once a row's player is prepared
        // and the user has not paused. Otherwise rotation is left to the activity.
        if (playerPrepared == true && !isPausedByUser) {
            currentPlayer!!.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_video, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if a row's player was prepared.
        if (playerPrepared == true) {
            currentPlayer?.release()
        }
        // Unlike the player, the orientation listener is released whenever one exists.
        orientationUtils?.releaseListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the current video and marks the pause as user-caused.
        onPausePlayer()
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        when (requestCode) {
            // Code 4 is the request code downloadVideo uses for storage permissions.
            4 -> ToastUtils.showToast(context, "您拒绝了「存储」所需要的相关权限!")
            else -> {
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the fragment is attached; nothing is done in that
        // case.
        if (activity == null) {
            return
        }
        // Hiding the fragment pauses a playing video; becoming visible again does not resume it.
        if (!isVisibleToUser) {
            if (currentPlayer != null) {
                if (currentPlayer?.isInPlayingState!!) {
                    onPausePlayer()
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field to Java; onResumePlayer uses it as the preferences key for the
         * saved playback position.
         */
        @JvmField
        var PLAY_POSITION = "PLAY_POSITION"

        fun newInstance(id: String): ProductVideoFragment2 {
            val fragment = ProductVideoFragment2()
            val args = fragment.arguments!!
            // Stored under the key that onAttach reads back as the product id.
            args.putSerializable("EXTRA_KEY_ID", id)
            return fragment
        }
    }
}
