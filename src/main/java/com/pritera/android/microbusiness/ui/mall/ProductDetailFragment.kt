/*
 * Shows one product's detail screen and its cart controls. In onActivityCreated the fragment
 * requests the product by the id read in onAttach. The success callback stores it in product and
 * then fills the image banner, the info fields, the comments, the questions, the recommendations
 * and the HTML description. Most of those methods read product with !!, so they have to run after
 * that response arrives. The plus and minus buttons write to the local cart store and then refresh
 * the per-product count and the cart total. Each time the fragment becomes visible it reloads the
 * cart numbers, comments and questions, and saving comment images goes through a
 * storage-permission round trip.
 */
package com.pritera.android.microbusiness.ui.mall

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter
import com.pritera.android.microbusiness.adapter.ProductCommentAdapter
import com.pritera.android.microbusiness.adapter.ProductRecommendAdapter
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.Product
import com.pritera.android.microbusiness.data.model.message.Comment
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.data.net.Response
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Page
import com.pritera.android.microbusiness.next.net.model.ProductRecommend
import com.pritera.android.microbusiness.next.net.model.QuestionsShowInFragment
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.subscribers.ErrorCallback
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.BaseLoadingActivity
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.ImageSaver
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.view.CircleImageView
import com.pritera.android.microbusiness.view.IndecatorView
import com.pritera.android.microbusiness.view.XZImageView
import com.garvario.sr.delegate.BaseItemAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the listener for comment image downloads and receives the EasyPermissions results for
 * the storage request made in onImagesDownload.
 */
