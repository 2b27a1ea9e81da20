package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

/**
 * Binds BottomBar's four icons and four labels as required typed views. Each of the five tab
 * containers gets a debouncing click listener that calls onTabClicked with the tapped container.
 * The containers are kept in fields so unbind can remove their listeners. unbind also nulls the
 * eight view fields and throws IllegalStateException on a second call.
 */
public class BottomBar_ViewBinding implements Unbinder {
  private BottomBar target;

  private View indexView;
  private View attentionView;
  private View sendView;
  private View buyView;
  private View mineView;

  @UiThread
  public BottomBar_ViewBinding(BottomBar target) {
    // Uses the bar's own view tree as the root to search.
    this(target, target);
  }

  @UiThread
  public BottomBar_ViewBinding(final BottomBar target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or has another type,
    // so the layout must hold all eight views.
    target.mIndexImage = Utils.findRequiredViewAsType(source, R.id.main_tab_index_image, "field 'mIndexImage'", ImageView.class);
    target.mIndexText = Utils.findRequiredViewAsType(source, R.id.main_tab_index_text, "field 'mIndexText'", TextView.class);
    target.mAttentionImage = Utils.findRequiredViewAsType(source, R.id.main_tab_attention_image, "field 'mAttentionImage'", ImageView.class);
    target.mAttentionText = Utils.findRequiredViewAsType(source, R.id.main_tab_attention_text, "field 'mAttentionText'", TextView.class);
    target.mBuyImg = Utils.findRequiredViewAsType(source, R.id.main_tab_buy_img, "field 'mBuyImg'", ImageView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.main_tab_buy_text, "field 'mBuyText'", TextView.class);
    target.mMineImage = Utils.findRequiredViewAsType(source, R.id.main_tab_mine_image, "field 'mMineImage'", ImageView.class);
    target.mMineText = Utils.findRequiredViewAsType(source, R.id.main_tab_mine_text, "field 'mMineText'", TextView.class);
    // onTabClicked receives the container view itself and switches on its id.
    view = Utils.findRequiredView(source, R.id.main_tab_index_view, "method 'onTabClicked'");
    indexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_attention_view, "method 'onTabClicked'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked(v);
      }
    });
    // The publish container gets a listener like the others, although the bar has no icon or text
    // field for it.
    view = Utils.findRequiredView(source, R.id.main_tab_send_view, "method 'onTabClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_buy_view, "method 'onTabClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine_view, "method 'onTabClicked'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check.
    this.target = null;

    target.mIndexImage = null;
    target.mIndexText = null;
    target.mAttentionImage = null;
    target.mAttentionText = null;
    target.mBuyImg = null;
    target.mBuyText = null;
    target.mMineImage = null;
    target.mMineText = null;

    // Removing the listeners drops their captured reference to the bar, so the tab views no longer
    // keep it reachable.
    indexView.setOnClickListener(null);
    indexView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
