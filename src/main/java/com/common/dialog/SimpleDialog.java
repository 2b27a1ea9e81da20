/*
 * The setters store text, gravity, size and button settings in fields, and init applies them all
 * at once when the dialog's layout exists. Each button shows only when its text is non-null, and a
 * click cancels the dialog before calling the button's listener.
 */
package com.common.dialog;

import android.support.v4.app.BaseDialogFragment;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bravono.R;

/**
 * Message dialog with an optional title and one or two buttons (the left one only when set).
 * A button closes the dialog, then calls its listener.
 */
public class SimpleDialog extends BaseDialogFragment {
    private CharSequence mTitle;
    private CharSequence mMessage;
    /**
     * -1 means no gravity was set, so the layout's own gravity stays.
     */
    private int mGravity = -1;
    private boolean mLinkClickEnable = true;
    /**
     * A value of 0 or less keeps the layout's button text size.
     */
    private float mBtnTextSize;
    private String mLeftText;
    private String mRightText;
    private BtnListener mLeftListener;
    private BtnListener mRightListener;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_simple;
    }

    @Override
    protected void init() {
        View view = getView();
        TextView titleView = (TextView) view.findViewById(R.id.common_dialog_title);
        // A null or empty title leaves the title view as the layout has it.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
            titleView.setVisibility(View.VISIBLE);
        }
        TextView messageView = (TextView) view.findViewById(R.id.common_dialog_message);
        messageView.setText(mMessage);
        if (mGravity != -1) {
            messageView.setGravity(mGravity);
        }
        if (mLinkClickEnable) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        initButton((TextView) view.findViewById(R.id.common_dialog_left), mLeftText, mLeftListener);
        initButton((TextView) view.findViewById(R.id.common_dialog_right), mRightText, mRightListener);
        // The divider between the buttons appears only when both are shown.
        if (mLeftText != null && mRightText != null) {
            view.findViewById(R.id.common_dialog_btn_divider).setVisibility(View.VISIBLE);
        }
    }

    private void initButton(TextView button, String text, final BtnListener listener) {
        // Unlike the title, only null hides a button; an empty string still shows an empty button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        if (mBtnTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSize);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after cancel(); with a null listener the click only closes the
                // dialog.
                cancel();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    /**
     * Gravity of the message text (centred by default).
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Whether links in the message can be clicked (default true).
     */
    public void setLinkClickEnable(boolean enable) {
        mLinkClickEnable = enable;
    }

    /**
     * Text size of both buttons, in sp.
     */
    public void setBtnTextSize(float size) {
        mBtnTextSize = size;
    }

    /**
     * Null text hides this button; set it before the dialog's view is built.
     */
    public void setLeftBtn(String text, BtnListener listener) {
        mLeftText = text;
        mLeftListener = listener;
    }

    public void setRightBtn(String text, BtnListener listener) {
        mRightText = text;
        mRightListener = listener;
    }

    /**
     * Button callback.
     */
    public interface BtnListener {
        void onClick();
    }
}
