/*
 * An EditText that shows emoji images inline. After every text change, and again 200 ms later,
 * EmojiManager.replace is run on the current text with the stored emoji size, alignment and text
 * size. Size and alignment come from the Emojicon styleable attributes and default to the text
 * size and baseline alignment.
 */
package com.ixlefen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import com.ixlefen.EmojiManager;
import com.ixlefen.EmojiResourceIds;

/**
 *  表情{@link EditText}
 *  
 */
public class EmojiEditText extends AppCompatEditText {
	private int mEmojiconSize;
	private int mEmojiconAlignment;
	private int mEmojiconTextSize;

    /**
     * In this constructor mEmojiconAlignment keeps its field default 0, which equals
     * DynamicDrawableSpan.ALIGN_BOTTOM, not the baseline default used when attributes are given.
     */
    public EmojiEditText(Context context) {
		super(context);
		mEmojiconSize = (int) getTextSize();
		mEmojiconTextSize = (int) getTextSize();
	}

    public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

    private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, EmojiResourceIds.styleable.Emojicon);
		mEmojiconSize = (int) a.getDimension(EmojiResourceIds.styleable.Emojicon_emojiconSize, getTextSize());
		mEmojiconAlignment = a.getInt(EmojiResourceIds.styleable.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
		// The TypedArray is recycled as soon as its values are read, since the framework pools
		// these arrays.
		a.recycle();
		
		mEmojiconTextSize = (int) getTextSize();
		// Setting the same text again fires onTextChanged, so text given in XML is converted using
		// the sizes just read.
		setText(getText());
	}

    @Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		updateText();
		// Each change creates its own Handler, so every edit schedules a separate delayed pass
		// that replaces emojis in whatever text is present 200 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				updateText();
			}
		}, 200);
	}

	/**
	 * The value is in pixels and is applied right away to the existing text.
	 */
	public void setEmojiconSize(int pixels) {
		mEmojiconSize = pixels;
		updateText();
	}

	private void updateText() {
		EmojiManager.getInstance().replace(getText(), mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize);
	}

}
