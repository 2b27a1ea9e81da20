/*
 * Holds four strings in two pairs, taobao_url with taobao_js and taobao_buy_url with
 * taobao_buy_js, each set and read through plain accessors with no validation.
 */
package com.bravono.entity;

/**
 * No constructor is declared, so every field starts null until its setter runs.
 */
public class TaoBaoOrderSnatchInfo {
    private String taobao_url;
    private String taobao_js;
    private String taobao_buy_url;
    private String taobao_buy_js;

    public void setTaobao_buy_js(String taobao_buy_js) {
        this.taobao_buy_js = taobao_buy_js;
    }

    public void setTaobao_buy_url(String taobao_buy_url) {
        this.taobao_buy_url = taobao_buy_url;
    }

    public void setTaobao_js(String taobao_js) {
        this.taobao_js = taobao_js;
    }

    public void setTaobao_url(String taobao_url) {
        this.taobao_url = taobao_url;
    }

    public String getTaobao_url() {
        return taobao_url;
    }

    public String getTaobao_js() {
        return taobao_js;
    }

    public String getTaobao_buy_url() {
        return taobao_buy_url;
    }

    public String getTaobao_buy_js() {
        return taobao_buy_js;
    }
}
