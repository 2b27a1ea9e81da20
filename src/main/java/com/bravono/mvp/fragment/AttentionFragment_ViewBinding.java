/*
 * Connects AttentionFragment's layout to its fields and click handlers. The constructor finds the
 * required views by id, casts them into the fragment's fields, and attaches debouncing click
 * listeners that call onChangeMenuClicked, onMsgMenuClicked and onSearchClicked. Each clicked view
 * is kept so that unbind can detach its listener. unbind may run only once: it nulls the
 * fragment's fields and the listeners so that the fragment and the views no longer reference each
 * other.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.widget.MsgCountView;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View changeMenuView;
  private View msgCountView;
  private View searchView;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    // findRequiredView and castView throw when an id is missing from the layout or has the wrong
    // view type, so layout changes must keep these ids and types.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
    View changeMenu = Utils.findRequiredView(source, R.id.toolbar_attention_change_view, "field 'mChangeMenu' and method 'onChangeMenuClicked'");
    target.mChangeMenu = Utils.castView(changeMenu, R.id.toolbar_attention_change_view, "field 'mChangeMenu'", ImageButton.class);
    changeMenuView = changeMenu;
    changeMenu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMenuClicked();
      }
    });
    View msgCount = Utils.findRequiredView(source, R.id.msg_count_view, "field 'mMsgCountView' and method 'onMsgMenuClicked'");
    target.mMsgCountView = Utils.castView(msgCount, R.id.msg_count_view, "field 'mMsgCountView'", MsgCountView.class);
    msgCountView = msgCount;
    msgCount.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgMenuClicked();
      }
    });
    // The search button has no field in the fragment; it is kept here only so that unbind can
    // remove its listener.
    View search = Utils.findRequiredView(source, R.id.toolbar_attention_search_view, "method 'onSearchClicked'");
    searchView = search;
    search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // Because the first call clears target, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mChangeMenu = null;
    target.mMsgCountView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment as target.
    changeMenuView.setOnClickListener(null);
    changeMenuView = null;
    msgCountView.setOnClickListener(null);
    msgCountView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
