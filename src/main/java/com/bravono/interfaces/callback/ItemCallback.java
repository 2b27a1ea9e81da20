/*
 * Both outcomes carry an integer status code; only the failure outcome adds text.
 */
package com.bravono.interfaces.callback;

/**
 * Result of a Taobao login or logout: onSuccess with the SDK's code, or onFailure with code and
 * message.
 */

public interface ItemCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
