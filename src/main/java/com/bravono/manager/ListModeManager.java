package com.bravono.manager;

/**
 * The Attention feed's name for the grid setting of {@link AppSettings}: "card mode" on means the
 * grid of topic cards.
 */
public class ListModeManager {
    private static final ListModeManager INSTANCE = new ListModeManager();

    private ListModeManager() {
    }

    public static ListModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isCardMode() {
        return AppSettings.getInstance().isGridMode();
    }

    public void enableCardMode() {
        AppSettings.getInstance().setGridMode(true);
    }

    public void disableCardMode() {
        AppSettings.getInstance().setGridMode(false);
    }
}
