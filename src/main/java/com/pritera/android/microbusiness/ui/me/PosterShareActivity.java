/*
 * Offers a saved poster image, given as a file path under EXTRA_KEY_OBJECT, for sharing to WeChat
 * either to Moments or to a chat. On start it shows a toast and finishes when the path is empty;
 * otherwise it asks the media scanner to index the file. The title click posts "finish" on RxBus
 * and then closes the screen.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ShareTextBaseBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

public class PosterShareActivity extends StatusBarActivity {

    private ShareTextBaseBinding binding;
    /**
     * Created with the instance, before onCreate runs; every share request goes through it.
     */
    private IWXAPI wxApi = WeChatHelper.createWxApi();

    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_share);
        setupViews();
    }

    private void setupViews() {
        imagePath = getIntent().getStringExtra("EXTRA_KEY_OBJECT");
        if (TextUtils.isEmpty(imagePath)) {
            Toast.makeText(PosterShareActivity.this, "地址为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The scan intent makes the system media scanner pick up the file, so it appears in the
        // device gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));

        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any RxBus subscriber to the string event "finish" is notified before this screen
                // closes.
                RxBus.getInstance().post("finish");
                finish();
            }
        });

        binding.shareFriendsCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageToWeChat(imagePath, SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        binding.shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageToWeChat(imagePath, SendMessageToWX.Req.WXSceneSession);
            }
        });
    }


    /**
     * The message carries the full image by path, plus a thumbnail decoded from the same file and
     * compressed by ImageUtils. The current time in milliseconds serves as the transaction tag,
     * and mode picks the WeChat scene.
     */
    private void shareImageToWeChat(String imagePath, int mode) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        message.thumbData = ImageUtils.compressBitmap(bitmap, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = mode;

        wxApi.sendReq(req);
    }

}
