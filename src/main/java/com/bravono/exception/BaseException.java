/*
 * Throwable subclass with no message and no fields; it marks this error only by its type.
 */
package com.bravono.exception;

public class BaseException extends Throwable {
    public BaseException() {
    }
}
