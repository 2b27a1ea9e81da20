/*
 * Binds TextTagView's six view fields by id through ButterKnife's required-view helpers. These
 * throw when an id is absent or the view is not of the requested class, and the description string
 * names the field in that error. unbind sets all six fields back to null.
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

public class TextTagView_ViewBinding implements Unbinder {

    private TextTagView target;

    @UiThread
    public TextTagView_ViewBinding(TextTagView target) {
        // The view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public TextTagView_ViewBinding(TextTagView target, View source) {
        this.target = target;

        target.mLeftTxt = Utils.findRequiredViewAsType(source, TagResources.id.tag_text_left, "field 'mLeftTxt'", TextView.class);
        target.mLeftImg = Utils.findRequiredViewAsType(source, TagResources.id.tag_angle_img_left, "field 'mLeftImg'", ImageView.class);
        target.mRightTxt = Utils.findRequiredViewAsType(source, TagResources.id.tag_text_right, "field 'mRightTxt'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, TagResources.id.tag_angle_img_right, "field 'mRightImg'", ImageView.class);
        // The ids cross over here: tag_clear_left goes to mRightClear and tag_clear_right to
        // mLeftClear.
        target.mRightClear = Utils.findRequiredViewAsType(source, TagResources.id.tag_clear_left, "field 'mRightClear'", ImageView.class);
        target.mLeftClear = Utils.findRequiredViewAsType(source, TagResources.id.tag_clear_right, "field 'mLeftClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextTagView target = this.target;
        // Clearing target first makes any second unbind throw rather than touch the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftTxt = null;
        target.mLeftImg = null;
        target.mRightTxt = null;
        target.mRightImg = null;
        target.mRightClear = null;
        target.mLeftClear = null;
    }
}
