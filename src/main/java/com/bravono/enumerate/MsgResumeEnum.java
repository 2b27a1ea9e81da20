/*
 * Two constants, COMMENT and MINOR_REMIND, with ordinals 0 and 1.
 */
package com.bravono.enumerate;

/**
 * 消息中心继续枚举
 *
 * */

public enum MsgResumeEnum {
    COMMENT, MINOR_REMIND;
}
