/*
 * Connects MyInfoActivity to its layout. It looks up the avatar image and four menu rows, stores
 * them in the activity's fields, and attaches debounced click listeners that call niceNameClicked,
 * birthdayClicked, sexClicked, addressClicked and avatarClicked. The avatar click target is a
 * separate id from the avatar image and gets no field. Each clickable view is kept here so unbind
 * can remove its listener after nulling the activity's fields. unbind throws if it is run twice.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.MenuView;
import com.common.widget.SquaredRoundedImageView;
import com.bravono.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * These are the five clickable views. avatarView has no activity field, so this is its only
     * handle.
     */
    private View niceNameView;
    private View birthdayView;
    private View sexView;
    private View addressView;
    private View avatarView;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // The default search root is the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong type throws with the field or method
        // named in the description string.
        target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.my_info_avatar_img, "field 'mAvatarImg'", SquaredRoundedImageView.class);
        // Each menu row is both a field and a click target, so one lookup feeds castView and
        // setOnClickListener.
        view = Utils.findRequiredView(source, R.id.my_info_nice_name_view, "field 'mNiceNameView' and method 'niceNameClicked'");
        target.mNiceNameView = Utils.castView(view, R.id.my_info_nice_name_view, "field 'mNiceNameView'", MenuView.class);
        niceNameView = view;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still
        // pending, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.niceNameClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_info_birthday_view, "field 'mBirthdayView' and method 'birthdayClicked'");
        target.mBirthdayView = Utils.castView(view, R.id.my_info_birthday_view, "field 'mBirthdayView'", MenuView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.birthdayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_info_sex_view, "field 'mSexView' and method 'sexClicked'");
        target.mSexView = Utils.castView(view, R.id.my_info_sex_view, "field 'mSexView'", MenuView.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.sexClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_info_address_view, "field 'mAddressView' and method 'addressClicked'");
        target.mAddressView = Utils.castView(view, R.id.my_info_address_view, "field 'mAddressView'", MenuView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.addressClicked();
            }
        });
        // The avatar container is bound only for its click.
        view = Utils.findRequiredView(source, R.id.my_info_avatar_view, "method 'avatarClicked'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.avatarClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before anything else so that a repeat call reaches the exception.
        MyInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAvatarImg = null;
        target.mNiceNameView = null;
        target.mBirthdayView = null;
        target.mSexView = null;
        target.mAddressView = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        niceNameView.setOnClickListener(null);
        niceNameView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
