/*
 * Hosts a BridgeWebView that either loads a remote link or renders an HTML fragment passed in the
 * intent, and exposes native actions to page JavaScript through named bridge handlers. onCreate
 * reads the intent extras and builds the user JSON. Only when the link is non-empty does it go on
 * to set the toolbar, the share button, the web view settings and handlers, and the RxBus
 * subscriptions, in that order. Page requests to pick files, dial and save images go through
 * EasyPermissions, where request codes 1, 3 and 4 tie the permission callbacks back to the pending
 * action held in uploadMessageArray, dialNumber or saveImage. Payment and share results arrive as
 * RxBus events and are pushed to the page with callHandler, while back navigation weighs the
 * fullscreen view, WebView history and the URLs the page marked.
 */
package com.pritera.android.microbusiness.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.pritera.android.microbusiness.AppConstants
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.HomeBean
import com.pritera.android.microbusiness.data.model.JsToWxShareData
import com.pritera.android.microbusiness.data.model.SaveImage
import com.pritera.android.microbusiness.data.model.WebUser
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.presenter.HomeActionPresenter
import com.pritera.android.microbusiness.rx.RxBus
import com.pritera.android.microbusiness.rx.event.FutureMarketPayResult
import com.pritera.android.microbusiness.rx.event.WXShareResult
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity
import com.pritera.android.microbusiness.util.ClickThrottle
import com.pritera.android.microbusiness.util.FrescoLoader
import com.pritera.android.microbusiness.util.ImageSaver
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.util.WeChatHelper
import com.pritera.android.microbusiness.wxapi.WXShareDialog
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern
import pub.devrel.easypermissions.EasyPermissions

/**
 * kt 版本的 web 容器
 */
