/*
 * Throwable subclass with no message or fields, so this error is told apart only by its type.
 */
package com.bravono.exception;

public class ServerException extends Throwable {
    public ServerException() {
    }
}
