/*
 * Copies every text passed to setText into a SpannableStringBuilder and has EmojiManager add
 * EmojiSpans to it. Each span's url is then checked against EmojiImageCache, and missing images
 * are requested with this view as the target. TextView stores the spanned copy, not the original
 * text.
 */
package com.ixlefen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import com.ixlefen.EmojiImageCache;
import com.ixlefen.EmojiManager;
import com.ixlefen.EmojiResourceIds;
import com.ixlefen.EmojiSpan;

import java.util.HashSet;
import java.util.Set;

/**
 * TextView that shows the keyboard's emojis as images. An image that is not loaded yet is fetched
 * for this view once, and the view sets its text again when the download ends.
 */
public class EmojiTextView extends AppCompatTextView {
    private int mEmojiconSize;
    private int mEmojiconAlignment = DynamicDrawableSpan.ALIGN_BASELINE;
    /** Urls already fetched for this view; a failed download is not retried, so it cannot loop. */
    private Set<String> mRequested;

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The size defaults to the text size when the attribute is absent, and the alignment
        // defaults to baseline.
        TypedArray a = getContext().obtainStyledAttributes(attrs, EmojiResourceIds.styleable.Emojicon);
        mEmojiconSize = (int) a.getDimension(EmojiResourceIds.styleable.Emojicon_emojiconSize, getTextSize());
        mEmojiconAlignment = a.getInt(EmojiResourceIds.styleable.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
        a.recycle();
        // Calls setText again on the current text so the spans are rebuilt with the attribute size
        // and alignment. During the constructor's own setText, these fields still held the default
        // of 0.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        // The TextView constructor sets text before the fields here are set, so a size of 0
        // means the text size.
        int textSize = (int) getTextSize();
        int size = mEmojiconSize > 0 ? mEmojiconSize : textSize;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        EmojiManager.getInstance().replace(builder, size, mEmojiconAlignment, textSize);
        for (EmojiSpan span : builder.getSpans(0, builder.length(), EmojiSpan.class)) {
            String emoji = builder.subSequence(builder.getSpanStart(span), builder.getSpanEnd(span)).toString();
            String url = EmojiManager.getInstance().getImageUrl(emoji);
            // Created lazily because the TextView constructor can call setText before this class's
            // fields are initialised.
            if (mRequested == null) {
                mRequested = new HashSet<>();
            }
            // A url is requested only when the cache has no bitmap for it and add reports it as
            // new for this view, so each url is fetched at most once per view.
            if (url != null && EmojiImageCache.getInstance().getBitmap(url) == null && mRequested.add(url)) {
                EmojiImageCache.getInstance().loadInto(this, url);
            }
        }
        super.setText(builder, type);
    }
}
