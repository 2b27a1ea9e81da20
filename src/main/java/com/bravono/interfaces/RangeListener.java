/*
 * Reports a new range as its lower and upper integer bounds.
 */
package com.bravono.interfaces;

/**
 * 功能描述：范围改变后的回调<br/>
 */

public interface RangeListener {

    public void onRangeChanged(int minValue, int maxValue);
}
