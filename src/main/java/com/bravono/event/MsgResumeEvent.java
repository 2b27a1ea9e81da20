/*
 * Event carrying one MsgResumeEnum value in a public field, which the constructor sets.
 */
package com.bravono.event;

import com.bravono.enumerate.MsgResumeEnum;

/**
 * Description : 恢复 消息界面,,,,广播消息
 */
public class MsgResumeEvent {
    public MsgResumeEnum msgResumeEnum;

    public MsgResumeEvent(MsgResumeEnum msgResumeEnum) {
        this.msgResumeEnum = msgResumeEnum;
    }
}
