/*
 * Pages through poster images passed in through start, one PosterImageFragment per URL, with a
 * 1-based position label and a download control that is always visible. start packs the URL list
 * and starting index into the intent. onCreate inflates the shared activity_image_viewpager
 * layout, wires indicatorOne to downImage and calls setupViewPager, which reads the extras back
 * and builds the pages. downImage saves the URL of the page on screen when storage permissions are
 * held, otherwise requests them, and onPermissionsGranted repeats the save after a grant.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

public class PosterViewPagerActivity extends StatusBarActivity implements EasyPermissions.PermissionCallbacks {

    private ViewPagerBinding binding;
    /**
     * Read from the intent in setupViewPager; null when the extra is missing, which downImage
     * checks before indexing.
     */
    private List<String> urls;

    /**
     * Opens the posters at index.
     */
    public static void start(Context context, int index, ArrayList<String> urls) {
        // The extra keys must match the ones setupViewPager reads; passing -1 as index opens the
        // first page.
        Intent intent = new Intent(context, PosterViewPagerActivity.class);
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", urls);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        context.startActivity(intent);
    }

    private void setupViewPager() {
        urls = getIntent().getStringArrayListExtra("EXTRA_KEY_URLS");
        int index = getIntent().getIntExtra("EXTRA_KEY_INDEX", 0);
        // Only -1 is mapped to the first page; any other value goes to setCurrentItem and the
        // label unchanged.
        if (index == -1) {
            index = 0;
        }
        // Unlike the image pager, the download control is shown unconditionally, even when the
        // list is empty; downImage then returns without acting.
        binding.indicatorOne.setVisibility(View.VISIBLE);
        // With no URLs the pager gets no adapter and the label keeps its layout text.
        if (urls == null || urls.size() == 0) {
            return;
        }
        ArrayList<BaseFragment> list = new ArrayList<>();
        for (String url : urls) {
            list.add(PosterImageFragment.newInstance(url));
        }
        binding.pager.setAdapter(new ImagePagerAdapter2(list, getSupportFragmentManager()));
        // A limit equal to the page count keeps every poster fragment alive, so a bitmap already
        // fetched is not fetched again when paging back.
        binding.pager.setOffscreenPageLimit(urls.size());
        binding.pager.setCurrentItem(index);
        // The label is 1-based: index 1 with 4 URLs reads "2/4".
        binding.indicatorTwo.setText((index + 1) + "/" + urls.size());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the label on every page change; position 3 of 4 reads "4/4".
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
            // Skips the activity's own dispatch, so onUserInteraction and onTouchEvent are not
            // called, and turns an IllegalArgumentException from the view hierarchy into an
            // unhandled event instead of a crash.
            return getWindow().superDispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The view argument is unused, so callers pass null. The saved URL is the one at the pager's
     * current item, so it matches the poster on screen.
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
