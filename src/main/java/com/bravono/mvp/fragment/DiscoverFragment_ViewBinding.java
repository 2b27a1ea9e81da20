/*
 * Connects a DiscoverFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up the show view, the change-menu button and the message-count view by id and
 * casts each into the fragment's field. It gives the change-menu, message-count and search views
 * debounced click listeners that call onChangeMenuClicked, onMsgClicked and onSearchClicked. Those
 * three views are also kept here, so unbind() can detach their listeners after nulling the
 * fragment's fields.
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

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View changeMenuView;

  private View msgCountView;

  private View searchView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_discover_change_view, "field 'mChangeMenu' and method 'onChangeMenuClicked'");
    target.mChangeMenu = Utils.castView(view, R.id.toolbar_discover_change_view, "field 'mChangeMenu'", ImageButton.class);
    changeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_count_view, "field 'mMsgCountView' and method 'onMsgClicked'");
    target.mMsgCountView = Utils.castView(view, R.id.msg_count_view, "field 'mMsgCountView'", MsgCountView.class);
    msgCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClicked();
      }
    });
    // The search view gets a listener but no fragment field, so this object's reference is the
    // only way unbind() can reach it again.
    view = Utils.findRequiredView(source, R.id.toolbar_discover_search_view, "method 'onSearchClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Clearing target before anything else makes a second unbind() fail with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mChangeMenu = null;
    target.mMsgCountView = null;

    // These retained references are needed because the fragment's own fields were nulled just
    // above.
    changeMenuView.setOnClickListener(null);
    changeMenuView = null;
    msgCountView.setOnClickListener(null);
    msgCountView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
