package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Edits a poster picture: the file path or web address in "uri_path" is opened in uCrop's
 * cropper (turn, zoom, cut), and the edited picture's uri comes back as the result's data.
 */
public class EditPictureActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity returns early so a second cropper is not started over the first;
        // its result still reaches onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        String path = getIntent().getStringExtra("uri_path");
        // A value starting with "/" is taken as a file path; anything else is parsed as a uri.
        Uri source = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        // The time in milliseconds keeps each edit's output file apart in the cache directory.
        Uri output = Uri.fromFile(new File(getCacheDir(), "edit_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, output).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().setData(UCrop.getOutput(data)));
        } else {
            // A cancelled crop or any other result comes back as RESULT_CANCELED with no data; the
            // screen always finishes.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
