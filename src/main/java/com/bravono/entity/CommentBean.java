/*
 * Fixes BaseEntity's type argument to CommentData and adds no members.
 */
package com.bravono.entity;

public class CommentBean extends BaseEntity<CommentData>{
}
