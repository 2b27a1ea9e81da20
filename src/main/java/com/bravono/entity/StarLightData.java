/*
 * PageInfo of StarLightInfo entries, with no fields of its own.
 */
package com.bravono.entity;

public class StarLightData extends PageInfo<StarLightInfo> {

}
