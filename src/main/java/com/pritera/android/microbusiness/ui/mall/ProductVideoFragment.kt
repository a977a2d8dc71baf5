/*
 * Shows a paged grid of posters for one product inside a fragment. The product id comes from the
 * fragment arguments and is copied into productId in onAttach. Once the view exists,
 * onActivityCreated builds a SuperRecyclerviewDelegate around PosterAdapter and calls refresh,
 * which leads to loadData requesting the page and page size the delegate reports. Results go back
 * through setData, while errors and failed responses only end the loading state. PosterAdapter
 * binds each poster, sizes it to half the screen with margins chosen by position, and opens the
 * poster detail on tap, writing the returned view count back into the row.
 */
package com.pritera.android.microbusiness.ui.mall

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.message.CMSBase
import com.pritera.android.microbusiness.data.model.message.PosterBean
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Page
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.BaseLoadingActivity
import com.pritera.android.microbusiness.util.CommonUtil
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.MessageNavigator
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import kotlinx.android.synthetic.main.fragment_product_video.*
import kotlinx.android.synthetic.main.item_product_poster.view.*

class ProductVideoFragment : BaseFragment(), ItemDelegate {
    // Assigned in setupRecycler before the first refresh; loadData reads its page, its page size
    // and its result setters.
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate
    // Copied from the arguments in onAttach; loadData asserts it is non-null.
    private var productId: String? = null

    companion object PosterFragmentCompanion {
        fun newInstance(id: String): ProductVideoFragment {
            val fragment = ProductVideoFragment()
            val args = fragment.arguments!!
            // The key must match the one onAttach reads back.
            args.putSerializable("EXTRA_KEY_ID", id)
            return fragment
        }
    }

    private lateinit var adapter: PosterAdapter

    fun setupRecycler() {
        adapter = PosterAdapter()
        // The fragment passes itself as the ItemDelegate, and that is how the delegate reaches
        // loadData. The views come from the fragment layout, so this needs the view already
        // inflated.
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, adapter)
            .setViews(swipeRefreshLayout, recyclerView, 2, llEmpty)
            .build()
        // Runs only after the assignment above, because the load it triggers reads
        // recyclerviewDelegate.
        recyclerviewDelegate.refresh()
    }

    override fun loadData() {
        // productId is filled in onAttach, which runs before onActivityCreated starts the first
        // refresh that calls this.
        mCompositeDisposable.add(subscribe(ApiClient.msgService.posterSecondCategoryDetail(productId!!, recyclerviewDelegate.getPage(), recyclerviewDelegate.getPageSize()), resultCallback = object : ResultCallback<Response<Page<PosterBean>>>() {
                override fun onSuccess(t: Response<Page<PosterBean>>) {
                    // t.result may be null; it is passed on to setData as is.
                    recyclerviewDelegate.setData(t.result?.data)
                }

                override fun onError(t: Throwable) {
                    // Transport errors and unsuccessful responses both only end the loading state,
                    // with no message shown from here.
                    recyclerviewDelegate.finishLoading()
                }

                override fun onFailure(t: Response<Page<PosterBean>>) {
                    recyclerviewDelegate.finishLoading()
                }

            }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called here rather than in onCreateView because setupRecycler reads the synthetic view
        // properties, which need the view that onCreateView returned.
        setupRecycler()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must happen before the first loadData, which uses productId!!.
        arguments!!.getString("EXTRA_KEY_ID").run { productId = this }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_product_video, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PosterAdapter : BaseItemAdapter<PosterBean>() {
        override fun getLayoutId(position: Int): Int {
            return R.layout.item_product_poster
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // items holds the list handed to setData in loadData.
            val poster = items[position]
            holder.itemView.tvTitle.text = poster.title
            holder.itemView.tvViewCount.text = poster.viewCount.toString()
            holder.itemView.tvPublishDtShort.text = poster.publishDtShort
            ImageLoader.loadAvatar(holder.itemView.imgPoster, poster.smallImageUrl)

            // Two tiles share the screen width minus 25dp. Example: on a 1080px screen where 25dp
            // is 75px, width is (1080 - 75) / 2 = 502 after integer division.
            val width = (CommonUtil.getScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity, 25)) / 2
            val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            var marginLeft: Int
            var marginRight: Int
            // Even positions are treated as the left tile and odd ones as the right. The outer
            // side gets 10dp and the inner side a quarter of that. With 10dp = 30px, a left tile
            // gets 30 and 7, and a right tile gets 7 and 30, so a row takes 30 + 502 + 7 + 7 + 502
            // + 30 = 1078px of 1080.
            when (position % 2) {
                0 -> {
                    marginLeft = QMUIDisplayHelper.dp2px(activity, 10)
                    marginRight = marginLeft / 4
                }
                1 -> {
                    marginRight = QMUIDisplayHelper.dp2px(activity, 10)
                    marginLeft = marginRight / 4
                }
                else -> {
                    marginLeft = 0
                    marginRight = 0
                }
            }
            var marginTop: Int
            var marginBottom: Int
            // Positions 0 and 1 form the first row and get 10dp above with a quarter of that
            // below; later rows get 5dp above and half of that below.
            when (position) {
                0, 1 -> {
                    marginTop = QMUIDisplayHelper.dp2px(activity, 10)
                    marginBottom = marginTop / 4
                }
                else -> {
                    marginTop = QMUIDisplayHelper.dp2px(activity, 5)
                    marginBottom = marginTop / 2
                }
            }
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            // New params are set on every bind, so a recycled view never keeps the margins of an
            // earlier position.
            holder.itemView.llPoster.layoutParams = params

            holder.itemView.setOnClickListener {
                // The host activity must be a BaseLoadingActivity or this cast throws; the
                // poster's articleId is sent as a string.
                MessageNavigator.openProductPoster(activity as BaseLoadingActivity, poster.articleId.toString(), object : MessageNavigator.DetailCallback {
                    override fun onDetailLoaded(data: CMSBase) {
                        // Copies the view count from the loaded detail into the bound item and
                        // redraws that row, so the count updates in place.
                        poster.viewCount = data.viewCount
                        notifyItemChanged(position)
                    }
                })
            }
        }

    }
}
