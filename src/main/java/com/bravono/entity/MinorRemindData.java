/*
 * Narrows PageInfo to MinorRemindInfo items, inheriting list, next_page and hasNext.
 */
package com.bravono.entity;

public class MinorRemindData extends PageInfo<MinorRemindInfo>{
}
