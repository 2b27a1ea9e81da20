// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): display
// options of a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType = OpenType.H5;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }
}
