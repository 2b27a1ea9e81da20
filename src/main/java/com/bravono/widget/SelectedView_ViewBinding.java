/*
 * Binds SelectedView's mImageView to the view with id status_img and clears that reference on
 * unbind. A missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class SelectedView_ViewBinding implements Unbinder {
    private SelectedView target;

    @UiThread
    public SelectedView_ViewBinding(SelectedView target) {
        this(target, target);
    }

    @UiThread
    public SelectedView_ViewBinding(SelectedView target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the reference is dropped, since no listeners are attached here.
        target.mImageView = null;
    }
}
