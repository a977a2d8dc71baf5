/*
 * Lists a product's user comments page by page and lets the user write a comment or save a
 * comment's images. initRecycler wires ProductCommentAdapter, with this activity as its
 * image-download listener, into a SuperRecyclerviewDelegate, whose page and page size loadData
 * sends along with the product id. Saving images needs both storage permissions: onImagesDownload
 * remembers the comment and asks through EasyPermissions with request code 4 when needed, and the
 * granted callback then replays the same call.
 */
package com.pritera.android.microbusiness.ui.mall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.adapter.ProductCommentAdapter
import com.pritera.android.microbusiness.data.model.Product
import com.pritera.android.microbusiness.data.model.message.Comment
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Page
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.ImageSaver
import com.pritera.android.microbusiness.util.ToastUtils
import com.garvario.sr.delegate.ItemDelegate
import com.garvario.sr.delegate.SuperRecyclerviewDelegate
import kotlinx.android.synthetic.main.activity_product_comment.*
import pub.devrel.easypermissions.EasyPermissions

/**
 * 用户评价
 */
class ProductCommentActivity : ToolbarActivity(), ProductCommentAdapter.OnImageDownloadListener, ItemDelegate, EasyPermissions.PermissionCallbacks {

    private lateinit var product: Product
    lateinit var recyclerviewDelegate: SuperRecyclerviewDelegate
    /**
     * Comment whose images were last requested; it is kept across the permission dialog so that
     * onPermissionsGranted can retry with it.
     */
    private var selectedComment: Comment? = null

    fun initRecycler() {
        val builder = SuperRecyclerviewDelegate(this, ProductCommentAdapter(this, this))
        recyclerviewDelegate = builder.setViews(swipeRefreshLayout, recyclerView).build()
        recyclerviewDelegate.refresh()
    }

    override fun loadData() {
        // Page number and size come from the list delegate, so the request matches the page it is
        // loading; a null result hands null to setData.
        mCompositeDisposable.add(subscribe(ApiClient.msgService.listArticleComment(product.id, recyclerviewDelegate.getPage(), recyclerviewDelegate.getPageSize()), resultCallback = object : ResultCallback<Response<Page<Comment>>>() {
                    override fun onSuccess(t: Response<Page<Comment>>) {
                        recyclerviewDelegate.setData(t.result?.data)
                    }

                    override fun onError(t: Throwable) {
                        recyclerviewDelegate.finishLoading()
                    }

                    override fun onFailure(t: Response<Page<Comment>>) {
                        recyclerviewDelegate.finishLoading()
                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads the list, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            recyclerviewDelegate.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_comment)
        setToolbarTitle("用户评价")
        product = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as Product
        initRecycler()

        findViewById<TextView>(R.id.commentProduct)!!.setOnClickListener {
            CommentProductActivity.start(this, product)
        }
    }

    override fun onImagesDownload(comment: Comment) {
        // Stored before the permission check so that a later grant can replay the download.
        selectedComment = comment
        if (EasyPermissions.hasPermissions(this
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Saves the comment's images one after another, starting at index 0.
            ImageSaver.saveImagesSequentially(this, 0, comment.imgUrls)
        } else {//没有权限则申请
            // Request code 4 is the value the denied and granted callbacks match on; any other
            // code is ignored there.
            EasyPermissions.requestPermissions(this
                    , "需要以下权限:\n\n1.存储"
                    , 4
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when(requestCode){
            4 ->{
                ToastUtils.showAppToast("您拒绝了「存储」所需要的相关权限!")
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            4 -> {
                // Calls onImagesDownload again, which re-checks both permissions before saving;
                // selectedComment was set by the call that made this request.
                onImagesDownload(selectedComment!!)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {

        /**
         * Uses plain startActivity, so no result goes back to the caller.
         */
        fun start(context: Context, product: Product) {
            val intent = Intent(context, ProductCommentActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", product)
            context.startActivity(intent)
        }

    }
}
