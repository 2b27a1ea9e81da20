/*
 * Static helpers that read device, app and storage facts through BaseApp.context or a passed
 * Context: screen and bar sizes, build and telephony identifiers, package version, manifest
 * meta-data, installed packages and free external space. The storage checks also show a toast
 * through ToastUtils when they fail. The developer-option check shows a SimpleDialog on the given
 * activity. The only mutable state is the static uniqueId, which starts as "WIFI" and is replaced
 * by loadUniqueId or setUniqueId. getMacAddress runs a shell command through runCommandLine and
 * parses the first output line that matches.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.BaseApp;
import com.common.dialog.SimpleDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public class DeviceUtils {
    private static final String TAG = "PhoneUtils";

    /**
     * Returns true when external storage is mounted and at least 20 KB is free; otherwise it shows
     * a toast naming the cause and returns false.
     */
    public static boolean hasFreeSdCardSpace() {
        boolean result = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Despite the name this is available bytes: the available block count times the block
            // size, computed in long because blockSize is a long. With 4096-byte blocks and 10 of
            // them free, 40960 bytes become 40 KB below, which passes the 20 KB check.
            long totalBlocks = stat.getAvailableBlocks() * blockSize;
            long freeBlockSize = totalBlocks / 1024;
            LogUtils.debug(TAG, "freeBlockSize:" + freeBlockSize);
            if (freeBlockSize >= 20) {
                result = true;
            } else {
                ToastUtils.showToast("sd卡已满，可能会影响缓存，请清除sd卡");
            }
        } else {
            ToastUtils.showToast("sd卡不存在");
        }
        return result;
    }

    /**
     * 获取屏幕尺寸字符串，格式：1920*1080
     */
    public static String getScreenSize() {
        // Width comes first, so a portrait 1080 x 1920 display yields "1080*1920".
        return getScreenWidth() + "*" + getScreenHeight();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = BaseApp.context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = BaseApp.context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取可用屏幕高度，有虚拟键时会自动除去
     */
    public static int getUsableScreenHeight(Context context) {
        // Display metrics height already leaves out the navigation bar, e.g. 1776 px on a 1920 px
        // screen.
        return getScreenHeight();
    }


    //当前用户当前手机得电话号码
    public static String getPhoneNumber() {
        // getLine1Number can return null or an empty string when the number is not stored on the
        // SIM, and it needs the phone-state permission.
        TelephonyManager mTelephonyMgr = (TelephonyManager)
                BaseApp.context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getLine1Number();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * Returns 0 if the package manager cannot find this app's own package.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        Context context = BaseApp.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // This fallback is returned only when the package lookup throws NameNotFoundException.
        String versionName = "1.0.0";
        Context context = BaseApp.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(
                BaseApp.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备指纹辨识码
     */
    public static String getDeviceFingerprint() {
        // Joins IMEI, Android ID and serial before passing them to EncryptUtils.encrypt. A null
        // part enters as the text "null", so the joined input is never null even when the IMEI is
        // unavailable.
        return EncryptUtils.encrypt(getImei() + getAndroidId() + getSerial());
    }


    public static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }


    /**
     * Shared static id that holds "WIFI" until loadUniqueId stores the current network type or
     * setUniqueId overrides it; getUniqueId returns whichever value was set last.
     */
    private static String uniqueId = "WIFI";

    public static String getEmptyString() {
        return "";
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String loadUniqueId() {
        uniqueId = NetworkUtils.getNetworkType();
        return uniqueId;
    }

    public static void setUniqueId(String id) {
        uniqueId = id;
    }


    public static String getAppTag() {
        return "yyec";
    }


    /**
     * Returns the lower-cased text after "HWaddr" on the first matching ifconfig line, minus that
     * line's last character, trimmed. When no line matches, the message below is returned instead.
     * When the command throws, runCommandLine yields an empty string, which skips the parsing and
     * is returned as is.
     */
    public static String getMacAddress() {
        String str;
        str = runCommandLine("busybox ifconfig", "HWaddr");
        if (str == null) {
            str = "网络出错，请检查网络";
            return str;
        }
        if (str.length() > 0 && str.contains("HWaddr")) {
            // Skips the six characters of "HWaddr" and drops the line's final character; leading
            // spaces stay until the trim below.
            String address = str.substring(str.indexOf("HWaddr") + 6, str.length() - 1);
            if (address.length() > 1) {
                str = address
                        .toLowerCase();
            }
        }
        return str.trim();
    }

    /**
     * Reads the command's standard output line by line, logging each line that does not match, and
     * returns the first line containing strMatch. If the output ends first, readLine's null is
     * returned; any exception returns an empty string instead.
     */
    private static String runCommandLine(String cmd, String strMatch) {
        String str = "";
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            BufferedReader input = new BufferedReader(ir);
            for (; ; ) {
                str = input.readLine();
                if (str == null) {
                    break;
                }
                if (!str.contains(strMatch)) {
                    Log.i("test", "line: " + str);
                    continue;
                }
                break;
            }
        } catch (Exception ex) {
            str = "";
            ex.printStackTrace();
            return str;
        }
        try {
            Log.i("test", "result: " + str);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str;
    }


    //当前apk对应的友盟channel
    public static String getUmengChannel() {
        // Reads the UMENG_CHANNEL manifest meta-data through getMetaData, so the result is "" or
        // null when that entry is not declared.
        return getMetaData("UMENG_CHANNEL");
    }

    /**
     * Returns "" when the app info or its meta-data bundle is missing. Bundle.getString yields
     * null when the key is absent or not a string, so callers can get either value.
     */
    public static String getMetaData(String name) {
        String value = "";
        Context context = BaseApp.context;
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            Bundle metaData = info.metaData;
            if (null != metaData) {
                value = metaData.getString(name);
            }
        }
        return value;
    }

    /**
     * On API 17 and later, reads the global "don't keep activities" developer setting, taking 0
     * when it is unset. Only when the setting is 1 does it show a dialog whose right button opens
     * the developer options screen; the left button's listener does nothing.
     */
    public static void checkAlwaysFinishActivities(final FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= 17) {
            int always = Settings.
                    Global.getInt(activity.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
            if (always == 1) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setMessage("检测到您已开启\'不保留活动\'功能,导致APP部分功能无法正常使用。" +
                        "建议您找到\'系统设置\'下的\'开发者选项\'，将\'不保留活动\'功能关闭。");
                dialog.setRightBtn("设置", new SimpleDialog.BtnListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                        activity.startActivity(intent);
                    }
                });
                dialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
                    @Override
                    public void onClick() {

                    }
                });
                dialog.show(activity);
            }
        }

    }

    //检测sd卡是否有足够的剩余空间
    public static boolean hasFreeStorageSpace(Context mcontext) {
        // Uses the same mount check, KB computation and 20 KB threshold as hasFreeSdCardSpace;
        // only the toast texts differ.
        boolean result = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getAvailableBlocks() * blockSize;
            long freeBlockSize = totalBlocks / 1024;
            LogUtils.debug(TAG, "freeBlockSize:" + freeBlockSize);
            if (freeBlockSize >= 20) {
                result = true;
            } else {
                ToastUtils.showToast("sd card 已满");
            }
        } else {
            ToastUtils.showToast("sd card 不存在");
        }
        return result;
    }

    //is app already installed
    public static boolean isAppInstalled(Context context, String uri) {
        // Returns false for a null or empty package name, when no installed package name matches
        // exactly, or when the package query throws.
        boolean result = false;
        if (TextUtils.isEmpty(uri)) {
            return result;
        }
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> pinfo = pm.getInstalledPackages(0);
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(uri)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    //判断淘宝是否安装
    public static boolean isTaobaoInstalled(Context context) {
        return isAppInstalled(context, "com.taobao.taobao");
    }

    /**
     * 获取状态栏高度，取不到时按24dp计算
     *
     * @param context 上下文context
     * @return px值
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform defines no such dimen, which selects the 24 dp
        // fallback; at density 3.0 that fallback is 72 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }

        return statusBarHeight;
    }

    /**
     * 检测设备是否有NavigationBar
     *
     * @param context 上下文
     * @return true为有，false为无
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Treats the bar as present only when the device reports neither a permanent menu key nor
        // a hardware back key.
        return !hasMenuKey && !hasBackKey;
    }


    /**
     * 获取Navigation Bar高度，单位是px
     */
    public static int getNavigationBarHeight(Context c) {
        // Assumes the platform defines navigation_bar_height: otherwise getIdentifier returns 0
        // and the size lookup throws Resources.NotFoundException. The height is returned whether
        // or not hasNavigationBar is true.
        Resources res = c.getResources();

        int height;
        //获取NavigationBar的高度
        height = res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"));

        Log.v("dbw", "Navi height:" + height);
        return height;
    }
}
