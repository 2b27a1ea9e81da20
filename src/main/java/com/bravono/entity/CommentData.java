/*
 * Narrows PageInfo to CommentInfo items, inheriting list, next_page and hasNext.
 */
package com.bravono.entity;

public class CommentData extends PageInfo<CommentInfo>{
}
