/*
 * Turns ACTION_UP events into debounced click callbacks, keeping the time of the last accepted tap
 * per listener instance.
 */
package com.common.listener;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a tap into one click callback, ignoring taps that come within
 * {@link #DEBOUNCE_TIME} ms of the last accepted one. It consumes the view's touches.
 */
public class DebounceTouchListener implements View.OnTouchListener {
    private static final long DEBOUNCE_TIME = 500;

    private final ClickCallback mCallback;
    private long mLastClickTime;

    public DebounceTouchListener(ClickCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, is what keeps the later ACTION_UP
        // coming to this listener.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = SystemClock.uptimeMillis();
            // 0 means no tap accepted yet.
            if (mLastClickTime == 0 || now - mLastClickTime > DEBOUNCE_TIME) {
                mLastClickTime = now;
                mCallback.onClick(v);
            }
        }
        return true;
    }

    public interface ClickCallback {
        void onClick(View v);
    }
}
