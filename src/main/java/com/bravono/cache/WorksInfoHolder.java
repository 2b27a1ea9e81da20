/*
 * Keeps one shared WorksInfo for the whole process: getInstance creates the single holder on first
 * use, setInfo stores a value for getInfo to return, and clear drops it back to null.
 */
package com.bravono.cache;

import com.bravono.entity.WorksInfo;

/**
 * 作品管理器
 *
 */
public class WorksInfoHolder {

    private WorksInfoHolder() {
    }

    private static WorksInfoHolder instance = null;

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call still end up with one holder.
     */
    public static WorksInfoHolder getInstance() {
        if (instance == null) {
            synchronized (WorksInfoHolder.class) {
                if (instance == null) {
                    instance = new WorksInfoHolder();
                }
            }
        }
        return instance;
    }

    private WorksInfo info;

    public void setInfo(WorksInfo info) {
        this.info = info;
    }

    public WorksInfo getInfo() {
        return info;
    }

    public void clear(){
        this.info = null;
    }
}
