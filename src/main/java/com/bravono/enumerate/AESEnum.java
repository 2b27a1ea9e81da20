/*
 * Declares two constants; their ordinals follow declaration order, NONE first.
 */
package com.bravono.enumerate;

/**
 * 是否加密枚举
 *
 */
public enum AESEnum {
    NONE, API;
}
