/*
 * Tag view with a left and a right layout, each showing the same text, plus one clear icon per
 * side. setDirection shows one side and, in edit mode, a clear icon whose clicks are forwarded to
 * the ClearListener. GoodsTagView_ViewBinding assigns the view fields from ids in the layout
 * returned by getLayoutId. Until a binding is created those fields stay null.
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

public class GoodsTagView extends TagLayoutView {

    @BindView(TagResources.id.tag_left_layout)
    View mLeftLayout;
    @BindView(TagResources.id.tag_text_left)
    TextView mLeftTxt;
    @BindView(TagResources.id.tag_right_layout)
    View mRightLayout;
    @BindView(TagResources.id.tag_text_right)
    TextView mRightTxt;

    /**
     * mRightClear is bound to the tag_clear_left id and mLeftClear to tag_clear_right;
     * setDirection refers to them by these field names.
     */
    @BindView(TagResources.id.tag_clear_left)
    ImageView mRightClear;
    @BindView(TagResources.id.tag_clear_right)
    ImageView mLeftClear;

    public GoodsTagView(Context context) {
        super(context);
    }

    public GoodsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return TagResources.layout.view_goods_tag;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
    }

    /**
     * Both sides get the text, so switching direction later needs no second call.
     */
    public void setText(CharSequence text) {
        mLeftTxt.setText(text);
        mRightTxt.setText(text);
    }

    @Override
    public void setDirection(TagDirection direction) {
        super.setDirection(direction);
        // LEFT shows the left layout, with mRightClear as its only clear icon. The click listener
        // is attached again on each call and replaces the previous one.
        if (direction == TagDirection.LEFT) {
            mRightLayout.setVisibility(GONE);

            mLeftLayout.setVisibility(VISIBLE);
            mLeftClear.setVisibility(GONE);
            if (editEnable) {
                mRightClear.setVisibility(VISIBLE);
                mRightClear.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at click time, so a listener set after setDirection
                        // still receives clicks.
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

        // A direction that is neither LEFT nor RIGHT, null included, only stores the value and
        // leaves visibility as it was.
        if (direction == TagDirection.RIGHT) {
            mRightLayout.setVisibility(VISIBLE);

            mLeftLayout.setVisibility(GONE);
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
