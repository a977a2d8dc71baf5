/*
 * Drives the screen for adding or editing a customer return visit. It opens pickers for dates,
 * reminder intervals and photos, uploads images, and sends the record to the CRM service. Network
 * calls are subscribed through RxUtils and added to the activity's mCompositeDisposable. Their
 * results reach the ReturnVisitView through onReturnVisitAdded, onReturnVisitUpdated and
 * onImageUploaded. Picker choices are written straight into the caller's TextView, and the
 * interval picker also reports milliseconds through onIntervalSelected. release drops the
 * activity, view and picker references, so it belongs at the end of the screen's life.
 */
package com.pritera.android.microbusiness.presenter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.view.popupwindow.StringWheelPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReturnVisitPresenter {
    private BaseLoadingActivity activity;
    private LayoutInflater inflater;
    private ReturnVisitView view;
    /**
     * Labels shown by the interval wheel. They are refilled from intervalLabels on each
     * showIntervalPopup call so that wheel positions line up with intervalMillis.
     */
    private List<String> hourLabels = new ArrayList<>();
    /**
     * The date picked last, reused as the initial wheel position the next time the picker opens.
     * It stays null until the first showDatePicker call, which starts it at the current time.
     */
    private Calendar lastSelectedDate;
    /**
     * Held in a field because the custom finish button's listener reads it at click time, after
     * build has assigned it.
     */
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    //提前提醒间隔长整型数
    public long intervalMillis[] = new long[]{3600000, 3600000 * 3, 3600000 * 6, 3600000 * 12, 3600000 * 24};
    //提前提醒间隔时间
    public String intervalLabels[] = new String[]{"1小时", "3小时", "6小时", "12小时", "24小时"};

    public ReturnVisitPresenter(BaseLoadingActivity activity, ReturnVisitView view, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
        this.view = view;
    }

    /**
     * Formats to minute precision in the default locale and time zone, so seconds from the picker
     * are dropped. A new formatter is created on each call.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Clears the list before copying, so repeated calls do not stack duplicate labels.
     */
    private void setHourLabels(String[] options) {
        hourLabels.clear();
        for (int i = 0; i < options.length; i++) {
            hourLabels.add(options[i]);
        }
    }

    /**
     * Call this last: every other method dereferences activity, and the view callbacks dereference
     * view.
     */
    public void release() {
        activity = null;
        datePicker = null;
        view = null;
    }

    /**
     * 相机/相册图片选择
     */
    public void openPhotoPicker(int requestCode) {
        // requestCode comes back to onActivityResult; it is not a selection limit, and selection
        // stays single.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(requestCode);
    }


    /**
     * The date picker uses this to write the chosen time into the field in gray_333333.
     */
    public void setColoredText(TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_333333));
    }

    /**
     * 添加新的回访记录
     * @param returnVisit 回访记录
     */
    public void addReturnVisit(final ReturnVisit returnVisit) {
        // The subscription joins the activity's composite, so disposing that composite also drops
        // a pending request. This call passes customerId, whereas the update passes the record's
        // id.
        activity.mCompositeDisposable.add(
                RxUtils.subscribe(ApiServices.getCrmService().addReturnVisit(
                        returnVisit.name, returnVisit.revisitDt, returnVisit.subscribeDt, returnVisit.revisitAdd,
                        returnVisit.alertFlag, returnVisit.addSubFlag, returnVisit.beforeAlertDt, returnVisit.result,
                        returnVisit.remark, returnVisit.imagesJson, returnVisit.customerId
                ), new SuccessCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> result) {
                        // onSuccess shows the server's message whatever the outcome; onNext shows
                        // it again on success, so a success can toast twice.
                        Toast.makeText(activity, result.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<Boolean> result) {
                        // Only a true result counts as saved; in that case the server message is
                        // shown and the view is notified.
                        if (result.result) {
                            Toast.makeText(activity, result.errorMsg, Toast.LENGTH_SHORT).show();
                            view.onReturnVisitAdded();
                        }
                    }
                })
        );
    }

    /**
     * Sends one file as multipart form data under the part name "file", using the file's own name.
     * onNext passes the response's result string to the view as the uploaded image's url.
     */
    public void uploadImage(String path) {
        File file = new File(path);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);

        activity.mCompositeDisposable.add(
                RxUtils.subscribeWithContext(activity, ApiServices.getChannelService().uploadImage(part), new NextCallback<Response<String>>() {
                    @Override
                    public void onNext(Response<String> result) {
                        view.onImageUploaded(result.result);
                    }
                })
        );
    }

    /**
     * 日期选择器
     */
    public void showDatePicker(String title, final TextView textView) {
        // Only the first call seeds the date with the current time; later calls reopen on the
        // previous pick.
        if (lastSelectedDate == null) {
            lastSelectedDate = Calendar.getInstance();
        }
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the year.
        // set changes only year, month and day, so both bounds keep the current time of day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 11, 31);
        // Confirming a date writes it, formatted, into the text view and remembers it for the next
        // opening.
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            //回调接口，获得选中的时间
            public void onTimeSelect(Date date, View v) {
                setColoredText(textView, formatDate(date));
                lastSelectedDate = Calendar.getInstance();
                lastSelectedDate.setTime(date);
            }
        })
                .setLayoutRes(R.layout.pickerview_date, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.tip);
                        tvTitle.setText(title);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker fire onTimeSelect with the wheel's
                                // current value; dismiss then closes the dialog.
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false}) //分别对应 年、月、日、时、分、秒 （控制是否显示年月日时分秒）
                .setLabel("", "", "", "", "", "") //分别设置年月日时分秒的标签
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(lastSelectedDate) //设置选中时间
                .setRangDate(startDate, endDate)//设置可选择的时间范围
                .isDialog(true)
                .build();
        datePicker.show(textView);
    }

    /**
     * 更新回访记录
     * @param returnVisit 回访记录
     */
    public void updateReturnVisit(final ReturnVisit returnVisit) {
        // Works like addReturnVisit, but sends returnVisit.id to target the existing record and
        // reports through onReturnVisitUpdated.
        activity.mCompositeDisposable.add(
                RxUtils.subscribe(ApiServices.getCrmService().updateReturnVisit(
                        returnVisit.name, returnVisit.revisitDt, returnVisit.subscribeDt, returnVisit.revisitAdd,
                        returnVisit.alertFlag, returnVisit.addSubFlag, returnVisit.beforeAlertDt, returnVisit.result,
                        returnVisit.remark, returnVisit.imagesJson, returnVisit.id
                ), new SuccessCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> result) {
                        Toast.makeText(activity, result.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "更新失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response<Boolean> result) {
                        if (result.result) {
                            Toast.makeText(activity, result.errorMsg, Toast.LENGTH_SHORT).show();
                            view.onReturnVisitUpdated();
                        }
                    }
                })
        );
    }

    /**
     * 时间间隔选择器
     */
    public void showIntervalPopup(String title, final TextView textView) {
        // Preselects the wheel on the label already shown in the text view. With "6小时" the loop
        // stops at index 2. Any text not in the list, including empty text, leaves index 0, which
        // is one hour.
        setHourLabels(intervalLabels);
        boolean noMatch = true;

        String text = textView.getText().toString().trim();
        final StringWheelPopup intervalPopup = new StringWheelPopup(activity, hourLabels);
        intervalPopup.setTitle(title);
        intervalPopup.setCurrentIndex(0);

        int count = hourLabels.size();
        for (int i = 0; i < count; i++) {
            if (text.equals(hourLabels.get(i))) {
                intervalPopup.setCurrentIndex(i);
                noMatch = false;
                break;
            }
        }
        if (noMatch) {
            intervalPopup.setCurrentIndex(0);
        }

        intervalPopup.showAtBottom(textView);
        // The listener is registered after showing; that works because it only fires on a user
        // selection. The position indexes both arrays, so index 2 sets "6小时" and reports 3600000 ×
        // 6 = 21,600,000 ms.
        intervalPopup.setOnWheelSelectListener(new StringWheelPopup.WheelSelectListener() {
            @Override
            public void onSelected(int position) {
                textView.setText(hourLabels.get(position));
                view.onIntervalSelected(intervalMillis[position]);
                intervalPopup.dismiss();
            }
        });
    }
}
