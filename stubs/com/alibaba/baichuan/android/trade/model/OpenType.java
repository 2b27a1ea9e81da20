// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): how a trade
// page is opened (mobile web page or the Taobao app).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5, Native
}
