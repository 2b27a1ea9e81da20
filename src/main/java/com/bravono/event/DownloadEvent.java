/*
 * Event object carrying a file path and a flag telling the receiver whether an install should
 * follow; both come from the constructor, can be replaced through setters and are read back
 * through the getters.
 */
package com.bravono.event;

/**
 * 下载事件
 */
public class DownloadEvent {

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setNeedInstall(boolean isNeedInstall) {
        this.isNeedInstall = isNeedInstall;
    }

    private String filePath;
    private boolean isNeedInstall;
    public DownloadEvent(String filePath,boolean isNeedInstall){
        this.filePath = filePath;
        this.isNeedInstall = isNeedInstall;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isNeedInstall() {
        return isNeedInstall;
    }
}
