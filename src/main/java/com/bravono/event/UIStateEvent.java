package com.bravono.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the app comes back to the foreground; carries the simple class name of the activity
 * on top.
 */
@Getter
@AllArgsConstructor
public class UIStateEvent {
    private String activityName;
}
