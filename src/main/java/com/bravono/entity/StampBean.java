/*
 * BaseEntity wrapper whose payload type is StampData, adding no members.
 */
package com.bravono.entity;

public class StampBean extends BaseEntity<StampData> {
}
