/*
 * Paired notifications marking when something starts and when it stops.
 */
package com.bravono.interfaces;

public interface StartStopListener {
    void onStart();

    void onStop();
}
