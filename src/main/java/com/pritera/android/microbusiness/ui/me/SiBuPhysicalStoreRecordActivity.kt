/*
 * Shows a form for creating, editing or viewing a physical store record, and saves it through the
 * web service. onCreate fills the member level tables, then loadStoreRecord picks the mode from
 * the intent. No id gives a new, editable form; an id loads the record, and only tag 2 keeps that
 * form editable. On the editable path, listeners are bound and region data and store categories
 * are loaded. An image tap goes through the gallery, onActivityResult and uploadImage into
 * imageUrls, and submitRecord validates the fields in form order and sends them with the image
 * URLs in one save-or-update call.
 */
package com.pritera.android.microbusiness.ui.me

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.model.Address
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.next.net.ApiClient
import com.pritera.android.microbusiness.next.net.ResultCallback
import com.pritera.android.microbusiness.next.net.model.PhysicalStoreRecord
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.next.rx.RxBus
import com.pritera.android.microbusiness.next.rx.subscribe
import com.pritera.android.microbusiness.rx.RxUtils
import com.pritera.android.microbusiness.subscribers.ErrorCallback
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity
import com.pritera.android.microbusiness.util.CommonUtils
import com.pritera.android.microbusiness.util.ImageLoader
import com.pritera.android.microbusiness.util.LocationUtils
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SiBuPhysicalStoreRecordActivity  : ToolbarActivity() {

    /**
     * Shared by all six image slots. It is set only in bindListeners, so in read-only mode the
     * image views get the viewer listener from fillForm instead.
     */
    lateinit var imageClickListener: View.OnClickListener
    /**
     * Also shared by the six slots. It assumes each delete button sits in a FrameLayout whose
     * child 0 is the image and whose child 1 is the delete button.
     */
    lateinit var deleteClickListener: View.OnClickListener
    /**
     * The slot tapped most recently for a new image. uploadImage reads it when the upload response
     * arrives, so it must be set before the gallery opens and refers to the last tapped slot at
     * that moment.
     */
    lateinit var clickedImageView: ImageView

    /**
     * Rebuilt on every showDatePicker call. The finish button in its custom layout reads this
     * field, which by then holds the picker just built.
     */
    lateinit var timePicker: TimePickerView
    /**
     * Shared by showOptionsPicker and showRegionPicker. Each call replaces it, and the finish
     * buttons act on whichever picker was built last.
     */
    lateinit var optionsPicker: OptionsPickerView<String>

    /**
     * Set by buildRegionLists. A tap on the region field shows the picker only when this is true
     * and otherwise starts loadAddressData.
     */
    private var regionsLoaded = false
    /**
     * Holds the record last passed to fillForm; it stays null for a new form.
     */
    private var storeRecord: PhysicalStoreRecord? = null
    /**
     * Null until the date picker first opens, where it is set to now. Afterwards it keeps the last
     * chosen date so the picker reopens on it.
     */
    var selectedDate: Calendar? = null
    /**
     * Wheel indices of the last region choice, passed to setSelectOptions so the region picker
     * reopens on that choice; all start at 0.
     */
    var selectedProvince = 0
    var selectedCity = 0
    var selectedDistrict = 0

    /**
     * Filled from listStoreCategory. While it is empty, a category tap fetches the list first and
     * the picker opens when the list arrives.
     */
    private val storeCategories = ArrayList<String>()
    /**
     * Three parallel region tables built by buildRegionLists. provinceNames[p], cityNames[p][c]
     * and districtNames[p][c][d] line up by index, which is the shape the linked three-wheel
     * picker needs.
     */
    private val provinceNames = ArrayList<String>()
    private val cityNames = ArrayList<ArrayList<String>>()
    private val districtNames = ArrayList<ArrayList<ArrayList<String>>>()
    /**
     * Maps each image slot view to the URL of its uploaded or loaded image. A missing key means
     * the slot is empty, which submitRecord uses to reject missing ID card photos.
     */
    var imageUrls = HashMap<View, String>()
    /**
     * Display names and ids of the member levels, paired by index. fillForm maps an id to a name,
     * and submitRecord maps a name back to an id.
     */
    var memberLevelNames = ArrayList<String>()
    private var memberLevelIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sibu_physical_store_record)
        setToolbarTitle(getString(R.string.cloud_warehouse_store_record))

        // The level tables must be filled before loadStoreRecord, because fillForm looks up the
        // record's level id in them.
        initMemberLevels()
        loadStoreRecord()
    }

    /**
     * Adds five names and five ids in matching order, so the id at index i belongs to the name at
     * index i. The two lists must always be changed together.
     */
    fun initMemberLevels() {
        memberLevelNames.add("准合伙人")
        memberLevelNames.add("运营部")
        memberLevelNames.add("总经销商")
        memberLevelNames.add("核心经销商")
        memberLevelNames.add("授权经销商")

        memberLevelIds.add("E3DA7A7F-F5A1-4C40-81EC-06EE7E6E16F2")
        memberLevelIds.add("43E54225-9C94-4086-8120-F01B6D684EE4")
        memberLevelIds.add("0D04070B-F8DA-4168-952B-E54EEE6880AB")
        memberLevelIds.add("06249F0E-D645-4330-B7F8-95225FE7BC48")
        memberLevelIds.add("B742AADA-44A5-49A0-A053-E84520BB0835")
    }

    fun loadStoreRecord() {
        // An id of -1, which is also the default when the extra is absent, means a new record.
        // Otherwise tag 2 makes the form editable, and any other tag, including a missing one,
        // makes it read-only.
        val id = intent.getIntExtra("EXTRA_KEY_ID", -1)
        if (id != -1) {
            val tag = intent.getIntExtra("EXTRA_KEY_TAG", -1)
            val editable = tag == 2
            // The form is set up before the request, so listeners or read-only styling are in
            // place while the record loads. fillForm then receives the same flag.
            setFormEnabled(editable)

            mCompositeDisposable.add(subscribe<Response<PhysicalStoreRecord>>(
                    ApiClient.wsService.getPhysicalStoreRecord(id),
                    this@SiBuPhysicalStoreRecordActivity,
                    resultCallback = object : ResultCallback<Response<PhysicalStoreRecord>>() {
                        public override fun onSuccess(response: Response<PhysicalStoreRecord>) {
                            val record = response.result
                            // A response without a result leaves the form empty.
                            if (record != null) {
                                fillForm(record, editable)
                            }
                        }
                    }))
        } else {
            setFormEnabled(true)
            // A new record starts with the current location written into the address field.
            LocationUtils.fillCurrentLocation(this, findViewById<EditText>(R.id.edtStoreAddress), true)
        }
    }

    /**
     * Runs only for editable forms, through setFormEnabled(true). The two shared listeners are
     * created first, so every slot uses the same two instances. The method also wires the location
     * button, the three picker fields and the save button.
     */
    fun bindListeners() {
        imageClickListener = View.OnClickListener { v ->
            clickedImageView = v as ImageView
            launchGallery()
        }

        deleteClickListener = View.OnClickListener { v ->
            val frameLayout = v.parent as FrameLayout
            val imageView = frameLayout.getChildAt(0) as ImageView
            imageUrls.remove(imageView)
            imageView.setImageResource(R.drawable.ic_add_photo)
            val deleteButton = frameLayout.getChildAt(1) as ImageView
            deleteButton.visibility = View.GONE
        }

        findViewById<ImageView>(R.id.imgIdCard1)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgIdCard1Delete)!!.setOnClickListener(deleteClickListener)

        findViewById<ImageView>(R.id.imgIdCard2)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgIdCard2Delete)!!.setOnClickListener(deleteClickListener)

        findViewById<ImageView>(R.id.imgStoreSignboardImg)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgStoreSignboardImgDelete)!!.setOnClickListener(deleteClickListener)

        findViewById<ImageView>(R.id.imgStoreBusinessLicense)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgStoreBusinessLicenseDelete)!!.setOnClickListener(deleteClickListener)

        findViewById<ImageView>(R.id.imgStoreInsideImg1)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgStoreInsideImg1Delete)!!.setOnClickListener(deleteClickListener)

        findViewById<ImageView>(R.id.imgStoreInsideImg2)!!.setOnClickListener(imageClickListener)
        findViewById<ImageView>(R.id.imgStoreInsideImg2Delete)!!.setOnClickListener(deleteClickListener)

        // Reads the current location into the address field on demand, as a new form does when it
        // opens.
        findViewById<ImageView>(R.id.location)!!.setOnClickListener {
            LocationUtils.fillCurrentLocation(this@SiBuPhysicalStoreRecordActivity,
                    findViewById<EditText>(R.id.edtStoreAddress), true)
        }
        findViewById<TextView>(R.id.tvOpenDate)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showDatePicker()
            }
        })
        // Reads the field at tap time so the picker preselects the level already shown.
        findViewById<TextView>(R.id.tvMemberLevel)!!.setOnClickListener {
            val memberLevelSource = findViewById<TextView>(R.id.tvMemberLevel)!!
            showOptionsPicker("请选择经销商级别", memberLevelSource, memberLevelNames)
        }
        findViewById<TextView>(R.id.tvStoreRegion)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Region data may still be loading, or the load may have failed. In that case the
                // tap only starts loadAddressData again, and a later tap opens the picker once the
                // lists are built.
                if (regionsLoaded) {
                    showRegionPicker()
                } else {
                    loadAddressData()
                }
            }
        })
        findViewById<TextView>(R.id.tvStoreCategory)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An empty list starts a fetch with a non-null anchor, and getListStoreCategory
                // then opens the picker itself when the categories arrive.
                if (storeCategories.size == 0) {
                    getListStoreCategory(findViewById<TextView>(R.id.tvStoreCategory))
                } else {
                    val storeCategorySource = findViewById<TextView>(R.id.tvStoreCategory)!!
                    showOptionsPicker("请选择店铺类型", storeCategorySource, storeCategories)
                }
            }
        })
        // Save goes through submitRecord, which checks every required field before any request is
        // sent.
        findViewById<Button>(R.id.btnSave)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submitRecord()
            }
        })
    }

    /**
     * Asks the server for region data newer than the cached version, and sends an empty version
     * when nothing is cached. A fresh, non-empty result is cached and turned into the picker
     * lists. An empty result or an error falls back to the cached copy through
     * onAddressDataLoaded.
     */
    fun loadAddressData() {
        val dataManager = DataManager.getInstance()
        val addressData = dataManager.loadAddress()
        var addressVersion = ""
        if (addressData != null && !TextUtils.isEmpty(addressData.version)) {
            addressVersion = addressData.version
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(this,
                ApiServices.getMainService().getAddressData(addressVersion),
                object : ErrorCallback<com.pritera.android.microbusiness.data.net.Response<AddressData>> {
                    public override fun onNext(response: com.pritera.android.microbusiness.data.net.Response<AddressData>?) {
                        if (response == null || response.result == null || response.result
                                        .models == null || response.result.models.size == 0) {
                            onAddressDataLoaded(addressData)
                        } else {
                            DataManager.getInstance().saveAddress(response.result)
                            buildRegionLists(response.result.models)
                        }
                    }

                    public override fun onError(e: Throwable) {
                        onAddressDataLoaded(addressData)
                    }
                }))
    }

    /**
     * Builds the region lists from the cached data. It does nothing when there is no cache or the
     * cache has no models, so regionsLoaded stays false.
     */
    fun onAddressDataLoaded(addressData: AddressData?) {
        if (addressData != null && addressData.models != null) {
            val models = addressData.models
            buildRegionLists(models)
        }
    }

    /**
     * When enabled, it binds the listeners and starts loading regions and categories; the
     * categories are loaded with no anchor, so no picker opens. When disabled, it removes the
     * field drawables, locks the text fields and hides the save and location buttons. Listeners
     * are never bound in that case, so the picker fields do nothing when tapped.
     */
    fun setFormEnabled(enabled: Boolean) {
        if (enabled) {
            bindListeners()
            loadAddressData()
            getListStoreCategory(null)
        } else {
            findViewById<TextView>(R.id.tvMemberLevel)!!.setCompoundDrawables(null, null, null, null)
            findViewById<TextView>(R.id.tvStoreCategory)!!.setCompoundDrawables(null, null, null, null)
            findViewById<TextView>(R.id.tvOpenDate)!!.setCompoundDrawables(null, null, null, null)
            findViewById<TextView>(R.id.tvStoreRegion)!!.setCompoundDrawables(null, null, null, null)

            findViewById<EditText>(R.id.edtPhone)!!.isEnabled = false
            findViewById<EditText>(R.id.edtRealName)!!.isEnabled = false
            findViewById<EditText>(R.id.edtIdCard)!!.isEnabled = false
            findViewById<EditText>(R.id.edtStoreName)!!.isEnabled = false
            findViewById<EditText>(R.id.edtStoreSquare)!!.isEnabled = false
            findViewById<EditText>(R.id.edtStoreAddress)!!.isEnabled = false

            findViewById<Button>(R.id.btnSave)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.location)!!.visibility = View.GONE
        }
    }

    /**
     * Copies a loaded record into the form and seeds imageUrls with its image URLs, so an edit can
     * be submitted without uploading the pictures again. In an editable form every delete button
     * is shown; otherwise each image opens a full-screen viewer.
     */
    fun fillForm(record: PhysicalStoreRecord, editable: Boolean) {
        storeRecord = record

        findViewById<EditText>(R.id.edtPhone)!!.setText(record.phone)

        // The id is uppercased because the ids in memberLevelIds are upper case. An id with no
        // match leaves the level field blank.
        val levelId = record.levelId.toUpperCase()
        val index = memberLevelIds.indexOf(levelId)
        if (index != -1) {
            findViewById<TextView>(R.id.tvMemberLevel)!!.text = memberLevelNames[index]
        }
        findViewById<EditText>(R.id.edtRealName)!!.setText(record.realName)
        findViewById<EditText>(R.id.edtIdCard)!!.setText(record.idCard)
        findViewById<EditText>(R.id.edtStoreName)!!.setText(record.storeName)
        findViewById<TextView>(R.id.tvStoreCategory)!!.text = record.storeCategory
        findViewById<EditText>(R.id.edtStoreSquare)!!.setText(MoneyFormatter.formatMoney(record.storeSquare))
        // The server date in yyyy-MM-dd form is shown in the date picker's display form, and
        // submitRecord converts it back.
        findViewById<TextView>(R.id.tvOpenDate)!!.text = convertDateFormat(record.openDate)
        findViewById<TextView>(R.id.tvStoreRegion)!!.text = record.storeRegion
        findViewById<EditText>(R.id.edtStoreAddress)!!.setText(record.storeAddress)

        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgIdCard1), record.idCardImg1)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgIdCard2), record.idCardImg2)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgStoreSignboardImg), record.storeSignboardImg)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgStoreBusinessLicense), record.storeBusinessLicense)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgStoreInsideImg1), record.storeInsideImg1)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.imgStoreInsideImg2), record.storeInsideImg2)

        imageUrls[findViewById<ImageView>(R.id.imgIdCard1)!!] = record.idCardImg1
        imageUrls[findViewById<ImageView>(R.id.imgIdCard2)!!] = record.idCardImg2
        imageUrls[findViewById<ImageView>(R.id.imgStoreSignboardImg)!!] = record.storeSignboardImg
        imageUrls[findViewById<ImageView>(R.id.imgStoreBusinessLicense)!!] = record.storeBusinessLicense
        imageUrls[findViewById<ImageView>(R.id.imgStoreInsideImg1)!!] = record.storeInsideImg1
        imageUrls[findViewById<ImageView>(R.id.imgStoreInsideImg2)!!] = record.storeInsideImg2

        if (editable) {
            findViewById<ImageView>(R.id.imgIdCard1Delete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgIdCard2Delete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgStoreSignboardImgDelete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgStoreBusinessLicenseDelete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgStoreInsideImg1Delete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgStoreInsideImg2Delete)!!.visibility = View.VISIBLE
        } else {
            // Opens the image viewer with a one-item list at index 0. A view with no URL in
            // imageUrls does nothing.
            val displayClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    val image = imageUrls[v] ?: return
                    val imageList = ArrayList<String>()
                    imageList.add(image)
                    val intent = Intent(this@SiBuPhysicalStoreRecordActivity,
                            ImageViewPagerActivity::class.java)
                    intent.putStringArrayListExtra("EXTRA_KEY_URLS", imageList)
                    intent.putExtra("EXTRA_KEY_INDEX", 0)
                    startActivity(intent)
                }
            }
            findViewById<ImageView>(R.id.imgIdCard1)!!.setOnClickListener(displayClickListener)
            findViewById<ImageView>(R.id.imgIdCard2)!!.setOnClickListener(displayClickListener)
            findViewById<ImageView>(R.id.imgStoreSignboardImg)!!.setOnClickListener(displayClickListener)
            findViewById<ImageView>(R.id.imgStoreBusinessLicense)!!.setOnClickListener(displayClickListener)
            findViewById<ImageView>(R.id.imgStoreInsideImg1)!!.setOnClickListener(displayClickListener)
            findViewById<ImageView>(R.id.imgStoreInsideImg2)!!.setOnClickListener(displayClickListener)
        }
    }

    fun getListStoreCategory(anchorView: View?) {// anchorView 非空时，加载完成后弹出店铺类型选择框
        mCompositeDisposable.add(subscribe<Response<ArrayList<String>>>(
                ApiClient.wsService.listStoreCategory(),
                this@SiBuPhysicalStoreRecordActivity,
                resultCallback = object : ResultCallback<Response<ArrayList<String>>>() {
                    public override fun onSuccess(response: Response<ArrayList<String>>) {
                        // The categories are kept in storeCategories, so later taps open the
                        // picker without another request.
                        storeCategories.addAll(response.result as ArrayList<String>)

                        if (anchorView != null) {
                            val storeCategorySource = findViewById<TextView>(R.id.tvStoreCategory)!!
                            showOptionsPicker("请选择店铺类型", storeCategorySource, storeCategories)
                        }
                    }
                }))
    }

    /**
     * Reads and checks the fields from top to bottom; the first empty one shows its hint as a
     * toast and stops the save. The two ID card photos are required. The other four images are
     * optional and are sent as null when absent. An id of -1 is sent as null for a new record; any
     * other id is sent as it is.
     */
    private fun submitRecord() {
        val id = intent.getIntExtra("EXTRA_KEY_ID", -1)
        val phone = findViewById<EditText>(R.id.edtPhone)!!.getText().toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtPhone)!!.hint.toString())
            return
        }

        val memberLevelName = findViewById<TextView>(R.id.tvMemberLevel)!!.getText().toString().trim()
        if (TextUtils.isEmpty(memberLevelName)) {
            ToastUtils.showAppToast(findViewById<TextView>(R.id.tvMemberLevel)!!.hint.toString())
            return
        }
        // The level text is written only by the picker and by fillForm, both from
        // memberLevelNames, so the index points at the matching id.
        val memberLevelIndex = memberLevelNames.indexOf(memberLevelName)
        val memberLevelId = memberLevelIds[memberLevelIndex]
        val realName = findViewById<EditText>(R.id.edtRealName)!!.getText().toString().trim()
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtRealName)!!.hint.toString())
            return
        }
        val idCard = findViewById<EditText>(R.id.edtIdCard)!!.getText().toString().trim()
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtIdCard)!!.hint.toString())
            return
        }

        // Only imageUrls decides whether a photo is present. A slot counts as filled once an
        // upload or a loaded record has put a URL there.
        val idCardImg1 = imageUrls[findViewById<ImageView>(R.id.imgIdCard1)!!]
        val idCardImg2 = imageUrls[findViewById<ImageView>(R.id.imgIdCard2)!!]
        if (idCardImg1 == null || idCardImg2 == null) {
            ToastUtils.showAppToast("请上传身份证正反面照片")
            return
        }

        val storeName = findViewById<EditText>(R.id.edtStoreName)!!.getText().toString().trim()
        if (TextUtils.isEmpty(storeName)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtStoreName)!!.hint.toString())
            return
        }

        val storeCategory = findViewById<TextView>(R.id.tvStoreCategory)!!.getText().toString().trim()
        if (TextUtils.isEmpty(storeCategory)) {
            ToastUtils.showAppToast(findViewById<TextView>(R.id.tvStoreCategory)!!.hint.toString())
            return
        }
        val storeSquare = findViewById<EditText>(R.id.edtStoreSquare)!!.getText().toString().trim()
        if (TextUtils.isEmpty(storeSquare)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtStoreSquare)!!.hint.toString())
            return
        }


        val openDate = findViewById<TextView>(R.id.tvOpenDate)!!.getText().toString().trim()
        if (TextUtils.isEmpty(openDate)) {
            ToastUtils.showAppToast(findViewById<TextView>(R.id.tvOpenDate)!!.hint.toString())
            return
        }
        // yyyy年MM月dd -> yyyy-MM-dd
        val openDateTime = openDate
                .replace("年", "-")
                .replace("月", "-")
        val storeRegion = findViewById<TextView>(R.id.tvStoreRegion)!!.getText().toString().trim()
        if (TextUtils.isEmpty(storeRegion)) {
            ToastUtils.showAppToast(findViewById<TextView>(R.id.tvStoreRegion)!!.hint.toString())
            return
        }
        val storeAddress = findViewById<EditText>(R.id.edtStoreAddress)!!.getText().toString().trim()
        if (TextUtils.isEmpty(storeAddress)) {
            ToastUtils.showAppToast(findViewById<EditText>(R.id.edtStoreAddress)!!.hint.toString())
            return
        }

        val storeSignboardImg = imageUrls[findViewById<ImageView>(R.id.imgStoreSignboardImg)!!]

        val storeBusinessLicense = imageUrls[findViewById<ImageView>(R.id.imgStoreBusinessLicense)!!]

        val storeInsideImg1 = imageUrls[findViewById<ImageView>(R.id.imgStoreInsideImg1)!!]

        val storeInsideImg2 = imageUrls[findViewById<ImageView>(R.id.imgStoreInsideImg2)!!]

        val mId: Int? = if (id != -1) id else null
        mCompositeDisposable.add(subscribe<Response<Boolean>>(
                ApiClient.wsService.saveOrUpdate(
                        mId,
                        memberLevelId, phone, realName, idCard, idCardImg1, idCardImg2,
                        storeName, storeCategory, storeSquare, openDateTime,
                        storeRegion, storeAddress,
                        storeSignboardImg, storeBusinessLicense, storeInsideImg1, storeInsideImg2),
                this@SiBuPhysicalStoreRecordActivity,
                resultCallback = object : ResultCallback<Response<Boolean>>() {
                    public override fun onSuccess(response: Response<Boolean>) {
                        // Shows the server's message as a toast. It then posts an empty
                        // PhysicalStoreRecord on RxBus for any subscriber of that type and closes
                        // the form.
                        ToastUtils.showAppToast(response.errorMsg)

                        RxBus.post(PhysicalStoreRecord())
                        finish()
                    }
                }))
    }

    /**
     * Opens a single-image gallery with a camera option and compression turned on. The result
     * comes back through onActivityResult under REQUEST_CODE_CHOOSE, which reads the compressed
     * path.
     */
    private fun launchGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)//是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击缩放效果
                .sizeMultiplier(0.5f)//glide 加载图片大小 0~1之间
                .setOutputCameraPath("/ws")
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)// glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)//预览图片 是否增强左右滑动图片体验
                .minimumCompressSize(200)// 最小压缩尺寸
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(REQUEST_CODE_CHOOSE)
    }


    /**
     * Sends the file as a multipart part named image, with its file name. On success the returned
     * URL is stored for clickedImageView and shown in it, and the slot's delete button, child 1 of
     * its FrameLayout, becomes visible. Nothing in this method changes the slot unless the upload
     * succeeds.
     */
    fun uploadImage(filePath: String) {
        val file = File(filePath)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)

        val wsService = ApiClient.wsService
        mCompositeDisposable.add(subscribe<Response<String>>(
                wsService.addImage(body),
                this@SiBuPhysicalStoreRecordActivity,
                resultCallback = object : ResultCallback<Response<String>>() {
                    public override fun onSuccess(response: Response<String>) {
                        imageUrls.put(clickedImageView, response.result as String)

                        ImageLoader.loadImage(clickedImageView, response.result as String)

                        val frameLayout = clickedImageView.parent as FrameLayout
                        val deleteButton = frameLayout.getChildAt(1) as ImageView
                        deleteButton.visibility = View.VISIBLE
                    }
                }))
    }

    /**
     * Opens a picker limited to the range from 1 January 1900 to the current moment, starting at
     * selectedDate. In Calendar month 0 is January.
     */
    private fun showDatePicker() {
        CommonUtils.hideKeyboard(this@SiBuPhysicalStoreRecordActivity)

        if (selectedDate == null) {
            selectedDate = Calendar.getInstance()
        }

        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)

        val endDate = Calendar.getInstance()

        timePicker = TimePickerBuilder(this@SiBuPhysicalStoreRecordActivity, OnTimeSelectListener { date, v ->
            findViewById<TextView>(R.id.tvOpenDate)!!.setText(formatDate(date))
            selectedDate = Calendar.getInstance()
            selectedDate?.time = date
        })
                .setLayoutRes(R.layout.pickerview_date, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tip = v.findViewById<TextView>(R.id.tip)
                        tip!!.text = findViewById<TextView>(R.id.tvOpenDate)!!.getHint()
                        v.findViewById<View>(R.id.tv_finish)!!.setOnClickListener {
                            // returnData hands the wheel values to the OnTimeSelectListener above,
                            // which updates the field. The dialog is closed afterwards.
                            timePicker.returnData()
                            timePicker.dismiss()
                        }
                    }
                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build()

        timePicker.show(findViewById<TextView>(R.id.tvOpenDate))
    }

    /**
     * A single-wheel picker that preselects the item equal to the field's current text. It uses
     * index 0 when the text is empty or not in the list, and when items repeat, the last match
     * wins. The choice is written back through SelectedTextSetter.
     */
    private fun showOptionsPicker(title: String, textView: TextView, itemValues: ArrayList<String>) {
        CommonUtils.hideKeyboard(this@SiBuPhysicalStoreRecordActivity)

        val text = textView.text.toString()
        val initialized = text.trim()
        var checkedOptions = 0
        for (i in itemValues.indices) {
            if (!TextUtils.isEmpty(initialized) && initialized == itemValues[i]) {
                checkedOptions = i
            }
        }
        optionsPicker = OptionsPickerBuilder(this@SiBuPhysicalStoreRecordActivity, SelectedTextSetter(textView, itemValues))
                .setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
                        tvTitle.text = title

                        val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                        tvFinish.setOnClickListener {
                            optionsPicker.returnData()
                            optionsPicker.dismiss()
                        }
                    }
                })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(true)
                .setSelectOptions(checkedOptions)
                .build<String>()

        optionsPicker.setPicker(itemValues)
        optionsPicker.show(findViewById<TextView>(R.id.tvOpenDate))
    }

    /**
     * Three linked wheels over the region tables, opened at the last chosen indices.
     */
    private fun showRegionPicker() {
        CommonUtils.hideKeyboard(this@SiBuPhysicalStoreRecordActivity)

        optionsPicker = OptionsPickerBuilder(this@SiBuPhysicalStoreRecordActivity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // The names are joined with no separator. For a city without districts the third
                // part is the empty placeholder from buildRegionLists, so only the province and
                // city appear.
                val option = provinceNames[options1] +
                        cityNames[options1][options2] +
                        districtNames[options1][options2][options3]
                findViewById<TextView>(R.id.tvStoreRegion)!!.setText(option)

                selectedProvince = options1
                selectedCity = options2
                selectedDistrict = options3
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                        tvTitle!!.text = "请选择客户地址"

                        v.findViewById<View>(R.id.tv_finish)!!.setOnClickListener {
                            optionsPicker.returnData()
                            optionsPicker.dismiss()
                        }
                    }
                })
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .isDialog(true)
                .setSelectOptions(selectedProvince, selectedCity, selectedDistrict)
                .build<String>()

        optionsPicker.setPicker(provinceNames, cityNames, districtNames)
        optionsPicker.show(findViewById<TextView>(R.id.tvStoreRegion))
    }

    /**
     * Each step appends one province, its cities and their districts, which keeps the three lists
     * aligned by index. A city with a null or empty district list gets a single empty entry, so
     * its third wheel has one row. For example, province 0 with two cities, where only the second
     * has districts d0 and d1, gives cityNames[0] of size 2 and districtNames[0] = [[""], [d0,
     * d1]].
     */
    private fun buildRegionLists(provinces: ArrayList<Address.AddressProvince>) {
        val numProvinces = provinces.size
        for (i in 0 until numProvinces) {
            val provinceName = provinces[i].name
            provinceNames.add(provinceName)

            val cityGroup = ArrayList<String>()
            val districtGroup = ArrayList<ArrayList<String>>()
            val numCities = provinces[i].childrens.size
            for (j in 0 until numCities) {
                val cityName = provinces[i].childrens[j].name
                cityGroup.add(cityName)

                val districts = ArrayList<String>()
                if (provinces[i].childrens[j].childrens == null ||
                        provinces[i].childrens[j].childrens.size == 0) {
                    districts.add("")
                } else {
                    val numDistricts = provinces[i].childrens[j].childrens.size
                    for (k in 0 until numDistricts) {
                        val districtName = provinces[i].childrens[j].childrens[k].name
                        districts.add(districtName)
                    }
                }
                districtGroup.add(districts)
            }
            cityNames.add(cityGroup)
            districtNames.add(districtGroup)
        }

        regionsLoaded = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for REQUEST_CODE_CHOOSE are handled. The single-selection
        // gallery returns one item, and its compressed file is uploaded into the slot held in
        // clickedImageView.
        if (resultCode == Activity.RESULT_OK) {
            //图片选择结果回调
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> {
                    var select = PictureSelector.obtainMultipleResult(data)
                    var path = select[0].compressPath

                    uploadImage(path)
                }
            }
        }

    }


    /**
     * Select listener for single-wheel pickers. It writes the chosen item into its text field and
     * ignores the second and third wheel indices.
     */
    private class SelectedTextSetter(private val textView: TextView,
                                     private val items: ArrayList<String>) : OnOptionsSelectListener {

        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            textView.text = items[options1]
        }
    }

    /**
     * Display format of the date field. submitRecord replaces 年 and 月 with hyphens to get
     * yyyy-MM-dd.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy年MM月dd").format(date)
    }

    // yyyy-MM-dd -> yyyy年MM月dd
    private fun convertDateFormat(date: String?): String {
        // Null or empty input gives an empty string. A value with exactly three hyphen-separated
        // parts is rebuilt with 年 and 月 between them, and any other value is shown unchanged.
        if (TextUtils.isEmpty(date)) {
            return ""
        } else {
            val dateArray = date!!.split("-")
            return if (dateArray.size == 3) {
                dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2]
            } else {
                date
            }
        }
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise gallery results started by
         * launchGallery.
         */
        private const val REQUEST_CODE_CHOOSE: Int = 188
    }


}
