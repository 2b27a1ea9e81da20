package com.app.res;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class PageTracker {

    /**
     * Volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile PageTracker instance = null;

    private PageTracker() {}

    /**
     * 单例
     */
    public static PageTracker getInstance() {
        // Double-checked locking: the lock is taken only until the first instance exists. The
        // second check stops two waiting threads from each creating one.
        if (instance == null) {
            synchronized (PageTracker.class) {
                if (instance == null) {
                    instance = new PageTracker();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM);
    }

    public void setDebugMode(boolean debug) {
        MobclickAgent.setDebugMode(debug);
    }

    public void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public void onPageStart(String className) {
        MobclickAgent.onPageStart(className);
    }

    public void onPageEnd(String className) {
        MobclickAgent.onPageEnd(className);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void flush(Context context) {
        MobclickAgent.onKillProcess(context);
    }
}
