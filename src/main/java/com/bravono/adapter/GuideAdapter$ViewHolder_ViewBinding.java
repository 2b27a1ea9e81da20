/*
 * Finds the guide page's image and start button in an inflated view and stores them in a
 * GuideAdapter.ViewHolder, then clears those fields again on unbind.
 */
package com.bravono.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class GuideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GuideAdapter.ViewHolder target;

    @UiThread
    public GuideAdapter$ViewHolder_ViewBinding(GuideAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // The findRequired lookups throw when the id is absent from source, and the field
        // description goes into the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.guide_imageView, "field 'imageView'", ImageView.class);
        target.startBtn = Utils.findRequiredView(source, R.id.guide_start_btn, "field 'startBtn'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GuideAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the target reference is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.startBtn = null;
    }
}
