/*
 * Reads and writes cached screen content as files under AppConstants.CACHE_DIR_PATH. The discover
 * cache uses one fixed file, while the attention cache picks between a logged-in and a logged-out
 * file by UserInfoStore's current login state.
 */
package com.bravono.utils;

import com.common.util.FileUtil;
import com.common.util.LogUtils;
import com.bravono.AppConstants;
import com.bravono.manager.UserInfoStore;

public class CacheUtil {

    private static final String LOG_TAG = "CacheUtil";

    public static String getDiscoverCache() {
        return FileUtil.readFile(AppConstants.CACHE_DIR_PATH, "cache_main_discover");
    }

    public static void setDiscoverCache(String cache) {
        FileUtil.save2File(AppConstants.CACHE_DIR_PATH, "cache_main_discover", cache);
    }

    /**
     * Login state is checked at read time, so content saved while logged out is not returned after
     * logging in, and the reverse holds too.
     */
    public static String getAttentionCache() {
        return UserInfoStore.getInstance().isLoggedIn() ?
                FileUtil.readFile(AppConstants.CACHE_DIR_PATH, "cache_main_attention_login")
                : FileUtil.readFile(AppConstants.CACHE_DIR_PATH, "cache_main_attention_logout");
    }

    public static void setAttentionCache(String cache) {
        LogUtils.debug(LOG_TAG,"content:"+cache);
        if (UserInfoStore.getInstance().isLoggedIn()) {
            FileUtil.save2File(AppConstants.CACHE_DIR_PATH, "cache_main_attention_login", cache);
        } else {
            FileUtil.save2File(AppConstants.CACHE_DIR_PATH, "cache_main_attention_logout", cache);
        }
    }

}
