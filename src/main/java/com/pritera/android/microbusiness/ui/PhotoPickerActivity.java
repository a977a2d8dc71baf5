/*
 * Lets the user pick one image from device storage and returns its path to the caller. onCreate
 * sets up the layout binding and a three-column list helper, then loadPhotoFolders queries the
 * media store newest first and builds a combined group of every image plus one group per parent
 * directory name. The first group is shown at once, and the folder popup calls selectFolder to
 * swap the list's data. Tapping a thumbnail sets RESULT_OK with the path under "result" and
 * finishes. binding and adapterHelper must exist before loadPhotoFolders runs, which onCreate's
 * order ensures.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityPhotoPickerBinding;
import com.pritera.android.microbusiness.databinding.ItemPhotoPickerImageBinding;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.view.popup.FolderPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PhotoPickerActivity extends BaseActivity implements ListViewCallback<String> {

    /**
     * Index 0 always holds the combined group; the other groups follow in HashMap iteration order,
     * which is unspecified.
     */
    private ArrayList<com.meiqia.meiqiasdk.d.f> photoFolders;
    private com.meiqia.meiqiasdk.d.f currentFolder;
    private FolderPopupWindow folderPopup;

    ActivityPhotoPickerBinding binding;
    ListPresenter2 adapterHelper;

    private void loadPhotoFolders() {
        // Only the file path column is fetched, sorted by DATE_ADDED descending, so every group
        // lists its paths newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        com.meiqia.meiqiasdk.d.f allImageFolder = new com.meiqia.meiqiasdk.d.f(false);
        HashMap<String, com.meiqia.meiqiasdk.d.f> folderHashMap = new HashMap<>();
        // With no cursor or no rows, the list still gets the empty combined group, so index 0
        // exists when selectDefaultFolder runs.
        if (cursor != null && cursor.getCount() > 0) {
            boolean firstImage = true;
            while (cursor.moveToNext()) {
                String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // The first row is the newest image, so the combined group takes its label from a
                // string resource and keeps that first path in its b field.
                if (firstImage) {
                    allImageFolder.a = getString(R.string.mq_all_image);
                    allImageFolder.b = photoPath;
                    firstImage = false;
                }
                allImageFolder.a(photoPath);

                File photoFile = new File(photoPath);
                com.meiqia.meiqiasdk.d.f folder = null;
                // Groups are keyed by the parent directory's name only, so directories with the
                // same name in different locations share one group.
                String parentFilePath = photoFile.getParentFile().getName();
                if (folderHashMap.containsKey(parentFilePath)) {
                    folder = folderHashMap.get(parentFilePath);
                } else {
                    folder = new com.meiqia.meiqiasdk.d.f(parentFilePath, photoPath);
                    folderHashMap.put(parentFilePath, folder);
                }

                folder.a(photoPath);
            }
            cursor.close();
        }

        // Rebuilt from scratch on each call; the popup receives this same list every time it
        // opens.
        photoFolders = new ArrayList<>();
        photoFolders.add(allImageFolder);

        Iterator<Map.Entry<String, com.meiqia.meiqiasdk.d.f>> entries = folderHashMap.entrySet().iterator();
        while (entries.hasNext()) {
            photoFolders.add(entries.next().getValue());
        }

        selectDefaultFolder();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the single image layout, so the view type is always 0.
        return 0;
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_photo_picker_image, parent, false);
    }

    @Override
    public void selectDefaultFolder() {
        // Called once the group list is filled; photoFolders.get(0) is the combined group.
        selectFolder(photoFolders.get(0));
    }

    public void selectFolder(com.meiqia.meiqiasdk.d.f folder) {
        // Clears the old items before loading the new group's paths, and shows the group's a field
        // as the title.
        adapterHelper.clear();
        currentFolder = folder;
        binding.folderNameText.setText(currentFolder.a);
        adapterHelper.setData(currentFolder.b());
    }

    @Override
    public void bindItem(final String path, ViewDataBinding binding, int position) {
        ItemPhotoPickerImageBinding itembinding = (ItemPhotoPickerImageBinding) binding;
        itembinding.setPath(path);
        ImageLoader.getInstance().displayImage(itembinding.imageView,path);
        itembinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result",path);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_photo_picker);
        binding.setActivity(this);
        // Three columns with both pull flags off; this must be built before loadPhotoFolders
        // because selectFolder writes to adapterHelper.
        adapterHelper =  ListPresenter2.create(this,this)
                .bindRecyclerView(binding.recyclerView,3).setPullEnabled(false,false).build();
        loadPhotoFolders();
    }


    public void showPhotoFolder(View v) {
        // The popup is created once and reused; picking a folder in it calls selectFolder, and on
        // dismiss the arrow rotates back to 0 over 300 ms.
        if (folderPopup == null) {
            folderPopup = new FolderPopupWindow(this, new FolderPopupWindow.OnFolderSelectListener() {

                @Override
                public void onFolderSelected(com.meiqia.meiqiasdk.d.f folder) {
                    selectFolder(folder);
                }

                @Override
                public void onDismiss() {
                    ViewCompat.animate(binding.arrowIcon).setDuration(300).rotation(0).start();
                }
            });
        }
        // Data is set again on every open, and the arrow turns to -180 while the popup is showing.
        folderPopup.setData(photoFolders);
        folderPopup.setBackgroundAlpha(0.5f);
        folderPopup.showAsDropDown(binding.titleLayout);//将弹框显示在指定控件的下方
        ViewCompat.animate(binding.arrowIcon).setDuration(300).rotation(-180).start();
    }
}
