package com.bravono.event;

//登录成功事件  EventBus
public class LoginSuccessEvent {
}
