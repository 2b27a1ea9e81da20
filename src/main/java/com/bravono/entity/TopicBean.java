/*
 * BaseEntity wrapper whose payload type is TopicData, adding no members.
 */
package com.bravono.entity;

public class TopicBean extends BaseEntity<TopicData> {
}
