/*
 * Holds only the path. equals and hashCode both use it, so map lookups and List.contains treat two
 * items with the same path as one image.
 */
package com.bramerel.picker.bean;

import java.io.Serializable;

/**
 * One image of the media store. Two items with the same path are equal, so a selection survives
 * the copies made when folders are passed between screens.
 */
public class ImageItem implements Serializable {

    private String path;

    public ImageItem(int id, String path, String name, long time) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        // Two items whose paths are both null count as equal.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
