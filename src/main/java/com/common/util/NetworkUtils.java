package com.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.BaseApp;

/**
 * Network state of the active connection. isConnected, isNetworkConnected and isNetworkAvailable
 * are the same check.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        return isNetworkAvailable(BaseApp.getContext());
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Type name of the active connection ("WIFI", "MOBILE", ...), "" without one.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo(BaseApp.getContext());
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
