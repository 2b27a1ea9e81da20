/*
 * Vertical index bar that draws the letters A to Z plus "#" in cells of equal height and reports
 * the letter under the finger. onSizeChanged fixes the cell height, onDraw uses it to place each
 * letter, and onTouchEvent divides the touch y by it to find the index. lastIndex is shared by
 * touch and drawing: it marks the highlighted letter and stops repeated callbacks while the finger
 * stays in one cell. An optional TextView echoes the current letter during a touch.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravono.R;

public class SideBar extends View {
    private int width;
    private float cellHeight;
    private Paint paint;
    /**
     * 27 entries, so each cell is one twenty-seventh of the view height.
     */
    private final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no letter is touched, so nothing is highlighted.
     */
    private int lastIndex = -1;
    private TextView showText;
    private int textSize;

    private OnTouchLetterListener listener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setShowTextView(TextView textView) {
        this.showText = textView;
    }

    private void init() {
        // 12sp converted to pixels for the current display.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.ffff5771));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        // Example: a height of 540 gives cells 20 pixels tall.
        cellHeight = getMeasuredHeight() * 1.0f / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.length; i++) {
            float startX = width / 2;
            // The baseline is the cell center plus half the glyph height, which centers the glyph
            // in its cell; with 20-pixel cells and a 10-pixel glyph, letter 2 sits at 10 + 5 + 40
            // = 55.
            float startY = (cellHeight / 2) + (getTextHeight(letters[i]) / 2 ) + i * cellHeight;
            if(lastIndex == i){
                paint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
                // The circle is centered on the glyph center, with a radius of half the text size
                // plus 4 pixels; the letter is then drawn in white on top of it.
                canvas.drawCircle(startX, startY - (getTextHeight(letters[i]) / 2 ), (textSize / 2) + 4, paint);
                paint.setColor(Color.WHITE);
            }else{
                // The color is set for every letter because the highlight case leaves the paint
                // white.
                paint.setColor(Color.parseColor("#ff5771"));
            }
            canvas.drawText(letters[i], startX, startY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A faint translucent background shows while the bar is pressed.
                setBackgroundColor(Color.parseColor("#11000000"));
                // A touch exactly on the bottom edge gives index 27, and below the view gives
                // more; such indexes are skipped by the bounds checks below.
                index = (int) (event.getY() / cellHeight);
                // Example: with 20-pixel cells, a touch at y = 45 gives index 2, "C"; the listener
                // fires only if this differs from the previous index.
                if (lastIndex != index && (index >= 0 && index < letters.length && listener != null)) {
                    listener.onTouchLetter(letters[index]);
                }
                lastIndex = index;
                if (showText != null && index >= 0 && index < letters.length) {
                    String text = letters[index];
                    showText.setText(text);
                    showText.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a change of cell triggers callbacks. lastIndex is updated even when out of
                // range, so moving back onto the bar reports the letter again.
                index = (int) (event.getY() / cellHeight);
                if (lastIndex != index && (index >= 0 && index < letters.length)) {
                    String text = letters[index];
                    if (showText != null) {
                        showText.setText(text);
                    }
                    if (listener != null) {
                        listener.onTouchLetter(text);
                    }
                }
                lastIndex = index;
                break;
            case MotionEvent.ACTION_UP:
                // Release clears the tint, the highlight and the echo text.
                setBackgroundColor(Color.TRANSPARENT);
                lastIndex = -1;
                if (showText != null) {
                    showText.setVisibility(GONE);
                }
                break;
        }
        // Redraws after every event so that the highlight follows lastIndex.
        invalidate();
        // Consumes every event so the bar keeps getting the move and up events of the gesture.
        return true;
    }

    /**
     * Returns the height of the glyph's tight bounds in the current paint, not the font's line
     * height.
     */
    private int getTextHeight(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
