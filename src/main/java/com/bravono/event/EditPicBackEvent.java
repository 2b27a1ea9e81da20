/*
 * Event object carrying a list of photo strings back from picture editing, with an optional index
 * and an optional homeRam string; the three constructors set progressively more of them, and
 * setters can replace each one later.
 */
package com.bravono.event;

import java.util.ArrayList;

/**
 * 图片编辑返回事件
 */
public class EditPicBackEvent {
    private ArrayList<String> photos;
    private int index;

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private String homeRam;

    public void setHomeRam(String homeRam) {
        this.homeRam = homeRam;
    }

    /**
     * With this constructor index stays 0 and homeRam stays null; the two-argument form likewise
     * leaves homeRam null.
     */
    public EditPicBackEvent(ArrayList<String> photos){
        this.photos = photos;
    }

    public EditPicBackEvent(ArrayList<String> photos,int index){
        this.photos = photos;
        this.index = index;
    }

    public EditPicBackEvent(ArrayList<String> photos,int index,String homeRam){
        this.photos = photos;
        this.index = index;
        this.homeRam = homeRam;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public int getIndex() {
        return index;
    }

    public String getHomeRam() {
        return homeRam;
    }
}
