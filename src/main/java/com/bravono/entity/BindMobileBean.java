/*
 * Fixes BaseEntity's type argument to BindMobileData and adds no members.
 */
package com.bravono.entity;

public class BindMobileBean extends BaseEntity<BindMobileData>{
}
