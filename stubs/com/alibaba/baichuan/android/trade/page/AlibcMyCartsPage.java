// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): the user's
// shopping cart page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {

    @Override
    public String genOpenUrl() {
        return "https://h5.m.taobao.com/mlapp/cart.html";
    }
}
