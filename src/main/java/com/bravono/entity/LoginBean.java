/*
 * Fixes BaseEntity's type argument to LoginInfo and adds no members.
 */
package com.bravono.entity;

public class LoginBean extends BaseEntity<LoginInfo>{
}
