/*
 * Binds DynamicDetailActivity to its layout. The constructor finds each required view under the
 * source root, casts it to the field's type and assigns it to the activity. It also attaches
 * debounced click listeners that call backClick, sendClick, favoriteClick, commentClick,
 * smileClick and preSend. Five of the clicked views also fill fields, while the pre-reply layout
 * is looked up only for its click. unbind nulls every field and detaches every listener, and it
 * works only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;
import com.bravono.widget.CommentView;
import com.bravono.widget.DynamicDetailTitleView;
import com.bravono.widget.EmptyContentView;
import com.bravono.widget.FavoriteView;
import com.bravono.widget.MoreView;
import com.bravono.widget.StarView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Each of these six fields keeps a clicked view so unbind can detach its listener; all are set
   * once in the constructor.
   */
  private View backClickView;

  private View sendClickView;

  private View favoriteClickView;

  private View commentClickView;

  private View smileClickView;

  private View preSendView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Roots the lookup at the window decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the view tree, so every id below must exist
    // in the inflated layout; the description string names the field or method in that error.
    target.mToolBar = Utils.findRequiredView(source, R.id.dynamic_detail_toolbar_view, "field 'mToolBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_title_view, "field 'mTitleView'", DynamicDetailTitleView.class);
    // One lookup serves both the mBackImg field and the backClick listener; castView checks that
    // the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.dynamic_detail_toolbar_back_view, "field 'mBackImg' and method 'backClick'");
    target.mBackImg = Utils.castView(view, R.id.dynamic_detail_toolbar_back_view, "field 'mBackImg'", ImageView.class);
    backClickView = view;
    // Debounced listeners drop rapid repeat taps; the anonymous class captures target, which is
    // why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_toolbar_more_view, "field 'mMoreView'", MoreView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", ShowView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.dynamic_send_txt, "field 'mSendTxt' and method 'sendClick'");
    target.mSendTxt = Utils.castView(view, R.id.dynamic_send_txt, "field 'mSendTxt'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    // mReplyCommentLayout and mPreLayout are kept as plain Views, with no cast.
    target.mReplyCommentLayout = Utils.findRequiredView(source, R.id.reply_comment_layout, "field 'mReplyCommentLayout'");
    target.mPreLayout = Utils.findRequiredView(source, R.id.bottom_pre_reply_comment_layout, "field 'mPreLayout'");
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", StarView.class);
    // Same pattern as the back button: the favorite view is both the FavoriteView field and the
    // favoriteClick trigger.
    view = Utils.findRequiredView(source, R.id.favorite_view, "field 'mFavoriteView' and method 'favoriteClick'");
    target.mFavoriteView = Utils.castView(view, R.id.favorite_view, "field 'mFavoriteView'", FavoriteView.class);
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'mCommentView' and method 'commentClick'");
    target.mCommentView = Utils.castView(view, R.id.comment_view, "field 'mCommentView'", CommentView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_detail_emoji_img, "field 'mEmojiImg' and method 'smileClick'");
    target.mEmojiImg = Utils.castView(view, R.id.dynamic_detail_emoji_img, "field 'mEmojiImg'", ImageView.class);
    smileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smileClick();
      }
    });
    target.mEmojiView = Utils.findRequiredView(source, R.id.dynamic_detail_emoji_view, "field 'mEmojiView'");
    target.mEmptyContentView = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_empty_content_view, "field 'mEmptyContentView'", EmptyContentView.class);
    target.mContentLayout = Utils.findRequiredView(source, R.id.dynamic_detail_content_layout, "field 'mContentLayout'");
    // pre_reply_comment_layout is a different id from bottom_pre_reply_comment_layout bound to
    // mPreLayout; it has no field, so preSendView is its only reference.
    view = Utils.findRequiredView(source, R.id.pre_reply_comment_layout, "method 'preSend'");
    preSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, while the local copy is still used to null the
    // fields below.
    this.target = null;

    // Nulling the view fields means the activity no longer holds any bound views after unbind.
    target.mToolBar = null;
    target.mTitleView = null;
    target.mBackImg = null;
    target.mMoreView = null;
    target.mShowView = null;
    target.mContentEdit = null;
    target.mSendTxt = null;
    target.mReplyCommentLayout = null;
    target.mPreLayout = null;
    target.mStarView = null;
    target.mFavoriteView = null;
    target.mCommentView = null;
    target.mEmojiImg = null;
    target.mEmojiView = null;
    target.mEmptyContentView = null;
    target.mContentLayout = null;

    // Detaching each listener removes the view's reference to the activity; the six pairs can run
    // in any order.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    smileClickView.setOnClickListener(null);
    smileClickView = null;
    preSendView.setOnClickListener(null);
    preSendView = null;
  }
}
