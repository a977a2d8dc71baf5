/*
 * Shows live broadcast entries as tiles sized two to a row under a header image. onCreate sets the
 * layout and title, then setupRecycler builds a SuperRecyclerviewDelegate with LiveAdapter and
 * calls refresh, which leads to loadData. A single profileType response supplies both the header
 * background and the liveBroadcast list passed to setData. Errors and failed responses only end
 * the loading state. Each tile is sized from the screen width and opens its actionUrl in
 * KTWebViewActivity, using its text as the title.
 */
package com.pritera.android.microbusiness.ui.me

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.LiveData
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity
import com.pritera.android.microbusiness.util.CommonUtil
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.view.CircleImageView
import com.pritera.android.microbusiness.view.XZImageView
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import kotlinx.android.synthetic.main.activity_live.*

class LiveActivity : ToolbarActivity(), ItemDelegate {

    // Assigned in setupRecycler before the first refresh, since loadData's callbacks use it.
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate

    fun setupRecycler() {
        // The activity is passed as the ItemDelegate through which the delegate calls loadData; no
        // empty view is given.
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, LiveAdapter())
            .setViews(swipeRefreshLayout, recyclerView, 2, null)
            .setEnabled(true, false).build()
        // Runs only after the assignment above, because the load it triggers reads
        // recyclerviewDelegate.
        recyclerviewDelegate.refresh()
    }

    override fun loadData() {
        mCompositeDisposable.add(subscribe(ApiClient.msgService.profileType(),
            resultCallback = object : ResultCallback<Response<LiveData>>() {
                override fun onSuccess(t: Response<LiveData>) {
                    ImageLoader.loadImageWithPlaceholder(
                        findViewById<XZImageView>(R.id.imgHeader),
                        t.result?.bgImgUrl,
                        R.drawable.img_placeholder_home_banner
                    )
                    // The header image is reloaded on every successful load; a null result or
                    // missing map passes null to setData.
                    recyclerviewDelegate.setData(t.result?.map?.liveBroadcast)
                }

                override fun onError(t: Throwable) {
                    recyclerviewDelegate.finishLoading();
                }

                override fun onFailure(t: Response<LiveData>) {
                    recyclerviewDelegate.finishLoading();
                }
            }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live)
        setToolbarTitle("直播入口")
        setupRecycler()
    }

    inner class LiveAdapter : BaseItemAdapter<LiveData.Map.LiveBroadcast>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_live
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val live = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvText)!!.text = live.text;
            ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.imgBgIcon), live.bgIconImgUrl)
            ImageLoader.loadImage(holder.itemView.findViewById<CircleImageView>(R.id.imgCircleIcon), live.iconImgUrl)

            holder.itemView.setOnClickListener {
                // The tile's text also serves as the title of the web page.
                KTWebViewActivity.launch(this@LiveActivity, live.text, live.actionUrl)
            }

            // Two tiles share the screen width minus 30dp, and the height is 0.64 of the width,
            // truncated. Example: on a 1080px screen where 30dp is 90px, width is (1080 - 90) / 2
            // = 495 and height is 316.
            val width = (CommonUtil.getScreenWidth(this@LiveActivity) - QMUIDisplayHelper.dp2px(this@LiveActivity, 30)) / 2
            val height = (width * 0.64).toInt()
            val params = LinearLayout.LayoutParams(width, height)
            val marginLeft: Int
            val marginRight: Int
            // Even positions are the left tile and odd ones the right, with 10dp on the outer side
            // and 5dp on the inner side. With 10dp = 30px, a row uses 30 + 495 + 15 + 15 + 495 +
            // 30 = 1080px, the full width.
            when (position % 2) {
                0 -> {
                    marginLeft = QMUIDisplayHelper.dp2px(this@LiveActivity, 10)
                    marginRight = marginLeft / 2
                }
                1 -> {
                    marginRight = QMUIDisplayHelper.dp2px(this@LiveActivity, 10)
                    marginLeft = marginRight / 2
                }
                else -> {
                    marginLeft = 0
                    marginRight = 0
                }
            }
            val marginTop: Int
            val marginBottom: Int
            // The first row, positions 0 and 1, gets 10dp above; later rows get 5dp above. Every
            // tile gets 5dp below, so rows after the first sit 10dp apart.
            when (position) {
                0, 1 -> {
                    marginTop = QMUIDisplayHelper.dp2px(this@LiveActivity, 10)
                    marginBottom = QMUIDisplayHelper.dp2px(this@LiveActivity, 5)
                }
                else -> {
                    marginBottom = QMUIDisplayHelper.dp2px(this@LiveActivity, 5)
                    marginTop = marginBottom
                }
            }
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            // Params are rebuilt on each bind, so recycled views take the size and margins of
            // their current position.
            holder.itemView.findViewById<FrameLayout>(R.id.flLive)!!.layoutParams = params

            // The circular icon is a square half the tile height, which is 158px in the example
            // above.
            val circleSize = height / 2
            val paramsCircle = LinearLayout.LayoutParams(circleSize, circleSize)
            val imgCircleIcon = holder.itemView.findViewById<CircleImageView>(R.id.imgCircleIcon)
            imgCircleIcon!!.layoutParams = paramsCircle
        }

    }
}
