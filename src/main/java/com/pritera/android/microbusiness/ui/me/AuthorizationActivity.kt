/*
 * Shows an authorization code fetched from the server and offers a tap target for a separate
 * merchant app. onCreate styles the toolbar white and starts loadAuthorization. When that request
 * succeeds, it passes the result to bindAuthorization, which fills in the code, the usage date and
 * the combo label. In the same call, onCreate sets up the app entry: it launches the installed
 * package through launchApp, or opens a download page in a browser when isPackageInstalled reports
 * the package missing.
 */
package com.pritera.android.microbusiness.ui.me

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Authorization
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.MoneyFormatter

class AuthorizationActivity : ToolbarActivity() {
    /**
     * Package checked by isPackageInstalled and started by launchApp; both branches in onCreate
     * depend on it.
     */
    private val targetPackage = "com.pritera.socialelectronicbusiness"
    fun bindAuthorization(authorization: Authorization) {
        val tvAuthorizationNum = findViewById<TextView>(R.id.tvAuthorizationNum)
        tvAuthorizationNum!!.text = authorization.authorizationNum

        // The usage-date line is written only when updateDt is non-empty; otherwise that view is
        // left untouched.
        if (!TextUtils.isEmpty(authorization.updateDt)) {
            val tvUpdateDt = findViewById<TextView>(R.id.tvUpdateDt)
            tvUpdateDt!!.setText("使用日期" + authorization.updateDt)
        }

        // Status 1 labels the combo as used; every other value labels it unused.
        if (authorization.status != 1) {
            findViewById<TextView>(R.id.tvComboName)!!.setText(authorization.comboName + "(未使用)")
        } else {
            findViewById<TextView>(R.id.tvComboName)!!.setText(authorization.comboName + "(已使用)")
        }
        val tv = findViewById<TextView>(R.id.tvAuthorizationNum);
        // Tapping the code copies authorizationNum to the clipboard.
        tv!!.setOnClickListener {
            MoneyFormatter.copyToClipboard(
                this@AuthorizationActivity,
                "授权码",
                authorization.authorizationNum
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization)
        setToolbarTitle(getString(R.string.my_authorization_code));
        val toolbar_back = findViewById<ImageButton>(R.id.toolbar_back)
        toolbar_back!!.setImageResource(R.drawable.ic_toolbar_back_white)

        val tvTitle = findViewById<TextView>(R.id.toolbar_title)
        tvTitle!!.setTextColor(Color.WHITE)
        val line = findViewById<View>(R.id.line);
        line!!.visibility = View.GONE

        // The request is asynchronous, so the app entry below is set up before the authorization
        // data arrives.
        loadAuthorization()
        // The installed branch starts the app directly; the other branch opens a download page
        // through an ACTION_VIEW intent.
        if (isPackageInstalled(this, targetPackage)) {
            findViewById<TextView>(R.id.tvStart77s)!!.setText("点击跳转77秒商家版app");
            findViewById<TextView>(R.id.tvStart77s)!!.setOnClickListener {
                launchApp(targetPackage)
            }
        } else {
            findViewById<TextView>(R.id.tvStart77s)!!.setText("点击链接，下载77秒商家版app:\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.pritera.socialelectronicbusiness");
            findViewById<TextView>(R.id.tvStart77s)!!.setOnClickListener {
                val intent = Intent()
                intent.setAction("android.intent.action.VIEW");
                val uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.pritera.socialelectronicbusiness");
                intent.setData(uri)
                startActivity(intent)
            }
        }

    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        // getPackageInfo throws NameNotFoundException when the package is not found, and that maps
        // to false; an empty name returns false without querying the PackageManager.
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

            Log.i("sbws", packageInfo.packageName)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }

    fun launchApp(appPackageName: String) {

        try {
            // getLaunchIntentForPackage gives the package's launcher entry point.
            val intent = packageManager.getLaunchIntentForPackage(appPackageName)
            startActivity(intent);
        } catch (ex: Exception) {

        }
    }


    fun loadAuthorization() {
        mCompositeDisposable.add(subscribe(ApiClient.wsService.getAnthorizationNum(),
            this, resultCallback = object : ResultCallback<Response<Authorization>>() {
                override fun onSuccess(t: Response<Authorization>) {
                    // Only success is handled here; the result is asserted non-null before
                    // binding.
                    bindAuthorization(t.result!!)
                }

            }))
    }
}
