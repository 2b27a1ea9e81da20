/*
 * Binds MyBuyActivity's list view and toolbar back button from the layout and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. Both ids are required,
 * so a missing one throws at bind time. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;

public class MyBuyActivity_ViewBinding implements Unbinder {
    private MyBuyActivity target;

    @UiThread
    public MyBuyActivity_ViewBinding(MyBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBuyActivity_ViewBinding(MyBuyActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.my_buy_show_view, "field 'mShowView'", ShowView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'mBackBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBuyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent for the check above.
        this.target = null;

        target.mShowView = null;
        target.mBackBtn = null;
    }
}
