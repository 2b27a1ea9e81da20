/*
 * PageInfo of HeadInfo entries, with no fields of its own.
 */
package com.bravono.entity;

public class StarUserData extends PageInfo<HeadInfo> {

}
