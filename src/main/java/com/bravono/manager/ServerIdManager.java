/*
 * Keeps the server id in memory and persists it both in default preferences and in a file inside a
 * hidden folder on external storage. A read takes the memory copy first, then the file, then the
 * preferences, and whichever store supplies the id is copied into the other. A loaded id without
 * the required prefix is cleared in memory and in both stores. Saving writes to all three at once.
 */
package com.bravono.manager;

import android.os.Environment;
import android.text.TextUtils;

import com.common.util.FileUtil;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.bravono.MyApp;

import java.io.File;

public class ServerIdManager {

    private final String TAG = getClass().getSimpleName();

    private static volatile ServerIdManager instance = null;

    /**
     * In-memory cache: once it is non-empty, getServerId returns it without touching storage.
     */
    private String serverId;

    /**
     * 根目录
     */
    private String storageDir;
    private final String serverIdFileName = "server_id_info";

    private final String spServerIdKey = "sp_server_id";

    private ServerIdManager() {
        // A hidden folder named after the package under the external storage root, such as
        // root/.packagename/, computed once when the instance is built.
        storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "." + MyApp.getContext().getPackageName() + File.separator;
    }

    public static ServerIdManager getInstance() {
        if (instance == null) {
            synchronized (ServerIdManager.class) {
                if (instance == null) {
                    instance = new ServerIdManager();
                }
            }
        }

        return instance;
    }


    /**
     * 保存api 服务端生产的 ID
     * @param serverId 服务端生产的ID
     */
    public void saveServerId(String serverId) {
        // Empty input is ignored and the previous id stays in place. A saved id is not checked
        // against the prefix, and because getServerId returns a non-empty cache directly, that
        // check only applies to ids loaded from storage.
        if (TextUtils.isEmpty(serverId)) {
            LogUtils.error(TAG, "保存服务端ID失败:serverId==" + serverId);
            return;
        }
        PreferenceUtils.putDefaultString(spServerIdKey, serverId);
        FileUtil.save2File(storageDir, serverIdFileName, serverId);
        LogUtils.debug(TAG, "保存服务端ID:" + serverId);
        this.serverId = serverId;
    }

    /**
     * 获取api 服务器端的 ID
     */
    public String getServerId() {
        if (!TextUtils.isEmpty(this.serverId)) {
            return this.serverId;
        }

        // The file on external storage takes priority over preferences. Whichever source supplies
        // the id is written into the other, so the two stay in step.
        this.serverId = FileUtil.readFile(storageDir, serverIdFileName);

        if (TextUtils.isEmpty(this.serverId)) {
            this.serverId = PreferenceUtils.getDefaultStringOrEmpty(spServerIdKey);
            if (TextUtils.isEmpty(this.serverId)) {
                LogUtils.debug(TAG, "读取服务端ID为空");
            } else {
                FileUtil.save2File(storageDir, serverIdFileName, serverId);
                LogUtils.debug(TAG, "从SP读取的服务端ID:" + this.serverId);
            }
        } else {
            PreferenceUtils.putDefaultString(spServerIdKey, serverId);
            LogUtils.debug(TAG, "从SD卡读取的服务端ID:" + this.serverId);
        }

        // 不以 1y2c 开头的服务端ID视为非法，清空本地保存的值
        if (!TextUtils.isEmpty(this.serverId) && !this.serverId.startsWith("1y2c")) {
            LogUtils.error(TAG, "非法的服务端ID:" + this.serverId);
            this.serverId = "";
            PreferenceUtils.putDefaultString(spServerIdKey, serverId);
            FileUtil.save2File(storageDir, serverIdFileName, serverId);
        }

        return this.serverId;
    }
}
