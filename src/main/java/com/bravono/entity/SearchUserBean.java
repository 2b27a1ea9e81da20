/*
 * BaseEntity wrapper whose payload, SearchUserData, is a PageInfo of SearchUserInfo.
 */
package com.bravono.entity;

public class SearchUserBean extends BaseEntity<SearchUserBean.SearchUserData> {
    public static class SearchUserData extends PageInfo<SearchUserInfo> {
    }
}
