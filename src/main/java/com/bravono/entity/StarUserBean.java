/*
 * BaseEntity wrapper whose payload type is StarUserData, adding no members.
 */
package com.bravono.entity;

public class StarUserBean extends BaseEntity<StarUserData> {
}
