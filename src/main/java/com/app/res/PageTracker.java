package com.app.res;

import android.content.Context;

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
        com.umeng.a.c_2.a(context, com.umeng.a.c_2.a_2.E_UM_ANALYTICS_OEM);
    }

    public void setDebugMode(boolean debug) {
        com.umeng.a.c_2.d(debug);
    }

    public void onEvent(Context context, String event) {
        com.umeng.a.c_2.c(context, event);
    }

    public void onPageStart(String className) {
        com.umeng.a.c_2.a(className);
    }

    public void onPageEnd(String className) {
        com.umeng.a.c_2.b(className);
    }

    public void onResume(Context context) {
        com.umeng.a.c_2.a(context);
    }

    public void onPause(Context context) {
        com.umeng.a.c_2.b(context);
    }

    public void flush(Context context) {
        com.umeng.a.c_2.c(context);
    }
}
