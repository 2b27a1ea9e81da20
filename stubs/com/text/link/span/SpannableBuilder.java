// Stand-in for the small span library com.text.link.span (origin unknown, no registry artifact):
// builds a Spannable from a text and the SpanItems found in it.
package com.text.link.span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are looked up in the text in the order they were appended, each after the previous
 * match; an item not found is skipped.
 */
public class SpannableBuilder {

    private final String text;
    private final List<SpanItem> items = new ArrayList<>();

    private SpannableBuilder(String text) {
        this.text = text == null ? "" : text;
    }

    public static SpannableBuilder of(Context context, String text) {
        return new SpannableBuilder(text);
    }

    public SpannableBuilder append(SpanItem item) {
        items.add(item);
        return this;
    }

    public CharSequence build() {
        SpannableString result = new SpannableString(text);
        int from = 0;
        for (SpanItem item : items) {
            if (item.text == null || item.text.isEmpty()) {
                continue;
            }
            int start = text.indexOf(item.text, from);
            if (start < 0) {
                continue;
            }
            from = start + item.text.length();
            result.setSpan(item.toSpan(), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
