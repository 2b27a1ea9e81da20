/*
 * Reports whether a tap follows the previous one too closely, using one timestamp shared by all
 * callers.
 */
package com.common.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public class ClickUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous call was less than 500 ms ago; every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // 0 means no click yet.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
