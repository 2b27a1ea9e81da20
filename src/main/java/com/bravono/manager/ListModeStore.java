package com.bravono.manager;

/**
 * The Discover feed's name for the grid setting of {@link AppSettings}: "list mode" on means the
 * grid of plain topic items.
 */
public class ListModeStore {
    private static final ListModeStore INSTANCE = new ListModeStore();

    private ListModeStore() {
    }

    public static ListModeStore getInstance() {
        return INSTANCE;
    }

    public boolean isListMode() {
        return AppSettings.getInstance().isGridMode();
    }

    public void enableListMode() {
        AppSettings.getInstance().setGridMode(true);
    }

    public void disableListMode() {
        AppSettings.getInstance().setGridMode(false);
    }
}
