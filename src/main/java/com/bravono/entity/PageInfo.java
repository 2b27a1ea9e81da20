/*
 * Holds one page of T items in list, plus next_page, which hasNext tests.
 */
package com.bravono.entity;

import java.util.List;

public class PageInfo<T> {
    private int next_page;
    private List<T> list;

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public List<T> getList() {
        return list;
    }

    public int getNext_page() {
        return next_page;
    }

    /**
     * Any value other than 0 counts as another page. So 2 gives true, 0 or a never-set field gives
     * false, and -1 also gives true.
     */
    public boolean hasNext(){
        return next_page != 0;
    }
}
