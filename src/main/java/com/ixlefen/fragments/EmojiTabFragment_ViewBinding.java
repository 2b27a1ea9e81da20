/*
 * Connects EmojiTabFragment to its inflated layout. The constructor finds the view pager and the
 * indicator by id under the source view and assigns them to the fragment's fields; unbind later
 * sets both fields back to null.
 */
package com.ixlefen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlefen.EmojiResourceIds;
import com.ixlefen.widget.CirclePageIndicator;

public class EmojiTabFragment_ViewBinding implements Unbinder {
  private EmojiTabFragment target;

  @UiThread
  public EmojiTabFragment_ViewBinding(EmojiTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, EmojiResourceIds.id.emojis_tab_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, EmojiResourceIds.id.emojis_tab_indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiTabFragment target = this.target;
    // A binding can be cleared only once: target is nulled before the fields are cleared, so a
    // second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
  }
}
