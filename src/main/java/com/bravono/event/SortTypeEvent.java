/*
 * Event carrying an int sort type for a works list; it is set by the constructor or setter and
 * read through getSortType.
 */
package com.bravono.event;

/**
 * Description : 作品列表排序条件
 */
public class SortTypeEvent {

    private int sortType;

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public SortTypeEvent(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}
