/*
 * Binds SettingsActivity's view fields and click methods to views found under a root, and undoes
 * this in unbind. The constructor looks up each id, casts it where a field needs it, and attaches
 * a DebouncingOnClickListener that calls the matching activity method. Views that carry listeners
 * are kept in the view fields so that unbind can detach them. unbind may run only once, after
 * which the activity's view fields are null.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.MenuView;
import com.bravono.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private SettingsActivity target;

    /**
     * Views holding click listeners, kept only so unbind can clear them; the environment row has
     * no listener, so it is not kept.
     */
    private View viewSecurity;
    private View viewUpdate;
    private View viewClearCache;
    private View viewServerId;
    private View viewIntroduce;
    private View viewAbout;
    private View viewLogout;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and this description string names the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.settings_logout_view, "field 'mLogoutView' and method 'logoutClicked'");
        target.mLogoutView = Utils.castView(view, R.id.settings_logout_view, "field 'mLogoutView'", TextView.class);
        viewLogout = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until its re-enable has been posted to the main thread, so two rows can't fire in the
        // same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.logoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_clear_cache_btn, "field 'mCleanView' and method 'clearCacheClick'");
        target.mCleanView = Utils.castView(view, R.id.settings_clear_cache_btn, "field 'mCleanView'", MenuView.class);
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clearCacheClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_unique_id_view, "field 'mServerIdView' and method 'uploadLogClicked'");
        target.mServerIdView = Utils.castView(view, R.id.settings_unique_id_view, "field 'mServerIdView'", MenuView.class);
        viewServerId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.uploadLogClicked();
            }
        });

        // Field-only binding: there is no click handler, so the view is not stored for unbind.
        target.mEnvironmentView = Utils.findRequiredViewAsType(source, R.id.settings_environment_view, "field 'mEnvironmentView'", MenuView.class);

        view = Utils.findRequiredView(source, R.id.settings_update_view, "field 'mVersionView' and method 'updateClick'");
        target.mVersionView = Utils.castView(view, R.id.settings_update_view, "field 'mVersionView'", MenuView.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.updateClick();
            }
        });

        // The security, introduce and about rows are bound only for clicks; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.settings_security_view, "method 'securityClick'");
        viewSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.securityClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_introduce_view, "method 'introduceClick'");
        viewIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.introduceClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_about_view, "method 'aboutClick'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.aboutClick();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mLogoutView = null;
        target.mCleanView = null;
        target.mServerIdView = null;
        target.mEnvironmentView = null;
        target.mVersionView = null;

        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewServerId.setOnClickListener(null);
        viewServerId = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewSecurity.setOnClickListener(null);
        viewSecurity = null;
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}
