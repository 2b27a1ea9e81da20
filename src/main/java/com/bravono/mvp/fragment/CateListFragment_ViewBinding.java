/*
 * Looks up the fragment's required show view by id and stores it in its field, throwing if the id
 * is missing. unbind clears the field once and throws if it is called again after that.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class CateListFragment_ViewBinding implements Unbinder
{
  private CateListFragment target;

  @UiThread
  public CateListFragment_ViewBinding(CateListFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.cate_list_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}
