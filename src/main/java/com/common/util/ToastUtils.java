package com.common.util;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.common.BaseApp;

public class ToastUtils {


    public static void showToast(int resId) {
        // Ids of 0 or below are ignored silently.
        if (resId > 0) {
            com.github.lany192.a.c_2.a(BaseApp.getContext(), BaseApp.getContext().getString(resId));
        }
    }

    private static final String TAG = "Toast消息";
    public static void showToast(final CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            Log.e(TAG, "内容为空，忽略");
            return;
        }
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, usually the main thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                com.github.lany192.a.c_2.a(BaseApp.getContext(), message);
                LogUtils.debug(TAG, "" + message.toString());
            }
        });
    }
}
