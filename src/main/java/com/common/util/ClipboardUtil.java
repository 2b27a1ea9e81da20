/*
 * Copies a string to the system clipboard as a plain-text clip.
 */
package com.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard access.
 */
public class ClipboardUtil {

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void setText2(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the copy is skipped silently; the label "text" only
        // describes the clip.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
