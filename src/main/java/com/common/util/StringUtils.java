/*
 * Small string helpers: turning null or empty text into "", ASCII letter tests, and converting
 * full-width forms to half-width while escaping other non-ASCII characters.
 */
package com.common.util;

import android.text.TextUtils;

public class StringUtils {
    public static CharSequence defaultIfEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * 判断是否为单个字母字符串
     *
     * @param str str
     * @return bool
     */
    public static boolean isSingleLetter(String str) {
        if (TextUtils.isEmpty(str) || str.length() > 1)
            return false;
        else {
            char ch = str.charAt(0);
            return isLetter(ch);
        }
    }

    /**
     * 是否为字母
     * @param ch ch
     * @return bool
     */
    public static boolean isLetter(char ch) {
        return ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z';
    }

    public static String normalizeWidthAndEscape(String str) { // 全角转半角
        StringBuffer sb = new StringBuffer();
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            Character.UnicodeBlock blk = Character.UnicodeBlock.of(chars[i]);
            if (blk == Character.UnicodeBlock.BASIC_LATIN) {
                sb.append(chars[i]);
            } else if (blk == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                // 65248 is 0xFEE0, the gap between a full-width form and its ASCII twin, so 'Ａ'
                // (U+FF21) becomes 'A'.
                sb.append((char) (chars[i] - 65248));
            } else {
                sb.append("\\u" + Integer.toHexString(chars[i]).toLowerCase());
            }
        }
        return sb.toString();
    }
}
