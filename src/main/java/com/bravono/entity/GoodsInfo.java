/*
 * Holds one goods record as thirteen String fields, a selected flag and an int callback_type, all
 * read and written through plain accessors with no checks. GoodsMoreInfo extends this class, so a
 * field added here also reaches the detail record.
 */
package com.bravono.entity;

public class GoodsInfo {
    //选中状态
    private boolean selected;
    private String id;
    private String title;
    private String pic;
    /**
     * price, view, praise, fav and volume are Strings, so arithmetic or numeric sorting needs an
     * explicit parse, and that parse fails on an empty or non-numeric value.
     */
    private String price;
    private String view;
    private String praise;
    private String fav;
    //是否是淘宝商品
    private String is_taobao;
    private String num_iid;
    private String link;
    private String volume;
    private String coupon_url;
    //店铺
    private String mall;
    //回调类型，默认1001
    private int callback_type = 1001;

    public void setCallback_type(int callback_type) {
        this.callback_type = callback_type;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_taobao(String is_taobao) {
        this.is_taobao = is_taobao;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * selected is the only boolean field, so its getter is isSelected rather than getSelected,
     * following the JavaBeans rule for boolean properties.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getView() {
        return view;
    }

    public String getPraise() {
        return praise;
    }

    public String getFav() {
        return fav;
    }

    public String getIs_taobao() {
        return is_taobao;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getLink() {
        return link;
    }

    public String getVolume() {
        return volume;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getMall() {
        return mall;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns 1001 when setCallback_type was never called, because the field initializer runs on
     * every construction; it never falls back to 0.
     */
    public int getCallback_type() {
        return callback_type;
    }
}
