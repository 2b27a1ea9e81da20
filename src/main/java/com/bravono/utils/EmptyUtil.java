/*
 * Holds one static method whose body does nothing.
 */
package com.bravono.utils;

public class EmptyUtil {

    public static void placeholder(){}
}
