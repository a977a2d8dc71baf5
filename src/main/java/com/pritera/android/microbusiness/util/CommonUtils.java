/*
 * Static helpers for the UI and the device. They post work and toasts to the main thread through
 * one shared main-looper Handler, show and hide the soft keyboard, resolve per-app public picture
 * and movie folders on external storage, and produce hex MD5 hashes. showToastOnMainThread goes
 * through runOnMainThread, and the folder getters use it to report a missing card, so those
 * getters can also be called off the main thread.
 */
package com.pritera.android.microbusiness.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {
    /**
     * Bound to the main looper at class load, so runnables posted from any thread run on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToastOnMainThread(final Context context, final CharSequence msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showToast(context, msg);
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * 显示Toast，短消息用短时长，长消息用长时长
     */
    public static void showToast(Context context, CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The duration depends on character count: a 4-character message gets LENGTH_SHORT,
            // and one of 10 or more gets LENGTH_LONG. Empty or null text shows nothing.
            Toast.makeText(context, msg, msg.length() < 10 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    public static void hideKeyboard(Dialog dialog) {
        // peekDecorView returns null when the window has no decor view yet; there is then no
        // window token to hide the keyboard from, so nothing happens.
        View focusView = dialog.getWindow().peekDecorView();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focusView = activity.getWindow().peekDecorView();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 图片文件目录
     */
    public static File getPicturesDir(Context context) {
        File picDir;
        if (isSdCardMounted()) {
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            // The folder is the public Pictures directory plus a subfolder named after the app
            // label, created on first use.
            picDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + appName);
            if (!picDir.exists()) {
                picDir.mkdirs();
            }
        } else {
            // With no mounted card the caller gets null and must check for it; the toast is
            // posted, so this branch also works off the main thread.
            picDir = null;
            CommonUtils.showToastOnMainThread(context, "SD卡不存在");
        }
        return picDir;
    }

    /**
     * 视频文件目录
     */
    public static File getMoviesDir(Context context) {
        File moviesDir;
        if (isSdCardMounted()) {
            String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), File.separator + appName);
            if (!moviesDir.exists()) {
                moviesDir.mkdirs();
            }
        } else {
            moviesDir = null;
            CommonUtils.showToastOnMainThread(context, "SD卡不存在");
        }
        return moviesDir;
    }

    /**
     * 字符串MD5加密
     */
    public static String md5(String str) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The result is lowercase hex, two characters per digest byte, 32 characters in all;
            // null comes back only if MD5 or UTF-8 is unavailable.
            digest = md.digest(str.getBytes("UTF-8"));
            return toHexString(digest);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String toHexString(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking turns the signed byte into 0..255, so -1 becomes 255 (ff); values below 16
            // get a leading zero, so 10 becomes 0a rather than a.
            int i = b & 0xFF;
            if (i < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    public static void showKeyboard(final EditText editText) {
        // Runs 300 ms later on the main thread; the cursor is moved after the last character
        // before the keyboard is forced open.
        CommonUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }
}
