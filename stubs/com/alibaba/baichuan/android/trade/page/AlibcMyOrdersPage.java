// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): the user's
// order list page, opened at one status tab.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    private static final String[] TABS = {"all", "waitPay", "waitSend", "waitConfirm", "waitRate"};

    private final int status;

    /**
     * @param status   tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to rate
     * @param allOrder whether orders made outside this app are listed too (one list here)
     */
    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
    }

    @Override
    public String genOpenUrl() {
        String tab = status >= 0 && status < TABS.length ? TABS[status] : TABS[0];
        return "https://h5.m.taobao.com/mlapp/olist.html?tabCode=" + tab;
    }
}
