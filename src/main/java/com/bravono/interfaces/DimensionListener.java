/*
 * Notified with the new width and height values when a size changes.
 */
package com.bravono.interfaces;

public interface DimensionListener {

    public void onSizeChanged(int w, int h);
}
