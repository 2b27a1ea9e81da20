/*
 * Fixes BaseEntity's type argument to NewAttentionData and adds no members.
 */
package com.bravono.entity;

public class NewAttentionBean extends BaseEntity<NewAttentionData>{
}
