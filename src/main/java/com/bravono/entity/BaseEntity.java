package com.bravono.entity;

/**
 * Envelope of every server response: {"status": int, "msg": String, "data": T}. Status 1 is
 * success; -3 is an expired token (refreshed and retried by the request pipeline); -1 to -6 log the
 * user out; -100 answers an action already done (already followed or liked); -7 means the topic or
 * goods asked for has been deleted.
 */
public class BaseEntity<T> {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ALREADY_DONE = -100;
    public static final int STATUS_DELETED = -7;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    /** The topic was already liked by this user. */
    public boolean hadStar() {
        return status == STATUS_ALREADY_DONE;
    }

    public boolean isDynamiceDelete() {
        return status == STATUS_DELETED;
    }

    public boolean isGoodsDelete() {
        return status == STATUS_DELETED;
    }
}
