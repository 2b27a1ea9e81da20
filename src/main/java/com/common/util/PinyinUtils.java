/*
 * Each of the three converters walks its input one char at a time and builds a fresh
 * HanyuPinyinOutputFormat. The results are full lowercase syllables, uppercase initials, or
 * lowercase initials stripped of non-word characters. Every converter keeps only the first reading
 * a character returns and gives "" for null or empty input.
 */
package com.common.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Converts Chinese text to pinyin through the format and lookup classes of pinyin4j.
 */
public class PinyinUtils {

    /**
     * 将字符串转化为全拼
     */
    public static String toPinyin(String word) {
        if (TextUtils.isEmpty(word)) {
            return "";
        }
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 comes out as "lv".
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Only the ends are trimmed; inner spaces and other non-Han characters are copied
        // unchanged, so "中国 A1" becomes "zhongguo A1".
        char[] words = word.trim().toCharArray();
        String all = "";
        try {
            for (int i = 0; i < words.length; i++) {
                //判断是否为汉字字符
                if (Character.toString(words[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    //将汉字的几种全拼都存到allResult中
                    String[] allResult = PinyinHelper.toHanyuPinyinStringArray(words[i], defaultFormat);
                    //取出该汉字全拼的第一种读音并连接到字符串result后
                    if (allResult != null) {
                        // Only the first reading of a polyphonic character is kept. A null array,
                        // returned for characters without a pinyin entry, adds nothing.
                        all = all + allResult[0];
                    }
                } else { // 如果不是汉字字符，直接取出字符并连接到字符串result后
                    all = all + Character.toString(words[i]);
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop early, and the pinyin built so far is returned.
            e.printStackTrace();
        }
        return all;
    }

    /**
     * 获取汉字中的首字母
     */
    public static String toPinyinFirstLetters(String word) {
        if (TextUtils.isEmpty(word)){
            return "";
        }
        char[] array = word.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String letter = "";
        for (int i = 0; i < array.length; i++) {
            //array[i] 不大于128 是A——Z、a——z等ASCII字符，ASCII表中128以后是特殊符号， 比如@,ctrl，等。 就不用转换，
            //自己作为首字符拼接即可
            if (array[i] > 128) {
                try {
                    //allWords 是array[i]字符可能能表示的所有发音，比如，音乐作为首字母 y、l。
                    String[] allWords = PinyinHelper.toHanyuPinyinStringArray(array[i], defaultFormat);
                    letter = letter + allWords[0].charAt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                letter = letter + array[i];
            }
        }

        return letter;
    }

    /**
     * 获取汉字中的首字母
     * @param chinese 汉字字符串
     * @return 汉语拼音首字母
     */
    public static String toPinyinAbbreviation(String chinese) {
        if (TextUtils.isEmpty(chinese)){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        char[] nameChar = chinese.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < nameChar.length; i++) {
            // Splits at 128 the same way as toPinyinFirstLetters, but a null or empty lookup
            // result is checked rather than caught, so such characters are skipped without a stack
            // trace.
            if (nameChar[i] > 128) {
                try {
                    // 从汉字中获取字母
                    String[] strCharArray = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (strCharArray != null && strCharArray.length > 0) {
                        sb.append(strCharArray[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(nameChar[i]);
            }

        }
        // Removes every character outside [A-Za-z0-9_], so "中 国-1" first becomes "z g-1" and ends
        // as "zg1"; the trim then has nothing left to remove.
        return sb.toString().replaceAll("\\W", "").trim();
    }
}
