/*
 * Lets the user create or edit a return-visit record received through the intent. The record can
 * carry up to three attached images, shown in a three-column grid, and is submitted through
 * ReturnVisitPresenter. When an image cell is tapped, its index is stored in position and also
 * used as the picker's request code. onActivityResult uploads the chosen file only for that code,
 * and onImageUploaded writes the returned URL back into that same slot. The save handler copies
 * the form into the visit, validates it, turns the reminder label into milliseconds, stores the
 * image URLs as JSON, and then calls add or update.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ReturnVisitBaseBinding;
import com.pritera.android.microbusiness.binding.SquareButtonBinding;
import com.pritera.android.microbusiness.data.model.crm.ImageUrls;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.presenter.ReturnVisitPresenter;
import com.pritera.android.microbusiness.presenter.ReturnVisitView;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.LocationUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ReturnVisitActivity extends StatusBarActivity implements ReturnVisitView,
        ListContract.ItemBinder<String>, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {

    /**
     * Grid contents as image URLs; an empty string marks the trailing add cell, and the lists
     * built here or by uploads never hold more than one of them.
     */
    private ListBuilder<String> imageAdapter;
    private ReturnVisitBaseBinding binding;
    private ReturnVisitPresenter presenter;
    private ReturnVisit visit;
    /**
     * Index of the image cell last tapped; it is also the request code sent to the photo picker
     * and matched in onActivityResult.
     */
    private int position;
    /**
     * True when the tapped cell was the empty add cell, so a successful upload may append a new
     * add cell after it.
     */
    private boolean pendingEmptySlot = false;

    private void loadVisit() {
        // If this extra is absent, visit is null and reading isCreate on the next line throws a
        // NullPointerException.
        this.visit = (ReturnVisit) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // A new record starts with the follow-up section on (addSubFlag 1) and alerts on, and the
        // address field is prefilled with the current location.
        if (visit.isCreate) {
            visit.addSubFlag = 1;
            visit.alertFlag = true;
            binding.setReturnVisit(visit);
            binding.setRemark("添加回访记录");
            binding.addressText.setText("保存");
            LocationUtils.fillCurrentLocation(this, binding.amountInput, false);
        } else {
            //编辑跟进记录
            binding.setReturnVisit(visit);
            binding.setRemark("修改回访记录");
            binding.addressText.setText("确认");
            // Editing hides the reminder section and unchecks its switch, so on save addSubFlag
            // becomes 0 unless the user turns it back on.
            binding.remindLayout.setVisibility(View.GONE);
            binding.remindSwitch.setChecked(false);
        }
    }

    private void setupImagePicker() {
        this.imageAdapter = ListBuilder.create(this, this)
                .setGridRecycler(binding.recordList, 3)
                .build();
        // Existing non-empty URLs come first, then one add cell if fewer than three; e.g. two
        // stored URLs give [u1, u2, ""], while three give no add cell.
        List<String> list = new ArrayList<>();
        if (visit.imageUrls != null && visit.imageUrls.size() > 0) {
            for (ImageUrls imageUrls : visit.imageUrls) {
                if (!TextUtils.isEmpty(imageUrls.imageUrl)) {
                    list.add(imageUrls.imageUrl);
                }
            }
            if (list.size() < 3) {
                list.add("");
            }
        } else {
            list.add("");
        }
        imageAdapter.setList(list);
        // These switches only show or hide their sections; their checked states are read again
        // when saving.
        binding.remindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.contentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        binding.visitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.addressLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // bindItem casts the result to SquareButtonBinding, so this layout must generate that
        // binding type.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_return_visit_image,
                null, false);
    }

    @Override
    public void onReturnVisitAdded() {
        finish();
    }

    @Override
    public void onIntervalSelected(long millis) {
        // Any value stored here can be replaced on save when the displayed label matches an entry
        // in presenter.intervalLabels.
        visit.beforeAlertDt = millis;
    }

    @Override
    public void onReturnVisitUpdated() {
        finish();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onImageUploaded(String url) {
        // The upload replaces the tapped slot in place; e.g. [u1, ""] with the add cell tapped
        // becomes [u1, u2], then [u1, u2, ""], while a third image fills the grid and appends
        // nothing.
        imageAdapter.getList().set(position, url);
        imageAdapter.refreshItemAt(position);
        if (imageAdapter.getList().size() < 3 && pendingEmptySlot) {
            imageAdapter.insertItem(imageAdapter.getList().size(), "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for the last tapped cell is handled, and only the first selected item is
        // uploaded.
        if (requestCode == position) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                presenter.uploadImage(selectList.get(0).getPath());
            }
        }
    }

    @Override
    public void bindItem(final String imageUrl, ViewDataBinding binding, int position) {
        SquareButtonBinding squareButtonBinding = (SquareButtonBinding) binding;
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadCenterCropImage(squareButtonBinding.btnAdd, imageUrl);
        } else {
            squareButtonBinding.btnAdd.setImageResource(R.drawable.ic_add_gray_2);
        }
        squareButtonBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is found by value when the cell is clicked, not from the bind-time
                // index; with duplicate URLs, indexOf returns the first match.
                ReturnVisitActivity.this.position = imageAdapter.getList().indexOf(imageUrl);
                pendingEmptySlot = TextUtils.isEmpty(imageUrl) ? true : false;
                presenter.openPhotoPicker(ReturnVisitActivity.this.position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_return_visit);
        // The presenter must exist before the click handler and later callbacks use it, and
        // loadVisit must run before setupImagePicker, which reads visit.imageUrls.
        presenter = new ReturnVisitPresenter(this, this, getLayoutInflater());
        binding.setViewModel(new VisitClickHandler());
        loadVisit();
        setupImagePicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 4 produces the location-denied toast; other codes are ignored.
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「GPS定位」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location is filled in again only when the granted request code is 95.
        if (requestCode == 95) {
            LocationUtils.fillCurrentLocation(this, binding.amountInput, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls back into onPermissionsGranted
        // or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // Click handlers bound from the layout
    public class VisitClickHandler {

        public void onStatusClick(View view) {
            CommonUtils.hideKeyboard(ReturnVisitActivity.this);
            // The date picker writes into statusText, which onAddressClick later reads as
            // revisitDt.
            presenter.showDatePicker("请选择跟进时间", binding.statusText);
        }

        public void onVisitTimeClick(View view) {
            CommonUtils.hideKeyboard(ReturnVisitActivity.this);
            // The popup writes a label into visitTimeText; on save that label is mapped back to
            // milliseconds through the presenter's arrays.
            presenter.showIntervalPopup("请选择提前提醒时间", binding.visitTimeText);
        }

        public void onTypeClick(View view) {
            CommonUtils.hideKeyboard(ReturnVisitActivity.this);
            presenter.showDatePicker("请选择预约回访时间", binding.typeText);
        }

        public void onAvatarClick(View view) {
            CommonUtils.hideKeyboard(ReturnVisitActivity.this);
            LocationUtils.fillCurrentLocation(ReturnVisitActivity.this, binding.amountInput, false);
        }

        public void onAddressClick(View view) {
            // The save action reads every field from the views rather than from the bound model,
            // so any typed edits are captured here.
            visit.name = binding.nameText.getText().toString().trim();
            visit.revisitDt = binding.statusText.getText().toString().trim();//回访时间
            visit.revisitAdd = binding.amountInput.getText().toString().trim();//回访地址
            visit.result = binding.remarkInput.getText().toString().trim();//跟进结果
            visit.subscribeDt = binding.typeText.getText().toString().trim();//预约时间
            visit.remark = binding.contentInput.getText().toString().trim();//备注
            visit.addSubFlag = binding.remindSwitch.isChecked() ? 1 : 0;
            visit.alertFlag = binding.visitSwitch.isChecked();
            String selectedMillis = binding.visitTimeText.getText().toString().trim();

            // Checks run in order (visit time, then result, then appointment time), and the first
            // failure shows a toast and stops the save.
            if (TextUtils.isEmpty(visit.revisitDt)) {
                Toast.makeText(ReturnVisitActivity.this, "请选择跟进时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(visit.result)) {
                Toast.makeText(ReturnVisitActivity.this, "请输入跟进结果", Toast.LENGTH_SHORT).show();
                return;
            }
            // With follow-up off, an empty appointment time falls back to the visit time; with it
            // on, the appointment time is required.
            if (visit.addSubFlag == 0) {
                if (TextUtils.isEmpty(visit.subscribeDt)) {
                    visit.subscribeDt = visit.revisitDt;
                }
            } else {
                if (TextUtils.isEmpty(visit.subscribeDt)) {
                    Toast.makeText(ReturnVisitActivity.this, "请选择预约回访时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // intervalLabels and intervalMillis are parallel arrays read by index; if no label
            // matches, beforeAlertDt keeps its earlier value.
            for (int i = 0; i < presenter.intervalLabels.length; i++) {
                if (presenter.intervalLabels[i].equals(selectedMillis)) {
                    visit.beforeAlertDt = presenter.intervalMillis[i];
                    break;
                }
            }
            // Drops the add cell and any blank entries, so only real uploaded URLs are saved.
            List<ImageUrls> urlsList = new ArrayList<>();
            for (String url : imageAdapter.getList()) {
                if (!TextUtils.isEmpty(url)) {
                    urlsList.add(new ImageUrls(url));
                }
            }
            visit.imageUrls = new ArrayList<ImageUrls>(urlsList);
            Gson gson = new Gson();
            visit.imagesJson = gson.toJson(visit.imageUrls);
            if (visit.isCreate) {
                presenter.addReturnVisit(visit);
            } else {
                // For type 1 records being edited, remark is overwritten with the follow-up result
                // text.
                if (visit.type == 1) {
                    visit.remark = visit.result;
                }
                presenter.updateReturnVisit(visit);
            }
        }
    }
}
