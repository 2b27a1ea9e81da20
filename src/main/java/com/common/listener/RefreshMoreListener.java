/*
 * Callbacks a paged list raises when the user pulls to refresh or reaches the bottom.
 */
package com.common.listener;

/**
 * Pull-to-refresh and load-more callbacks of a list view.
 */
public interface RefreshMoreListener {
    void onRefresh();

    void onLoadMore();
}
