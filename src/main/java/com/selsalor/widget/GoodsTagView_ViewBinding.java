/*
 * Binds GoodsTagView's six view fields by resource id and clears them again in unbind. Each lookup
 * goes through ButterKnife's required-view helpers. These throw when an id is missing or, for
 * typed lookups, when the view has another class, and the description string names the field in
 * that error.
 */
package com.selsalor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.TagResources;

public class GoodsTagView_ViewBinding implements Unbinder {

    private GoodsTagView target;

    @UiThread
    public GoodsTagView_ViewBinding(GoodsTagView target) {
        // The target view is also the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public GoodsTagView_ViewBinding(GoodsTagView target, View source) {
        this.target = target;

        // mLeftLayout accepts any View, so only the view's presence is checked.
        target.mLeftLayout = Utils.findRequiredView(source, TagResources.id.tag_left_layout, "field 'mLeftLayout'");
        target.mLeftTxt = Utils.findRequiredViewAsType(source, TagResources.id.tag_text_left, "field 'mLeftTxt'", TextView.class);
        target.mRightLayout = Utils.findRequiredView(source, TagResources.id.tag_right_layout, "field 'mRightLayout'");
        target.mRightTxt = Utils.findRequiredViewAsType(source, TagResources.id.tag_text_right, "field 'mRightTxt'", TextView.class);
        target.mRightClear = Utils.findRequiredViewAsType(source, TagResources.id.tag_clear_left, "field 'mRightClear'", ImageView.class);
        target.mLeftClear = Utils.findRequiredViewAsType(source, TagResources.id.tag_clear_right, "field 'mLeftClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTagView target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftLayout = null;
        target.mLeftTxt = null;
        target.mRightLayout = null;
        target.mRightTxt = null;
        target.mRightClear = null;
        target.mLeftClear = null;
    }
}
