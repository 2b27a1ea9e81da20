/*
 * Abstract FrameLayout whose single child comes from the subclass; every constructor funnels into
 * the three-argument one, which does all the set-up.
 */
package com.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Like BaseLayout, but the subclass builds its content view itself in onCreateView(attrs), so it
 * can read its attributes and choose the layout first. The view is added, the ButterKnife fields
 * are bound, then initView() runs.
 */
public abstract class Base2Layout extends FrameLayout {
    protected final String TAG = getClass().getSimpleName();

    public Base2Layout(@NonNull Context context) {
        this(context, null);
    }

    public Base2Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * onCreateView and initView run before the subclass's own field initializers and constructor
     * body, so they must not rely on those fields; attrs is null when the view is built from code.
     */
    public Base2Layout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(onCreateView(attrs));
        // Binding follows addView so the views ButterKnife looks up are already children.
        ButterKnife.bind(this);
        initView();
    }

    public abstract View onCreateView(@Nullable AttributeSet attrs);

    public abstract void initView();

    /**
     * Null becomes "", for setText calls.
     */
    protected String strNoNull(String str) {
        return str == null ? "" : str;
    }
}
