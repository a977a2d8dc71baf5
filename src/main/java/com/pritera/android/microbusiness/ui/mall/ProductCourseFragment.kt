/*
 * Shows the courses of one product in a vertical list and plays them through a bound PlayService.
 * Binding the service in onActivityCreated leads to onServiceConnected, which takes the service's
 * current course, registers the adapter as playback listener and only then calls loadData to fill
 * the list. The inner CourseAdapter reacts to playback callbacks by moving the playing marker,
 * raising view counts and reporting progress, while its row click handlers call back into the
 * service. currentCourse is state shared by the fragment, the adapter and the service callbacks,
 * and rows are matched to it with equals, through indexOf, rather than by identity.
 */
package com.pritera.android.microbusiness.ui.mall

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.message.CMSBase
import com.pritera.android.microbusiness.data.model.message.CourseDetail
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.music.PlayService
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.RxBus
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.subscribers.NextCallback
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.BaseLoadingActivity
import com.pritera.android.microbusiness.util.CommonUtil
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.MessageNavigator
import com.pritera.android.microbusiness.util.NetworkUtil
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.ToastUtils
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_product_poster.*
import kotlinx.android.synthetic.main.item_product_course.view.*

class ProductCourseFragment : BaseFragment(), ItemDelegate {

    // Assigned only in onServiceConnected; onDestroyView checks isInitialized before touching it,
    // since the view can be destroyed before the connection arrives.
    private lateinit var playService: PlayService

    // Both stay null until onActivityCreated loads them; a row shows stopIcon while its course is
    // playing and playIcon otherwise.
    private var playIcon: Drawable? = null
    private var stopIcon: Drawable? = null

    // The course the service reports as current, later replaced in playCourse; a row equal to it
    // copies its isPlaying flag when bound.
    private var currentCourse: CourseDetail? = null

