/*
 * Null-tolerant emptiness check: a null collection counts as empty.
 */
package com.common.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
