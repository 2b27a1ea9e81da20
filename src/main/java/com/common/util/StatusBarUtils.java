/*
 * Pushes a view's content below the status bar on API 21 and later by adding the bar height to its
 * top padding and, when the height is fixed and positive, to that height too.
 */
package com.common.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    // 为视图加上状态栏高度的顶部间距
    public static void applyStatusBarPadding(View sensorsView) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {

            int statusPadding = DeviceUtils.getStatusBarHeight(sensorsView.getContext());
            ViewGroup.LayoutParams lp = sensorsView.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are; calling the method
            // twice adds the height twice.
            if (lp != null && lp.height>0) {
                lp.height += statusPadding;
            }

            sensorsView.setPadding(sensorsView.getPaddingLeft(), sensorsView.getPaddingTop()
                            + statusPadding,
                    sensorsView.getPaddingRight(), sensorsView.getPaddingBottom());
        }
    }
}
