package com.common;

/**
 * View side of a screen's MVP contract: the loading, empty, error and dialog states of
 * {@link LoadingView}, which the base activities and fragments implement.
 */
public interface BaseView extends LoadingView {
}
