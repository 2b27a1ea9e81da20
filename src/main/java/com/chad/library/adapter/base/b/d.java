package com.chad.library.adapter.base.b;

import java.io.Serializable;

/**
 * 数据对象，可以是Header或数据
 */
public abstract class d<T> implements Serializable {

    /**
     * 这个数据对象是否是一个header
     */
    public boolean a;
    /**
     * Holds the header text; it is null for items built with the data constructor.
     */
    public String c;
    public T b;


    /**
     * 若是header，只要指定c. b为默认值 <br>
     * 若不是header, 那么指定b， c为默认值
     */
    public d(boolean isHeader, String header) {
        this.a = isHeader;
        this.c = header;
        // A header item never carries data.
        b = null;
    }

    public d(T data) {
        // A data item is never a header and has no header text.
        a = false;
        c = null;
        this.b = data;
    }
}
