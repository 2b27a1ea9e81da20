/*
 * Holds two token strings, the String u, three longs named timestamp, expires_in and expires, and
 * a UserInfo in userinfo, each behind a plain setter and getter.
 */
package com.bravono.entity;

public class LoginInfo {

    private String token;
    private String refresh_token;
    private String u;
    /**
     * The three longs are stored separately and never derived from one another here. If expires
     * must match timestamp plus expires_in, the caller has to keep them consistent. Each reads 0
     * when unset.
     */
    private long timestamp;
    private long expires_in;
    private long expires;
    private UserInfo userinfo;

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getToken() {
        return token;
    }

    public String getU() {
        return u;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public long getExpires() {
        return expires;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
