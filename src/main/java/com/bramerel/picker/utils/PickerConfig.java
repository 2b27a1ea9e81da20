/*
 * Plain holder of one run's options, which RxPhotoPicker fills and PickerManager hands to the
 * picker screens. Without any setter calls a run allows multiple picks, shows no camera cell,
 * allows at most one image, shows no exit dialog and preselects nothing.
 */
package com.bramerel.picker.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one picker run, set through RxPhotoPicker.
 */
public class PickerConfig {

    private boolean single;
    private boolean showCamera;
    /**
     * This default of 1 applies whenever limit is not called.
     */
    private int maxValue = 1;
    private boolean showExitDialog;
    private List<String> selectedImages = new ArrayList<>();

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }

    /**
     * Paths selected when the picker opens; null means none.
     */
    public void setSelectedImages(List<String> paths) {
        // The list is copied, so later changes to the caller's list do not change the config.
        selectedImages = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
    }

    /**
     * True when path was selected when the picker opened.
     */
    public boolean contains(String path) {
        // A linear search with String.equals, so only an exact path string matches.
        return selectedImages.contains(path);
    }
}
