package com.common;

/**
 * View side of a paged list screen: the items and page states of {@link PagedListView}.
 */
public interface BaseListView<T> extends PagedListView<T>, BaseView {
}
