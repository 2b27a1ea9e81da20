// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): result of
// a Taobao sign-in or sign-out.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
