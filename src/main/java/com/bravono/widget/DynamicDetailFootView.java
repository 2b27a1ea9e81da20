/*
 * An empty footer view whose content comes only from the view_dynamic_detail_foot layout, inflated
 * by BaseLayout through getLayoutId.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.common.widget.BaseLayout;
import com.bravono.R;

public class DynamicDetailFootView extends BaseLayout {
    public DynamicDetailFootView(@NonNull Context context) {
        super(context);
    }

    public DynamicDetailFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailFootView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dynamic_detail_foot;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }
}
