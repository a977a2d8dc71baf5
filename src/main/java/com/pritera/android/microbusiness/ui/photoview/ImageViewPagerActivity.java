/*
 * Pages through image URLs passed in the launching intent, one ImageZoomFragment per URL, with a
 * position label and an optional download control. onCreate inflates the layout, wires
 * indicatorOne to downImage and then calls setupViewPager, which reads the extras, builds the
 * pages and keeps indicatorTwo in step with the selected page. downImage saves the URL of the page
 * on screen once both storage permissions are held; otherwise it requests them, and a later grant
 * re-enters downImage through onPermissionsGranted.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter2;
import com.pritera.android.microbusiness.binding.ViewPagerBinding;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ImageSaver;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImageViewPagerActivity extends StatusBarActivity implements EasyPermissions.PermissionCallbacks {

    private ViewPagerBinding binding;
    /**
     * Read from the intent in setupViewPager; null when the extra is missing, which downImage
     * checks before indexing.
     */
    private List<String> urls;

    private void setupViewPager() {
        urls = getIntent().getStringArrayListExtra("EXTRA_KEY_URLS");
        int index = getIntent().getIntExtra("EXTRA_KEY_INDEX", 0);
        // Only -1 is mapped to the first page; any other value goes to setCurrentItem and the
        // label unchanged.
        if (index == -1) {
            index = 0;
        }
        // The download control shows only when EXTRA_KEY_NEED_DOWNLOAD is true, and it is set
        // before the empty check so it applies even with no pages.
        binding.indicatorOne.setVisibility(getIntent().getBooleanExtra("EXTRA_KEY_NEED_DOWNLOAD", false) ? View.VISIBLE : View.GONE);
        // With no URLs the pager gets no adapter and the label keeps its layout text.
        if (urls == null || urls.size() == 0) {
            return;
        }
        ArrayList<BaseFragment> list = new ArrayList<>();
        for (String url : urls) {
            list.add(ImageZoomFragment.newInstance(url));
        }
        binding.pager.setAdapter(new ImagePagerAdapter2(list, getSupportFragmentManager()));
        // A limit equal to the page count keeps every page's fragment alive, so an image is not
        // reloaded when paging back.
        binding.pager.setOffscreenPageLimit(urls.size());
        binding.pager.setCurrentItem(index);
        // The label is 1-based: index 0 with 3 URLs reads "1/3".
        binding.indicatorTwo.setText((index + 1) + "/" + urls.size());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step with swipes; position 2 of 3 reads "3/3".
                binding.indicatorTwo.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Skips the activity's own dispatch and turns an IllegalArgumentException from the
            // view hierarchy into an unhandled event instead of a crash.
            return getWindow().superDispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The view argument is unused, so callers pass null. The URL saved is the one at the pager's
     * current item, so it matches the page on screen.
     */
    public void downImage(View view) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageSaver.saveImage(this, urls.get(binding.pager.getCurrentItem()));
        } else {
            // Code 4 is the value onPermissionsDenied and onPermissionsGranted test for.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储",
                    4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewpager);
        binding.indicatorOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downImage(null);
            }
        });
        // Runs after the binding exists and the listener is set, because setupViewPager writes to
        // the bound views.
        setupViewPager();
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
            // Repeats the save after the grant, for whichever page is current at that moment.
            downImage(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions converts the raw result into onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
