/*
 * Throwable subclass that carries only a message string, with no cause or extra fields.
 */
package com.bravono.exception;

public class ApiException extends Throwable {
    public ApiException(String msg) {
        super(msg);
    }
}
