/*
 * Fills TagEditImageView's two view fields by looking up their ids in the view tree, failing if a
 * view is missing or of the wrong type, and clears them on unbind.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class TagEditImageView_ViewBinding implements Unbinder {
    private TagEditImageView target;

    @UiThread
    public TagEditImageView_ViewBinding(TagEditImageView target) {
        // The target view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public TagEditImageView_ViewBinding(TagEditImageView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_tag_img, "field 'imageView'", ImageView.class);
        target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.img_tag_container, "field 'mTagContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagEditImageView target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.mTagContainer = null;
    }
}
