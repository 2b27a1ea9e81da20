/*
 * Answers connectivity questions from ConnectivityManager's active network, read afresh on every
 * call through the application context.
 */
package com.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.BaseApp;

/**
 * Network state of the active connection.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // No active network gives null, and a network that is still connecting is not counted.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Type name of the active connection ("WIFI", "MOBILE", ...), "" without one.
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no network, so every public method answers
        // false or "".
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
