/*
 * Serializable value object bundling a source type code, a homeRam string and a set of pictures,
 * read back through plain getters and setters with no validation.
 */
package com.bravono.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublicSkipInfo implements Serializable {
    private int fromType;
    private String homeRam;
    private ArrayList<String> photos;
    /**
     * Not checked against the size of photos or editPhotos; any int, including a negative one, is
     * stored as given.
     */
    private int photo_index;


    private List<EditPicInfo> editPhotos;

    public void setEditPhotos(List<EditPicInfo> editPhotos) {
        this.editPhotos = editPhotos;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setHomeRam(String homeRam) {
        this.homeRam = homeRam;
    }

    public void setPhoto_index(int photo_index) {
        this.photo_index = photo_index;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public int getFromType() {
        return fromType;
    }

    public String getHomeRam() {
        return homeRam;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public int getPhoto_index() {
        return photo_index;
    }

    public List<EditPicInfo> getEditPhotos() {
        return editPhotos;
    }

    /**
     * Plain-string picture form: photo_index stays 0 and editPhotos stays null, so readers must
     * check which list was set.
     */
    public PublicSkipInfo(int fromType, String homeRam, ArrayList<String> photos) {
        this.fromType = fromType;
        this.homeRam = homeRam;
        this.photos = photos;
    }

    /**
     * EditPicInfo form: photos stays null, and photo_index is stored as given.
     */
    public PublicSkipInfo(int fromType, String homeRam, int photo_index, List<EditPicInfo> editPhotos) {
        this.fromType = fromType;
        this.homeRam = homeRam;
        this.photo_index = photo_index;
        this.editPhotos = editPhotos;
    }
}
