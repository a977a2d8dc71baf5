/*
 * Shows a product's poster images, passed in the launching intent, in a swipeable pager of
 * zoomable fragments, with a position counter and a name caption, and saves the current image on
 * request. onCreate binds the layout and then loadProductImages builds the pager. The page
 * listener and the arrow buttons keep currentPosition in step with the pager, and
 * updatePageIndicator draws the caption. downImage checks storage permissions first. If they are
 * missing it asks with request code 4; onRequestPermissionsResult passes the answer to
 * EasyPermissions, which calls onPermissionsGranted to retry the save or onPermissionsDenied to
 * show a toast.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter2;
import com.pritera.android.microbusiness.binding.MaterialDownloadBaseBinding;
import com.pritera.android.microbusiness.data.model.ListProductPosterForPage;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.photoview.ImageZoomFragment;
import com.pritera.android.microbusiness.util.ImageSaver;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MaterialDownloadActivity extends BaseLoadingActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Read from the intent extra in loadProductImages; the other methods assume it and its image
     * list were set there.
     */
    private ListProductPosterForPage productPoster;
    /**
     * Index of the page last selected, mirrored from the pager so the arrow buttons can step from
     * it.
     */
    private int currentPosition;
    private MaterialDownloadBaseBinding binding;

    private void loadProductImages() {
        productPoster = (ListProductPosterForPage) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        // With no images nothing is wired up: no adapter, no listeners, and the caption stays as
        // the layout left it.
        if(productPoster.productImageList == null || productPoster.productImageList.size() ==0)
            return;
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (ListProductPosterForPage.Bean bean : productPoster.productImageList) {
            fragments.add(ImageZoomFragment.newInstance(bean.imgUrl));
        }

        binding.imagePager.setAdapter(new ImagePagerAdapter2(fragments, getSupportFragmentManager()));
        // Keeping as many offscreen pages as there are images keeps every zoom fragment alive, so
        // swiping back does not rebuild a page.
        binding.imagePager.setOffscreenPageLimit(productPoster.productImageList.size());
        binding.imagePager.setCurrentItem(0);
        // The first caption is drawn here directly rather than through the page listener, which is
        // only added below; with three images it reads "1/3".
        updatePageIndicator(0);

        binding.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition=position;
                updatePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentPosition = 0;
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left stops at the first page.
                if (currentPosition > 0) {
                    binding.imagePager.setCurrentItem(currentPosition-1);
                }
            }
        });

        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right advances one page while currentPosition is below the image count.
                if (currentPosition < productPoster.productImageList.size()) {
                    binding.imagePager.setCurrentItem(currentPosition+1);
                }
            }
        });
    }

    private void updatePageIndicator(int position)
    {
        binding.imageTip.setText((position+1)+"/"+ productPoster.productImageList.size());
        // position is zero-based and the counter shows position+1, so the third of five images
        // reads "3/5".
        binding.imageName.setText(productPoster.productImageList.get(position).imgName);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Dispatch straight to the window and swallow IllegalArgumentException thrown during dispatch
        try {
            return this.getWindow().superDispatchTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the image the pager currently shows, read from getCurrentItem rather than
     * currentPosition; view is not read, so the permission callback can pass null.
     */
    public void downImage(View view) {
        if (productPoster.productImageList == null || productPoster.productImageList.isEmpty())
            return;
        // Both read and write storage must already be held; otherwise the request goes out with
        // code 4, which both permission callbacks match on.
        if (EasyPermissions.hasPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            ImageSaver.saveImage(this, productPoster.productImageList.get(binding.imagePager.getCurrentItem()).imgUrl);
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before loadProductImages, which writes to its pager and text views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_material_download);
        binding.setActivity(this);
        loadProductImages();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            // Re-enters downImage after the grant so the save that triggered the request goes
            // ahead.
            downImage(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which dispatches to onPermissionsGranted
        // or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
