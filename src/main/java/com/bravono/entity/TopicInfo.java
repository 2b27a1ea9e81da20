/*
 * Mutable record for one topic: its id, the author's uid, nickname and head_pic, title, content
 * and time, attached goods pictures and goods list, several counters, and a vote-up summary made
 * of a count, an is_vote_up flag and a list of HeadInfo. A selected boolean is kept alongside
 * these fields. Pictures use PicInfo from the com.selsalor.entity package, while goods and heads
 * use types from this package. Every accessor only sets or returns its field.
 */
package com.bravono.entity;

import com.selsalor.entity.PicInfo;

import java.util.List;

/**
 * No constructor is declared, so all ints start at 0, selected at false and every reference at
 * null.
 */
public class TopicInfo{

    private String id;
    private String uid;
    /**
     * is_concern, is_collect and is_vote_up are int flags rather than booleans; nothing restricts
     * them to 0 or 1.
     */
    private int is_concern;
    private String title;
    private String content;
    private String time;
    private String head_pic;
    private String nickname;
    /**
     * img_index is stored without any check against the size of goods_pic, so it may point past
     * the end of that list or be negative.
     */
    private int img_index;
    private List<PicInfo> goods_pic;

    /**
     * goods_count is set separately from goods_list and goods_pic, so it can differ from the size
     * of either list.
     */
    private int goods_count;
    /**
     * fav is a String while is_collect is an int, and the two are set independently of each other.
     */
    private String fav;
    private int is_collect;
    /**
     * total and browse_num are independent ints with no relation derived from any list here.
     */
    private int total;
    private int browse_num;

    /**
     * Its getter is named isSelected, unlike the get-prefixed accessors of the other fields.
     */
    private boolean selected;

    private List<GoodsInfo> goods_list;

    private int comment_count;//评论数
    private String anime;
    //点赞
    private List<HeadInfo> vote_up_head;
    /**
     * vote_up_count is set independently of vote_up_head, so the count need not equal the size of
     * that list.
     */
    private int vote_up_count;
    private int is_vote_up;

    public void setAnime(String anime) {
        this.anime = anime;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_list(List<GoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public void setGoods_pic(List<PicInfo> goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_index(int img_index) {
        this.img_index = img_index;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_concern(int is_concern) {
        this.is_concern = is_concern;
    }

    public void setIs_vote_up(int is_vote_up) {
        this.is_vote_up = is_vote_up;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVote_up_count(int vote_up_count) {
        this.vote_up_count = vote_up_count;
    }

    public void setVote_up_head(List<HeadInfo> vote_up_head) {
        this.vote_up_head = vote_up_head;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public List<PicInfo> getGoods_pic() {
        return goods_pic;
    }

    public List<HeadInfo> getVote_up_head() {
        return vote_up_head;
    }

    public int getVote_up_count() {
        return vote_up_count;
    }

    public int getIs_vote_up() {
        return is_vote_up;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getIs_concern() {
        return is_concern;
    }

    public String getAnime() {
        return anime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTime() {
        return time;
    }

    public String getFav() {
        return fav;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getTotal() {
        return total;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public List<GoodsInfo> getGoods_list() {
        return goods_list;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getImg_index() {
        return img_index;
    }
}
