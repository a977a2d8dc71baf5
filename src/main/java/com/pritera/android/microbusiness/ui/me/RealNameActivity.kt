/*
 * Runs the real-name verification screen, where the user enters name, ID number and WeChat and
 * adds both sides of an ID card. On open it asks the server whether card images already exist; if
 * they do, the screen is read-only, otherwise the editing listeners are set up. Picking an image
 * goes through onActivityResult, then recognizeIdCard, then handleIdCardResult (which fills the
 * fields), then uploadIdCardImage. The upload stores the returned path in imagePaths and refreshes
 * the submit button. State shared across these steps: imagePaths, imageViewClickNow and the
 * recognized idName, idNum and idAddress. Every request is added to mCompositeDisposable.
 */
package com.pritera.android.microbusiness.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.HTMLHelp
import com.pritera.android.microbusiness.next.net.model.IDBack
import com.pritera.android.microbusiness.next.net.model.IDCard
import com.pritera.android.microbusiness.next.net.model.IDFace
import com.pritera.android.microbusiness.next.net.model.RealInfo
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.rx.RxBus
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity
import com.pritera.android.microbusiness.util.ImageSaver
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.ToastUtils

import kotlinx.android.synthetic.main.activity_real_name.*
import kotlinx.android.synthetic.main.view_toolbar.*

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RealNameActivity : ToolbarActivity() {

    /**
     * Maps each card ImageView (imgIdCard1 for the front, imgIdCard2 for the back) to the string
     * the upload returned. The delete button removes the entry, and submit needs both entries
     * non-empty.
     */
    val imagePaths = HashMap<View, String>()
    /**
     * Set by clickImgListenter just before the picker opens, so recognizeIdCard knows which side
     * was picked. It is lateinit and only assigned on the editable path.
     */
    lateinit var imageViewClickNow: ImageView
    lateinit var deleteListener: View.OnClickListener
    lateinit var clickImgListenter: View.OnClickListener

    /**
     * These start empty and are filled only by front-side recognition. updateSubmitButton needs
     * idName and idNum to equal the typed text, so the button stays disabled until a front image
     * has been recognized.
     */
    private var idName: String? = ""
    private var idNum: String? = ""
    private var idAddress: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name)
        setToolbarTitle("实名认证")
        toolbar_back.setImageResource(R.drawable.ic_close_black_24dp)
        line.visibility = View.GONE
        loadIdCardInfo()
    }

    /**
     * 查询用户身份证信息
     */
    fun loadIdCardInfo() {
        // On success the returned card is shown. On a failure response it is treated as null,
        // which leaves the screen editable. On a network error every field is locked and no
        // listeners are installed.
        mCompositeDisposable.add(
                subscribe(ApiClient.wsService.isUploadIdCard(),
                        this,
                        resultCallback = object : ResultCallback<Response<IDCard>>() {
                            override fun onSuccess(t: Response<IDCard>) {
                                showIdCardInfo(t.result)
                            }
                            override fun onFailure(t: Response<IDCard>) {
                                showIdCardInfo(null)
                            }

                            override fun onError(t: Throwable) {
                                edtTrueName.isEnabled = false
                                edtIdCard.isEnabled = false
                                edtWechat.isEnabled = false
                                llProtocol.visibility = View.GONE
                                btnSure.visibility = View.GONE
                            }
                        }))
    }

    /**
     * 展示用户身份证信息
     */
    fun showIdCardInfo(idCard: IDCard?) {
        val user = DataManager.getInstance().localData.user
        // The read-only branch needs the front URL, back URL and validity date to be present. If
        // any one is missing, the screen falls through to the editable setup.
        if (idCard != null && !TextUtils.isEmpty(idCard.idCardFrontUrl) &&
                !TextUtils.isEmpty(idCard.idCardBackUrl) &&
                !TextUtils.isEmpty(idCard.validDate)) {
            edtTrueName.isEnabled = false
            edtIdCard.isEnabled = false
            edtWechat.isEnabled = false
            llProtocol.visibility = View.GONE
            btnSure.visibility = View.GONE
            tvTip1.text = "您的实名认证信息"
            edtTrueName.setText(user.trueName)
            edtIdCard.setText(user.idCard)
            edtWechat.setText(user.wechat)
            edtValidDate.setText(idCard.validDate)
            ImageLoader.loadImageWithPlaceholder(imgIdCard1, idCard.idCardFrontUrl, R.drawable.img_placeholder_home_product_2)
            ImageLoader.loadImageWithPlaceholder(imgIdCard2, idCard.idCardBackUrl, R.drawable.img_placeholder_home_product_2)
            // Tapping either image opens the pager with both URLs. The index picks which one is
            // shown first: 0 for the front, 1 for the back.
            imgIdCard1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val list = arrayListOf<String>()
                    list.add(idCard.idCardFrontUrl as String)
                    list.add(idCard.idCardBackUrl as String)
                    val intent = Intent(this@RealNameActivity, ImageViewPagerActivity::class.java)
                    intent.putStringArrayListExtra("EXTRA_KEY_URLS", list)
                    intent.putExtra("EXTRA_KEY_INDEX", 0)
                    startActivity(intent)
                }
            })
            imgIdCard2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val list = arrayListOf<String>()
                    list.add(idCard.idCardFrontUrl as String)
                    list.add(idCard.idCardBackUrl as String)
                    val intent = Intent(this@RealNameActivity, ImageViewPagerActivity::class.java)
                    intent.putStringArrayListExtra("EXTRA_KEY_URLS", list)
                    intent.putExtra("EXTRA_KEY_INDEX", 1)
                    startActivity(intent)
                }
            })
        } else {
            // When updateReal is 0, the saved name, ID number and WeChat are filled in and locked,
            // and only the images and date are still needed. Submit still requires the recognized
            // front side to match the saved name and number exactly.
            if (user.updateReal == 0) {
                edtTrueName.setText(user.trueName)
                edtIdCard.setText(user.idCard)
                edtWechat.setText(user.wechat)
                edtTrueName.isEnabled = false
                edtIdCard.isEnabled = false
                edtWechat.isEnabled = false
            }
            initListeners()
        }
    }

    fun initListeners() {
        clickImgListenter = object : View.OnClickListener {
            override fun onClick(v: View) {
                imageViewClickNow = v as ImageView
                onLaunchSelectorClicked()
            }
        }
        deleteListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // This assumes the delete icon sits in a FrameLayout whose child 0 is the card
                // image and whose child 1 is the view hidden here. The stored path is dropped
                // before the button refresh, so submit is disabled at once.
                val frameLayout = v.parent as FrameLayout
                val imageView = frameLayout.getChildAt(0) as ImageView
                imagePaths.remove(imageView)
                updateSubmitButton()
                imageView.setImageResource(R.drawable.ic_add_id_card)
                val imageView2 = frameLayout.getChildAt(1) as ImageView
                imageView2.visibility = View.GONE
            }
        }
        imgIdCard1.setOnClickListener(clickImgListenter)
        imgIdCard1Delete.setOnClickListener(deleteListener)
        imgIdCard2.setOnClickListener(clickImgListenter)
        imgIdCard2Delete.setOnClickListener(deleteListener)
        // Only the three typed fields are watched. edtValidDate is filled by back-side
        // recognition, and the button picks up that change after the upload succeeds.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        edtTrueName.addTextChangedListener(textWatcher)
        edtIdCard.addTextChangedListener(textWatcher)
        edtWechat.addTextChangedListener(textWatcher)
        tvProtocol.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The agreement is fetched again on every tap, and its title and content are shown
                // in the web view.
                mCompositeDisposable.add(
                        subscribe(ApiClient.msgService.xwsRealinfoAgreement(),
                                this@RealNameActivity,
                                resultCallback = object : ResultCallback<Response<HTMLHelp>>() {
                                    override fun onSuccess(t: Response<HTMLHelp>) {
                                        KTWebViewActivity.launchSimple(this@RealNameActivity,
                                                t.result?.title, t.result?.content)
                                    }
                                }))
            }
        })
        btnSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onSureClicked()
            }

        })
    }

    /**
     * Recomputes the submit button's state from the current inputs. A mismatch hint is set only
     * when both the recognized value and the typed value are non-empty and differ. The button is
     * enabled only when all four texts are non-empty, both images are uploaded, and the recognized
     * name and number equal the trimmed input.
     */
    fun updateSubmitButton() {
        val trueName = edtTrueName.text.toString().trim()
        val idCard = edtIdCard.text.toString().trim()
        val validDate = edtValidDate.text.toString().trim()
        val wechat = edtWechat.text.toString().trim()
        val imgPath1 = imagePaths[imgIdCard1]
        val imgPath2 = imagePaths[imgIdCard2]
        if (!TextUtils.isEmpty(idName) && !TextUtils.isEmpty(trueName)) {
            // Worked example: if "A" was recognized, a typed "A " trims to "A" and matches; a
            // typed "B" sets the error and leaves the button disabled.
            if (!idName.equals(trueName)) {
                edtTrueName.error = "请核对输入姓名是否与证件一致！"
            }
        }
        if (!TextUtils.isEmpty(idNum) && !TextUtils.isEmpty(idCard)) {
            if (!idNum.equals(idCard)) {
                edtIdCard.error = "请核对输入证件号是否与证件一致！"
            }
        }
        if (!TextUtils.isEmpty(trueName)
                && !TextUtils.isEmpty(idCard)
                && !TextUtils.isEmpty(validDate)
                && !TextUtils.isEmpty(wechat)
                && !TextUtils.isEmpty(imgPath1)
                && !TextUtils.isEmpty(imgPath2)
                && idName.equals(trueName)
                && idNum.equals(idCard)) {
            btnSure.isEnabled = true
            btnSure.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            btnSure.isEnabled = false
            btnSure.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_cccccc))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to forResult in
        // onLaunchSelectorClicked. Because single selection mode is used, only the first entry is
        // read.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // compressPath is only filled because compress(true) is set in
            // onLaunchSelectorClicked.
            val compressPath = selectList[0].compressPath
            recognizeIdCard(compressPath)
        }
    }

    /**
     * 扫描证件信息
     */
    fun recognizeIdCard(filePath: String) {
        // If the file cannot be encoded, the method returns without a message and the image stays
        // unchanged.
        val encodeString = ImageSaver.encodeFileToBase64(filePath)
        if (TextUtils.isEmpty(encodeString)) return
        // The recognition API is told which side was sent through a small JSON options string:
        // face for the front view, back for any other view.
        val side: String = if (imageViewClickNow == imgIdCard1) {
            "{\"side\":\"face\"}"
        } else {
            "{\"side\":\"back\"}"
        }
        mCompositeDisposable.add(subscribe(
                ApiClient.wsService.getIdCardInfo(encodeString, side),
                this@RealNameActivity,
                resultCallback = object : ResultCallback<Response<String>>() {
                    override fun onSuccess(t: Response<String>) {
                        // The target view comes from the captured side string, not from
                        // imageViewClickNow. So a reply still lands on the view chosen at request
                        // time, even if another image is tapped before the reply arrives.
                        handleIdCardResult(filePath, t.result, if (side.contains("face")) {
                            imgIdCard1
                        } else {
                            imgIdCard2
                        }
                        )
                    }
                }
        ))
    }

    /**
     * 显示证件信息
     */
    fun handleIdCardResult(filePath: String, result: String?, img: ImageView) {
        // An empty recognition result stops here: the picked file is neither shown nor uploaded.
        if (TextUtils.isEmpty(result)) return
        if (img == imgIdCard1) {
            val idFace = ApiServices.gson.fromJson(result, IDFace::class.java)
            // If the JSON parses to null, an empty toast is shown and nothing is uploaded.
            idFace ?: run {
                ToastUtils.showAppToast("")
                return
            }
            val trueName = edtTrueName.text.toString().trim()
            val idCard = edtIdCard.text.toString().trim()
            // The recognized values are stored even when they differ from the input, so
            // updateSubmitButton keeps comparing against them. idAddress is sent later by
            // submitIdCardImages.
            idAddress = idFace.address
            idName = idFace.name
            idNum = idFace.num
            if (TextUtils.isEmpty(trueName)) {
                // setText triggers the text watcher, which refreshes the button. Fields that
                // already hold text are only checked, and a toast is shown when they differ.
                edtTrueName.setText(idFace.name)
            } else if (trueName != idFace.name) {
                ToastUtils.showAppToast("请核对输入姓名是否与证件一致！")
            }
            if (TextUtils.isEmpty(idCard)) {
                edtIdCard.setText(idFace.num)
            } else if (idCard != idFace.num) {
                ToastUtils.showAppToast("请核对输入证件号是否与证件一致！")
            }
            // The local file is shown as a preview before the upload finishes. The button still
            // waits for the upload's onSuccess.
            ImageLoader.loadImage(imgIdCard1, filePath)
            uploadIdCardImage(filePath, img)
        } else {
            val idBack = ApiServices.gson.fromJson(result, IDBack::class.java)
            idBack ?: run {
                ToastUtils.showAppToast("")
                return
            }
            // Back-side recognition only provides the validity date, and the name and number
            // checks are not affected.
            edtValidDate.setText(idBack.getValidDate())
            ImageLoader.loadImage(imgIdCard2, filePath)
            uploadIdCardImage(filePath, img)
        }
    }

    /**
     * 上传用户的证件信息
     */
    fun uploadIdCardImage(filePath: String, img: ImageView) {
        // The file is sent as one multipart part named image, using the file's own name.
        val file = File(filePath)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        mCompositeDisposable.add(subscribe(
                ApiClient.wsService.uploadIdCard(body),
                this,
                resultCallback = object : ResultCallback<Response<String>>() {
                    override fun onSuccess(t: Response<String>) {
                        // The server's result string becomes the image value that
                        // submitIdCardImages sends later.
                        imagePaths[img] = "${t.result}"
                        updateSubmitButton()
                    }
                }))
    }

    private fun onLaunchSelectorClicked() {
        // Opens the gallery in single-selection mode with the camera allowed and compression on.
        // The request code must be CHOOSE_REQUEST, because onActivityResult checks for it.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/ws")
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .openClickSound(true)
                .previewEggs(true)
                .minimumCompressSize(300)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun onSureClicked() {
        val dataManager = DataManager.getInstance()
        val user = dataManager.localData.user
        // When updateReal is 0 the text details are already saved, so only the images and date are
        // sent. Otherwise the text goes first, and the images are sent only after it succeeds.
        if (user.updateReal == 0) {
            submitIdCardImages()
        } else {
            val trueName = edtTrueName.text.toString().trim()
            val idCard = edtIdCard.text.toString().trim()
            val wechat = edtWechat.text.toString().trim()
            val realInfo = RealInfo(trueName, idCard, wechat)
            mCompositeDisposable.add(subscribe(
                    ApiClient.wsService.updateRealInfo(realInfo),
                    this@RealNameActivity,
                    resultCallback = object : ResultCallback<Response<Any>>() {
                        override fun onSuccess(t: Response<Any>) {
                            val currentUser = DataManager.getInstance().localData.user
                            // The cached user is updated in place and updateReal is set to 0, so a
                            // later submit skips the text update. The user object is then posted
                            // on RxBus for other subscribers.
                            currentUser.apply {
                                updateReal = 0
                                this.trueName = trueName
                                this.idCard = idCard
                                this.wechat = wechat
                            }
                            DataManager.getInstance().localData.updateRealInfo(realInfo)
                            RxBus.getInstance().post(currentUser)
                            submitIdCardImages()
                        }
                    }))
        }
    }

    /**
     * Sends the validity date (untrimmed), the address from front-side recognition, and both
     * stored upload results. On success it shows the server's message and closes the screen.
     */
    fun submitIdCardImages() {
        val validDate = findViewById<EditText>(R.id.edtValidDate)!!.text.toString()
        // These locals shadow the synthetic view properties of the same name and hold path
        // strings, not views.
        val imgIdCard1 = imagePaths[findViewById<ImageView>(R.id.imgIdCard1)!!]
        val imgIdCard2 = imagePaths[findViewById<ImageView>(R.id.imgIdCard2)!!]
        mCompositeDisposable.add(
                subscribe(ApiClient.wsService.updateIdCardImg(validDate, idAddress,
                        imgIdCard1, imgIdCard2),
                        this,
                        resultCallback = object : ResultCallback<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>) {
                                ToastUtils.showAppToast(t.errorMsg)
                                finish()
                            }
                        }
                )
        )
    }
}
