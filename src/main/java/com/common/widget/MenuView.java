/*
 * Builds its three text views in code, added left to right as title, hint and arrow, all 15 sp and
 * single-line, with the title taking the spare width. Title and hint come from the standard text
 * and hint attributes; later setters only touch the hint and the arrow.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings menu: the title (android:text) on the left, a value hint (android:hint,
 * or setHint) on the right, followed by an arrow that setIsShowArrow hides or shows.
 */
public class MenuView extends LinearLayout {
    private final TextView mTitleTxt;
    private final TextView mHintTxt;
    private final TextView mArrowTxt;

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleTxt = addText(Color.parseColor("#333333"), 1);
        mHintTxt = addText(Color.parseColor("#9da0a4"), 0);
        mArrowTxt = addText(Color.parseColor("#9da0a4"), 0);
        mArrowTxt.setText("\u203A");
        // 8 dp of left padding separates the arrow from the hint, converted to pixels; at density
        // 2 that is 16 px.
        mArrowTxt.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()), 0, 0, 0);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.text, android.R.attr.hint});
            // Indices 0 and 1 follow the order of the attribute array above; an absent attribute
            // gives null, which leaves the text empty.
            mTitleTxt.setText(a.getText(0));
            mHintTxt.setText(a.getText(1));
            a.recycle();
        }
    }

    private TextView addText(int color, float weight) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setSingleLine();
        // Weight 1 with width 0 makes the title fill the space left after the wrapped hint and
        // arrow, pushing them to the right edge.
        addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setHint(CharSequence hint) {
        mHintTxt.setText(hint);
    }

    public void setHintColor(int color) {
        mHintTxt.setTextColor(color);
    }

    public void setIsShowArrow(boolean show) {
        mArrowTxt.setVisibility(show ? VISIBLE : GONE);
    }
}
