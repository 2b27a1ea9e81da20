/*
 * Connects an AddTagDialog to its inflated layout. The text field is looked up and assigned, and
 * both buttons get click listeners that call the same onViewClicked. unbind undoes this and may
 * run only once.
 */
package com.bravono.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;

public class AddTagDialog_ViewBinding implements Unbinder {
  private AddTagDialog target;

  private View cancelBtn;
  private View okBtn;

  @UiThread
  public AddTagDialog_ViewBinding(AddTagDialog target, View view) {
    this.target = target;

    // Each required lookup throws an error quoting the given description when the id is absent
    // from the layout.
    target.mInputEdit = Utils.findRequiredViewAsType(view, R.id.dialog_add_tag_desc_edit_text, "field 'mInputEdit'", EmojiEditText.class);
    View view1 = Utils.findRequiredView(view, R.id.dialog_add_tag_cancel_btn, "method 'onViewClicked'");
    cancelBtn = view1;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not confirm twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.dialog_add_tag_ok_btn, "method 'onViewClicked'");
    okBtn = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagDialog target = this.target;
    // A second unbind throws. Clearing the target and the listeners lets the dialog and its views
    // be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;

    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    okBtn.setOnClickListener(null);
    okBtn = null;
  }
}
