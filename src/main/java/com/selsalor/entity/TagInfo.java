/*
 * Holds one picture tag as a serializable value. Its getters and setters are plain and do no
 * checks, so any ratio, type or direction is stored exactly as given.
 */
package com.selsalor.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One tag on a picture. x and y are the final 0..1 ratios of the picture, edit_x and edit_y the
 * 0..1 ratios of the edit container; type 1 is a text tag, 2 a goods tag (id = goods id);
 * direction 1 is LEFT, anything else RIGHT.
 */
@Keep
public class TagInfo implements Serializable {

    protected float x;
    protected float y;
    /**
     * The edit ratios are stored apart from the final ratios because they are measured against a
     * different container. Nothing in this class converts one pair into the other.
     */
    protected float edit_x;
    protected float edit_y;
    protected String text;
    protected int type;
    /**
     * Only the value 1 means LEFT. A new instance starts with 0, so it reads as RIGHT until set.
     */
    protected int direction;
    /**
     * Holds the goods id for goods tags. Nothing here sets it or requires it for text tags.
     */
    protected String id;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getEdit_x() {
        return edit_x;
    }

    public void setEdit_x(float edit_x) {
        this.edit_x = edit_x;
    }

    public float getEdit_y() {
        return edit_y;
    }

    public void setEdit_y(float edit_y) {
        this.edit_y = edit_y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
