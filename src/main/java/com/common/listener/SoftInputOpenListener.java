/*
 * Callback with one boolean flag, isOpen, for changes in the soft keyboard's state.
 */
package com.common.listener;

/**
 * Hears the soft keyboard opening and closing.
 */
public interface SoftInputOpenListener {
    void onSoftInputOpen(boolean isOpen);
}
