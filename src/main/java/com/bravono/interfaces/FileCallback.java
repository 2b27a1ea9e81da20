/*
 * Delivers the File that was picked back to the caller.
 */
package com.bravono.interfaces;

import java.io.File;

/**
 * 功能描述：文件回调<br/>
 */

public interface FileCallback {
    void onFileSelected(File file);
}
