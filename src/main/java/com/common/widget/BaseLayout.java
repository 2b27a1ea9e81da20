/*
 * Abstract FrameLayout that fills itself from a layout resource; all three constructors end in the
 * same set-up, so subclasses only supply getLayoutId and init.
 */
package com.common.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views: inflates getLayoutId() into itself, binds the ButterKnife
 * fields, then calls init(attrs). init runs inside the constructor, before the subclass's own
 * field initializers.
 */
public abstract class BaseLayout extends FrameLayout {
    protected final String TAG = getClass().getSimpleName();

    public BaseLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so the resource's root, or a merge tag's children, becomes the
        // content; getLayoutId must not depend on subclass fields, which are not yet set.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // Binding must follow the inflate, or the annotated views would not be found yet.
        ButterKnife.bind(this);
        init(attrs);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void init(@Nullable AttributeSet attrs);

    /**
     * Null becomes "", for setText calls.
     */
    protected String strNoNull(String str) {
        return str == null ? "" : str;
    }
}
