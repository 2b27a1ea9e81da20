/*
 * Assigns CommentView's three bound fields by looking up their ids in a source view, and nulls
 * them on unbind. The layout CommentView inflates, custom or default, must contain all three ids.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view found has the wrong
    // type.
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.comment_count_txt, "field 'mCountTxt'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.comment_count_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mCommentLayout = null;
    target.mCountTxt = null;
    target.mImg = null;
  }
}
