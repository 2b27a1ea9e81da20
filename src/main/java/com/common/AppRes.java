package com.common;

import com.app.res.AppResources;

/**
 * Resource ids read by the com.common image loaders; the same holder as {@link AppResources}
 * (its nested classes, such as {@code drawable}, are reached through this name).
 */
public final class AppRes extends AppResources {
    private AppRes() {
    }
}
