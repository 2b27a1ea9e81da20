/*
 * Converts dp to whole pixels with the application's display density.
 */
package com.common.util;

import com.common.BaseApp;

/**
 * dp to pixel conversion with the screen density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        float density = BaseApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5 px.
        return (int) (dp * density + 0.5f);
    }
}
