/*
 * Stores the application context in a static field at start-up and starts analytics, so helpers
 * that take no context parameter can still reach one.
 */
package com.common;

import android.app.Application;
import android.content.Context;

import com.common.manager.AnalyticsHelper;

/**
 * Base application: keeps the application context for the static helpers and starts analytics.
 */
public abstract class BaseApp extends Application {
    /**
     * Set in onCreate; the static helpers (preferences, device, toast) read it.
     */
    public static Context context;

    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored rather than an activity, so the static field is not
        // tied to any screen's lifetime; the field stays null until this line runs.
        context = getApplicationContext();
        AnalyticsHelper.getInstance().initAnalytics(this);
    }

    public static Context getContext() {
        return context;
    }
}
