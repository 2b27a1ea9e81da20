/*
 * Tag view with a text and an angle image on each side, plus one clear icon per side. setDirection
 * shows the pair for one side and, in edit mode, a clear icon whose clicks are forwarded to the
 * ClearListener. TextTagView_ViewBinding assigns the view fields from ids in the layout returned
 * by getLayoutId. Until a binding is created those fields stay null.
 */
package com.selsalor.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsalor.TagDirection;
import com.selsalor.TagResources;
import com.selsalor.views.TagLayoutView;

public class TextTagView extends TagLayoutView {

    @BindView(TagResources.id.tag_text_left)
    TextView mLeftTxt;
    @BindView(TagResources.id.tag_angle_img_left)
    ImageView mLeftImg;
    @BindView(TagResources.id.tag_text_right)
    TextView mRightTxt;
    @BindView(TagResources.id.tag_angle_img_right)
    ImageView mRightImg;

    /**
     * mRightClear is bound to the tag_clear_left id and mLeftClear to tag_clear_right;
     * setDirection uses the field names.
     */
    @BindView(TagResources.id.tag_clear_left)
    ImageView mRightClear;
    @BindView(TagResources.id.tag_clear_right)
    ImageView mLeftClear;

    public TextTagView(Context context) {
        super(context);
    }

    public TextTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return TagResources.layout.view_text_tag;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
    }

    /**
     * Both texts get the same value, so either side is ready whichever direction is set.
     */
    public void setText(CharSequence text) {
        mLeftTxt.setText(text);
        mRightTxt.setText(text);
    }

    @Override
    public void setDirection(TagDirection direction) {
        super.setDirection(direction);
        // LEFT hides the right text and image and shows the left pair. mLeftClear is always hidden
        // here, and mRightClear shows only if editEnable was true at this call.
        if (direction == TagDirection.LEFT) {
            mRightTxt.setVisibility(GONE);
            mRightImg.setVisibility(GONE);

            mLeftTxt.setVisibility(VISIBLE);
            mLeftImg.setVisibility(VISIBLE);
            mLeftClear.setVisibility(GONE);
            if (editEnable) {
                mRightClear.setVisibility(VISIBLE);
                // Each call attaches a new listener that replaces the previous one. clearListener
                // is read at click time, so it may be set later.
                mRightClear.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                    }
                });
            } else {
                mRightClear.setVisibility(GONE);
            }
            return;
        }

        // Any other direction, null included, just stores the value and changes no visibility.
        if (direction == TagDirection.RIGHT) {
            mRightTxt.setVisibility(VISIBLE);
            mRightImg.setVisibility(VISIBLE);

            mLeftTxt.setVisibility(GONE);
            mLeftImg.setVisibility(GONE);
            mRightClear.setVisibility(GONE);

            if (editEnable) {
                mLeftClear.setVisibility(VISIBLE);
                mLeftClear.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                    }
                });
            } else {
                mLeftClear.setVisibility(GONE);
            }
        }
    }

    private ClearListener clearListener;

    public void setOnClearListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public interface ClearListener {
        void onClear();
    }
}
