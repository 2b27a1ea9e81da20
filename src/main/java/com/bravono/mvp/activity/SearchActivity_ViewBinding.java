/*
 * Connects SearchActivity's annotated fields and its search-button handler to the layout's views,
 * and undoes this in unbind. The one-argument constructor searches the window's decor view, so the
 * content must be set first. Each required lookup throws if the view is missing or has the wrong
 * type, naming the field or method in the message. unbind nulls the fields and detaches the button
 * listener, and it throws if called a second time.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;
import com.bravono.widget.HotSearchView;
import com.bravono.widget.SearchHistoryView;
import com.bravono.widget.SearchTabView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Search button view, kept only so unbind can remove its click listener.
   */
  private View view2131690155;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHotSearchView = Utils.findRequiredViewAsType(source, R.id.search_hot_search_view, "field 'mHotSearchView'", HotSearchView.class);
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'mHistoryView'", SearchHistoryView.class);
    target.mResultView = Utils.findRequiredView(source, R.id.search_result_view, "field 'mResultView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.search_result_tab_layout, "field 'mTabLayout'", SearchTabView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_input_edit, "field 'mInputEdit'", EmojiClearEditText.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.search_toolbar_shadow, "field 'mShadowView'");
    // The search button has no field; it is looked up only to attach onSearchBtnClick.
    view = Utils.findRequiredView(source, R.id.toolbar_search_right_text, "method 'onSearchBtnClick'");
    view2131690155 = view;
    // Clicks arriving before the debouncing listener re-enables itself are dropped, so one double
    // tap gives one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotSearchView = null;
    target.mHistoryView = null;
    target.mResultView = null;
    target.mTabLayout = null;
    target.mInputEdit = null;
    target.mShadowView = null;

    view2131690155.setOnClickListener(null);
    view2131690155 = null;
  }
}
