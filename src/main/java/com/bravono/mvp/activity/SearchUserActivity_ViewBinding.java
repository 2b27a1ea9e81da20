/*
 * Wires SearchUserActivity's views and click handler from a layout root, then tears them down
 * again. The constructor fills the activity's input, result and history fields and routes clicks
 * on the toolbar's right-hand text to searchClick. unbind reverses both steps and may run only
 * once.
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
import com.bravono.widget.SearchHistoryView;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View searchRightView;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_input_edit, "field 'mInputEdit'", EmojiClearEditText.class);
    target.mResultView = Utils.findRequiredView(source, R.id.search_user_content, "field 'mResultView'");
    target.mHistoryView = Utils.findRequiredViewAsType(source, R.id.search_user_history_view, "field 'mHistoryView'", SearchHistoryView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_right_text, "method 'searchClick'");
    // Kept so unbind can detach the listener after the activity's fields are nulled.
    searchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mResultView = null;
    target.mHistoryView = null;

    searchRightView.setOnClickListener(null);
    searchRightView = null;
  }
}
