package com.bravono.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One goods category; top-level categories carry their sub-categories in child.
 */
@Getter
public class CateGoodsInfo {
    @Setter
    private String id;
    @Setter
    private String title;
    private String pic;
    private List<CateGoodsInfo> child;
}
