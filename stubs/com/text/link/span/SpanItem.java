// Stand-in for the small span library com.text.link.span (origin unknown, no registry artifact):
// a piece of text to colour and underline inside a SpannableBuilder's text.
package com.text.link.span;

import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class SpanItem {

    final String text;
    private int color;
    private boolean hasColor;
    private boolean underline = true;

    public SpanItem(String text) {
        this.text = text;
    }

    public SpanItem color(@ColorInt int color) {
        this.color = color;
        this.hasColor = true;
        return this;
    }

    public SpanItem underline(boolean underline) {
        this.underline = underline;
        return this;
    }

    CharacterStyle toSpan() {
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint paint) {
                if (hasColor) {
                    paint.setColor(color);
                }
                paint.setUnderlineText(underline);
            }
        };
    }
}
