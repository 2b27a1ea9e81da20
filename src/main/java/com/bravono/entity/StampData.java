package com.bravono.entity;

import lombok.Getter;

/**
 * Current server time in epoch seconds.
 */
@Getter
public class StampData {
    private long time;
}
