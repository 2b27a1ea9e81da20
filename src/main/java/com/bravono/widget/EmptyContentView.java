/*
 * Placeholder for empty content, showing an image, a message, a hint and optionally an action
 * button, a toolbar with a back arrow and a shadow. onCreateView reads the styled attributes into
 * plain fields and inflates either a custom layout or view_empty_content. initView then pushes
 * those fields into the views bound by EmptyContentView_ViewBinding, so it depends on onCreateView
 * having filled them. Callers reach the button through getBtn.
 */
package com.bravono.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.StatusBarUtils;
import com.common.widget.Base2Layout;
import com.bravono.R;

/**
 * 空容器
 */
public class EmptyContentView extends Base2Layout {

    @BindView(R.id.empty_content_toolbar_layout)
    View mToolbarLayout;
    @BindView(R.id.empty_content_toolbar_back_img)
    ImageView mBackImg;
    @BindView(R.id.empty_content_shadow_view)
    View mShadowView;

    @BindView(R.id.empty_content_img)
    ImageView mImg;
    @BindView(R.id.empty_content_msg_text)
    TextView mMsgTxt;
    @BindView(R.id.empty_content_hint_text)
    TextView mHintTxt;
    @BindView(R.id.empty_content_btn_text)
    TextView mBtnTxt;

    /**
     * Defaults used when attrs is null or an attribute is absent.
     */
    String msg = "";
    String hint = "";
    String btnMsg = "去逛逛";
    int imgResId = 0;
    boolean isShowToolbar = false;
    boolean isShowBtn = false;
    boolean isShowShadow = false;
    @LayoutRes
    private int mLayoutResId;

    public EmptyContentView(@NonNull Context context) {
        super(context);
    }

    public EmptyContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyContentView);
            // A custom layout must contain every id bound in EmptyContentView_ViewBinding, since
            // each lookup there is required.
            if (a.hasValue(7))
                mLayoutResId = a.getResourceId(7, 0);
            // TypedArray.getString returns null for an absent attribute, so msg and hint can
            // replace their empty defaults with null; btnMsg is guarded with hasValue to keep its
            // default.
            msg = a.getString(1);
            // keep the default button text when the attribute is not set
            if (a.hasValue(5))
                btnMsg = a.getString(5);
            hint = a.getString(2);
            // Read only when present; R.drawable.android is the fallback for a value that is not a
            // resource.
            if (a.hasValue(0))
                imgResId = a.getResourceId(0, R.drawable.android);
            isShowToolbar = a.getBoolean(3, false);
            isShowBtn = a.getBoolean(4, false);
            isShowShadow = a.getBoolean(6, false);
            a.recycle();
        }
        // Zero means no layout attribute was given, so the default layout is used.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_empty_content, this, false);
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarPadding(mToolbarLayout);
        mMsgTxt.setText(msg);
        mHintTxt.setText(hint);
        // Zero means no image attribute, so the layout's own image stays.
        if (imgResId > 0)
            mImg.setImageResource(imgResId);

        mBackImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The toolbar gets status-bar padding above even when it is hidden here.
        if (isShowToolbar) {
            mToolbarLayout.setVisibility(VISIBLE);
        } else {
            mToolbarLayout.setVisibility(GONE);
        }

        if (isShowBtn) {
            mBtnTxt.setVisibility(VISIBLE);
            mBtnTxt.setText(btnMsg + "");
        } else {
            mBtnTxt.setVisibility(GONE);
        }

        if (isShowShadow) {
            mShadowView.setVisibility(VISIBLE);
        } else {
            mShadowView.setVisibility(GONE);
        }
    }

    /**
     * Requires the view's context to be an Activity, which it finishes; the back arrow calls this.
     */
    public void back() {
        ((Activity) getContext()).finish();
    }

    /**
     * Gives callers the button view to attach their own click handling; it stays hidden unless the
     * show-button attribute was true.
     */
    public TextView getBtn() {
        return mBtnTxt;
    }
}