class KTWebViewActivity : ToolbarActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Read from the AppConstants.extraShareUrlKey extra in onCreate; a non-empty value is what
     * makes onCreate add the toolbar share button, and that button shares this URL rather than
     * link.
     */
    private var shareUrl = ""// 分享按钮使用的地址, 可能与 link 不同

    /**
     * Set from EXTRA_KEY_NEED_USER_AGENT in initWebView; when true, "/iMicroBusiness" is appended
     * to the default user agent string. startWithShare and the three-argument createIntent set it,
     * while launch and launchSimple leave it false.
     */
    private var needUserAgent = false

    /**
     * Non-null exactly while a page's fullscreen view is shown; showCustomView rejects a second
     * view while it is set, and navigateBack closes it before doing anything else.
     */
    private var customView: View? = null
    /**
     * Black, touch-consuming wrapper around customView, attached to the window decor view;
     * hideCustomView removes it and sets it back to null.
     */
    private var fullscreenContainer: FrameLayout? = null
    /**
     * Callback WebChromeClient supplied with the current custom view; hideCustomView calls it to
     * tell the page the view is gone.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending multi-URI callback stored by onShowFileChooser. Every path that consumes it clears
     * it afterwards: handleFileChooserResult delivers the picked URIs, and onPermissionsDenied for
     * code 1 delivers null.
     */
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    /**
     * Last request from sbSaveImageToAlbum, kept so that onPermissionsGranted with code 4 can
     * retry the same save after the storage permission dialog; a newer request replaces it.
     */
    private var saveImage: SaveImage? = null
    /**
     * Snapshot taken once in onCreate by buildUserInfoJson, null when no user is stored locally;
     * sbGetUserData hands it to the page only when the hosts match.
     */
    private var userInfoJson: String? = null

    /**
     * URLs pulled from the img tags of an HTML fragment link; the zoomImg handler passes the list
     * to ImageViewPagerActivity and looks up the clicked src in it to choose the start index.
     */
    var imageUrls: List<String>? = null
        private set
    /**
     * From the fromPage extra; a value of 1 makes finishActivity set RESULT_OK before finishing.
     */
    private var fromPage: Int = 0

    /**
     * URLs registered by the page through sbClickToResetStack. Entries are never removed, and when
     * the current history entry matches one, navigateBack finishes the activity instead of going
     * back.
     */
    private val visitedUrls = HashSet<String>()
    /**
     * Whole tel URL of the last intercepted link, kept so that onPermissionsGranted can open the
     * dialer with it after the call permission is granted.
     */
    var dialNumber = ""
    private var link = ""
    private var title = ""

    /**
     * Wraps an HTML fragment link: the viewport meta fixes the scale at 1.0 and disables user
     * zoom, and the style stretches every img to the page width.
     */
    private var htmlHead = "<html>\n<head>\n   <meta name=\"viewport\" content=\"width=device-width,target-densitydpi=high-dpi,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>    <style>\n        img{\n            width: 100%;\n        \tmax-width: 100%;\n        }\n    </style></head>\n<body>"
    /**
     * Appended after the fragment only when it contains image URLs, so it runs after the body
     * content and getElementsByTagName sees every image. Each img gets an onclick that sends {src}
     * to the native zoomImg handler, and the bridge is initialised once WebViewJavascriptBridge
     * exists, either at once or on its ready event.
     */
    private var htmlScript = "<script>\n    var objs=document.getElementsByTagName(\"img\");\n    for(var i=0;i<objs.length;i++)\n    {\n        objs[i].onclick=function()\n        {\n            imgClick(this.src);        }\n    }\n  function imgClick(src) {\n      window.WebViewJavascriptBridge.callHandler(\n          'zoomImg', { src },\n          function(responseData) {\n              alert(responseData)\n          }\n      );\n  }\n\n\n  function connectWebViewJavascriptBridge(callback) {\n      if (window.WebViewJavascriptBridge) {\n          callback(WebViewJavascriptBridge)\n      } else {\n          document.addEventListener(\n              'WebViewJavascriptBridgeReady',\n              function() {\n                  callback(WebViewJavascriptBridge)\n              },\n              false\n          );\n      }\n  }\n\n  connectWebViewJavascriptBridge(function(bridge) {\n      bridge.init(function(message, responseCallback) {\n          var data = {\n              'Javascript Responds': 'Wee!'\n          };\n          responseCallback(data);\n      });\n  }) \n</script>"
    private var htmlTail = "</body>\n</html>"

    /**
     * Assigned at the end of onCreate, and only when link is non-empty; sbClickToProductDetail is
     * its only reader.
     */
    lateinit var mHomeBeanPresenter: HomeActionPresenter

   /**
    * Request code for the chooser started by openFileChooser; both onActivityResult and
    * handleFileChooserResult filter on it.
    */
   private val FILE_CHOOSER_REQUEST_CODE = 10000

    /**
     * Inflates view_share, pads the icon 16dp on each side and pins it right-aligned and centred
     * in a RelativeLayout parent. A click opens WXShareDialog with title as both heading and
     * description, shareUrl as the link and no bitmap.
     */
    fun createShareButton(): View{
        val view = LayoutInflater.from(this).inflate(R.layout.view_share, null)
        val imgShare =  view.findViewById<ImageView>(R.id.imgShare)!!
        val pl = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 16)
        imgShare.setPadding(pl, 0, pl, 0)
        imgShare.setImageResource(R.drawable.selector_share)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = params
        view.setOnClickListener {
            WXShareDialog(this@KTWebViewActivity, title, title, shareUrl, null)
        }
        return view
    }

    /**
     * Turns the chooser result into the URI array the pending onShowFileChooser callback expects.
     * A data URI overrides any clipData items, and a cancelled result or missing intent delivers
     * an empty array rather than null. Example: three files picked through clipData with no
     * dataString give three URIs, while one file with a dataString gives one. The callback is then
     * cleared so it is answered once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageArray == null)
            return

        var results: Array<Uri> = arrayOf()

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                //默认不做处理
            } else {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    // Sized to the clip item count and filled by the loop below, so every slot
                    // ends up holding an item URI.
                    results = arrayOfNulls<Uri>(clipData.itemCount) as Array<Uri>
                    for (i in 0 until clipData.itemCount) {
                        results[i] = clipData.getItemAt(i).uri
                    }
                }
                // When the intent also carries a data URI, it replaces the clipData list, leaving
                // one result.
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }

        uploadMessageArray!!.onReceiveValue(results)
        uploadMessageArray = null
    }

    /**
     * Routes fullscreen video, file picking and load progress from the page to the activity; the
     * fullscreen and chooser state it touches lives in the outer activity's fields.
     */
    inner class CustomWebChromeClient : WebChromeClient() {

        /**
         * Supplies an empty full-size FrameLayout as the view WebView shows while a video loads.
         */
        override fun getVideoLoadingProgressView(): View? {
            val loadingView = FrameLayout(this@KTWebViewActivity)
            loadingView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return loadingView
        }

        /**
         * Keeps the callback and returns true, which tells WebView the app will answer it later;
         * the answer comes from handleFileChooserResult or from onPermissionsDenied. A newer
         * request overwrites a callback that is still pending.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                       fileChooserParams: FileChooserParams): Boolean {
            uploadMessageArray = filePathCallback
            openFileChooser()
            return true
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            showCustomView(view, callback)
        }

        override fun onHideCustomView() {
            hideCustomView()
        }

        /**
         * Drives the pb bar: values of 100 or more are clamped to 100 and hide it, and lower
         * values show it. For example, 40 shows the bar at 40, and 100 hides it.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val progress = findViewById<ProgressBar>(R.id.pb)!!
            if (newProgress >= 100) {
                progress.progress = 100
            } else {
                progress.progress = newProgress
            }
            progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }

    /**
     * Black backdrop for the fullscreen view; because onTouchEvent returns true, touches its
     * children don't take are consumed here and never reach the web view beneath.
     */
    class TouchBlockingFrameLayout(ctx: Context) : FrameLayout(ctx) {
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }
    }

    /**
     * Puts the page's fullscreen view inside a TouchBlockingFrameLayout on top of the window decor
     * view and switches the window to fullscreen. The callback is stored so that hideCustomView
     * can report the view as hidden.
     */
    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // Adding to the decor view rather than the activity layout places the container above the
        // toolbar as well as the web view.
        val content = window.decorView as FrameLayout
        fullscreenContainer = TouchBlockingFrameLayout(this@KTWebViewActivity)
        fullscreenContainer!!.addView(view, FULLSCREEN_PARAMS)

        content.addView(fullscreenContainer, FULLSCREEN_PARAMS)
        customView = view
        setFullscreen(false)
        customViewCallback = callback
    }

    // enabled 为 true 时退出全屏, 为 false 时进入全屏
    private fun setFullscreen(enabled: Boolean) {
        val bits = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(if (enabled) 0 else bits, bits)
    }

    /**
     * 从网页代码中获取图片链接
     */
    private val URL_REGEX = "(http|ftp|https):\"?(.*?)(\"|>|\\s+)"

    /**
     * Runs URL_REGEX over each tag and keeps every match in tag order, so a tag holding several
     * URLs contributes several entries.
     */
    private fun extractUrl(strings: List<String>): List<String> {
        val urls = ArrayList<String>()
        for (string in strings) {
            val pattern = Pattern.compile(URL_REGEX)
            val matcher = pattern.matcher(string)
            while (matcher.find()) {
                val url = matcher.group()
                urls.add(url.substring(0, url.length - 1))
            }
        }
        return urls
    }

    /**
     * 从网页代码中获取img标签
     */
    private fun extractImageTag(html: String?): List<String> {
        val list = ArrayList<String>()
        if (html == null || html.length < 3) return list

        val matcher = Pattern.compile(IMG_REGEX).matcher(html)
        while (matcher.find()) {
            list.add(matcher.group())
        }
        return list
    }

    private val IMG_REGEX = "<img.*src=(.*?)[^>]*?>"


    /**
     * Extends the bridge library's client and calls super in each override so the library still
     * does its own page and URL handling; on top of that it adds title sync, tel link handling and
     * SSL error handling.
     */
    inner class JsWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {

        /**
         * Replaces the toolbar title with the document title unless that title is empty or
         * contains "about"; in those cases the title from the intent stays, for example when the
         * title is about:blank.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val title = view.title
            if (!TextUtils.isEmpty(title) && !title!!.contains("about")) {
                setToolbarTitle(title)
            }
        }


        /**
         * A URL starting with tel is consumed here by returning true and never loads in the web
         * view. It opens the dialer at once if CALL_PHONE is held; otherwise it asks under code 3,
         * and onPermissionsGranted later dials dialNumber. All other URLs go to the bridge client.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("tel")) {
                dialNumber = url
                val perms = arrayOf(Manifest.permission.CALL_PHONE)
                if (EasyPermissions.hasPermissions(this@KTWebViewActivity, *perms)) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } else {
                    EasyPermissions.requestPermissions(this@KTWebViewActivity, "需要以下权限:\n\n1.拨打电话", 3, *perms)
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Cancels the load on every SSL error, so a page whose certificate fails to verify does
         * not load.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    /**
     * Reverses showCustomView: it leaves fullscreen, detaches the container, clears both fields,
     * notifies the stored callback and makes the web view visible. It does nothing when no view is
     * shown, so both WebChromeClient and navigateBack can call it.
     */
    private fun hideCustomView() {
        if (customView == null)
            return

        // Leave fullscreen.
        setFullscreen(true)

        // Remove the custom view from its container.
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback!!.onCustomViewHidden()
        findViewById<BridgeWebView>(R.id.webView)!!.visibility = View.VISIBLE
    }

    /**
     * Needs both storage-write and camera permission. With them it opens a system chooser for any
     * openable file type under FILE_CHOOSER_REQUEST_CODE. Without them it asks under code 1, and
     * onPermissionsGranted calls back here once both are granted.
     */
    private fun openFileChooser() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST_CODE)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.choose_image_permission_rationale), 1, *perms)
        }
    }

    /**
     * 获取到网页中的图片链接
     *
     * @param HTML 网页代码
     */
    fun parseImageUrls(HTML: String) {
        // Empty input returns early and leaves imageUrls as it was; otherwise imageUrls becomes
        // the URLs found in the img tags, which may be an empty list.
        if (TextUtils.isEmpty(HTML)) return
        imageUrls = extractUrl(extractImageTag(HTML))
    }

    /**
     * The toolbar back button follows the same rules as the hardware back key.
     */
    override fun clickToolbarBack() {
        navigateBack()
    }

    /**
     * The order of checks matters. A shown fullscreen view is closed first; otherwise the activity
     * finishes when the current page was marked through sbClickToResetStack or there is no
     * history; only after that does the web view go back. Example: a page marks its own URL and
     * the user returns to it later; back then finishes the activity instead of stepping further
     * back.
     */
    private fun navigateBack() {
        val history = findViewById<BridgeWebView>(R.id.webView)!!.copyBackForwardList()
        // When history has no current item this becomes an empty string, which is looked up in
        // visitedUrls like any other URL.
        val currentPage = history.currentItem?.url ?: ""
        val historySize = findViewById<BridgeWebView>(R.id.webView)!!.copyBackForwardList().size
        val isCrashPage = visitedUrls.contains(currentPage)

        if (customView != null) {
            hideCustomView()
        } else if (isCrashPage || !findViewById<BridgeWebView>(R.id.webView)!!.canGoBack()) {
            finishActivity()
        } else {
            findViewById<BridgeWebView>(R.id.webView)!!.goBack()
        }
    }

    /**
     * 关闭界面
     */
    private fun finishActivity() {
        // A fromPage of 1 reports RESULT_OK to the caller; any other value finishes without
        // setting a result.
        if (fromPage == 1)
            setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Configures settings and installs both clients, then loads link. A link starting with http,
     * which also covers https, loads as a URL. Anything else is treated as HTML markup and wrapped
     * in htmlHead and htmlTail, with htmlScript and the zoomImg handler added when it contains
     * image URLs. The back-key listener and the page handlers are set up after the load call.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        needUserAgent = intent.getBooleanExtra("EXTRA_KEY_NEED_USER_AGENT", false)

        val webView = findViewById<BridgeWebView>(R.id.webView)!!
        if (needUserAgent) {   //UserAgent 中标注本 app
            val webSettings = webView.settings
            val userAgent = webSettings.userAgentString + "/iMicroBusiness"
            webSettings.userAgentString = userAgent
        }
        webView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE fetches every resource from the network and bypasses the HTTP cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.databaseEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true     //显示缩放工具栏
        webView.settings.blockNetworkImage = false
        webView.settings.useWideViewPort = true
        webView.settings.supportMultipleWindows()
        webView.settings.loadsImagesAutomatically = true //支持自动加载图片
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)//硬件加速

        // Mixed content mode exists from API 21 on; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.webViewClient = JsWebViewClient(webView)
        webView.webChromeClient = CustomWebChromeClient()//(一些交互内容显示)

        if (link.startsWith("http")) {
            webView.loadUrl(link)
        } else {
            if (TextUtils.isEmpty(link)) link = ""
            parseImageUrls(link)
            if (imageUrls != null && imageUrls!!.size > 0) {
                val htmlText = htmlHead + link + htmlScript + htmlTail
                webView.loadDataWithBaseURL("", htmlText, "text/html", "UTF-8", "")
                //为每张图片添加点击监听
                webView.registerHandler("zoomImg"
                ) { data, callback ->
                    if (imageUrls == null || imageUrls!!.size == 0) return@registerHandler
                    // The data argument is the {src} JSON sent by htmlScript; indexOf gives that
                    // src's position in imageUrls as the start index, or -1 when it is not in the
                    // list.
                    val intent = Intent(this@KTWebViewActivity, ImageViewPagerActivity::class.java)
                    // The cast holds because extractUrl builds an ArrayList.
                    intent.putStringArrayListExtra("EXTRA_KEY_URLS", imageUrls as ArrayList<String>)
                    intent.putExtra("EXTRA_KEY_INDEX", imageUrls?.indexOf(JSONObject(data).getString("src")))
                    intent.putExtra("EXTRA_KEY_NEED_DOWNLOAD", true)
                    startActivity(intent)
                }
            } else {
                val htmlText = htmlHead + link + htmlTail
                webView.loadDataWithBaseURL("", htmlText, "text/html", "UTF-8", "")
            }
        }

        // A back key-down goes through navigateBack and is consumed; key-up events and other keys
        // return false so the web view handles them.
        webView.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
                    navigateBack()
                    return@setOnKeyListener true
                }
            }
            false
        }

        registerJsHandlers()

        onWebViewSetup()
    }

    /**
     * 注册 js 调用
     */
    private fun registerJsHandlers() {
        //js调用获取用户信息
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("sbGetUserData"
        ) { data, callback ->
            Log.e("8", "---------js调用获取用户信息")
            // User data, which includes the token, is sent only when the current page has a host
            // equal to link's host; a missing host or a different host sends null instead.
            val pageHost = Uri.parse(findViewById<BridgeWebView>(R.id.webView)!!.url ?: "").host
            val sameHost = pageHost != null && pageHost == Uri.parse(link).host
            callback.onCallBack(if (sameHost) userInfoJson else null) //返回用户信息, 自动回调
        }

        //js 调起微信支付
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("vCallWxAppPay", WxPayHandler)

        //js 调起微信分享
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("vCallWxAppShare"
        ) { data, callback ->
            if (ClickThrottle.isWithinInterval(1500)) {
                // A call that ClickThrottle reports as within 1500 ms is ignored, and the page's
                // callback is never invoked.
                return@registerHandler
            }
            // The share fields are parsed with the shared Gson, and the dialog opens only from
            // onBitmapLoaded, so it appears after the share image has loaded.
            val shareData = ApiServices.gson.fromJson(data, JsToWxShareData::class.java)
            val shareTitle = shareData.AppShareTitle
            val shareDes = shareData.AppShareDes
            val shareUrl = shareData.AppShareLink
            val shareImg = shareData.AppShareImg
            WeChatHelper.getInstance().loadBitmap(this@KTWebViewActivity, shareImg, object : FrescoLoader.ImageCallback {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    WXShareDialog(this@KTWebViewActivity, shareTitle, shareDes, shareUrl, bitmap)
                }
            })
        }


        //js 调起微信分享到好友
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("vCallWxAppShareToFriend"
        ) { data, callback ->
            if (ClickThrottle.isWithinInterval(1500)) {
                return@registerHandler
            }
            // The page is answered before parsing, so it gets its reply even when the image load
            // or the share later fails.
            callback.onCallBack("必须返回任意字符串才行")
            val shareData = ApiServices.gson.fromJson(data, JsToWxShareData::class.java)
            val shareTitle = shareData.AppShareTitle
            val shareDes = shareData.AppShareDes
            val shareUrl = shareData.AppShareLink
            val shareImg = shareData.AppShareImg
            WeChatHelper.getInstance().loadBitmap(this@KTWebViewActivity, shareImg, object : FrescoLoader.ImageCallback {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    // This differs from the circle handler only in this last argument, 0 here and
                    // 1 there.
                    WXShareDialog(this@KTWebViewActivity, shareTitle, shareDes, shareUrl, bitmap, 0)
                }
            })
        }

        //js 调起微信分享到朋友圈
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("vCallWxAppShareToCircle"
        ) { data, callback ->
            if (ClickThrottle.isWithinInterval(1500)) {
                return@registerHandler
            }
            callback.onCallBack("必须返回任意字符串才行")
            val shareData = ApiServices.gson.fromJson(data, JsToWxShareData::class.java)
            val shareTitle = shareData.AppShareTitle
            val shareDes = shareData.AppShareDes
            val shareUrl = shareData.AppShareLink
            val shareImg = shareData.AppShareImg
            WeChatHelper.getInstance().loadBitmap(this@KTWebViewActivity, shareImg, object : FrescoLoader.ImageCallback {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    WXShareDialog(this@KTWebViewActivity, shareTitle, shareDes, shareUrl, bitmap, 1)
                }
            })
        }

        //js 跳转商品详情
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("sbClickToProductDetail"
        ) { data, callback ->
            if (ClickThrottle.isWithinInterval(1500)) {
                return@registerHandler
            }

            Log.e("8", "---------js调用微信分享 data=" + data!!.toString())

            // Malformed JSON is printed and leaves productId null, and optString gives an empty
            // string for a missing key; in both cases a HomeBean is still handed to the presenter.
            var productId: String? = null
            try {
                val jo = JSONObject(data)
                productId = jo.optString("productId")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val homeBean = HomeBean()
            // actionType 9 with the product id as actionParams is passed to handleHomeAction.
            homeBean.actionType = 9
            homeBean.actionParams = productId
            mHomeBeanPresenter.handleHomeAction(homeBean)
        }

        //js 标记回退到时直接关闭界面的页面
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("sbClickToResetStack") { data, callback ->
            var link: String? = null
            // optString returns an empty string for a missing key, and the check below skips it,
            // so only non-empty links are recorded.
            try {
                val jo = JSONObject(data)
                link = jo.optString("link")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (link != null && !TextUtils.isEmpty(link)) {
                visitedUrls.add(link)
            }
        }

        //js 关闭当前页
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("sbCloseCurrentPage") { data, callback -> finish() }

        //js 保存图片到相册
        findViewById<BridgeWebView>(R.id.webView)!!.registerHandler("sbSaveImageToAlbum"
        ) { data, callback ->
            val image = ApiServices.gson.fromJson(data, SaveImage::class.java)
            // The request is stored before the permission check so that onPermissionsGranted with
            // code 4 can save the same image.
            saveImage = image
            saveImageWithPermission()
        }

    }

    /**
     * 像js发送用户信息
     */
    private fun buildUserInfoJson(): String? {
        // Copies only id, phone, nickName, levelName, head and token from the locally stored user
        // into a WebUser and serialises it; with no stored user it returns null.
        val user = WebUser()
        val realUser = DataManager.getInstance().localData.user
        if (realUser != null) {
            user.id = realUser.id
            user.phone = realUser.phone
            user.nickName = realUser.nickName
            user.levelName = realUser.levelName
            user.head = realUser.head
            user.token = realUser.token
            return ApiServices.gson.toJson(user)
        }

        return null
    }

    /**
     * 保存图片到相册
     */
    private fun saveImageWithPermission() {
        // Requires both read and write storage permission. With them it saves imageUrl to
        // albumName, skipping a missing request or an empty URL; without them it asks under code
        // 4, and onPermissionsGranted calls back here.
        if (EasyPermissions.hasPermissions(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val image = saveImage
            if (image != null && !TextUtils.isEmpty(image.imageUrl)) {
                ImageSaver.saveImageToPictures(this, image.imageUrl, image.albumName)
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun onWebViewSetup() {

    }

    /**
     * 注册 RxJava
     */
    private fun registerRxEvents() {
        //futureMarket pay result
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(FutureMarketPayResult::class.java, Consumer<FutureMarketPayResult> { payResult ->
                    val tmpObj = JSONObject()
                    // Each FutureMarketPayResult event is wrapped as {"errCode": ...} and pushed
                    // to the page's vWxPayResult handler; the subscription is held in
                    // mCompositeDisposable.
                    tmpObj.put("errCode", payResult.errCode)
                    val jsonResult = tmpObj.toString()
                    findViewById<BridgeWebView>(R.id.webView)!!.callHandler("vWxPayResult", jsonResult, WxPayReportCallback)
                }))

        //微信分享 result
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(WXShareResult::class.java, Consumer<WXShareResult> { mWXShareResult ->
                    val tmpObj = JSONObject()
                    // WXShareResult follows the same pattern and is delivered to vWxShareResult,
                    // and WxShareReportCallback only logs the page's reply.
                    tmpObj.put("errCode", mWXShareResult.errCode)
                    val jsonResult = tmpObj.toString()
                    findViewById<BridgeWebView>(R.id.webView)!!.callHandler("vWxShareResult", jsonResult, WxShareReportCallback)
                }))
    }


    /**
     * Only the chooser request code is handled, and only while a callback is pending. The array
     * callback takes precedence and gets the multi-select handling, while the single-URI callback
     * gets intent.data, or null on cancel or when there is no intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageArray == null) return

            val result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data

            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent)
            } else {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_kt)

        fromPage = intent.getIntExtra("fromPage", 0);
        link = intent.getStringExtra("EXTRA_KEY_LINK")?:""
        title = intent.getStringExtra("EXTRA_KEY_TITLE")?:""
        shareUrl = intent.getStringExtra(AppConstants.extraShareUrlKey) ?: ""

        userInfoJson = buildUserInfoJson()
        Log.e("8", "传递到web界面的数据 url=" + link + "  /title=" + title + "  /shareUrl=" + shareUrl)



        // An empty link stops setup here: there is no toolbar title, web view configuration,
        // handlers or event subscriptions, and mHomeBeanPresenter stays unassigned.
        if (TextUtils.isEmpty(link)) return

        setToolbarTitle(title)
        if(!TextUtils.isEmpty(shareUrl)) addRightView(createShareButton())
        initWebView()
        registerRxEvents()

        mHomeBeanPresenter = HomeActionPresenter(this)
    }

    /**
     * 销毁 WebView
     */
    override fun onDestroy() {
        // Detaches the web view from its parent first, then stops loading, turns JavaScript off,
        // clears history and content and destroys it; any Throwable thrown by destroy is
        // swallowed.
        super.onDestroy()
        val webView = findViewById<BridgeWebView>(R.id.webView)!!
        if (webView != null) {
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup)
                        .removeView(webView)
            }
            webView.stopLoading()
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            try {
                webView.destroy()
            } catch (ex: Throwable) {
            }

        }

    }

    /**
     * Forwards pause to the web view so it can pause work such as animations; exceptions are only
     * printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (findViewById<BridgeWebView>(R.id.webView) != null) {
                findViewById<BridgeWebView>(R.id.webView)!!.onPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 权限拒绝
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Code 1 answers the pending file callback with null and clears it, so the page's request
        // is closed. Codes 3 and 4 only show a toast and leave dialNumber and saveImage in place.
        if (requestCode == 1) {
            uploadMessageArray?.onReceiveValue(null)
            uploadMessageArray = null
            ToastUtils.showToast(this, getString(R.string.choose_image_permission_denied))
        }

        if (requestCode == 3) {
            ToastUtils.showToast(this, "您拒绝了「拨打电话」所需要的相关权限!")
        }
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!")
        }
    }

    /**
     * 权限允许
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Acts only when the granted list covers the whole request: both chooser permissions for
        // code 1 and the single call permission for code 3. For code 4, saveImageWithPermission
        // checks both storage permissions again itself.
        if (requestCode == 1 && perms.size == 2) {
            openFileChooser()
        }
        if (requestCode == 3 && perms.size == 1) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dialNumber)))
        }
        if (requestCode == 4) {
            saveImageWithPermission()
        }
    }

    /**
     * Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        try {
            if (findViewById<BridgeWebView>(R.id.webView) != null) {
                findViewById<BridgeWebView>(R.id.webView)!!.onResume()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The entry points differ only in their extras. startWithShare adds shareUrl and the user
     * agent flag, launch and launchSimple pass only link and title, one createIntent adds fromPage
     * and the other adds the user agent flag.
     */
    companion object Launcher {

        fun startWithShare(context: Context, title: String?, url: String?, shareUrl: String?) {
            val intent = Intent(context, KTWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_LINK", url)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            intent.putExtra(AppConstants.extraShareUrlKey, shareUrl)
            intent.putExtra("EXTRA_KEY_NEED_USER_AGENT", true)
            context.startActivity(intent)
        }

        fun launchSimple(context: Context, title: String?, link: String?) {
            val intent = Intent(context, KTWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_LINK", link)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, title: String?, link: String?) {
            val intent = Intent(context, KTWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_LINK", link)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            context.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(context: Context, title: String?, url: String?, fromPage: Int?): Intent {
            val intent = Intent(context, KTWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_LINK", url)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            intent.putExtra("fromPage", fromPage)
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, title: String?, url: String?): Intent {
            val intent = Intent(context, KTWebViewActivity::class.java)
            intent.putExtra("EXTRA_KEY_LINK", url)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            intent.putExtra("EXTRA_KEY_NEED_USER_AGENT", true)
            return intent
        }

        /**
         * Shared MATCH_PARENT params, used both for the custom view inside its container and for
         * the container inside the decor view.
         */
        private val FULLSCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
