package com.bravono.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted after a user was followed; status is the new follow state of that user.
 */
@Getter
@AllArgsConstructor
public class AddAttentionEvent {
    private String uid;
    private int status;
}
