package com.common;

import java.util.List;

/**
 * It extends LoadingView, so an implementer must also supply every loading, empty and error state.
 */
public interface PagedListView<T> extends LoadingView {

    List<T> getItems();

    void setItems(List<T> value);

    void addItems(List<T> newItems);

    void end();

    void stop();

    void fail();

}
