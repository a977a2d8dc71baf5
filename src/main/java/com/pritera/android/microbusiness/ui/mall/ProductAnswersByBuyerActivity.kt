/*
 * Shows one product question with its buyers' answers. onCreate reads the product and question id
 * from the launching intent, then initViews inflates a header bound to the product and hands it,
 * with AnswerAdapterDelegate, to a SuperRecyclerviewDelegate. loadData fetches the question
 * details, fills the header through bindHeader and passes the answers to the list.
 * updateMyAnswerEntry separately asks the server whether to offer the user's own answer entry,
 * which opens MyAnswerActivity. A RESULT_OK coming back reloads the list and is passed on to this
 * activity's own caller.
 */
package com.pritera.android.microbusiness.ui.mall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.Product
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.QA
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.garvario.sr.delegate.BaseItemAdapter
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import kotlinx.android.synthetic.main.activity_product_answer_by_buyer.*
import kotlinx.android.synthetic.main.list_header_product_question.view.*

/**
 * 买友回答商品
 */
class ProductAnswersByBuyerActivity : ToolbarActivity(), ItemDelegate {

    // Header row above the answers, inflated with a null parent in initViews; product fields are
    // bound at once and question fields only when loadData returns.
    private lateinit var headerView: View

    private lateinit var product: Product
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate
    private var question: QA.OneQuestion? = null
    // Set from the EXTRA_KEY_ID extra, or -1 when that extra is absent, and sent as it is in the
    // details request.
    private var questionId: Int = 0
    private var dataChanged = false


    fun initViews() {
        headerView = LayoutInflater.from(this).inflate(R.layout.list_header_product_question, null)

        val builder = SuperRecyclerviewDelegate(this, AnswerAdapterDelegate())
        recyclerviewDelegate = builder.setViews(swipeRefreshLayout, recyclerView)
                .addHeaderView(headerView)
                .build()
        recyclerviewDelegate.refresh()

        // Product fields come from the intent, so they are bound right away without waiting for
        // any request.
        headerView.tvSize.text = "规格 : " + MoneyFormatter.nullToEmpty(product.size)
        headerView.tvProductName.text = product.name
        ImageLoader.loadImage(headerView.imgProduct, product.thumbImg)



        //检查我的回答情况
        updateMyAnswerEntry()
    }

    /**
     * 更新自己回答情况UI
     */
    fun updateMyAnswerEntry() {
        // Kept hidden but still taking space until the flag request answers; in onSuccess a result
        // of 1 shows the entry and any other result removes it with GONE.
        headerView.tvMyAnswer.visibility = View.INVISIBLE
        mCompositeDisposable.add(subscribe(ApiClient.wsService
                .productQuestionFlag, this
                        , resultCallback = object : ResultCallback<Response<Int>>() {
                    override fun onSuccess(t: Response<Int>) {
                        if (t.result == 1) {
                            headerView.tvMyAnswer.visibility = View.VISIBLE

                            headerView.tvMyAnswer.setOnClickListener {
                                // question is only filled after loadData succeeds, so a tap before
                                // that, or with no question id, does nothing.
                                val questionId = question?.question?.id ?: return@setOnClickListener
                                MyAnswerActivity.start(this@ProductAnswersByBuyerActivity, product, questionId)
                            }
                        } else {
                            headerView.tvMyAnswer.visibility = View.GONE
                        }
                    }
                }))
    }

    override fun loadData() {
        mCompositeDisposable.add(subscribe(ApiClient.msgService.productQuestionDetails(questionId), resultCallback = object : ResultCallback<Response<QA>>(){
                    override fun onSuccess(t: Response<QA>) {
                        // A null result or missing oneQuestion leaves question null, and
                        // the header is then left unbound.
                        question = t.result?.oneQuestion
                        if (question != null) bindHeader()

                        // setData gets null when the result or oneQuestion is missing.
                        recyclerviewDelegate.setData(t.result?.oneQuestion?.answers)
                    }

                    // On error or failure only the loading state is ended; question and the header
                    // are left as they were.
                    override fun onError(t: Throwable) {
                        recyclerviewDelegate.finishLoading()
                    }

                    override fun onFailure(t: Response<QA>) {
                        recyclerviewDelegate.finishLoading()
                    }
                }))
    }

    // Only called from loadData after question was checked non-null, which the question!! below
    // relies on; for a count of 3 the last line reads 共3条买家回答.
    fun bindHeader() {
        headerView.tvQuestionCreateDt.text = question?.question?.createDt
        headerView.tvQuestionContent.text = question?.question?.content
        headerView.tvUserName.text = question?.question?.memberName
        ImageLoader.loadAvatar(headerView.imgHeadImgUrl, question?.question?.headImg)
        headerView.tvAnswersCount.text = "共" + question!!.count + "条买家回答"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK counts, whatever the request code: the list is reloaded and RESULT_OK is
        // set on this activity, so the screen that started it through start also sees a change.
        if (resultCode == Activity.RESULT_OK) {
            dataChanged = true
            recyclerviewDelegate.refresh()
            setResult(Activity.RESULT_OK, Intent())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews reaches swipeRefreshLayout and recyclerView, and
        // product must be read first because initViews binds its size, name and image into the
        // header.
        setContentView(R.layout.activity_product_answer_by_buyer)
        setToolbarTitle("互问互答")
        product = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as Product
        questionId = intent.getIntExtra("EXTRA_KEY_ID", -1)
        initViews()
    }

    // Binds each answer bean into an item_product_answer row: content, creation time, member name
    // and avatar.
    inner class AnswerAdapterDelegate() : BaseItemAdapter<QA.OneQuestion.Bean>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_answer
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvAnswerContent)!!.text = bean.content
            holder.itemView.findViewById<TextView>(R.id.tvAnswerCreateDt)!!.text = bean.createDt

            holder.itemView.findViewById<TextView>(R.id.tvName)!!.text = bean.memberName
            ImageLoader.loadAvatar(holder.itemView.findViewById(R.id.imgHeader)!!, bean.headImg)
        }
    }

    companion object {

        /**
         * Launches for result with request code 0, so the setResult in onActivityResult reaches
         * the caller; product travels as a Serializable extra under EXTRA_KEY_OBJECT.
         */
        fun start(context: Activity, product: Product, questionId: Int?) {
            val intent = Intent(context, ProductAnswersByBuyerActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", product)
            intent.putExtra("EXTRA_KEY_ID", questionId)
            context.startActivityForResult(intent, 0)
        }
    }
}
