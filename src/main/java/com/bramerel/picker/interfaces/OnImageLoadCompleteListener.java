/*
 * Callback the adapters pass to image loading to hide loading views.
 */
package com.bramerel.picker.interfaces;

/**
 * <p>加载图片完成的接口</p>
 */

public interface OnImageLoadCompleteListener {

    void onImageLoadCompleteListener();

}
