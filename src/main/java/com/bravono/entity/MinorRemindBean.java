/*
 * Fixes BaseEntity's type argument to MinorRemindData and adds no members.
 */
package com.bravono.entity;

public class MinorRemindBean extends BaseEntity<MinorRemindData>{
}
