// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): display
// options of a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    /** Ignored: the stand-in opens every page the same way. */
    public void setOpenType(OpenType openType) {
    }
}
