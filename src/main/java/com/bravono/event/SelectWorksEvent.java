/*
 * Event carrying the WorksInfo the user selected; Lombok adds its getter and setter, and @Keep
 * stops code shrinking from removing it.
 */
package com.bravono.event;

import android.support.annotation.Keep;

import com.bravono.entity.WorksInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * Description : 用户选择某作品
 */
@Keep
public class SelectWorksEvent {

    @Setter@Getter
    private WorksInfo info;

    public SelectWorksEvent(WorksInfo workInfo){
        this.info = workInfo;
    }
}
