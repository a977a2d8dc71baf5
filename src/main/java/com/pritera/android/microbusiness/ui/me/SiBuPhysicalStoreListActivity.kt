/*
 * Shows the user's physical store records in a pull-to-refresh list and reloads it whenever a
 * record event is posted. onCreate sets the layout and close icon, then wires the add button. It
 * builds a SuperRecyclerviewDelegate from this activity and a PhysicalStoreAdapter, then
 * subscribes to RxBus. The activity passes itself to the delegate as the ItemDelegate and
 * implements loadData, which fetches the records and hands the list to the delegate. The adapter
 * binds each record into a card, opens the record screen on tap and sets card margins by position.
 */
package com.pritera.android.microbusiness.ui.me

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.SiBuApplication
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.PhysicalStoreRecord
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.RxBus
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.ImageLoader
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate

import io.reactivex.functions.Consumer

class SiBuPhysicalStoreListActivity : ToolbarActivity(), ItemDelegate {

    /**
     * Assigned in initRecyclerDelegate; onCreate runs that before subscribeRecordEvents, so event
     * callbacks find it initialised.
     */
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sibu_physical_store_list)
        setToolbarTitle(getString(R.string.cloud_warehouse_store_record))
        findViewById<ImageButton>(R.id.toolbar_back)!!.setImageResource(R.drawable.ic_close_black_24dp)
        // Opens the record screen without extras, unlike item taps, which pass the record id and
        // review result.
        findViewById<LinearLayout>(R.id.llAddStoreRecord)!!.setOnClickListener {
            startActivity(SiBuPhysicalStoreRecordActivity::class.java)
        }
        initRecyclerDelegate()
        subscribeRecordEvents()
    }

    fun subscribeRecordEvents() {
        // Any PhysicalStoreRecord posted on RxBus triggers a full refresh whatever its content;
        // the subscription goes into mCompositeDisposable along with the requests.
        mCompositeDisposable.add(RxBus.subscribe(PhysicalStoreRecord::class.java, Consumer<PhysicalStoreRecord> {
            recyclerviewDelegate.refresh()
        }))
    }

    fun initRecyclerDelegate() {
        val itemAdapter = PhysicalStoreAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, itemAdapter)
                .setViews(swipeRefreshLayout, recyclerView)
                .setEnabled(true, false)
                .build()
        recyclerviewDelegate.refresh()
    }

    override fun loadData() {
        // The response's result list is passed to the delegate as it is.
        mCompositeDisposable.add(subscribe(ApiClient.wsService.listPhysicalStoreRecord(), this, resultCallback = object : ResultCallback<Response<ArrayList<PhysicalStoreRecord>>>() {
            override fun onSuccess(t: Response<ArrayList<PhysicalStoreRecord>>) {
                recyclerviewDelegate.setData(t.result)
            }
        }))
    }

    inner class PhysicalStoreAdapter : BaseItemAdapter<PhysicalStoreRecord>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_store_record
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // items is the list held by BaseItemAdapter; position indexes it directly.
            val record = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvStoreName)!!.text = record.storeName
            holder.itemView.findViewById<TextView>(R.id.tvStoreAddress)!!.text = record.storeAddress
            ImageLoader.loadImage(holder.itemView.findViewById<View>(R.id.simpleDraweeView) as ImageView, record.storeSignboardImg)
            ImageLoader.loadImage(holder.itemView.findViewById(R.id.imgReviewResult), record.reviewStatusImg)
            // The listener is set again on every bind, so a recycled row opens the record now
            // bound to it and not an earlier one.
            holder.itemView.setOnClickListener {
                val intent = Intent()
                intent.setClass(this@SiBuPhysicalStoreListActivity, SiBuPhysicalStoreRecordActivity::class.java)
                intent.putExtra("EXTRA_KEY_ID", record.id)
                intent.putExtra("EXTRA_KEY_TAG", record.reviewResult)
                startActivity(intent)
            }
            // Each card is 120dp tall with 10dp side margins, converted to pixels for the current
            // display.
            val lps = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(SiBuApplication.getInstance(), 120))
            val margin = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 10)
            val top: Int
            val bottom: Int
            // Example with three items: position 0 gets 22dp top and 9dp bottom, 1 gets 9dp and
            // 9dp, and 2 gets 9dp and 22dp, so adjacent cards sit 18dp apart; a single item takes
            // the first branch and gets 22dp and 9dp.
            if (position == 0) {
                top = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 22)
                bottom = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 9)
            } else if (position == items.size - 1) {
                top = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 9)
                bottom = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 22)
            } else {
                top = QMUIDisplayHelper.dp2px(this@SiBuPhysicalStoreListActivity, 9)
                bottom = top
            }
            lps.setMargins(margin, top, margin, bottom)
            // New params are set on every bind because a recycled holder may still carry the
            // margins of another position.
            holder.itemView.findViewById<CardView>(R.id.cardView)!!.layoutParams = lps
        }

    }
}
