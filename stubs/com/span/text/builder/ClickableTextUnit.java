// Stand-in for the small span-builder library com.span.text.builder (origin unknown, no registry
// artifact): a piece of text to be styled, and made clickable, inside a SpanBuilder's text.
package com.span.text.builder;

import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Marks the first occurrence of its text (after the previous unit) with a colour, an optional
 * underline and a click listener.
 */
public class ClickableTextUnit {

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    final String text;
    private int textColor;
    private boolean hasTextColor;
    private boolean underline = true;
    private OnTextClickListener listener;

    public ClickableTextUnit(String text) {
        this.text = text;
    }

    public ClickableTextUnit setTextColor(@ColorInt int color) {
        this.textColor = color;
        this.hasTextColor = true;
        return this;
    }

    public ClickableTextUnit setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public ClickableTextUnit setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The span drawing this unit: a ClickableSpan reaching the listener, or a plain style.
     */
    Object toSpan(boolean clickable) {
        if (!clickable) {
            return new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint paint) {
                    style(paint);
                }
            };
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onTextClick(text);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                style(paint);
            }
        };
    }

    private void style(TextPaint paint) {
        if (hasTextColor) {
            paint.setColor(textColor);
        }
        paint.setUnderlineText(underline);
    }
}
