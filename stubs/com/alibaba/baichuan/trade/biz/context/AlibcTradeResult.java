// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): the result of
// a finished trade page (type, and the paid orders for a payment).
package com.alibaba.baichuan.trade.biz.context;

import java.util.ArrayList;
import java.util.List;

public class AlibcTradeResult {

    public enum AlibcResultType {
        TYPEPAY
    }

    public static class AlibcPayResult {
        public List<String> paySuccessOrders = new ArrayList<>();
    }

    public AlibcResultType resultType;
    public AlibcPayResult payResult;
}
