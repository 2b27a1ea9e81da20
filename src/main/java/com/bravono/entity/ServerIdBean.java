package com.bravono.entity;

import lombok.Getter;

/**
 * Response wrapper of the server-id bootstrap request.
 */
public class ServerIdBean extends BaseEntity<ServerIdBean.ServerIdData> {

    @Getter
    public static class ServerIdData {
        private String serverId;
    }
}
