/*
 * Holds one shared set with the first code point of every keyboard emoji. getImageUrl checks a
 * text's first code point against that set and builds the image url. replace walks a Spannable one
 * code point at a time and puts an EmojiSpan carrying that url over each match.
 */
package com.ixlefen;

import android.text.Spannable;

import com.bravono.manager.ApiUrls;

import java.util.HashSet;
import java.util.Set;

/**
 * Turns the keyboard's emojis inside a text into {@link EmojiSpan}s whose images are fetched by
 * {@link EmojiImageCache}. An emoji's image url is the prefix (the app's cdn host + "/emoji/")
 * followed by its code point in lowercase hex and ".png" (e.g. prefix + "1f604.png").
 */
public class EmojiManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EmojiManager sInstance;

    /** Every emoji the keyboard offers, one code point each. */
    private final Set<Integer> mCodePoints = new HashSet<>();

    public static EmojiManager getInstance() {
        if (sInstance == null) {
            synchronized (EmojiManager.class) {
                if (sInstance == null) {
                    sInstance = new EmojiManager();
                }
            }
        }
        return sInstance;
    }

    private EmojiManager() {
        Emojicon[][] tables = {EmojiData.people, NatureEmojis.NATURE_EMOJIS, ObjectEmojis.OBJECT_EMOJIS,
                CarEmojis.cars, PunctuationEmojis.punctuation};
        for (Emojicon[] table : tables) {
            for (Emojicon emojicon : table) {
                // Only the first code point is stored, so an emoji made of several code points is
                // matched by its first one alone. Null or empty texts are skipped.
                String text = emojicon.getText();
                if (text != null && !text.isEmpty()) {
                    mCodePoints.add(text.codePointAt(0));
                }
            }
        }
    }

    /**
     * Returns the image url of the keyboard emoji at the start of the text, or null.
     */
    public String getImageUrl(String emoji) {
        if (emoji == null || emoji.isEmpty()) {
            return null;
        }
        // Only the first code point counts. toHexString gives lowercase with no leading zeros, so
        // 0x263a becomes "263a.png".
        int codePoint = emoji.codePointAt(0);
        return mCodePoints.contains(codePoint)
                ? ApiUrls.getInstance().getCdnHost() + "/emoji/" + Integer.toHexString(codePoint) + ".png" : null;
    }

    /**
     * Drops the old emoji spans of the text and adds a fresh span over every keyboard emoji.
     *
     * @param size      emoji size in pixels
     * @param alignment a DynamicDrawableSpan alignment
     * @param textSize  line height the emoji is centred in
     */
    public void replace(Spannable text, int size, int alignment, int textSize) {
        if (text == null) {
            return;
        }
        // Removing the old spans first keeps repeated calls on the same text from stacking spans.
        for (EmojiSpan old : text.getSpans(0, text.length(), EmojiSpan.class)) {
            text.removeSpan(old);
        }
        int i = 0;
        while (i < text.length()) {
            // codePointAt joins a surrogate pair and charCount then advances by 2, so an emoji
            // outside the basic plane gets one span covering both chars.
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            String url = getImageUrl(new String(Character.toChars(codePoint)));
            if (url != null) {
                text.setSpan(new EmojiSpan(url, size, alignment, textSize), i, i + count,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
    }
}
