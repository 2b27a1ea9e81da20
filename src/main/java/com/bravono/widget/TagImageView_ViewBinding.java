/*
 * Binds and releases the three child views of TagImageView. The constructors look the views up by
 * id and assign them to the widget's package-private fields, and unbind sets those fields back to
 * null. A missing or wrongly typed view makes the lookup throw while the binding is being built.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ImgLoadingView;
import com.bravono.R;

public class TagImageView_ViewBinding implements Unbinder {
  private TagImageView target;

  @UiThread
  public TagImageView_ViewBinding(TagImageView target) {
    // Uses the widget itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public TagImageView_ViewBinding(TagImageView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_tag_img, "field 'imageView'", ImageView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.img_tag_container, "field 'mTagContainer'", FrameLayout.class);
    target.mImgLoadingView = Utils.findRequiredViewAsType(source, R.id.img_loading_view, "field 'mImgLoadingView'", ImgLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagImageView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTagContainer = null;
    target.mImgLoadingView = null;
  }
}
