/*
 * BaseEntity wrapper whose payload type is TokenInfo, adding no members.
 */
package com.bravono.entity;

public class RefreshTokenBean extends BaseEntity<TokenInfo> {
}
