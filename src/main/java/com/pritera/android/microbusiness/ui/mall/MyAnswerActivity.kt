/*
 * Lets the user type an answer to a question about a product and posts it to the message service
 * with the product and the stored user's details. Launcher.start packs the product and an id into
 * the intent. onCreate reads them back, fills the product header and wires the send button to
 * submitAnswer. A successful post returns RESULT_OK to the caller and closes the screen.
 */
package com.pritera.android.microbusiness.ui.mall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.local.LocalDataStore
import com.pritera.android.microbusiness.data.model.Product
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.KeyboardLayoutHelper
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.ToastUtils
import kotlinx.android.synthetic.main.activity_my_answer.*

class MyAnswerActivity : ToolbarActivity() {

    companion object Launcher {
        fun start(
            context: Activity,
            product: Product,
            id: Int
        ) {
            val intent = Intent(context, MyAnswerActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", product)
            intent.putExtra("EXTRA_KEY_ID", id)
            // The caller sees request code 0 in onActivityResult. The result is RESULT_OK only
            // after a successful post; otherwise it stays the platform's cancelled default.
            context.startActivityForResult(intent, 0)
        }
    }

    private lateinit var product: Product
    // onCreate always replaces this value with the result of getIntExtra, which yields -1 when the
    // extra is absent, so the !! in submitAnswer does not throw.
    private var extraId: Int? = -1

    fun submitAnswer() {
        val answer = edtAnswer.text.toString().trim()
        // Trimming first means input of only spaces counts as empty. In that case the field's hint
        // is shown as a prompt and nothing is sent.
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showAppToast(edtAnswer.hint.toString())
            return
        }
        val user = LocalDataStore.getInstance().getUser()
        mCompositeDisposable.add(subscribe(ApiClient.msgService.answerTheQuestion(
                answer,
                product.id,
                product.name,
                user.nickName,
                user.phone,
                user.head,
                extraId!!
            ), this, resultCallback = object : ResultCallback<Response<Any>>() {
                override fun onSuccess(t: Response<Any>) {
                    // The toast text comes from the response's errorMsg field, even on success.
                    ToastUtils.showAppToast(t.errorMsg)
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_answer)
        setToolbarTitle("我来回答")
        product = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as Product
        extraId = intent.getIntExtra("EXTRA_KEY_ID", -1)
        tvSize.text = "规格 : ${MoneyFormatter.nullToEmpty(product.size)}"
        tvProductName.text = product.name
        ImageLoader.loadImage(imgProduct, product.thumbImg)
        tvSend.setOnClickListener { submitAnswer() }
        KeyboardLayoutHelper.addLayoutListener(this)
    }
}
