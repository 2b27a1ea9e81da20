/*
 * Returns zero as a default int, ignoring its argument.
 */
package com.bravono.utils;

public class DefaultUtil {
    //获取默认int值
    public static int getDefaultValue(int i){
        return 0;
    }
}
