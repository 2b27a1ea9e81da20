/*
 * Binds the publish screen's views and click handlers by resource id onto PublishActivity's
 * fields. It looks up each id as a required view and fails when the id is absent, and the
 * description string names the field or method in the error. The four clickable views are kept so
 * that unbind can detach their listeners and clear every bound field.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;
import com.bravono.widget.EmojiClearEditText;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View rightTextView;

  private View emojiMenuView;

  private View relatedWorksView;

  private View emojiFinishView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A single view feeds both the mRightText field and the publishBtnClick handler.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text_view, "field 'mRightText' and method 'publishBtnClick'");
    target.mRightText = Utils.castView(view, R.id.toolbar_right_text_view, "field 'mRightText'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishBtnClick();
      }
    });
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.publish_title_edit_text, "field 'mTitleEdit'", EmojiClearEditText.class);
    target.mTitleCountText = Utils.findRequiredViewAsType(source, R.id.publish_title_count_text, "field 'mTitleCountText'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.publish_content_edit_text, "field 'mContentEdit'", EmojiEditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_pic_recycler_view, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mWorkInfoText = Utils.findRequiredViewAsType(source, R.id.publish_related_works_info_view, "field 'mWorkInfoText'", TextView.class);
    target.mEmojiView = Utils.findRequiredView(source, R.id.publish_emoji_view, "field 'mEmojiView'");
    target.mBottomBar = Utils.findRequiredView(source, R.id.publish_bottom_menu_bar, "field 'mBottomBar'");
    view = Utils.findRequiredView(source, R.id.publish_menu_emoji, "field 'mEmojiImage' and method 'smileClick'");
    target.mEmojiImage = Utils.castView(view, R.id.publish_menu_emoji, "field 'mEmojiImage'", ImageView.class);
    emojiMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.smileClick();
      }
    });
    // Bound only for its click and never assigned to a field. The same is true of the emoji finish
    // view below.
    view = Utils.findRequiredView(source, R.id.publish_related_works_view, "method 'relatedWorksClick'");
    relatedWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relatedWorksClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_emoji_finish_view, "method 'emojiFinishClicked'");
    emojiFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emojiFinishClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightText = null;
    target.mTitleEdit = null;
    target.mTitleCountText = null;
    target.mContentEdit = null;
    target.mPicRecyclerView = null;
    target.mWorkInfoText = null;
    target.mEmojiView = null;
    target.mBottomBar = null;
    target.mEmojiImage = null;

    // Detaching the listeners releases their captured target reference along with the views.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    emojiMenuView.setOnClickListener(null);
    emojiMenuView = null;
    relatedWorksView.setOnClickListener(null);
    relatedWorksView = null;
    emojiFinishView.setOnClickListener(null);
    emojiFinishView = null;
  }
}
