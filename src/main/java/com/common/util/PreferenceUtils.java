/*
 * Reads and writes key-value settings in either the app's default SharedPreferences or a named
 * private file. The default-file methods use the prefs and editor fields created once when the
 * class loads. The methods with a name argument resolve a file on each call through
 * getPreferences. Every write commits synchronously and discards the boolean result.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.common.BaseApp;

/**
 * 保存一些全局的数据
 */
public class PreferenceUtils {
    /**
     * Read once at class load, so BaseApp.context must be set before anything touches this class;
     * otherwise the static block below fails and class initialization fails with it.
     */
    private static Context appContext = BaseApp.context;
    private static SharedPreferences prefs = null;
    /**
     * One editor is shared by the default put and remove methods. Each call commits right after
     * its change, so no edits stay pending between calls. clearDefaults and putDefaultLong open
     * their own editor instead.
     */
    private static SharedPreferences.Editor editor = null;

    static {
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        editor = prefs.edit();
    }


    /**
     * A null or empty name selects the default file, so each method with a name argument then acts
     * on the same data as its Default counterpart. Any other name opens a MODE_PRIVATE file of
     * that name.
     */
    private static SharedPreferences getPreferences(String preferencesName) {
        return TextUtils.isEmpty(preferencesName) ? PreferenceManager
                .getDefaultSharedPreferences(appContext) : appContext
                .getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    /**
     * 清空默认的配置
     */
    public static void clearDefaults() {
        // clear() on a fresh editor empties the whole default file, not only the keys written
        // through this class.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public static void clearPreferences(String name) {
        SharedPreferences preferences = getPreferences(name);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 移除指定的数据
     */
    public static void removePreference(String name, String key) {
        SharedPreferences preferences = getPreferences(name);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 移除默认配置中的指定数据
     */
    public static void removeDefaultPreference(String key) {
        editor.remove(key);
        editor.commit();
    }

    /******************************* String 操作 *******************************/


    public static String getDefaultString(String key, String defaultValue) {
        // Returns defaultValue only when the key is absent; reading a key stored with another type
        // throws ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    public static String getDefaultStringOrEmpty(String key) {
        return getDefaultString(key, "");
    }

    public static String getString2(String name, String key, String defaultValue) {
        return getPreferences(name).getString(key, defaultValue);
    }

    public static void putDefaultString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public static void putString2(String name, String key, String value) {
        getPreferences(name).edit().putString(key, value).commit();
    }

    /******************************* boolean 操作 *******************************/

    public static boolean getDefaultBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean getDefaultBooleanOrFalse(String key) {
        return getDefaultBoolean(key, false);
    }

    public static boolean getBoolean2(String name, String key, boolean defaultValue) {
        return getPreferences(name).getBoolean(key, defaultValue);
    }

    public static boolean containsDefault(String key) {
        // True even when the stored value equals a getter's default, which is how a saved false or
        // 0 can be told apart from an unset key.
        return prefs.contains(key);
    }

    public static boolean contains2(String name, String key) {
        return getPreferences(name).contains(key);
    }

    public static void putDefaultBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public static void putBoolean2(String name, String key, boolean value) {
        getPreferences(name).edit().putBoolean(key, value).commit();
    }

    /******************************* int 操作 *******************************/

    public static void putDefaultInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public static void putInt2(String name, String key, int value) {
        getPreferences(name).edit().putInt(key, value).commit();
    }

    public static int getDefaultInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static int getDefaultIntOrZero(String key) {
        return getDefaultInt(key, 0);
    }

    public static int getInt2(String name, String key, int defaultValue) {
        return getPreferences(name).getInt(key, defaultValue);
    }

    /******************************* float 操作 *******************************/

    public static void putDefaultFloat(String key, float value) {
        editor.putFloat(key, value).commit();
    }

    public static void putFloat2(String name, String key, float value) {
        getPreferences(name).edit().putFloat(key, value).commit();
    }

    public static float getDefaultFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public static float getDefaultFloatOrZero(String key) {
        return getDefaultFloat(key, 0F);
    }

    public static float getFloat2(String name, String key, float defaultValue) {
        return getPreferences(name).getFloat(key, defaultValue);
    }

    /******************************* long 操作 *******************************/

    public static void putDefaultLong(String key, long value) {
        // Uses a new editor rather than the shared one; the effect on the default file is the
        // same.
        prefs.edit().putLong(key, value).commit();
    }

    public static void putLong2(String name, String key, long value) {
        getPreferences(name).edit().putLong(key, value).commit();
    }

    public static long getDefaultLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static long getDefaultLongOrZero(String key) {
        return getDefaultLong(key, 0L);
    }

    public static long getLong2(String name, String key, long defaultValue) {
        return getPreferences(name).getLong(key, defaultValue);
    }
}
