/*
 * Fills RoundImgLoadingView's image and loading-view fields by id from a source view, and nulls
 * them on unbind. The one-argument constructor uses the target as its own source.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ImgLoadingView;
import com.bravono.R;

public class RoundImgLoadingView_ViewBinding implements Unbinder {
  private RoundImgLoadingView target;

  @UiThread
  public RoundImgLoadingView_ViewBinding(RoundImgLoadingView target) {
    this(target, target);
  }

  @UiThread
  public RoundImgLoadingView_ViewBinding(RoundImgLoadingView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RoundRectImageView, naming the field in the
    // message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.round_rect_img, "field 'mImg'", RoundRectImageView.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.round_img_loading_view, "field 'mLoadingImg'", ImgLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundImgLoadingView target = this.target;
    // target is cleared first, so calling unbind twice throws rather than repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLoadingImg = null;
  }
}
