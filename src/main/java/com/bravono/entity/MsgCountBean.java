/*
 * Fixes BaseEntity's type argument to MsgCountData and adds no members.
 */
package com.bravono.entity;

public class MsgCountBean extends BaseEntity<MsgCountData>{
}
