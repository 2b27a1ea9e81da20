package com.bravono.event;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted after a user was unfollowed; status is the new follow state of that user.
 */
@Getter
@AllArgsConstructor
public class CancelAttentionEvent {
    private String uid;
    private int status;
}