    private var productId: String? = null
    // Created in initRecyclerView and read with !! elsewhere, so nothing may use it before
    // onActivityCreated has run.
    var adapter: CourseAdapter? = null
        private set

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Read under the same key that newInstance writes.
        productId = arguments!!.getString("EXTRA_KEY_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_poster, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is created before binding because the service connection and the RxBus
        // subscriber both dereference it with !!.
        initRecyclerView()
        bindPlayService()
        subscribeCourseUpdates()

        llEmpty.visibility = View.GONE
        playIcon = ContextCompat.getDrawable(activity!!, R.drawable.a_play_icon_white)
        stopIcon = ContextCompat.getDrawable(activity!!, R.drawable.a_stop_icon_white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the bindService call made in each onActivityCreated.
        activity!!.unbindService(serviceConnection)
        if (::playService.isInitialized) {
            playService.removePlaybackListener(adapter)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // playService is lateinit and only assigned here, so the click handlers assume the
            // service has connected by the time they run.
            playService = (service as PlayService.PlayBinder).service
            // Taken before loadData so that the first bind of the rows already knows which course
            // is current.
            currentCourse = playService.currentCourse
            playService.addPlaybackListener(adapter)
            loadData()
        }
    }

    private fun bindPlayService() {
        val intent = Intent()
        intent.setClass(activity!!, PlayService::class.java)
        activity!!.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Subscribe to course updates.
     */
    fun subscribeCourseUpdates() {
        mCompositeDisposable.add(
                RxBus.subscribe(CourseDetail::class.java, Consumer {
                    // indexOf uses equals, so an event carrying a different instance of a listed
                    // course still refreshes that course's row.
                    adapter!!.notifyItemChanged(adapter!!.items.indexOf(it))
                })
        )
    }

    fun initRecyclerView() {
        adapter = CourseAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * Load courses.
     */
    override fun loadData() {
        // Needs productId from the arguments read in onAttach; the request runs only after the
        // service has connected.
        mCompositeDisposable.add(
                subscribe(ApiClient.msgService.findCourseByProductId(productId!!),
                        resultCallback = object : ResultCallback<Response<ArrayList<CourseDetail>>>() {
                            override fun onSuccess(t: Response<ArrayList<CourseDetail>>) {
                                val result = t.result
                                // A null result and an empty list both show the empty view.
                                if (result?.isNotEmpty() == true) {
                                    llEmpty.visibility = View.GONE
                                    adapter!!.setItems(result)

                                    if (currentCourse != null) {
                                        val index = result.indexOf(currentCourse!!)
                                        // When indexOf finds no match, the list is scanned with ==
                                        // for an item to adopt as currentCourse; the return leaves
                                        // onSuccess itself, not only the loop.
                                        if (index == -1) {
                                            result.forEach {
                                                if (it == currentCourse) {
                                                    currentCourse = it
                                                    return
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    llEmpty.visibility = View.VISIBLE
                                }
                            }
                        }))
    }

    inner class CourseAdapter : BaseItemAdapter<CourseDetail>(), PlayService.PlaybackListener {

        override fun onPlayStarted(course: CourseDetail?) {
            // The listener parameter is nullable, but this path requires a non-null course.
            playCourse(course!!)
        }

        private fun playCourse(course: CourseDetail) {
            // The previously current course loses its playing flag and its row is redrawn before
            // the new course takes over.
            if (currentCourse != null) {
                currentCourse!!.isPlaying = false
                notifyItemChanged(items.indexOf(currentCourse))
            }
            currentCourse = course
            // The view count is raised locally so the row shows it at once, without waiting for
            // the server.
            currentCourse!!.viewCount++
            notifyItemChanged(items.indexOf(currentCourse))

            // Fires the detail request for the new course; the empty NextCallback discards its
            // response.
            mCompositeDisposable.add(
                    RxUtils.subscribe(ApiServices.getChannelService().courseDetail("" + course.id),
                            NextCallback<com.pritera.android.microbusiness.data.net.Response<CourseDetail>> { })
            )
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_course
        }

        override fun onPlayResumed(course: CourseDetail) {
            notifyItemChanged(items.indexOf(course))

        }

        override fun onPlayStopped(course: CourseDetail) {
            notifyItemChanged(items.indexOf(course))

            // Progress is divided by 1000 before sending, for example 45000 becomes 45; only on
            // success is alreadyPlayed set to that same value and the row redrawn.
            mCompositeDisposable.add(
                    subscribe(ApiClient.msgService.recordingProgress(course.articleId, course.progress / 1000),
                            resultCallback = object : ResultCallback<Response<Any>>() {
                                override fun onSuccess(t: Response<Any>) {
                                    course.alreadyPlayed = (course.progress / 1000).toInt()
                                    notifyItemChanged(items.indexOf(course))
                                }

                            }))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.apply {
                ImageLoader.loadImage(imgSmallImageUrl, item.smallImageUrl)
                tvTitle.text = item.title

                tvPublishDtShort.text = item.publishDtShort

                tvCommentCount.text = "${item.commentCount}"
                tvViewCount.text = "${item.viewCount}"
                // The percentage comes from formatProgress using alreadyPlayed against
                // resourceTime.
                tvAlreadyPlayed.text = "已学${formatProgress(item.alreadyPlayed, item.resourceTime)}%"
                tvResourceTime.text = CommonUtil.formatTime(item.resourceTime.toLong())

                // Captured once per bind; both click handlers below use this value, so it stays
                // fixed until the row is bound again.
                val isCurrent = currentCourse?.equals(item) ?: false
                if (isCurrent) {
                    // The listed item may be a different instance from currentCourse, so its flag
                    // is synced here before the icon is chosen.
                    item.isPlaying = currentCourse!!.isPlaying
                }

                imgPlay.setImageDrawable(if (item.isPlaying) stopIcon else playIcon)

                imgPlay.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val context = this@ProductCourseFragment.context!!
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            ToastUtils.showToast(this@ProductCourseFragment.context, getString(R.string.network_error))
                            return
                        }
                        if (isCurrent) {
                            // On the current course the button toggles; on any other course it
                            // starts playback of the whole list at that item.
                            playService.togglePlayPause()
                        } else {
                            playService.playCourse(items, item, 0)
                        }

                    }
                })

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val context = this@ProductCourseFragment.context!!
                        if (!NetworkUtil.isNetworkAvailable(context)) {
                            ToastUtils.showToast(this@ProductCourseFragment.context, getString(R.string.network_error))
                            return
                        }
                        if (isCurrent) {
                            // A row click on the current course only resumes it when paused and
                            // never pauses it.
                            if (playService.isPaused) {
                                playService.play()
                            }
                        } else {
                            playService.playCourse(items, item, 0)
                        }
                        // The host activity must be a BaseLoadingActivity or this cast throws.
                        val activity = this@ProductCourseFragment.activity as BaseLoadingActivity
                        MessageNavigator.openCourseDetail(activity, item.articleId.toString(),
                                object : MessageNavigator.DetailCallback {
                                    override fun onDetailLoaded(base: CMSBase) {
                                        item.commentCount = base.commentCount
                                        item.viewCount = base.viewCount
                                        item.praiseCount = base.praiseCount
                                        // Uses the position from bind time, so it refreshes
                                        // whichever row sits there when the details arrive.
                                        notifyItemChanged(position)
                                    }
                                })
                        ProductCoursePlayDetailsActivity.start(this@ProductCourseFragment.context!!, null)
                    }
                })
            }
        }

        fun formatProgress(played: Int, duration: Int): String {
            // Gives played as a percentage of duration: played 30 and duration 120 give 30 / 1.2 =
            // 25.0; a duration of 0 yields Infinity or NaN, which is passed to the formatter as
            // is.
            return MoneyFormatter.formatMoney(played.toDouble() / (duration * 0.01))
        }
    }

    companion object Factory {
        fun newInstance(id: String): ProductCourseFragment {
            val fragment = ProductCourseFragment()
            // Stored under the key that onAttach reads back.
            fragment.arguments!!.putSerializable("EXTRA_KEY_ID", id)
            return fragment
        }
    }
}
