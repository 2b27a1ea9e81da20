/*
 * Fixes BaseEntity's type argument to the inner HomeData. HomeData extends PageInfo of TopicInfo,
 * giving a page of topics plus fields such as nickname, head_path, province, city, sex and several
 * counts.
 */
package com.bravono.entity;

public class HomeBean extends BaseEntity<HomeBean.HomeData>{
    /**
     * This class is not static, so constructing it directly in Java needs an enclosing HomeBean
     * instance.
     */
    public class HomeData extends PageInfo<TopicInfo>{
        /**
         * maxscore, follow_count and fans_count are longs and is_concern is an int, so each reads
         * 0 when never set, while every String field reads null.
         */
        private long maxscore;
        private String nickname;
        private String head_path;
        private long follow_count;
        private long fans_count;
        private String province;
        private String city;
        /**
         * sex is a String, not an int or enum, so any check against it must match its exact text.
         */
        private String sex;
        private int is_concern;

        public void setCity(String city) {
            this.city = city;
        }

        public void setFans_count(long fans_count) {
            this.fans_count = fans_count;
        }

        public void setFollow_count(long follow_count) {
            this.follow_count = follow_count;
        }

        public void setHead_path(String head_path) {
            this.head_path = head_path;
        }

        public void setIs_concern(int is_concern) {
            this.is_concern = is_concern;
        }

        public void setMaxscore(long maxscore) {
            this.maxscore = maxscore;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public long getMaxscore() {
            return maxscore;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_path() {
            return head_path;
        }

        public long getFollow_count() {
            return follow_count;
        }

        public long getFans_count() {
            return fans_count;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getIs_concern() {
            return is_concern;
        }

        public String getSex() {
            return sex;
        }
    }

}
