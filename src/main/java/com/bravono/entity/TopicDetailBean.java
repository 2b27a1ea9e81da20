/*
 * BaseEntity wrapper whose payload type is TopicDetailData, adding no members.
 */
package com.bravono.entity;

public class TopicDetailBean extends BaseEntity<TopicDetailData> {
}
