/*
 * A BaseEntity whose payload is a PageInfo page of UserItemInfo.
 */
package com.bravono.entity;

public class UserListBean extends BaseEntity<UserListBean.UserListData> {

    public static class UserListData extends PageInfo<UserItemInfo>{}
}
