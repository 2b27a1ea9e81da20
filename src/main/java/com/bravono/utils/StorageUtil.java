/*
 * Storage-permission and download helpers whose bodies are empty or fixed: the permission check
 * always passes, and the toast and download methods do nothing, so the SD-card tip shows nothing.
 * ResultCallback adapts an RxJava Subscriber to Boolean results.
 */
package com.bravono.utils;

import android.content.Context;

import rx.Subscriber;

/**
 * 文件读写权限检测、申请工具类
 */
public class StorageUtil {

    public static void downloadFile(final Context act, final String url, ResultCallback callback) {
    }

    public static boolean hasStoragePermission(Context context, String tip) {
        return true;
    }

    public static void onStorageDenied(Context act) {

    }

    public static void showNoSdCardPermissionTip(Context context) {
        showToast(context, "您没有SD卡存储权限,无法进行下载操作");
    }

    public static void showToast(Context context, String msg) {
    }

    public static abstract class ResultCallback extends Subscriber {
        private String message;

        public ResultCallback(String message) {
            this.message = message;
        }

        public abstract void onResult(Boolean aBoolean);

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object o) {
            // Each item is cast to Boolean, so any other type throws ClassCastException; null
            // passes through.
            onSuccess((Boolean) o);
        }

        public void onSuccess(Boolean o) {
        }
    }

}
