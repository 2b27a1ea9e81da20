// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): a Taobao
// page that can be opened.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    /**
     * Address of the page's mobile web version.
     */
    public abstract String genOpenUrl();
}
