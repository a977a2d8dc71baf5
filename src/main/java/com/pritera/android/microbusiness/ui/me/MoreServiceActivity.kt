/*
 * Shows a "more services" screen that opens other screens or web pages from six fixed rows, and
 * adds a stock entry and a partner friend-circle entry depending on server and local user data.
 * onCreate sets the layout, wires the rows to onClick and then calls loadData. loadData starts one
 * or two requests whose success callbacks store the response in a field and post message 1 or 2 to
 * a local Handler. On message 1 the handler builds the entries and places them into the rl1 and
 * rl2 slots. onClick records a StatService custom event for four of the six rows before opening
 * the target.
 */
package com.pritera.android.microbusiness.ui.me

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.net.ApiUrls
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.KTopMember
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.message.FriendCircleActivity
import com.pritera.android.microbusiness.ui.message.MessageType
import com.pritera.android.microbusiness.ui.photoview.ImageDownLoadActivity
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity
import com.tencent.stat.StatService

class MoreServiceActivity : ToolbarActivity(), View.OnClickListener {

    /**
     * Written by the externalTeam success callback just before message 1 is posted;
     * createStockView reads its result, and no entries are built while it is null.
     */
    private var stockStatus: Response<String>? = null

    /**
     * Holds the friendCircleParent response; it is set just before message 2 is posted.
     */
    private var topMemberResponse: Response<KTopMember>? = null

    /**
     * 创建合伙人朋友圈入口
     */
    private fun createPartnerCircleView(): View? {
        // Returns null when topMemberId is null or empty, so the handler can leave the rl2 slot
        // empty or move the stock entry alone into rl1.
        val dataManager = DataManager.getInstance()
        val data = dataManager.localData
        if (!TextUtils.isEmpty(data.user.topMemberId)) {
            // Inflating with a null parent drops the root's XML layout params, which is why
            // MATCH_PARENT params are assigned in code before returning.
            val view = LayoutInflater.from(this).inflate(R.layout.view_friendcircle, null)
            view.setOnClickListener {
                openPartnerCircle()
            }
            (view.findViewById<TextView>(R.id.topMemberName)!!).text = "合伙人朋友圈"
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = layoutParams
            return view
        }
        return null
    }

