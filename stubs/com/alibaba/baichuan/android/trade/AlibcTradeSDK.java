// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): SDK initialisation;
// there is nothing to initialise, so it always succeeds.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Reports success synchronously, unlike the real SDK's background initialisation.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Whether Taoke (affiliate) parameters are synced; ignored, as no order is ever placed.
     */
    public static void setSyncForTaoke(boolean sync) {
    }
}
