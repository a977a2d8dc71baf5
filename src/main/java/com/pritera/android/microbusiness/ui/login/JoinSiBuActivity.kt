/*
 * Shows a join form and, when the image is tapped, sends the entered name, mobile and WeChat
 * details to the server through userCollectSave, closing the screen on success. onCreate only sets
 * up the layout and toolbar and wires that tap to submit, so submit reads every field at the
 * moment it runs.
 */
package com.pritera.android.microbusiness.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.ToastUtils

class JoinSiBuActivity : ToolbarActivity() {

    /**
     * Name and mobile are required and are checked in that order, so only the first empty one is
     * reported, as its hint with asterisks removed, and nothing is sent. The two WeChat fields may
     * be empty and are sent as they are.
     */
    fun submit() {
        val edtName = findViewById<EditText>(R.id.edtName)!!
        val name = edtName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showAppToast(edtName.hint.toString().replace("*", ""))
            return
        }
        val edtMobile = findViewById<EditText>(R.id.edtMobile)!!
        val mobile = edtMobile.text.toString().trim()
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showAppToast(edtMobile.hint.toString().replace("*", ""))
            return
        }
        val edtWechatName = findViewById<EditText>(R.id.edtWechatName)!!
        val wechartName = edtWechatName.text.toString().trim()
        val edtWechatNo = findViewById<EditText>(R.id.edtWechatNo)!!
        val wechatNo = edtWechatNo.text.toString().trim()
        val observable = ApiClient.wsService.userCollectSave(name, mobile, wechartName, wechatNo)
        // The subscription goes into mCompositeDisposable; on success the server's result value is
        // shown as a toast and the screen closes.
        mCompositeDisposable.add(subscribe(observable, this, resultCallback = object : ResultCallback<Response<Any>>() {
            override fun onSuccess(result: Response<Any>) {
                ToastUtils.showAppToast(result.result.toString())
                finish()
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_sibu)
        setToolbarTitle("加入星辰")
        val toolbarBack = findViewById<ImageButton>(R.id.toolbar_back)!!
        toolbarBack.setImageResource(R.drawable.ic_close_black_24dp)
        val line = findViewById<View>(R.id.line)!!
        line.visibility = View.GONE
        val imgJoinUs = findViewById<ImageView>(R.id.imgJoinUs)!!
        imgJoinUs.setOnClickListener { submit() }
    }
}
