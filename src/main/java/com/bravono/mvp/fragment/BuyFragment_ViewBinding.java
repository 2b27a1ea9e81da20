/*
 * Connects a BuyFragment to its inflated layout: the constructor looks up the show view and two
 * toolbar views by id, stores the show view in the fragment, and routes debounced clicks on the
 * toolbar views to the fragment's search and cart handlers. unbind undoes all of this once, and a
 * second call throws.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class BuyFragment_ViewBinding implements Unbinder
{
  private BuyFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View searchView;

  private View cartView;

  @UiThread
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.buy_show_view, "field 'mShowView'", ShowView.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the member in that
    // error.
    view = Utils.findRequiredView(source, R.id.toolbar_buy_search_view, "method 'searchClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_buy_cart_view, "method 'cartClicked'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.cartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;

    searchView.setOnClickListener(null);
    searchView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
