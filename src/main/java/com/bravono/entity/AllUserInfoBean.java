/*
 * Fixes BaseEntity's type argument to UserInfo and adds no members.
 */
package com.bravono.entity;

public class AllUserInfoBean extends BaseEntity<UserInfo>{
}
