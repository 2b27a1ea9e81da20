/*
 * Delivers a single String result to the caller.
 */
package com.bravono.interfaces;

public interface StringListener {
    public void onResult(String result);
}
