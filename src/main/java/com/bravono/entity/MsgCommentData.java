/*
 * Narrows PageInfo to MsgCommentInfo items, inheriting list, next_page and hasNext.
 */
package com.bravono.entity;

public class MsgCommentData extends PageInfo<MsgCommentInfo>{
}
