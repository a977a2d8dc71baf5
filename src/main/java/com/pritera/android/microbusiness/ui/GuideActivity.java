/*
 * Shows a three-page swipe guide of drawable images and moves on to login from the last page.
 * onCreate binds the layout before setupGuide fills guideImages and attaches an adapter whose
 * bindItem loads each image with Picasso. Only the image at position 2 gets a click listener,
 * which starts LoginActivity and finishes this activity so that back does not return to the guide.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.BaseAdapter;
import com.pritera.android.microbusiness.binding.GuideBinding;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    GuideBinding binding;
    /**
     * Drawable resource ids in page order, added once by setupGuide.
     */
    List<Integer> guideImages = new ArrayList<>();

    private void setupGuide() {
        guideImages.add(R.drawable.guide_1);
        guideImages.add(R.drawable.guide_2);
        guideImages.add(R.drawable.guide_3);


        binding.pager.setAdapter(new BaseAdapter<Integer>(this, guideImages) {
            @Override
            public void bindItem(ImageView view, Integer image, int position) {
                Picasso.with(context).load(image).into(view);
                // Position 2 is the third and last image; earlier pages have no click action.
                if (position == 2) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GuideActivity.this.startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            GuideActivity.this.finish();
                        }
                    });
                }
            }
        });

        // A limit of 3 on each side covers all three pages, so none is dropped while swiping.
        binding.pager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupGuide, which reads binding.pager.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        setupGuide();
    }
}
