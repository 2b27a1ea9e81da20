/*
 * Stores the fragment's required GridView into mGridView on construction and clears it in unbind,
 * which may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.ixlefen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.EmojiResourceIds;

public class EmojiGridFragment_ViewBinding implements Unbinder {
  private EmojiGridFragment target;

  @UiThread
  public EmojiGridFragment_ViewBinding(EmojiGridFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, EmojiResourceIds.id.emojicon_grid_gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
