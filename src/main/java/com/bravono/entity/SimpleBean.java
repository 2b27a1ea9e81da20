/*
 * Extends BaseEntity as a raw type, so its payload is left untyped.
 */
package com.bravono.entity;

public class SimpleBean extends BaseEntity {
}
