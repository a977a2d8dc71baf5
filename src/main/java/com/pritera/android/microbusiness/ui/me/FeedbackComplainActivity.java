/*
 * Menu screen with four click handlers that the layout reaches through setActivity. Each handler
 * opens one screen: a new product complaint, the product complaint list, a new feedback, or the
 * feedback list.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFeedbackComplainBinding;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

public class FeedbackComplainActivity extends StatusBarActivity {

    private AbstractFeedbackComplainBinding binding;

    public void complain(View view) {
        startActivity(ComplainProductActivity.class);
    }

    public void complainList(View view) {
        startActivity(ComplainProductListActivity.class);
    }

    public void feedback(View view) {
        startActivity(FeedbackActivity.class);
    }

    public void feedbackList(View view) {
        startActivity(FeedbackListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_complain);
        // Gives the layout access to the four handlers above.
        binding.setActivity(this);
    }
}
