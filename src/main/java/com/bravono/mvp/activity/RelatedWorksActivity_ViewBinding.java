/*
 * Connects RelatedWorksActivity's annotated fields and its two click handlers to the views in its
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set when it runs. Each lookup throws if a
 * required view is missing or has the wrong type, and the message names the field. The two
 * clickable views are also kept here so that unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;
import com.bravono.widget.SideBar;

public class RelatedWorksActivity_ViewBinding implements Unbinder {
  private RelatedWorksActivity target;

  /**
   * Toolbar right text view, kept only so unbind can remove its click listener.
   */
  private View view2131690153;

  /**
   * Selected-work view, kept only so unbind can remove its click listener.
   */
  private View view2131689797;

  @UiThread
  public RelatedWorksActivity_ViewBinding(RelatedWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedWorksActivity_ViewBinding(final RelatedWorksActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_works_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.related_works_side_bar, "field 'mSideBar'", SideBar.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.related_works_show_text, "field 'mShowText'", TextView.class);
    // This view both fills mRightText and receives the OK handler, so it is looked up once and
    // then cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text_view, "field 'mRightText' and method 'onOkBtnClick'");
    target.mRightText = Utils.castView(view, R.id.toolbar_right_text_view, "field 'mRightText'", TextView.class);
    view2131690153 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onOkBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnClick();
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.related_works_search_edit, "field 'mSearchEdit'", EmojiClearEditText.class);
    target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.related_works_selected_text, "field 'mSelectedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.related_works_selected_view, "field 'mSelectedView' and method 'clearSelectedClick'");
    // Bound as a plain View, so no cast step is needed.
    target.mSelectedView = view;
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSelectedClick();
      }
    });
    target.mSearchEmptyView = Utils.findRequiredView(source, R.id.related_works_search_empty_view, "field 'mSearchEmptyView'");
    target.mSearchResultView = Utils.findRequiredView(source, R.id.related_works_search_result_view, "field 'mSearchResultView'");
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_works_search_recycler_view, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mListContentView = Utils.findRequiredView(source, R.id.related_works_list_view, "field 'mListContentView'");
    target.mResultHintText = Utils.findRequiredViewAsType(source, R.id.related_works_search_empty_hint_text, "field 'mResultHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedWorksActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mShowText = null;
    target.mRightText = null;
    target.mSearchEdit = null;
    target.mSelectedText = null;
    target.mSelectedView = null;
    target.mSearchEmptyView = null;
    target.mSearchResultView = null;
    target.mSearchRecyclerView = null;
    target.mListContentView = null;
    target.mResultHintText = null;

    // The listeners are removed because each one refers to the activity through the captured
    // target.
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
  }
}
