package com.bravono.entity;

import lombok.Getter;

/**
 * One anime work that goods and topics can be linked to.
 */
@Getter
public class WorksInfo {
    private String id;
    private String title;
    private String pic;
}
