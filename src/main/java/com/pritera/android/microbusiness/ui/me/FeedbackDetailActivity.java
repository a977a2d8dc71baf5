/*
 * Shows one Feedback that FeedbackListActivity passes in under EXTRA_KEY_OBJECT, and adds the
 * parent user's name and phone once they load. It can also open the feedback's image full screen.
 * The Feedback is bound to the layout as it arrives, and only the parent user data is fetched
 * here.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFeedbackDetailBinding;
import com.pritera.android.microbusiness.data.model.feedback.Feedback;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;
import com.pritera.android.microbusiness.util.ValidateUtils;

import java.util.ArrayList;

public class FeedbackDetailActivity extends StatusBarActivity {

    private AbstractFeedbackDetailBinding binding;
    private Feedback feedback;

    /**
     * 加载上级用户信息
     */
    private void loadParentUser() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
            .getParentUser(), new NextCallback<Response<ParentUser>>() {
            @Override
            public void onNext(Response<ParentUser> response) {
                ParentUser user = response.result;
                if (user != null) {
                    if (TextUtils.isEmpty(user.trueName)) {
                        // Each of the two text views gets a string resource as a prefix, for the
                        // name and for the phone; the true name is appended in parentheses only
                        // when present.
                        binding.tvTime.setText(getString(R.string.parent_user_name) + user
                            .nickName);
                    } else {
                        binding.tvTime.setText(getString(R.string.parent_user_name) + user
                            .nickName + "(" + user.trueName + ")");
                    }
                    binding.tvContent.setText(getString(R.string.parent_user_phone) + user.phone);
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_detail);
        binding.setText("投诉详情");
        binding.setActivity(this);
        // getSerializableExtra gives null when the extra is absent, and zoomImage checks for that
        // case.
        feedback = (Feedback) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setFeedback(feedback);
        loadParentUser();
    }

    /**
     * 放大查看图片
     */
    public void zoomImage(View v) {
        // Does nothing without a feedback or an image; otherwise the viewer gets a one-element URL
        // list under EXTRA_KEY_URLS.
        if (feedback != null && ValidateUtils.isNotEmpty(feedback.image)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(feedback.image);
            Intent intent = new Intent(FeedbackDetailActivity.this, ImageViewPagerActivity.class);
            intent.putStringArrayListExtra("EXTRA_KEY_URLS", images);
            startActivity(intent);
        }
    }
}
