/*
 * Lists a product's questions and answers. The product arrives as a serializable extra, and a
 * header shows its name, size and thumbnail above a swipe-refresh list built by
 * SuperRecyclerviewDelegate. The activity implements ItemDelegate and supplies loadData, which
 * fetches the product's question list and passes allQuestion to the delegate's setData. Each row
 * shows the question, up to two answers and a coloured answer count, and tapping it opens the
 * buyer-answers screen for that question. When any screen started for a result returns RESULT_OK,
 * the list is refreshed.
 */
package com.pritera.android.microbusiness.ui.mall

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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

class ProductQuestionsActivity : ToolbarActivity(), ItemDelegate {
    companion object {
        /**
         * Takes an Activity because the screen is started with startActivityForResult using
         * request code 0.
         */
        fun start(context: Activity, product: Product) {
            val intent = Intent(context, ProductQuestionsActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", product)
            context.startActivityForResult(intent, 0)
        }
    }

    private lateinit var product: Product
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_questions)
        setToolbarTitle("互问互答")
        product = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as Product
        initRecyclerView()
        val questionsProduct: TextView = findViewById(R.id.questionsProduct)!!
        questionsProduct.setOnClickListener { MyQuestionsActivity.start(this, product) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result, including one from the screen
        // opened by questionsProduct, reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            recyclerviewDelegate.refresh()
        }
    }

    fun initRecyclerView() {
        // Must run after product is assigned, since createHeaderView reads it;
        // recyclerviewDelegate is lateinit, so onActivityResult relies on this having run first.
        recyclerviewDelegate = SuperRecyclerviewDelegate(this, QuestionAdapter())
                .setViews(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!, findViewById<RecyclerView>(R.id.recyclerView)!!)
                .addHeaderView(createHeaderView())
                .build()
        recyclerviewDelegate.refresh()
    }

    override fun loadData() {
        // The subscription is kept in mCompositeDisposable. Only onSuccess is overridden here, and
        // a response without a result passes null to setData.
        mCompositeDisposable.add(subscribe(ApiClient.msgService.productQuestionList(product.id), resultCallback = object : ResultCallback<Response<QA>>() {
                    override fun onSuccess(t: Response<QA>) {
                        recyclerviewDelegate.setData(t.result?.allQuestion)
                    }
                }))
    }

    private fun createHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.list_header_product_info, null)
        val tvProductSize: TextView = headerView.findViewById(R.id.tvSize)!!
        // The label "规格 : " is always shown, even when the size text is empty.
        tvProductSize.text = "规格 : ${MoneyFormatter.nullToEmpty(product.size)}"
        val tvProductName: TextView = headerView.findViewById(R.id.tvProductName)!!
        tvProductName.text = product.name
        val imgProduct: ImageView = headerView.findViewById(R.id.imgProduct)!!
        ImageLoader.loadImage(imgProduct, product.thumbImg)
        return headerView
    }

    inner class QuestionAdapter : BaseItemAdapter<QA.OneQuestion>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_product_questions
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvQuestionContent)!!.text = item.question?.content
            holder.itemView.findViewById<TextView>(R.id.tvQuestionCreateDt)!!.text = item.question?.createDt
            val answers = item.answers
            val llAnswer1: LinearLayout = holder.itemView.findViewById(R.id.llAnswer1)!!
            // Rows are recycled, so each answer block is hidden first and shown again only when
            // that answer exists. Without this, a reused row would keep a previous question's
            // answers.
            llAnswer1.visibility = View.GONE
            // answers must not be null: the !! throws for a question that has no answer list.
            if (answers!!.size > 0) {
                llAnswer1.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvAnswer1Content)!!.text = answers[0].content
            }
            val llAnswer2: LinearLayout = holder.itemView.findViewById(R.id.llAnswer2)!!
            llAnswer2.visibility = View.GONE
            if (answers.size > 1) {
                llAnswer2.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvAnswer2Content)!!.text = answers[1].content
            }

            // A count of 0 clears the text, so a recycled row does not show a stale count.
            if (item.count == 0) {
                holder.itemView.findViewById<TextView>(R.id.tvCount)!!.text = ""
            } else {
                // Spans colour the prefix, the number and the suffix separately. For count 12 the
                // text is "查看全部12个回答" (9 chars): indices 0–4 are #333333, 4–6 are orange #FF8300,
                // and 6–9 are #333333 again; the fixed 4 is the length of the prefix "查看全部".
                val num = item.count.toString()
                val string = "查看全部" + num + "个回答"
                val spannableString = SpannableString(string)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),
                        0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF8300")),
                        4, 4 + num.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),
                        4 + num.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.itemView.findViewById<TextView>(R.id.tvCount)!!.text = spannableString
            }

            // Passes the question's id, which is null when the item has no question object.
            holder.itemView.setOnClickListener { ProductAnswersByBuyerActivity.start(this@ProductQuestionsActivity, product, item.question?.id) }
        }
    }


}
