/*
 * Fixes BaseEntity's type argument to MyInfo and adds no members.
 */
package com.bravono.entity;

public class MyInfoBean extends BaseEntity<MyInfo>{
}
