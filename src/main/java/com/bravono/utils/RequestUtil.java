/*
 * Collects app, device and server identifiers into shared request fields: one method writes them
 * into a parameter map, the other joins them into a user-agent string.
 */
package com.bravono.utils;

import com.common.util.DeviceUtils;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ServerIdManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class RequestUtil {

    /**
     * Mutates the given map and returns it, overwriting existing keys; appending "" turns a null
     * value into the text "null".
     */
    public static HashMap<String, String> addCommonParams(HashMap<String, String> params) {
        params.put("app_name", DeviceUtils.getAppTag() + "");
        params.put("app_version", DeviceUtils.getVersionName() + "");
        params.put("device_name", DeviceUtils.getModel() + "");
        params.put("device_system_version", DeviceUtils.getSdkVersion() + "");
        params.put("device_screen_resolution", DeviceUtils.getScreenSize() + "");
        params.put("device_id", DeviceUtils.getImei() + "");
        params.put("server_id", ServerIdManager.getInstance().getServerId() + "");
        params.put("device_type", "android");
        params.put("interface_version", ApiUrls.getInstance().getVersion() + "");
        params.put("network_env", DeviceUtils.getUniqueId() + "");
        // Always sent as an empty value.
        params.put("emulator", "");
        return params;
    }

    public static String getUserAgent() {
        // Layout:
        // tag/version/interfaceVersion(android;model;sdk;screen;uniqueId;imei;serverId;extra).
        StringBuffer sb = new StringBuffer();
        sb.append(DeviceUtils.getAppTag() + "");
        sb.append("/");
        sb.append(DeviceUtils.getVersionName());
        sb.append("/");
        sb.append(ApiUrls.getInstance().getVersion());
        sb.append("(");
        sb.append("android");
        sb.append(";");
        sb.append(DeviceUtils.getModel());
        sb.append(";");
        sb.append(DeviceUtils.getSdkVersion());
        sb.append(";");
        sb.append(DeviceUtils.getScreenSize());
        sb.append(";");
        sb.append(DeviceUtils.getUniqueId());
        sb.append(";");
        sb.append(DeviceUtils.getImei());
        sb.append(";");
        sb.append(ServerIdManager.getInstance().getServerId());
        sb.append(";");
        sb.append(DeviceUtils.getEmptyString());
        sb.append(")");
        String user_agent;
        try {
            // Re-reads the default-charset bytes as ISO-8859-1, one char per byte, so a non-ASCII
            // char becomes several: an é encoded as two UTF-8 bytes turns into two chars.
            user_agent = new String(sb.toString().getBytes(), "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            user_agent = sb.toString();
        }
        return user_agent;
    }

}
