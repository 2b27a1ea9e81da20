/*
 * Wraps an emoji-capable edit field inside an inflated layout and passes text-related calls
 * straight through to it. Hint, text, selection, input filters and cursor visibility are all
 * forwarded to mEdit, so the outer view can stand in for the edit field wherever only these calls
 * are needed.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.widget.BaseLayout;
import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;

public class EmojiClear2EditText extends BaseLayout {

    @BindView(R.id.emoji_clear_img)
    ImageView mImg;

    @BindView(R.id.emoji_clear_layout)
    View mLayout;

    @BindView(R.id.emoji_clear_edit)
    EmojiEditText mEdit;

    public EmojiClear2EditText(@NonNull Context context) {
        super(context);
    }

    public EmojiClear2EditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiClear2EditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmojiClear2EditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public EmojiClear2EditText(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_emoji_clear_edit_text;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    public void setHint(CharSequence hint) {
        mEdit.setHint(hint);
    }

    public void setText(CharSequence text) {
        mEdit.setText(text);
    }

    /**
     * The index must lie within the current text length; EditText throws an exception for an index
     * outside that range.
     */
    public void setSelection(int i) {
        mEdit.setSelection(i);
    }

    /**
     * Replaces any filters already on the field rather than adding to them, so every filter needed
     * must be passed in this one array.
     */
    public void setFilters(InputFilter[] f) {
        mEdit.setFilters(f);
    }

    /**
     * Returns the field's live Editable, so changes made to it show up in the field.
     */
    public Editable getText() {
        return mEdit.getText();
    }

    public void setCursorVisible(boolean visible) {
        mEdit.setCursorVisible(visible);
    }
}
