/*
 * Abstract base for tag views that stores a direction and an edit flag on top of BaseLayout.
 * Subclasses read both in their own setDirection overrides.
 */
package com.selsalor.views;

import android.content.Context;
import android.util.AttributeSet;

import com.common.widget.BaseLayout;
import com.selsalor.TagDirection;

public abstract class TagLayoutView extends BaseLayout implements TagItemView {

    public TagLayoutView(Context context) {
        this(context, null);
    }

    public TagLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This flag is read only when setDirection runs, so setEditEnable must come first for a change
     * to affect the clear icons.
     */
    protected boolean editEnable = false;
    private TagDirection direction;

    @Override
    public void setDirection(TagDirection direction) {
        this.direction = direction;
    }

    @Override
    public TagDirection getDirection() {
        return direction;
    }

    public void setEditEnable(boolean enable) {
        this.editEnable = enable;
    }
}
