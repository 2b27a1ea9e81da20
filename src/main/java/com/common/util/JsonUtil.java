/*
 * Converts between objects and JSON through one shared Gson instance, which Gson allows to be used
 * from several threads.
 */
package com.common.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson conversions.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null or empty JSON gives null.
     */
    public static <T> T fromJson(Class<T> clazz, String json) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a new modifiable list; null or empty JSON gives an empty list.
     */
    public static <T> List<T> fromJsonArray(Class<T[]> clazz, String json) {
        T[] array = GSON.fromJson(json, clazz);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers may add to
        // or remove from.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
