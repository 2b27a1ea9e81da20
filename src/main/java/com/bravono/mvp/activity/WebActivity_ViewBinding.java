/*
 * Connects WebActivity's fields and close-button click to views found under a root view, and
 * undoes this in unbind(). The binder keeps the target and the close button so that it can clear
 * both later.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;
import com.bravono.widget.MyWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View closeButtonView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes Butter Knife's Utils throw rather than leave the field null.
        view = Utils.findRequiredView(source, R.id.web_toolbar_close_btn, "field 'mCloseBtn' and method 'onCloseClicked'");
        target.mCloseBtn = Utils.castView(view, R.id.web_toolbar_close_btn, "field 'mCloseBtn'", ImageButton.class);
        view = closeButtonView = view;
        // The debouncing listener drops clicks that arrive too soon after an earlier one before it
        // calls onCloseClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked();
            }
        });

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseBtn = null;
        target.mWebView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
