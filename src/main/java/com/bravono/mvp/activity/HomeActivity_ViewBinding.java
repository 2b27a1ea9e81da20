/*
 * Connects HomeActivity's layout views to its fields and routes the publish button's clicks to
 * publishAction(). Binding happens once in the constructor, and unbind() later clears the same
 * fields and the click listener, so it may be called only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.widget.AttentionButton;
import com.bravono.widget.MoreView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View publishView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.home_show_view, "field 'mShowView'", ShowView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title_text, "field 'mTitleText'", TextView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_more_view, "field 'mMoreView'", MoreView.class);
    target.mAttentionBtn = Utils.findRequiredViewAsType(source, R.id.home_toolbar_attention_btn, "field 'mAttentionBtn'", AttentionButton.class);
    // The one view used both as a field and as a click target; a missing id fails here rather than
    // later.
    View view = Utils.findRequiredView(source, R.id.home_toolbar_publish_btn, "field 'mPublishBtn' and method 'publishAction'");
    target.mPublishBtn = view;
    publishView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mTitleText = null;
    target.mMoreView = null;
    target.mAttentionBtn = null;
    target.mPublishBtn = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
