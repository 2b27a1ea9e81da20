/*
 * Checks PinyinUtils under Robolectric: full pinyin drops tones and keeps non-Chinese characters,
 * null yields an empty string, initials are upper case with other characters kept, and
 * abbreviations are lower case.
 */
package com.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The works list groups titles by the first letter of their pinyin; related-works search matches pinyin and initials. */
@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {

    @Test
    public void fullPinyinIsLowercaseWithoutTonesAndKeepsOtherCharacters() {
        // The ü in 旅 is written as v, so 旅行 gives lvxing.
        assertEquals("lvxing2", PinyinUtils.toPinyin("旅行2"));
        assertEquals("", PinyinUtils.toPinyin(null));
    }

    @Test
    public void initialsTakeTheFirstLetterOfEachCharacter() {
        assertEquals("ZGw", PinyinUtils.toPinyinFirstLetters("中国w"));
        assertEquals("zg", PinyinUtils.toPinyinAbbreviation("中国"));
    }
}
