package com.bravono.exception;

/**
 * 需要登录的异常
 */
public class LoginException extends Throwable {
}
