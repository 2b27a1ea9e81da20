/*
 * Fixes BaseEntity's type argument to MsgCommentData and adds no members.
 */
package com.bravono.entity;

public class MsgCommentBean extends BaseEntity<MsgCommentData>{
}
