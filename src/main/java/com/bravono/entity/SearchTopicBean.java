/*
 * BaseEntity wrapper whose payload is a PageInfo of TopicInfo, with no named subclass.
 */
package com.bravono.entity;

public class SearchTopicBean extends BaseEntity<PageInfo<TopicInfo>> {
}
