/*
 * Connects UpdateDialog's four annotated view fields and its two click handlers to views found
 * under a given root view, and undoes all of it in unbind. The constructor looks up each view by
 * id, with Utils failing if a required view is absent or of the wrong type. It keeps the two
 * button views so their listeners can be removed later. unbind may run only once: it clears the
 * target and every reference the constructor set.
 */
package com.bravono.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View cancelView;
    private View okView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_update_title, "field 'mTitleText'", TextView.class);
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.dialog_update_content, "field 'mContentText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dialog_update_cancel_btn, "field 'mCancelBtn' and method 'onCancelClick'");
        target.mCancelBtn = Utils.castView(view, R.id.dialog_update_cancel_btn, "field 'mCancelBtn'", Button.class);
        cancelView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the rest to
        // doClick, which calls the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_update_ok_btn, "field 'mOkBtn' and method 'onOkClick'");
        target.mOkBtn = Utils.castView(view, R.id.dialog_update_ok_btn, "field 'mOkBtn'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mContentText = null;
        target.mCancelBtn = null;
        target.mOkBtn = null;

        // Removing the listeners drops the button views' references to the anonymous classes that
        // hold the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
