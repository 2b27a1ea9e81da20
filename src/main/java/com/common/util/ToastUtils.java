/*
 * Passes message text to c_2.a with the application context. The resource overload resolves the id
 * on the calling thread and ignores ids of 0 or less. The text overload drops empty input and
 * posts the call, plus a debug log, to the main thread.
 */
package com.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.common.BaseApp;

public class ToastUtils {


    public static void showToast(int resId) {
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
        // The handler is bound to the main looper, so this may be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                com.github.lany192.a.c_2.a(BaseApp.getContext(), message);
                LogUtils.debug(TAG, "" + message.toString());
            }
        });
    }
}
