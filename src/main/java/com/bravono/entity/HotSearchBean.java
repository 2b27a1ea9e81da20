package com.bravono.entity;

import java.util.List;

import lombok.Getter;

/**
 * Response wrapper whose payload is the list of hot search words.
 */
public class HotSearchBean extends BaseEntity<HotSearchBean.HotSearchInfo> {

    @Getter
    public static class HotSearchInfo {
        private List<String> list;
    }
}
