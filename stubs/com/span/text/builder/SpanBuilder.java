// Stand-in for the small span-builder library com.span.text.builder (origin unknown, no registry
// artifact): builds a Spannable from a text and the ClickableTextUnits found in it.
package com.span.text.builder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Units are looked up in the text in the order they were appended, each after the previous
 * match, so a repeated word is matched where it appears in turn; a unit not found is skipped.
 */
public class SpanBuilder {

    private final String text;
    private final List<ClickableTextUnit> units = new ArrayList<>();
    private boolean clickable;

    private SpanBuilder(String text) {
        this.text = text == null ? "" : text;
    }

    public static SpanBuilder create(Context context, String text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder append(ClickableTextUnit unit) {
        units.add(unit);
        return this;
    }

    /**
     * Whether the units answer clicks (needs ClickMovementMethod on the TextView).
     */
    public SpanBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public CharSequence build() {
        SpannableString result = new SpannableString(text);
        int from = 0;
        for (ClickableTextUnit unit : units) {
            if (unit.text == null || unit.text.isEmpty()) {
                continue;
            }
            int start = text.indexOf(unit.text, from);
            if (start < 0) {
                continue;
            }
            from = start + unit.text.length();
            result.setSpan(unit.toSpan(clickable), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
