/*
 * BaseEntity wrapper whose payload type is ReplyCommentRespData, adding no members.
 */
package com.bravono.entity;

public class ReplyCommentRespBean extends BaseEntity<ReplyCommentRespData> {
}
