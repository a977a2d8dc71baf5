/*
 * Lets a user write a review of one Product, attach pictures and choose public or only-me
 * visibility, then posts it and returns RESULT_OK to the caller. Pictures go from the gallery
 * picker through onActivityResult and uploadImage to the server, and the returned URL is put into
 * PicChooseAdapter. A draft is kept in preferences under draftKeyPrefix plus the user id: the
 * back-press dialog saves or deletes it, a successful post deletes it, and loadDraft restores it
 * when the screen opens. onCreate reads the product first because posting and draft saving both
 * use its id and name.
 */
package com.pritera.android.microbusiness.ui.mall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.adapter.PicChooseAdapter
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.Product
import com.pritera.android.microbusiness.data.model.message.ArticleComment
import com.pritera.android.microbusiness.data.model.message.Comment
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.util.CommonUtil
import com.pritera.android.microbusiness.util.PreferenceUtils
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.view.TipDialog
import kotlinx.android.synthetic.main.activity_comment_product.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CommentProductActivity : ToolbarActivity(), View.OnClickListener {

    companion object {
        /**
         * Uses startActivityForResult with request code 0 so the caller can learn through
         * RESULT_OK that a comment was posted; the product travels as a Serializable extra under
         * the key onCreate reads.
         */
        fun start(context: Activity, product: Product) {
            val intent = Intent(context, CommentProductActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", product)
            context.startActivityForResult(intent, 0)
        }
    }

    /**
     * Null until initAdapter runs in onCreate; it can hold the add-picture placeholder alongside
     * real image URLs, which is why submitComment filters its pics.
     */
    private var adapter: PicChooseAdapter? = null
    /**
     * The draft key is this prefix followed by the user id, so for example user id 42 gives
     * COMMENT42 and each account on the device keeps its own draft.
     */
    private var draftKeyPrefix = "COMMENT"
    private lateinit var product : Product

    /**
     * Opens the gallery for a single image with compression on; the chosen file comes back in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun startImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)// 是否预览视频
                .enablePreviewAudio(false) // 是否播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放动画
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Sends the file as a multipart part named image through addImage; only the success callback
     * is overridden here, and it passes the server's string result to adapter.replacePic.
     */
    fun uploadImage(filePath: String) {
        val file = File(filePath)
        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val imgPart = MultipartBody.Part.createFormData("image", file.name, fileBody)
        val apiService = ApiClient.wsService
        val observable = apiService.addImage(imgPart)
        mCompositeDisposable.add(subscribe(observable, this, resultCallback = object : ResultCallback<Response<String>>() {
            override fun onSuccess(result: Response<String>) {
                adapter?.replacePic(result.result as String)
            }
        }))
    }

    // 恢复上次保留的草稿
    fun loadDraft() {
        // A stored draft with visibilitySelf 0 restores the public choice; any other value,
        // including null, restores only-me. With no stored draft nothing is changed and the views
        // keep their layout defaults.
        val localData = DataManager.getInstance().localData
        val user = localData.user
        val draft = PreferenceUtils.getString(this, draftKeyPrefix + user.id)
        if (!TextUtils.isEmpty(draft)) {
            val comment = ApiServices.gson.fromJson(draft, ArticleComment::class.java)
            edtComment.setText(comment?.content)
            CommonUtil.moveCursorToEndLater(edtComment)
            adapter?.addPics(comment.imgUrls)
            val visibilitySelf = comment?.visibilitySelf
            if (visibilitySelf != null && visibilitySelf == 0) {
                selectPublic()
            } else {
                selectOnlySelf()
            }
        }
    }

    /**
     * All five views route to onClick, which tells them apart by identity.
     */
    fun bindVisibilityListeners() {
        llWhoCanSee.setOnClickListener(this)
        flAll.setOnClickListener(this)
        flOnlyMySelf.setOnClickListener(this)
        ckAll.setOnClickListener(this)
        ckOnlyMySelf.setOnClickListener(this)
    }

    /**
     * Keeps the two checkboxes mutually exclusive and the summary label in step; posting and draft
     * saving read only ckAll, so ckAll unchecked means only-me.
     */
    fun selectOnlySelf() {
        ckAll.isChecked = false
        ckOnlyMySelf.isChecked = true
        tvTip.text = "仅自己"
    }

    fun selectPublic() {
        ckAll.isChecked = true
        ckOnlyMySelf.isChecked = false
        tvTip.text = "公开"
    }

    /**
     * Builds the toolbar's publish action: a right-aligned text view as tall as its parent whose
     * tap calls submitComment.
     */
    fun createPublishButton(): View {
        val context: Context = this
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_text_next, null, false)
        val textNext = inflate.findViewById<TextView>(R.id.textNext)!!
        textNext.text = "发布"
        textNext.setTextColor(Color.parseColor("#FB8435"))
        // QMUIDisplayHelper.dp2px converts 16 into the pixel padding used on both sides of the button.
        val hPadding = QMUIDisplayHelper.dp2px(context, 16)
        textNext.gravity = Gravity.CENTER
        textNext.setPadding(hPadding, 0, hPadding, 0)
        val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        inflate.layoutParams = layoutParams
        inflate.setOnClickListener { submitComment() }
        return inflate
    }

    /**
     * An empty trimmed comment shows the hint as a toast and sends nothing; pictures are optional.
     */
    fun submitComment() {
        val content = edtComment.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showAppToast(edtComment.hint.toString())
            return
        }
        // 去掉添加图片的占位项
        val list = ArrayList<String>()
        if (adapter?.pics != null)
            for (pic in adapter!!.pics) {
                if (pic != PicChooseAdapter.addTag()) {
                    list.add(pic)
                }
            }
        // The server gets 0 for public and 1 for only-me, derived from ckAll alone.
        var visibilitySelf = 0
        if (!ckAll.isChecked) {
            visibilitySelf = 1
        }
        val user = DataManager.getInstance().localData.user
        val articleComment = ArticleComment(user.nickName, user.head, content, product.id, product.name, list,
                visibilitySelf)
        val observable = ApiClient.msgService.addArticleComment(articleComment)
        // On success the server's errorMsg is shown, RESULT_OK is set for the caller that used
        // start, and this user's draft is removed so it is not restored next time.
        mCompositeDisposable.add(subscribe(observable, this, resultCallback = object : ResultCallback<Response<Comment>>() {
            override fun onSuccess(result: Response<Comment>) {
                ToastUtils.showAppToast(result.errorMsg)
                setResult(Activity.RESULT_OK, Intent())
                val localData = DataManager.getInstance().localData
                val user = localData.user
                PreferenceUtils.remove(this@CommentProductActivity, draftKeyPrefix + user.id)
                finish()
            }
        }))
    }

    fun initAdapter() {
        val context: Context = this
        // The adapter is given 9 and a delete icon; its choose callback starts the picker, and the
        // grid shows three items per row.
        adapter = PicChooseAdapter(context, 9, R.drawable.a_delete_image_gary, object : PicChooseAdapter.OnChooseListener {
            override fun choose() {
                startImagePicker()
            }
        })
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // CHOOSE_REQUEST is the request code passed to forResult in startImagePicker, and the
                // picker is in single-selection mode, so only the first item is read.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调，取压缩后的路径上传
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val localMedia: LocalMedia = selectList[0]
                    val imagePath = localMedia.compressPath
                    uploadImage(imagePath)
                }
            }
        }
    }


    /**
     * Back never closes the screen directly; the dialog decides. Keep stores the trimmed text, the
     * adapter's picture list and the visibility as JSON, while discard removes any stored draft.
     * Both paths finish without setting a result.
     */
    override fun onBackPressed() {
        // 弹窗告诉用户是否保留草稿
        val tipDialog = TipDialog(this, "将此次编辑保留？", "保留", "不保留")
        tipDialog.setListener(object : TipDialog.TipDialogListener {
            override fun onSure() {
                val content = edtComment.text.toString().trim()
                val contentStr = if (TextUtils.isEmpty(content)) "" else content
                var visibilitySelf = 0
                if (!ckAll.isChecked) {
                    visibilitySelf = 1
                }
                val localData = DataManager.getInstance().localData
                val user = localData.user
                val articleComment = ArticleComment(user.nickName, user.head, contentStr, product.id, product.name, adapter?.pics,
                        visibilitySelf)
                PreferenceUtils.putString(this@CommentProductActivity, draftKeyPrefix + user.id, ApiServices.gson.toJson(articleComment))
                finish()
            }

            override fun onCancel() {
                val localData = DataManager.getInstance().localData
                val user = localData.user
                PreferenceUtils.remove(this@CommentProductActivity, draftKeyPrefix + user.id)
                finish()
            }

        })
        tipDialog.show()
    }

    /**
     * Tapping the header shows or hides both options together, choosing by flAll.isShown, and
     * rotates the arrow over 300 ms to -180 when hiding and back to 0 when showing.
     */
    override fun onClick(v: View?) {
        if (v == llWhoCanSee) {
            if (flAll.isShown) {
                flAll.visibility = View.GONE
                flOnlyMySelf.visibility = View.GONE
                ViewCompat.animate(imgArrow).setDuration(300)
                        .rotation(-180f)
                        .start()
            } else {
                flAll.visibility = View.VISIBLE
                flOnlyMySelf.visibility = View.VISIBLE
                ViewCompat.animate(imgArrow).setDuration(300)
                        .rotation(0f)
                        .start()
            }
        } else if (v == flAll) {
            selectPublic()
        } else if (v == flOnlyMySelf) {
            selectOnlySelf()
        } else if (v == ckAll) {
            selectPublic()
        } else if (v == ckOnlyMySelf) {
            selectOnlySelf()
        }
    }

    /**
     * Order matters: the layout is set before any view is touched, and the adapter is created
     * before loadDraft adds draft pictures to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_product)
        setToolbarTitle("我来评价")
        val toolbarBack = findViewById<ImageButton>(R.id.toolbar_back)!!
        toolbarBack.setImageResource(R.drawable.a_navigation_bar_return_black)
        // The product is required; this cast fails if the screen is opened without the extra that
        // start puts in.
        product = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as Product
        addRightView(createPublishButton())
        initAdapter()
        bindVisibilityListeners()
        loadDraft()
    }


}
