/*
 * Fixes BaseEntity's type argument to a plain List of WorksInfo, with no PageInfo around it.
 */
package com.bravono.entity;

import java.util.List;

public class CateWorksBean extends BaseEntity<List<WorksInfo>>{
}
