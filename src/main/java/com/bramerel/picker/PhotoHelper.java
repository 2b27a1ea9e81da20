/*
 * Keeps the current folder list and a selection keyed by image path, shared by all picker screens
 * through one instance. Every selection change recounts the selected images in every loaded
 * folder. It also recounts one extra folder when that folder is not in the list, so the per-folder
 * counts stay in step. resetAllFolder is meant to follow each load, since it replaces the list and
 * drops any earlier selection.
 */
package com.bramerel.picker;

import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loaded folders and the images selected in them, in the order they were selected. Folder 0
 * holds every image. Each folder's selected count follows the selection.
 */
public class PhotoHelper {

    private static final PhotoHelper INSTANCE = new PhotoHelper();

    /**
     * Replaced by resetAllFolder with the caller's own list object rather than a copy.
     */
    private List<ImageFolder> mAllFolder = new ArrayList<>();
    /** Selected images by path, in selection order. */
    private final Map<String, ImageItem> mSelected = new LinkedHashMap<>();

    public static PhotoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Takes a freshly loaded folder list and clears the selection.
     */
    public void resetAllFolder(List<ImageFolder> folders) {
        // A null list becomes an empty one, so the loops below never meet null.
        mAllFolder = folders == null ? new ArrayList<ImageFolder>() : folders;
        mSelected.clear();
        // With the selection now empty, this sets every folder's count to 0.
        updateCounts(null);
    }

    public List<ImageFolder> getAllFolder() {
        return mAllFolder;
    }

    /**
     * Returns null for a position outside the list.
     */
    public ImageFolder getImageFolder(int position) {
        // With three folders, positions 0 to 2 return a folder, while -1 or 3 return null.
        return position >= 0 && position < mAllFolder.size() ? mAllFolder.get(position) : null;
    }

    /**
     * Inserts an image into a folder at the given index, e.g. a new camera shot at the front.
     */
    public void addImageItem(int folderPosition, int index, ImageItem item) {
        ImageFolder folder = getImageFolder(folderPosition);
        if (folder != null) {
            // List.add accepts indexes 0 to size; an index equal to size appends. Only this
            // folder's list changes, and the selected counts are not recounted here.
            folder.getImages().add(index, item);
        }
    }

    /**
     * Selects the image; folder is the one it was picked in, which may be a copy of a loaded one.
     */
    public void addImageItem(ImageFolder folder, ImageItem item) {
        // Because the path is the key, selecting the same path twice keeps the first item and its
        // place in the order.
        if (!mSelected.containsKey(item.getPath())) {
            mSelected.put(item.getPath(), item);
        }
        // The extra folder is recounted only when the list does not already contain it, so a list
        // member is never counted twice.
        updateCounts(folder);
    }

    public void removeImageItem(ImageFolder folder, ImageItem item) {
        // Removing a path that was not selected changes nothing, but the recount still runs.
        mSelected.remove(item.getPath());
        updateCounts(folder);
    }

    public boolean contains(ImageItem item) {
        return item != null && mSelected.containsKey(item.getPath());
    }

    public int selectedSize() {
        return mSelected.size();
    }

    public ArrayList<ImageItem> getCheckImage() {
        // Returns a new list on each call, in selection order, so changing it leaves the selection
        // untouched.
        return new ArrayList<>(mSelected.values());
    }

    private void updateCounts(ImageFolder extra) {
        // Each change walks every image of every folder; since folder 0 holds all images, each
        // image is checked at least twice.
        for (ImageFolder folder : mAllFolder) {
            countSelected(folder);
        }
        if (extra != null && !mAllFolder.contains(extra)) {
            countSelected(extra);
        }
    }

    private void countSelected(ImageFolder folder) {
        int count = 0;
        // Matching by path means a copy of an item counts the same as the original.
        for (ImageItem image : folder.getImages()) {
            if (mSelected.containsKey(image.getPath())) {
                count++;
            }
        }
        folder.setSelectedCount(count);
    }
}