class ProductDetailFragment : BaseFragment(),
    ProductCommentAdapter.OnImageDownloadListener,
    EasyPermissions.PermissionCallbacks{
    /**
     * Runs only once product is set, so a visibility change before the detail response does
     * nothing. It also never repeats the banner, the recommendations or the HTML description,
     * because those come only from loadProductDetail.
     */
    override fun reLoadData() {
        if (product!=null){
            refreshCartAmount()
            refreshCartTotal()
            loadComments()
            loadQuestions()
        }
    }

    companion object {
        /**
         * Stores the id under "EXTRA_KEY_ID", the same key onAttach reads back into productId.
         */
        fun newInstance(id: String): ProductDetailFragment {
            return ProductDetailFragment().apply { arguments!!.putSerializable("EXTRA_KEY_ID", id) }
        }
    }

    /**
     * Set in onAttach from the arguments and used as the key for every network request and cart
     * lookup in this fragment.
     */
    private var productId: String? = null
    /**
     * Null until the detail response arrives in loadProductDetail. After that, most methods
     * dereference it with !!.
     */
    private var product: Product? = null
    /**
     * Holds the comment whose images were last asked to download, so onPermissionsGranted can
     * retry that same comment once storage access is allowed.
     */
    private var comment: Comment? = null
    private var bannerAdapter: ImagePagerAdapter? = null
    /**
     * Handle to the auto-scroll timer. startAutoScroll checks it so that only one timer runs at a
     * time.
     */
    private var bannerDisposable: Disposable? = null
    private var bannerImgs: MutableList<String>? = ArrayList()

    /**
     * Replaces bannerImgs with the product's own list. With a null or empty list, no adapter,
     * listener, timer or indicator is set up.
     */
    private fun setupBanner() {
        bannerImgs = product!!.bannelImgs
        if (bannerImgs != null && bannerImgs!!.size > 0) {
            bannerAdapter = ImagePagerAdapter(context, bannerImgs)
            view!!.findViewById<ViewPager>(R.id.viewPager)!!.adapter = bannerAdapter
            view!!.findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Maps the pager position onto the indicator with a modulo. For example, with
                    // 3 images, position 7 selects dot 1, so positions beyond the image list still
                    // land in 0 to count-1.
                    val count = bannerImgs?.size as Int
                    view!!.findViewById<IndecatorView>(R.id.indecatorview)!!.setSelected(position % count)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // The timer starts before the indicator is set, but its first tick comes only after 5
            // seconds, so the indicator is ready by then.
            startAutoScroll()

            // Selects dot 0 before the count is set. The indicator's handling of that order is not
            // visible here.
            view!!.findViewById<IndecatorView>(R.id.indecatorview)!!.setSelected(0)
            view!!.findViewById<IndecatorView>(R.id.indecatorview)!!.setCount(bannerImgs!!.size)
        }
    }

    private fun startAutoScroll() {
        // Creates a new timer only if none exists or the old one has been disposed, so calling
        // this twice does not double the scroll speed.
        if (bannerDisposable == null || bannerDisposable!!.isDisposed) {
            // Ticks every 5000 ms, with the first tick also after 5000 ms. Each tick is delivered
            // on the main thread, because the ViewPager is changed in the consumer.
            bannerDisposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(Consumer<Long> {
                                                // The next page index. When it equals the adapter
                                                // count, the pager wraps to page 0 without
                                                // animation. For example, with 3 pages and the
                                                // current page at 2, the item is 3, which equals 3,
                                                // so it jumps to 0; from page 0 it moves to 1 with a
                                                // smooth scroll.
                                                val item = view!!.findViewById<ViewPager>(R.id.viewPager)!!.getCurrentItem() + 1
                                                if (bannerAdapter!=null&&item == bannerAdapter!!.getCount()) {

                                                    view!!.findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(0)
                                                }
                                                else view!!.findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(item, true)
                                            })
            // Kept in mCompositeDisposable alongside the network subscriptions, so the timer is
            // handled together with them.
            mCompositeDisposable.add(bannerDisposable!!)
        }
    }

    /**
     * Sizes the banner after the first layout pass, because the ViewPager's width is 0 until it
     * has been measured.
     */
    fun adjustBannerHeight() {
        view!!.findViewById<ViewPager>(R.id.viewPager)!!.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = view!!.findViewById<ViewPager>(R.id.viewPager)!!.getLayoutParams()
                // Height is 64% of the width. For example, a 1080 px wide pager gets (1080 *
                // 0.64).toInt() = 691 px.
                layoutParams.height = (view!!.findViewById<ViewPager>(R.id.viewPager)!!.getWidth() * 0.64).toInt()
                view!!.findViewById<ViewPager>(R.id.viewPager)!!.setLayoutParams(layoutParams)
                // The listener removes itself so the resize runs once. Otherwise the new layout
                // params would start another layout and call this listener again on every pass.
                view!!.findViewById<ViewPager>(R.id.viewPager)!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Called from a comment's download button and again from onPermissionsGranted. The comment is
     * stored first so the retry after the permission dialog knows which images to save.
     */
    override fun  onImagesDownload(comment: Comment) {
        this.comment = comment
        if (EasyPermissions.hasPermissions(this@ProductDetailFragment.getActivity()!!, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Passes the host activity cast to BaseLoadingActivity, so this only works when the
            // fragment sits in such an activity. Saving starts at index 0 of the comment's image
            // list.
            ImageSaver.saveImagesSequentially(getActivity() as BaseLoadingActivity, 0, comment.imgUrls)
        } else {
            // Request code 4 is the value that onPermissionsDenied and onPermissionsGranted check
            // to recognise this request.
            EasyPermissions.requestPermissions(this@ProductDetailFragment,
                "需要以下权限:\n\n1.存储",
                4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Configures the WebView each time it is called, then wraps the product's HTML fragment in a
     * small page. Because detail is concatenated into the body, a null detail appears as the text
     * "null".
     */
    fun loadDetailHtml(detail: String?) {
        view!!.findViewById<WebView>(R.id.webView)!!.setVerticalScrollBarEnabled(true)
        view!!.findViewById<WebView>(R.id.webView)!!.setHorizontalScrollBarEnabled(true)
        view!!.findViewById<WebView>(R.id.webView)!!.setSaveEnabled(false)

        val webSettings = view!!.findViewById<WebView>(R.id.webView)!!.getSettings()
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setSupportZoom(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setAppCacheEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setAllowFileAccess(false)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setLoadWithOverviewMode(true)
        // 允许https中加载http资源

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view!!.findViewById<WebView>(R.id.webView)!!.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        view!!.findViewById<WebView>(R.id.webView)!!.setBackgroundColor(Color.TRANSPARENT)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        view!!.findViewById<WebView>(R.id.webView)!!.setWebViewClient(WebViewClient())
        view!!.findViewById<WebView>(R.id.webView)!!.setWebChromeClient(WebChromeClient())

        view!!.findViewById<WebView>(R.id.webView)!!.requestFocus()
        // The inline style sets each img to width 100% with a max-width of 100%, so product
        // pictures scale to the WebView's width instead of overflowing it.
        view!!.findViewById<WebView>(R.id.webView)!!.loadDataWithBaseURL("", "<html>\n" + "<head>\n" +
                "    <style>\n" +
                "        img{\n" +
                "           width: 100%;\n" + "        \tmax-width: 100%;\n" + "        }\n" + "    </style>" +
                "</head>\n" + "<body>" + detail + "</body>\n" + "</html>", "text/html", "UTF-8", "")
    }

    fun loadProductDetail() {
        // Requests the product by productId. The subscription goes into mCompositeDisposable with
        // the other requests.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().productDetail(productId),
            object : ErrorCallback<Response<Product>> {
                // Errors are ignored. On failure product stays null, the sections stay unfilled,
                // and reLoadData keeps doing nothing.
                override fun onError(e: Throwable) {

                }

                override fun onNext(productResponse: Response<Product>) {
                    // product must be assigned before the calls below, because each of them reads
                    // it with !!.
                    product = productResponse.result
                    setupBanner()
                    bindProductInfo()
                    loadComments()
                    loadQuestions()
                    loadRecommendations()
                    loadDetailHtml(product!!.detail)
                }
            }))
    }

    /**
     * Writes the product's fields into the header views. Optional text (info, giftDesc) is hidden
     * when empty instead of being shown blank.
     */
    fun bindProductInfo() {
        view!!.findViewById<TextView>(R.id.tvName)!!.setText(product!!.name)
        if (TextUtils.isEmpty(product!!.info)) {
            view!!.findViewById<TextView>(R.id.tvInfo)!!.setVisibility(View.GONE)
        } else {
            view!!.findViewById<TextView>(R.id.tvInfo)!!.setText("(" + product!!.info + ")")
            view!!.findViewById<TextView>(R.id.tvInfo)!!.setVisibility(View.VISIBLE)
        }
        view!!.findViewById<TextView>(R.id.tvPrice)!!.text = getString(R.string.rmb_s, MoneyFormatter.formatDecimalMoney(product!!.price))
        view!!.findViewById<TextView>(R.id.tvStock)!!.text = getString(R.string.product_stock, product!!.stock)
        view!!.findViewById<TextView>(R.id.tvMarketPrice)!!.text = getString(R.string.rmb_s, MoneyFormatter.formatDecimalMoney(product!!.marketPrice))
        // Paint.setFlags replaces the whole flag set with the strike-through flag, which draws the
        // line through the market price.
        view!!.findViewById<TextView>(R.id.tvMarketPrice)!!.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        // With stock, the quantity row is shown and the plus and minus buttons are wired. With no
        // stock the row is hidden and no listeners are set.
        if (product!!.stock > 0) {
            view!!.findViewById<LinearLayout>(R.id.llAmount)!!.setVisibility(View.VISIBLE)
            refreshCartAmount()
            view!!.findViewById<ImageButton>(R.id.imgDecreaseNum)!!.setOnClickListener { removeFromCart() }
            view!!.findViewById<ImageButton>(R.id.imgIncreaseNum)!!.setOnClickListener { addToCart() }
        } else {
            view!!.findViewById<LinearLayout>(R.id.llAmount)!!.setVisibility(View.GONE)
        }

        view!!.findViewById<TextView>(R.id.tvBrand)!!.setText("品牌 : " + MoneyFormatter.nullToEmpty(product!!.brand))
        view!!.findViewById<TextView>(R.id.tvSize)!!.setText("商品规格 : " + MoneyFormatter.nullToEmpty(product!!.size))

        // This runs after the stock check and overrides its visibility. A giftFlag of 1 hides the
        // quantity row, and any other value shows it, even at 0 stock, when the buttons were never
        // given listeners here.
        if (product!!.giftFlag == 1) {
            view!!.findViewById<LinearLayout>(R.id.llAmount)!!.setVisibility(View.GONE)
        } else {
            view!!.findViewById<LinearLayout>(R.id.llAmount)!!.setVisibility(View.VISIBLE)

        }

        if (TextUtils.isEmpty(product!!.giftDesc)) {
            view!!.findViewById<TextView>(R.id.giftDesc_Tv)!!.setVisibility(View.GONE)
        } else {
            view!!.findViewById<TextView>(R.id.giftDesc_Tv)!!.setVisibility(View.VISIBLE)
            view!!.findViewById<TextView>(R.id.giftDesc_Tv)!!.setText(product!!.giftDesc)
        }
    }

    /**
     * Adds one unit of this product to the local cart, then refreshes both the per-product count
     * and the cart total.
     */
    fun addToCart() {
        DataManager.getInstance().getLocalData().addToCart(product)
        refreshCartAmount()
        refreshCartTotal()
    }

    /**
     * Does nothing if the product is not in the cart. At amount 1, 1 - 1 = 0, so the entry is
     * removed entirely; at amount 3 it is decremented instead. Removal takes the cart entry, while
     * decrementing takes the product.
     */
    fun removeFromCart() {
        val cartProduct = DataManager.getInstance().getLocalData().getCartProduct(productId)
        if (cartProduct != null) {
            if (cartProduct.amount - 1 <= 0) {
                DataManager.getInstance().getLocalData().removeCartProduct(cartProduct)
            } else {
                DataManager.getInstance().getLocalData().decrementCartProduct(product)
            }

            refreshCartAmount()
            refreshCartTotal()
        }
    }

    fun refreshCartAmount() {
        // Returns early without an id or without the minus button in the view. This lets
        // reLoadData call it safely before the view exists.
        if (TextUtils.isEmpty(productId)) {
            return
        }
        if (view?.findViewById<ImageButton>(R.id.imgDecreaseNum) == null) {
            return
        }

        val cartProduct = DataManager.getInstance().getLocalData().getCartProduct(productId)
        // A count of zero or less hides the minus button and blanks the amount, so the count never
        // displays 0.
        if (cartProduct != null && cartProduct.amount > 0) {
            view!!.findViewById<TextView>(R.id.tvAmount)!!.text = cartProduct.amount.toString()
            view!!.findViewById<ImageButton>(R.id.imgDecreaseNum)!!.setVisibility(View.VISIBLE)
        } else {
            view!!.findViewById<ImageButton>(R.id.imgDecreaseNum)!!.setVisibility(View.GONE)
            view!!.findViewById<TextView>(R.id.tvAmount)!!.text = ""
        }
    }

    fun loadComments() {
        val service = ApiClient.msgService
        // Requests comments for this product, passing the fixed arguments 1 and 2 together with
        // the id.
        val observable = service.listArticleComment(productId!!, 1, 2)
        mCompositeDisposable.add(subscribe(observable, resultCallback = object : ResultCallback<com.pritera.android.microbusiness.next.net.model.Response<Page<Comment>>>() {
            public override fun onSuccess(response: com.pritera.android.microbusiness.next.net.model.Response<Page<Comment>>) {
                val pager = response.result
                val comments = pager?.data
                // Clears the old rows first. Without this, each reLoadData would add the same
                // comments again below the previous ones.
                view!!.findViewById<LinearLayout>(R.id.llCommentList)!!.removeAllViews()
                if (comments!!.size > 0) {
                    view!!.findViewById<TextView>(R.id.tvNoComment)!!.setVisibility(View.GONE)
                    view!!.findViewById<View>(R.id.lineComment)!!.setVisibility(View.GONE)
                    // The header count comes from the page's total count, not from the number of
                    // comments returned, so it can be larger than the number of rows listed.
                    view!!.findViewById<TextView>(R.id.tvCommentNum)!!.setText("商品评价(" + pager?.getTotalCount() + "）")
                    view!!.findViewById<TextView>(R.id.tvComment)!!.setText("查看更多")
                    // With comments present, the action opens the full comment list. In the empty
                    // branch the same TextView instead opens the screen for writing a comment.
                    view!!.findViewById<TextView>(R.id.tvComment)!!.setOnClickListener(View.OnClickListener { ProductCommentActivity.Companion.start(getActivity()!!, product!!) })

                    for (comment in comments) {
                        // Inflated without a parent, so the layout params with a 10 dp bottom
                        // margin are set by hand before the row is added.
                        val container = LayoutInflater.from(getContext()).inflate(R.layout.item_product_comment, null)
                        container.findViewById<TextView>(R.id.tvUserName)!!.setText(comment.userName)
                        container.findViewById<TextView>(R.id.tvCreateDate)!!.setText(comment.createDate)
                        container.findViewById<TextView>(R.id.tvContent)!!.setText(comment.content)
                        ImageLoader.loadAvatar(container.findViewById<CircleImageView>(R.id.imgUser)!!, comment.userImg)
                        //复制
                        container.findViewById<TextView>(R.id.tvCopyContent)!!.setOnClickListener(View.OnClickListener { v -> MoneyFormatter.copyToClipboard(getContext(), "评论", comment.content) })
                        //下载图片
                        if (comment.imgUrls != null && comment.imgUrls.size > 0) {
                            container.findViewById<TextView>(R.id.tvDownloadImgs)!!.setVisibility(View.VISIBLE)
                            container.findViewById<TextView>(R.id.tvDownloadImgs)!!.setOnClickListener { v -> onImagesDownload(comment) }
                            // Comment pictures appear in a 3-column grid. Tapping one opens the
                            // poster viewer at that index with the whole list, which requires
                            // imgUrls to be an ArrayList at run time because of the cast.
                            val gridLayoutManager = GridLayoutManager(getContext(), 3)
                            container.findViewById<RecyclerView>(R.id.imgsRecyclerView)!!.setLayoutManager(gridLayoutManager)
                            val adapter = object : BaseItemAdapter<String?>() {
                                override fun getLayoutId(viewType: Int): Int {
                                    return R.layout.item_product_comment_pic
                                }

                                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                                    ImageLoader.loadImage(holder.itemView.findViewById<XZImageView>(R.id.imgPic)!!, items.get(position))
                                    holder.itemView.findViewById<XZImageView>(R.id.imgPic)!!.setOnClickListener(View.OnClickListener {
                                        PosterViewPagerActivity.start(getActivity()!!, position,
                                            comment.imgUrls as ArrayList<String>)
                                    })
                                }
                            }
                            container.findViewById<RecyclerView>(R.id.imgsRecyclerView)!!.setAdapter(adapter)
                            // Items are set after the adapter is attached, so the grid receives
                            // its data through the adapter's own setItems.
                            adapter.setItems(comment.imgUrls)
                        } else {
                            container.findViewById<TextView>(R.id.tvDownloadImgs)!!.setVisibility(View.GONE)
                        }

                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(getActivity()!!, 10))
                        container.setLayoutParams(layoutParams)
                        view!!.findViewById<LinearLayout>(R.id.llCommentList)!!.addView(container)
                    }
                } else {
                    view!!.findViewById<TextView>(R.id.tvComment)!!.setText("发表评价")
                    view!!.findViewById<TextView>(R.id.tvNoComment)!!.setVisibility(View.VISIBLE)
                    view!!.findViewById<View>(R.id.lineComment)!!.setVisibility(View.VISIBLE)
                    view!!.findViewById<TextView>(R.id.tvCommentNum)!!.setText("商品评价(0）")
                    view!!.findViewById<TextView>(R.id.tvComment)!!.setOnClickListener(View.OnClickListener { CommentProductActivity.start(getActivity()!!, product!!) })
                }
            }
        }))
    }

    /**
     * Rebuilds the question list from scratch on each call. It works like loadComments, with the
     * "more" and "ask" actions switching on whether the list is empty.
     */
    fun loadQuestions() {
        val service = ApiClient.msgService
        val observable = service.productQuestion(productId!!)
        mCompositeDisposable.add(subscribe(observable, resultCallback = object : ResultCallback<com.pritera.android.microbusiness.next.net.model.Response<ArrayList<QuestionsShowInFragment>>>() {
                public override fun onSuccess(response: com.pritera.android.microbusiness.next.net.model.Response<ArrayList<QuestionsShowInFragment>>) {
                    val questions = response.result
                    view!!.findViewById<LinearLayout>(R.id.llQuestionsList)!!.removeAllViews()
                    if (questions!!.size > 0) {
                        view!!.findViewById<TextView>(R.id.tvNoQuestions)!!.setVisibility(View.GONE)
                        view!!.findViewById<View>(R.id.lineQuestions)!!.setVisibility(View.GONE)
                        view!!.findViewById<TextView>(R.id.tvQuestions)!!.setText("查看更多")
                        view!!.findViewById<TextView>(R.id.tvQuestions)!!.setOnClickListener(View.OnClickListener {
                            ProductQuestionsActivity.start(getActivity()!!, product!!)
                        })

                        for (question in questions) {
                            val container = LayoutInflater.from(getContext()).inflate(R.layout.item_product_questions, null)

                            // Both answer rows in each item are hidden. This list shows only the
                            // question text and its answer count.
                            container.findViewById<LinearLayout>(R.id.llAnswer1)!!.setVisibility(View.GONE)
                            container.findViewById<LinearLayout>(R.id.llAnswer2)!!.setVisibility(View.GONE)

                            // The header total is read from the first question on every pass of
                            // the loop, so it always shows questions[0].questionCount, not the
                            // size of the list.
                            view!!.findViewById<TextView>(R.id.tvQuestionsNum)!!.text = "互动问答(" + questions[0].questionCount + "）"
                            container.findViewById<TextView>(R.id.tvQuestionContent)!!.setText(question.content)
                            if (question.answerCount == 0) {
                                container.findViewById<TextView>(R.id.tvCount)!!.text = ""
                            } else {
                                // Colours the number and the rest of the text separately. For
                                // example, answerCount 12 gives "12个回答": the first span covers 0
                                // to 2 and the second covers 2 to 5.
                                val num = question.answerCount.toString()
                                val string = "${num}个回答"
                                val content = SpannableString(string)
                                content.setSpan(ForegroundColorSpan(Color.parseColor("#FF8300")), 0, num.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                content.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), num.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                container.findViewById<TextView>(R.id.tvCount)!!.text = content
                            }

                            container.setOnClickListener {

                                // Opens the answers for this question, identified by its
                                // questionId together with the product.
                                ProductAnswersByBuyerActivity.start(getActivity()!!, product!!, question.questionId)
                            }

                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            layoutParams.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(getActivity(), 10))
                            container.layoutParams = layoutParams
                            view!!.findViewById<LinearLayout>(R.id.llQuestionsList)!!.addView(container)
                        }
                    } else {
                        view!!.findViewById<TextView>(R.id.tvNoQuestions)!!.setVisibility(View.VISIBLE)
                        view!!.findViewById<View>(R.id.lineQuestions)!!.setVisibility(View.VISIBLE)
                        view!!.findViewById<TextView>(R.id.tvQuestionsNum)!!.text = "互动问答(0）"

                        view!!.findViewById<TextView>(R.id.tvQuestions)!!.text = "发表问题"
                        view!!.findViewById<TextView>(R.id.tvQuestions)!!.setOnClickListener(View.OnClickListener {
                            MyQuestionsActivity.start(getActivity()!!, product!!)
                        })
                    }
                }
            }))
    }

    /**
     * Each success builds a new 3-column grid and a new adapter, and hands the response list to
     * the adapter unchanged.
     */
    fun loadRecommendations() {
        val service = ApiClient.wsService
        val observable = service.findRecommendProducts(productId!!)
        mCompositeDisposable.add(subscribe(observable, resultCallback = object : ResultCallback<com.pritera.android.microbusiness.next.net.model.Response<ArrayList<ProductRecommend>>>() {
                public override fun onSuccess(response: com.pritera.android.microbusiness.next.net.model.Response<ArrayList<ProductRecommend>>) {
                    val context = getContext()
                    val gridLayoutManager = GridLayoutManager(context, 3)
                    view!!.findViewById<RecyclerView>(R.id.recyclerViewRecommended)!!.layoutManager = gridLayoutManager
                    val adapter = ProductRecommendAdapter(getContext()!!)
                    view!!.findViewById<RecyclerView>(R.id.recyclerViewRecommended)!!.adapter = adapter
                    adapter.setItems(response.result)
                }
            }))
    }

    /**
     * Reads every cart entry and derives two values: the formatted price total and the summed
     * quantity. For example, entries with amounts 2 and 3 show 5. Unlike refreshCartAmount, it has
     * no guard, so it needs the view to exist.
     */
    fun refreshCartTotal() {
        val cartItems = DataManager.getInstance().getLocalData().getCartProducts()
        val totalPrice = MoneyFormatter.formatCartTotal(cartItems)
        view!!.findViewById<TextView>(R.id.tvShopCartTotalPrice)!!.text = getString(R.string.rmb_s, totalPrice)
        var totalAmount = 0
        for (cartItem in cartItems) {
            totalAmount = totalAmount + cartItem.amount
        }
        view!!.findViewById<TextView>(R.id.tvShopCartNum)!!.text = totalAmount.toString()
    }

    /**
     * By this point the view exists, so the detail request, the cart total, the banner sizing and
     * the cart button can all use view!!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadProductDetail()
        refreshCartTotal()
        adjustBannerHeight()
        view!!.findViewById<Button>(R.id.btnGoToShopCart)!!.setOnClickListener { startActivity(ShopCartActivity::class.java) }

    }

    /**
     * Reads the id before any view or load method runs, so every request made later has productId
     * available.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        productId = arguments!!.getString("EXTRA_KEY_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_details, container, false)
    }

    /**
     * Code 4 belongs only to the storage request in onImagesDownload. Denial shows a toast and
     * nothing is saved.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == 4) {
            ToastUtils.showAppToast("您拒绝了「存储」所需要的相关权限!")
        }
    }

    /**
     * Retries the download with the stored comment. Permission is now held, so onImagesDownload
     * goes straight to saving.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 4) {
            onImagesDownload(comment!!)
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Without an activity the reload would fail on getActivity()!! and view!!.
        // Reloading each time the fragment becomes visible refreshes cart numbers, comments and
        // questions.
        if (isVisibleToUser && getActivity() != null) {
            reLoadData()
        }
    }
}
