/*
 * Event carrying one json string; Lombok generates its accessors and all-arguments constructor.
 */
package com.bravono.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description : 用户登录状态 响应事件
 */
@Data
@AllArgsConstructor
public class LoginResultEvent {

    private String json;
}
