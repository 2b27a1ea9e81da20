/*
 * Caps an input field at a weighted length, where each character matching the CJK range counts as
 * two and every other character as one. filter weighs the text left after the edit and the
 * incoming source with countWeightedLength. When their sum exceeds maxLength, it greedily copies
 * source characters until the remaining budget is spent.
 */
package com.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符长度限制输入字
 */
public class LengthLimitFilter implements InputFilter {

    String chinesePattern = "[\\u4e00-\\u9fa5]";
    int maxLength;

    public LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        //计算旧字符串的长度
        String keptStr = dest.subSequence(0, dstart).toString()
                + dest.subSequence(dend, dest.length()).toString();
        // Plain length plus one per match gives the weight, so kept text "ab中" weighs 3 + 1 = 4.
        int oldLength = keptStr.length() + countWeightedLength(keptStr);
        //计算新字符串的长度
        int newLength = source.toString().length() + countWeightedLength(source.toString());
        if (oldLength + newLength > maxLength) {
            // The sum exceeded maxLength, so leftLength is below the source's total weight and the
            // loop stops before indexing past the source. A zero or negative leftLength returns an
            // empty string.
            int leftLength = maxLength - oldLength;
            int i = 0;
            String workStr = "";
            while (leftLength > 0) {
                char minChar = source.charAt(i);
                //是否是中文字符
                if (isChineseChar("" + (char) minChar)) {
                    //中文按照2个字符来计算长度
                    if (leftLength >= 2) {
                        workStr += (char) minChar;
                    }
                    leftLength -= 2;
                } else {
                    workStr += (char) minChar;
                    leftLength--;
                }
                i++;
            }
            //这里把开始位置到截取的末尾位置中间的字符串返回,超过部分粘贴不上
            return workStr;
        }
        //不超过原字符串, 即可插入原字符串, 或者删除源字符串
        return source;
    }

    /**
     * 统计中文字符的个数
     */
    private int countWeightedLength(String text) {
        int signLength = 0;
        String pattern = chinesePattern;
        Pattern longSymbolPartern = Pattern.compile(pattern);
        Matcher m = longSymbolPartern.matcher(text);
        while (m.find()) {//由头至尾的找每一个符合的字串
            // This pattern has no groups, so groupCount is 0 and each match adds exactly one.
            for (int i = 0; i <= m.groupCount(); i++) {
                signLength++;
            }
        }
        return signLength;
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
