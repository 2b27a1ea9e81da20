/*
 * Envelope whose payload, the inner UpdateInfo, describes a remote release through version, url,
 * file, type and updateInfo strings plus force and important flags stored as strings. isForce and
 * isImportant turn those flags into booleans, and hasNewVersion compares the remote version with
 * the value DeviceUtils.getVersionCode returns.
 */
package com.bravono.entity;

import android.text.TextUtils;

import com.common.util.DeviceUtils;

public class UpdateBean extends BaseEntity<UpdateBean.UpdateInfo> {

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing UpdateBean.
     */
    public class UpdateInfo{
        private String url;
        private String version;
        private String type;
        private String force;
        private String updateInfo;
        private String important;
        private String file;

        public void setFile(String file) {
            this.file = file;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public void setImportant(String important) {
            this.important = important;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public String getForce() {
            return force;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getImportant() {
            return important;
        }

        public String getFile() {
            return file;
        }

        public boolean isForce() {
            // True only for the exact string "1"; null, empty or any other value such as "true"
            // gives false. isImportant applies the same rule to important.
            return !TextUtils.isEmpty(force) && force.equals("1");
        }

        public boolean isImportant() {
            return !TextUtils.isEmpty(important) && important.equals("1");
        }

        // compares the dot-stripped remote version number with the local version code
        public boolean hasNewVersion(){
            // Removing dots turns "1.2.3" into "123"; version must be non-null, or this call
            // throws before the try block is reached.
            String remote_version_str = version.replace(".","");
            int remote_version_int=0;
            try{
                remote_version_int=Integer.parseInt(remote_version_str);
            }catch (Exception e){
                // Any parse failure, such as letters or an empty string, falls back to 0, which is
                // never greater than a local code of 0 or more, so no update is reported.
                remote_version_int=0;
            }
            // Strictly greater, so equal codes report no update; for example, remote "1.2.4" gives
            // 124 against a local 123 and returns true.
            return remote_version_int>DeviceUtils.getVersionCode();
        }
    }
}