    /**
     * Each lookup uses `!!`, so a layout missing any of these six ids throws here; onClick finds
     * the rows by the same ids to tell which one was clicked.
     */
    fun setClickListeners() {
        findViewById<RelativeLayout>(R.id.rlAuthorize)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPosterDayDay)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlCollection)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlXCX)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPhysicalStore)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlLive)!!.setOnClickListener(this)
    }

    fun loadData() {
        //将view添加到对应的rl上
        val handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Views are built only for the stock message, once stockStatus is set, so the
                // top-member response adds nothing.
                if (msg.what == 1 && stockStatus != null) {
                    val stockView = createStockView()
                    val partnerCircleView = createPartnerCircleView()
                    // Example: stock result "1" with a topMemberId gives stock in rl1 and partner
                    // in rl2; result "0" with a topMemberId puts the partner entry in rl1 and
                    // leaves rl2 empty; neither adds nothing.
                    if (stockView != null && partnerCircleView != null) {
                        findViewById<RelativeLayout>(R.id.rl1)!!.addView(stockView)
                        findViewById<RelativeLayout>(R.id.rl2)!!.addView(partnerCircleView)

                    } else if (stockView != null && partnerCircleView == null) {
                        findViewById<RelativeLayout>(R.id.rl1)!!.addView(stockView)
                    } else if (stockView == null && partnerCircleView != null) {
                        findViewById<RelativeLayout>(R.id.rl1)!!.addView(partnerCircleView)
                    }
                }
            }
        }

        // Only onSuccess is overridden; if this request does not succeed, message 1 is never sent,
        // so neither entry is added, even when a topMemberId exists.
        mCompositeDisposable.add(subscribe(ApiClient.wsService.externalTeam(), this, resultCallback = object : ResultCallback<Response<String>>() {
            override fun onSuccess(t: Response<String>) {
                stockStatus = t
                handler.sendEmptyMessage(1)
            }

        }))

        // The partner request is skipped when topMemberId is null or empty, so message 2 is then
        // never sent.
        val topMemberId = DataManager.getInstance().localData.user.topMemberId
        if (!TextUtils.isEmpty(topMemberId)) {

            mCompositeDisposable.add(subscribe(ApiClient.msgService.friendCircleParent(topMemberId), this, resultCallback = object : ResultCallback<Response<KTopMember>>() {
                override fun onSuccess(t: Response<KTopMember>) {
                    topMemberResponse = t
                    handler.sendEmptyMessage(2)
                }
            }))
        }
    }

    /**
     * 创建子库存view
     */
    fun createStockView(): View? {
        // Kotlin's nullable String equals is false when result is null, so only a result of
        // exactly "1" builds the entry; "0" or null returns null.
        if (stockStatus?.result.equals("1")) {
            val view = LayoutInflater.from(this).inflate(R.layout.view_stock, null)
            view.setOnClickListener {
                openStock()
            }
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = layoutParams
            return view
        }
        return null
    }

    /**
     * 打开子库存页面
     */
    fun openStock() {
        // The event is recorded before the web page titled 库存 is opened with the child stock URL.
        StatService.trackCustomEvent(this, "myclickcheckstock", "ok")
        startActivity(KTWebViewActivity.Launcher.createIntent(this, "库存", ApiUrls.getChildStockUrl()))
    }

    /**
     * 打开合伙人朋友圈页面
     */
    fun openPartnerCircle() {
        StatService.trackCustomEvent(this, "myclickpartnercircle", "ok")
        val dataManager = DataManager.getInstance()
        val data = dataManager.localData
        // topMemberId is checked again at click time; if it is empty by then, the event is still
        // recorded but nothing opens.
        if (!TextUtils.isEmpty(data.user.topMemberId)) {
            val intent = Intent(this, FriendCircleActivity::class.java)
            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", MessageType.PartnerFriendCircle)
            this.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        // Each branch either assigns activityClass or returns, which Kotlin's definite assignment
        // needs before the startActivity call below; a view that matches no row returns without
        // opening anything.
        val activityClass: Class<*>
        when (v) {
            // The when compares the clicked view with each row found by id, so only the six views
            // registered in setClickListeners match.
            findViewById<RelativeLayout>(R.id.rlAuthorize) -> {
                StatService.trackCustomEvent(this, "myclickchecklinece", "ok")
                activityClass = ImageDownLoadActivity::class.java
            }
            findViewById<RelativeLayout>(R.id.rlPosterDayDay) -> {
                StatService.trackCustomEvent(this, "myclickeverydayposter", "ok")
                activityClass = PosterDayDayActivity::class.java
            }
            findViewById<RelativeLayout>(R.id.rlCollection) -> {
                StatService.trackCustomEvent(this, "myclickcollectfodder", "ok")
                startActivity(KTWebViewActivity.Launcher.createIntent(this, "素材收集", ApiUrls.collectUrl))
                return
            }
            findViewById<RelativeLayout>(R.id.rlXCX) -> {
                StatService.trackCustomEvent(this, "myclickcheckassessment", "ok")
                startActivity(KTWebViewActivity.Launcher.createIntent(this, "小程序考核", ApiUrls.getAssessUrl()))
                return
            }
            findViewById<RelativeLayout>(R.id.rlPhysicalStore) -> {
                activityClass = SiBuPhysicalStoreListActivity::class.java
            }
            findViewById<RelativeLayout>(R.id.rlLive) -> {
                activityClass = LiveActivity::class.java
            }
            else -> {
                return
            }
        }

        // Reached only from the four branches that assign activityClass: rlAuthorize,
        // rlPosterDayDay, rlPhysicalStore and rlLive.
        startActivity(activityClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_service2)

        setToolbarTitle("更多服务")

        val lineView = findViewById<View>(R.id.line)
        lineView!!.visibility = View.GONE

        // Both calls come after setContentView because they look up views in this layout; requests
        // start only after the rows are wired.
        setClickListeners()

        loadData()
    }

}
