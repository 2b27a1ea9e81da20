package com.bravono.manager;

import com.common.util.PreferenceUtils;
import com.bravono.AppConstants;

/**
 * The one list-or-grid display setting of the topic feeds (Discover and Attention), kept in the
 * default preferences.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * True shows the feeds as a 2-column grid, false as full cards; cards until first switched.
     */
    public boolean isGridMode() {
        return PreferenceUtils.getDefaultBoolean(AppConstants.CONTROL_LIST_SHOW_MODE_KEY, false);
    }

    public void setGridMode(boolean gridMode) {
        PreferenceUtils.putDefaultBoolean(AppConstants.CONTROL_LIST_SHOW_MODE_KEY, gridMode);
    }
}
