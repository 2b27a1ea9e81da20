// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): Taoke
// (affiliate) parameters attached to a trade page.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String adzoneid;
    public Map<String, String> extraParams;
}
