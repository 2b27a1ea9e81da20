/*
 * Rejects a whole piece of input when any one of its characters matches a single-character regex,
 * by default the common CJK ideograph range. filter scans the entire source and tests each
 * character with isChineseChar; one match makes it return an empty string so nothing is inserted,
 * otherwise it returns the same characters.
 */
package com.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 屏蔽中文
 */
public class ChineseBlockFilter implements InputFilter {

    String chinesePattern = "[\\u4e00-\\u9fa5]";

    /**
     * The given pattern replaces the default and must be a non-null regex meant to match exactly
     * one character.
     */
    public ChineseBlockFilter(String chinesePattern) {
        this.chinesePattern = chinesePattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String workStr = "";
        for (int i = 0; i < source.length(); i++) {
            char minChar = source.charAt(i);
            //是否是中文字符
            if (isChineseChar("" + (char) minChar)) {
                workStr = "";
                break;
            } else {
                workStr += (char) minChar;
            }
        }
        //含有匹配字符时整段输入都不插入
        return workStr;
    }

    private boolean isChineseChar(String str) {
        boolean temp = false;
        String pattern = chinesePattern;
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            temp = true;
        }
        return temp;
    }
}
