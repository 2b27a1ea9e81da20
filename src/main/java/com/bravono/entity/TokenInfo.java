package com.bravono.entity;

import lombok.Getter;

/**
 * Token pair returned by a token refresh; expires_in is in seconds from timestamp.
 */
@Getter
public class TokenInfo {
    private String token;
    private String refresh_token;
    private long expires_in;
    private long timestamp;
}
