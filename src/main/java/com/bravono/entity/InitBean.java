/*
 * Fixes BaseEntity's type argument to InitInfo and adds no members.
 */
package com.bravono.entity;

public class InitBean extends BaseEntity<InitInfo> {
}
