package com.bravono.manager;

/**
 * Read-only view of the grid setting of {@link AppSettings}, used by the Attention screen.
 */
public class ListStyleConfig {
    private static final ListStyleConfig INSTANCE = new ListStyleConfig();

    private ListStyleConfig() {
    }

    public static ListStyleConfig getInstance() {
        return INSTANCE;
    }

    public boolean isGridStyle() {
        return AppSettings.getInstance().isGridMode();
    }
}
