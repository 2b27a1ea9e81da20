/*
 * Binds the view with id hot_search_tag_group inside a HotSearchView to its mTagGroup field, and
 * clears that field again on unbind. The one-argument constructor uses the target itself as the
 * search root. unbind may run only once: it nulls target first and throws on a second call.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

import me.gujun.android.taggroup.TagGroup;

public class HotSearchView_ViewBinding implements Unbinder {
  private HotSearchView target;

  @UiThread
  public HotSearchView_ViewBinding(HotSearchView target) {
    this(target, target);
  }

  @UiThread
  public HotSearchView_ViewBinding(HotSearchView target, View source) {
    this.target = target;

    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.hot_search_tag_group, "field 'mTagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagGroup = null;
  }
}
