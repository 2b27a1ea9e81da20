/*
 * A mutable 2D float point or vector. Static helpers return new instances; add, set and copyFrom
 * change this one and return it for chaining.
 */
package com.bravono.utils;

import java.util.Locale;

public class Vector2D {

    private float posX;
    private float posY;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        posX = x;
        posY = y;
    }

    public Vector2D(Vector2D vector2D) {
        posX = vector2D.posX;
        posY = vector2D.posY;
    }

    public static float distance(Vector2D a, Vector2D b) {
        return subtract(a, b).length();
    }

    public static Vector2D normalize(Vector2D vector2D) {
        float length = vector2D.length();
        // A zero-length vector gives the zero vector rather than NaN components from dividing by
        // zero.
        return length == 0f ? new Vector2D() : new Vector2D(vector2D.posX / length, vector2D.posY / length);
    }

    public static float angleBetween(Vector2D a, Vector2D b) {
        Vector2D normalizeA = normalize(a);
        Vector2D normalizeB = normalize(b);

        // Radians from a's direction to b's, not wrapped, so results range over about -2π to 2π: a
        // (1,0), b (0,1) gives π/2.
        return (float) (Math.atan2(normalizeB.posY, normalizeB.posX) - Math.atan2(normalizeA.posY, normalizeA.posX));
    }

    public static Vector2D subtract(Vector2D a, Vector2D b) {
        // Component-wise a minus b.
        return new Vector2D(a.posX - b.posX, a.posY - b.posY);
    }

    public Vector2D add(Vector2D b) {
        posX += b.getPosX();
        posY += b.getPosY();
        return this;
    }

    public float length() {
        return (float) Math.sqrt(posX * posX + posY * posY);
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public Vector2D set(float x, float y) {
        posX = x;
        posY = y;
        return this;
    }

    public Vector2D copyFrom(Vector2D vector2D) {
        posX = vector2D.getPosX();
        posY = vector2D.getPosY();
        return this;
    }

    @Override
    public String toString() {
        // Uses the default locale, so some locales print a decimal comma.
        return String.format(Locale.getDefault(), "(%.4f, %.4f)", posX, posY);
    }
}
