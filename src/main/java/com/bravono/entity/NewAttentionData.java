/*
 * Narrows PageInfo to AttentionInfo items, inheriting list, next_page and hasNext.
 */
package com.bravono.entity;

public class NewAttentionData extends PageInfo<AttentionInfo>{
}
