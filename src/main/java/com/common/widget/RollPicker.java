/*
 * NumberPicker subclass whose only change is blocking focus to its child views.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker that is only rolled: its text field never takes focus, so no keyboard opens and
 * values are not typed in.
 */
public class RollPicker extends NumberPicker {

    public RollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the inner text field from taking focus when tapped.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
