// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): the detail
// page of one Taobao item.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String genOpenUrl() {
        return "https://h5.m.taobao.com/awp/core/detail.htm?id=" + itemId;
    }
}
