package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFrameContainerBinding;
import com.pritera.android.microbusiness.data.model.message.FriendCircleList;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

/**
 * A friend circle on a screen of its own (the message tab's and more services' partner circle,
 * EXTRA_KEY_MESSAGE_TYPE): FriendCircleFragment under a toolbar that takes the circle's nickname
 * once the list has loaded.
 */
public class FriendCircleActivity extends StatusBarActivity {

    private AbstractFrameContainerBinding binding;

    /**
     * A null profile keeps the default title set in onCreate.
     */
    public void showNickName(FriendCircleList.ProfileBean profile) {
        if (profile != null) {
            binding.setTitle(profile.nickName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_circle);
        MessageType messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        binding.setTitle(getString(R.string.micro_business_friend_circle));
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout, FriendCircleFragment.newInstance(messageType))
                    .commit();
        }
    }
}
