/*
 * Groups a list of WorksInfo under a sort letter and orders groups by that letter's first
 * character, so sorting a list of them gives sections in letter order.
 */
package com.bravono.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

/**
 * 用户数据分组实体类
 */

public class WorksItem implements Comparable<WorksItem> {
    /**
     * 排序使用的字符 key   例如：使用英文首字母
     */
    private String letter;
    /**
     * 数据源
     */
    private List<WorksInfo> items;

    public void setItems(List<WorksInfo> items) {
        this.items = items;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public WorksItem(String letter, List<WorksInfo> value) {
        this.letter = letter;
        this.items = value;
    }

    public String getLetter() {
        return letter;
    }

    public List<WorksInfo> getItems() {
        return items;
    }

    @Override
    public int compareTo(@NonNull WorksItem another) {
        int instance = 0;
        // Empty or null letters sort before any non-empty one, and two empty letters compare
        // equal.
        if (TextUtils.isEmpty(this.letter) && TextUtils.isEmpty(another.getLetter())) {
            return instance;
        } else if (TextUtils.isEmpty(this.letter))
            return -1;
        else if (TextUtils.isEmpty(another.getLetter()))
            return 1;
        else {
            // Only the first character after lowercasing and trimming counts, so "Apple" and
            // "avocado" compare equal.
            String str1 = this.letter.toLowerCase().trim();
            String str2 = another.getLetter().toLowerCase().trim();
            char char1 = str1.charAt(0);
            char char2 = str2.charAt(0);
            // '#' sorts after every other first character: comparing "#" with "b" gives 1, though
            // '#' is below 'b' in char order.
            if (char1 > char2)
                instance = (char2 == '#') ? -1 : 1;
            else if (char1 < char2)
                instance = (char1 == '#') ? 1 : -1;
        }
        return instance;

    }

}
