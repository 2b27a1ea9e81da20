/*
 * BaseEntity wrapper whose payload type is StarLightData, adding no members.
 */
package com.bravono.entity;

public class StarLightBean extends BaseEntity<StarLightData> {
}
