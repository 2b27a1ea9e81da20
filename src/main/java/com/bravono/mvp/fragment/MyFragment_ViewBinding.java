/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view by id,
 * fills the seven annotated fields, and attaches DebouncingOnClickListeners that forward clicks to
 * the fragment's handler methods. It keeps its own references to the ten clickable views so unbind
 * can detach their listeners. unbind is meant to run once after construction; a second call throws
 * IllegalStateException because target has already been nulled.
 */
package com.bravono.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.MsgCountView;
import com.bravono.widget.MyHeadView;
import com.bravono.widget.MyTaoBaoView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, which also marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * Each of these ten view fields holds a clicked view only so unbind can remove its listener,
   * including views such as my_info_view that have no field in the fragment.
   */
  private View toolBarView;

  private View settingsImgView;

  private View msgCountView;

  private View myInfoView;

  private View myFavoriteView;

  private View myBuyView;

  private View feedbackView;

  private View helpCenterView;

  private View servicePhoneView;

  private View serviceQqView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method so that error message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.my_toolbar_view, "field 'mToolBar' and method 'toolbarClick'");
    target.mToolBar = view;
    toolBarView = view;
    // The debouncing listener forwards only the first of rapid repeated clicks to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarClick();
      }
    });
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.my_title_txt, "field 'mTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_toolbar_settings_view, "field 'mSettingsImg' and method 'settingsClick'");
    // castView checks the type after the lookup, while the untyped view is kept separately for
    // detaching the listener later.
    target.mSettingsImg = Utils.castView(view, R.id.my_toolbar_settings_view, "field 'mSettingsImg'", ImageView.class);
    settingsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_count_view, "field 'mMsgCountView' and method 'messageClick'");
    target.mMsgCountView = Utils.castView(view, R.id.msg_count_view, "field 'mMsgCountView'", MsgCountView.class);
    msgCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    // Views bound only as fields carry no listener here, so no extra reference is kept for them.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.my_head_view, "field 'mHeadView'", MyHeadView.class);
    target.mMyTaoBaoView = Utils.findRequiredViewAsType(source, R.id.my_taobao_view, "field 'mMyTaoBaoView'", MyTaoBaoView.class);
    // Views with only a click method are looked up and stored here, but never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.my_info_view, "method 'myInfoClick'");
    myInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_favorite_view, "method 'myFavoriteClick'");
    myFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_buy_view, "method 'myBuyClicked'");
    myBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_feedback_view, "method 'feedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_help_center_view, "method 'helpCenterClick'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_phone_view, "method 'servicePhoneClick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servicePhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_qq_view, "method 'serviceQQClick'");
    serviceQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceQQClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitleTxt = null;
    target.mSettingsImg = null;
    target.mMsgCountView = null;
    target.mScrollView = null;
    target.mHeadView = null;
    target.mMyTaoBaoView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target; otherwise the view tree would keep the fragment reachable.
    toolBarView.setOnClickListener(null);
    toolBarView = null;
    settingsImgView.setOnClickListener(null);
    settingsImgView = null;
    msgCountView.setOnClickListener(null);
    msgCountView = null;
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    myFavoriteView.setOnClickListener(null);
    myFavoriteView = null;
    myBuyView.setOnClickListener(null);
    myBuyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    serviceQqView.setOnClickListener(null);
    serviceQqView = null;
  }
}
