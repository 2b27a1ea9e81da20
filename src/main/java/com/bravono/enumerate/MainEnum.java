/*
 * Three constants in declaration order: DISCOVER, BUY, MY; ordinals 0 to 2.
 */
package com.bravono.enumerate;

/**
 * 主页面枚举
 *
 * */

public enum MainEnum {
    DISCOVER, BUY, MY;
}
