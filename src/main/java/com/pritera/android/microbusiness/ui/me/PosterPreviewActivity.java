package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ImageItemBaseBinding;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import java.io.File;

/**
 * Shows a generated poster from a local file path. Tapping the image discards an unsaved file, and the
 * save button passes the path on to the share screen.
 */
public class PosterPreviewActivity extends StatusBarActivity {

    private ImageItemBaseBinding binding;

    private String imagePath;

    private boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_preview);
        setupViews();
    }

    private void setupViews() {
        imagePath = getIntent().getStringExtra("EXTRA_KEY_OBJECT");
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(PosterPreviewActivity.this, "地址为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.image.setImageURI("file://" + imagePath);
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!saved && !TextUtils.isEmpty(imagePath)) {
                    // Tapping the image deletes the unsaved temporary poster file before closing,
                    // so a discarded poster leaves no file behind.
                    new File(imagePath).delete();
                }

                finish();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saved = true;
                Intent intent = new Intent(PosterPreviewActivity.this, PosterShareActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", imagePath);
                startActivity(intent);
            }
        });
    }
}
