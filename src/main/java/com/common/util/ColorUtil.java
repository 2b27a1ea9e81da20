/*
 * Interpolates linearly between two colour resources, one 8-bit channel at a time.
 */
package com.common.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * Mixes two colour resources channel by channel (alpha included): fraction 0 gives the first,
     * 1 the second, 0.5 the middle.
     */
    public static int blendColor(Context context, float fraction, @ColorRes int fromRes, @ColorRes int toRes) {
        int from = ContextCompat.getColor(context, fromRes);
        int to = ContextCompat.getColor(context, toRes);
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // Example: a channel going from 0x00 to 0xFF at 0.5 gives round(127.5) = 128 = 0x80;
            // the unsigned shift and the masks keep each channel inside its own byte, alpha
            // included.
            result |= (Math.round(a + (b - a) * fraction) & 0xFF) << shift;
        }
        return result;
    }
}
