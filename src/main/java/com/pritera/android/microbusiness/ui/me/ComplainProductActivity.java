/*
 * Sends a product complaint through the main service. The complaint types load when the screen
 * opens and fill three cascading spinners: a category's products fill the second spinner, and a
 * product's questions fill the third. Each tapped image slot opens a single-image picker; the
 * image is uploaded at once, and the address the server returns is stored in the view model under
 * that slot's view. feedback reads the three spinners, the text and the stored addresses and sends
 * them in one request, then closes the screen.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ComplainProductBindingBase;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProductCategory;
import com.pritera.android.microbusiness.data.model.feedback.ComplainProductUpdate;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.SquareImageView;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Product complaint form: category, product and question from the server's lists, a text and up
 * to six uploaded images, sent in one request.
 */
public class ComplainProductActivity extends StatusBarActivity {

    /**
     * The uploaded image of each image slot; the next empty slot shows once the previous is filled.
     */
    public static class ComplainProductViewModel extends BaseViewModel {
        /**
         * Keyed by the slot's view, so choosing a new picture for a slot that already has one
         * replaces its address instead of adding a second.
         */
        public ObservableField<HashMap<SquareImageView, String>> imgs = new ObservableField<>(new HashMap<SquareImageView, String>());
    }

    private ComplainProductBindingBase binding;
    private ComplainProductViewModel viewModel;
    /**
     * Held so the spinner listeners can look up the lists under the positions currently selected;
     * it is replaced whole when the types load.
     */
    private List<ComplainProductCategory> categories = new ArrayList<>();
    private SquareImageView chosenImageView;

    /**
     * Turns categories and product names into their name fields and anything else, the questions
     * for example, into String.valueOf. A null list gives an empty list, so a spinner is emptied
     * rather than left with stale entries.
     */
    private List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof ComplainProductCategory) {
                    names.add(((ComplainProductCategory) item).name);
                } else if (item instanceof ComplainProductCategory.ProductName) {
                    names.add(((ComplainProductCategory.ProductName) item).name);
                } else {
                    names.add(String.valueOf(item));
                }
            }
        }
        return names;
    }

    /**
     * The adapter holds plain strings, which is why feedback can cast each getSelectedItem result
     * to String.
     */
    private void fill(Spinner spinner, List<?> items) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names(items)));
    }

    /**
     * Only the category spinner is filled here; the product and question spinners are filled by
     * the selection listeners as each level is chosen.
     */
    private void setupSpinners() {
        fill(binding.productCategory, categories);
        binding.productCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category refills the products but leaves the questions; the product
                // spinner's own listener refills the questions once a product is selected.
                fill(binding.productName, categories.get(position).list);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.productName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The product position only has meaning within the selected category, so the
                // category is looked up again at its current position.
                ComplainProductCategory category = categories.get(binding.productCategory.getSelectedItemPosition());
                fill(binding.productQuestion, category.list.get(position).list);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A null result leaves the spinners unset, and feedback then stops at its first check because
     * no question is selected.
     */
    private void loadCategories() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().supportComplainTypes(),
                new NextCallback<Response<ArrayList<ComplainProductCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<ComplainProductCategory>> response) {
                        if (response.result != null) {
                            categories = response.result;
                            setupSpinners();
                        }
                    }
                }));
    }

    /**
     * The tapped view is remembered so that the upload started in onActivityResult knows which
     * slot the picture belongs to.
     */
    public void chooseFeedbackImage(View view) {
        chosenImageView = (SquareImageView) view;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 图片上传: the uploaded image's address is kept for the slot that was tapped.
     */
    private void uploadImage(final String path) {
        // The file is sent as the multipart form field image under its own file name.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        // Captured now, so that a tap on another slot while this upload is running does not move
        // this result to that slot.
        final SquareImageView imageView = chosenImageView;
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().addImage(part),
                new NextCallback<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // The preview shows the local file, and only after the server has accepted
                        // the upload.
                        imageView.setImageURI(Uri.fromFile(new File(path)));
                        // A new map is built and set, because a put on the map the field already
                        // holds would not make ObservableField notify its observers.
                        HashMap<SquareImageView, String> images = new HashMap<>(viewModel.imgs.get());
                        images.put(imageView, response.result);
                        viewModel.imgs.set(images);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, matching the single-selection mode; the
            // compressed copy is preferred, and the original path is used when the compressed path
            // is empty.
            String path = selectList.get(0).getCompressPath();
            uploadImage(TextUtils.isEmpty(path) ? selectList.get(0).getPath() : path);
        }
    }

    /**
     * A selected question is the first check, since the question spinner can only be filled after
     * a category and a product are chosen.
     */
    public void feedback(View view) {
        if (binding.productQuestion.getSelectedItem() == null) {
            ToastUtils.showToast(this, "请选择反馈产品和问题");
            return;
        }
        String content = binding.editText.getText().toString();
        // Text made of spaces counts as empty; the toast repeats the field's hint. The untrimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showToast(this, binding.editText.getHint().toString());
            return;
        }
        ComplainProductUpdate update = new ComplainProductUpdate();
        update.productCategory = (String) binding.productCategory.getSelectedItem();
        update.productName = (String) binding.productName.getSelectedItem();
        update.productQuestion = (String) binding.productQuestion.getSelectedItem();
        update.content = content;
        // The image fields passed to the request below are the ones setImages fills from the slot
        // map.
        update.setImages(viewModel.imgs.get());
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().addComplain(update.productCategory,
                update.productName, update.productQuestion, update.content, update.image, update.image2, update.image3,
                update.image4, update.image5, update.image6), new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // The toast shows the server's message and the screen closes whenever a reply
                // arrives.
                ToastUtils.showToast(ComplainProductActivity.this, response.errorMsg);
                finish();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain_product);
        viewModel = new ComplainProductViewModel();
        binding.setTitle("产品投诉");
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        // Runs after the view model is bound, so the image slots have a model before the spinners
        // fill.
        loadCategories();
    }
}
