/*
 * TagItem's layout reads this to place a tag view to the left or right of the dot.
 */
package com.selsalor;

/**
 * Side of the anchor dot a tag view is laid out on.
 */
public enum TagDirection {
    LEFT, RIGHT
}
