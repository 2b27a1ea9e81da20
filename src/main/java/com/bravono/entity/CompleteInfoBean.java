/*
 * Fixes BaseEntity's type argument to CompleteInfoData and adds no members.
 */
package com.bravono.entity;

public class CompleteInfoBean extends BaseEntity<CompleteInfoData>{
}
