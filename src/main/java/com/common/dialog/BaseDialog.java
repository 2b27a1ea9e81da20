/*
 * Wraps a BottomSheetDialog whose content, view binding and setup all happen in the constructor.
 * Callers then only show, dismiss or set outside-touch cancelling.
 */
package com.common.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the bottom sheet dialogs: the constructor builds the sheet from getLayoutId(), binds
 * ButterKnife and calls initView(), before the subclass's own field initializers run.
 */
public abstract class BaseDialog {
    protected Context context;
    protected BottomSheetDialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context);
        // With a null root, the layout_ attributes on the layout's own root are not applied.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        // This runs inside the base constructor, so any subclass field with an explicit
        // initializer is reset after initView. State set here belongs in fields without one.
        initView(view);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }
}
