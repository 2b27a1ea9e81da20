package com.bravono.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One goods type entry of the buy page grid.
 */
@Getter
@AllArgsConstructor
public class TypeInfo {
    private String id;
    private String title;
    private String pic;
    private String sort;
}
