/*
 * Shows a poster's detail screen. It reads a PosterDetail and a share URL from the launching
 * intent, shows a preview image and subtitle, adds one inflated thumbnail row per image URL, and
 * puts a share button in the toolbar. Tapping the copy icon puts the title and subtitle on the
 * clipboard, and tapping a thumbnail opens the pager at that image. Saving goes through
 * saveImages, which either saves at once or asks for storage permission with request code 4.
 * EasyPermissions routes the answer back to onPermissionsGranted or onPermissionsDenied, and both
 * act only on code 4.
 */
package com.pritera.android.microbusiness.ui.mall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pritera.android.microbusiness.AppConstants
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.message.PosterDetail
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity
import com.pritera.android.microbusiness.util.FrescoLoader
import com.pritera.android.microbusiness.util.ImageSaver
import com.pritera.android.microbusiness.util.ImageUtils
import com.pritera.android.microbusiness.util.MoneyFormatter
import com.pritera.android.microbusiness.util.ToastUtils
import com.pritera.android.microbusiness.util.WeChatHelper
import com.pritera.android.microbusiness.wxapi.WXShareDialog
import pub.devrel.easypermissions.EasyPermissions

class ProductPosterImagesActivity : ToolbarActivity(), EasyPermissions.PermissionCallbacks {
    companion object {
        /**
         * onCreate reads the poster back with getSerializableExtra under the same literal key and
         * casts it, so both sides must keep using "EXTRA_KEY_OBJECT".
         */
        fun start(context: Context, poster: PosterDetail, url: String) {
            val intent = Intent(context, ProductPosterImagesActivity::class.java)
            intent.putExtra("EXTRA_KEY_OBJECT", poster)
            intent.putExtra(AppConstants.extraShareUrlKey, url)
            context.startActivity(intent)
        }
    }

    lateinit var shareUrl: String
    lateinit var poster: PosterDetail
    /**
     * populateViews replaces this with the poster's own list; other classes can read it but not
     * reassign it.
     */
    var imageUrls = ArrayList<String>()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_poster_images)

        poster = intent.getSerializableExtra("EXTRA_KEY_OBJECT") as PosterDetail
        // A missing share URL becomes an empty string, which makes shareToWechat return without
        // doing anything.
        shareUrl = intent.getStringExtra(AppConstants.extraShareUrlKey) ?: ""
        setToolbarTitle("海报详情")
        // Must run after poster is assigned, because every view it fills reads from poster.
        populateViews()
        addRightView(createShareButton())
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // 4 is the request code used in saveImages; denials for any other code are ignored.
        if (requestCode == 4)
            ToastUtils.showToast(this@ProductPosterImagesActivity, "您拒绝了「存储」所需要的相关权限!")

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 4)
            // Saving resumes once permission is granted, so the user does not have to tap download
            // a second time.
            saveImages()
    }

    fun populateViews() {
        val imgCopy: ImageView = findViewById(R.id.imgCopy)!!
        imgCopy.setOnClickListener {
            MoneyFormatter.copyToClipboard(this@ProductPosterImagesActivity, "内容", "${poster.title}\n${poster.subtitle}")
        }

        val imgDown: ImageView = findViewById(R.id.imgDown)!!
        imgDown.setOnClickListener { saveImages() }

        val imgPreview: ImageView = findViewById(R.id.imgPreview)!!
        ImageUtils.loadImage(imgPreview, poster.bigImageUrl)

        val tvSubtitle: TextView = findViewById(R.id.tvSubTitle)!!
        tvSubtitle.text = poster.subtitle
        // The cast needs the poster's list to really be an ArrayList, otherwise it throws
        // ClassCastException.
        imageUrls = poster.imageUrlList as ArrayList<String>
        for (imageUrl in imageUrls) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_poster_image, null)
            val imageView: ImageView = view.findViewById(R.id.imgPoster)!!
            ImageUtils.loadImage(imageView, imageUrl)
            view.setOnClickListener {
                // indexOf finds the first matching URL, so with duplicates the pager opens at the
                // first copy; for example, with ["a","b","a"], tapping the third row opens index
                // 0.
                PosterViewPagerActivity.start(this, imageUrls.indexOf(imageUrl), imageUrls)
            }
            val llImages: LinearLayout = findViewById(R.id.llImages)!!
            llImages.addView(view)
        }
    }

    fun shareToWechat() {
        if (TextUtils.isEmpty(shareUrl)) {
            return
        }
        // The share dialog is built only inside the bitmap callback, so nothing is shown until the
        // small image has loaded.
        WeChatHelper.getInstance().loadBitmap(this, poster.smallImageUrl, object : FrescoLoader.ImageCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                WXShareDialog(this@ProductPosterImagesActivity, poster.title,
                        poster.subtitle, shareUrl, bitmap)
            }
        })
    }

    fun createShareButton(): View {
        val addView = LayoutInflater.from(this).inflate(R.layout.view_share, null)
        val imgShare = addView.findViewById<ImageView>(R.id.imgShare)!!
        // Converts 16dp to pixels for the icon's left and right padding.
        val padding16 = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 16)
        imgShare.setPadding(padding16, 0, padding16, 0)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView.layoutParams = layoutParams
        addView.setOnClickListener { shareToWechat() }
        return addView
    }

    fun saveImages() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Passes start index 0 and the poster's full URL list, not the imageUrls field.
            ImageSaver.saveImagesSequentially(this, 0, poster.imageUrlList)
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.存储",
                    4, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

}
