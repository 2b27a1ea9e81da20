/*
 * Builds every page from a shared frame with the subclass's content inside. The setup runs in a
 * fixed order: bind views, register on EventBus, call init, then maybe onLazyLoad. onDestroyView
 * undoes these steps and clears the lazy flags, so a rebuilt view binds, registers and lazy-loads
 * again. A toolbar click handler turns two clicks within 500 ms into onToolbarDoubleClick.
 */
package com.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.R;
import com.common.StateViews;
import com.common.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: builds its view (optional toolbar from getToolBarLayoutId(), content from
 * getLayoutId(), state views over the content), binds ButterKnife, registers EventBus subscribers
 * while the view exists and calls init(). onLazyLoad() runs once, the first time the view exists
 * and the fragment is visible to the user (for pager pages, when the page is selected).
 */
public abstract class BaseFragment extends Fragment implements StateViews.Page {
    /**
     * The longest gap, in ms, between two toolbar clicks that still counts as a double click.
     */
    private static final long DOUBLE_CLICK_TIME = 500;

    protected final String TAG = getClass().getSimpleName();
    /**
     * The host activity, set in onAttach; null before the first attach.
     */
    protected FragmentActivity self;

    private View mRootView;
    private StateViews mStateViews;
    private Unbinder mUnbinder;
    /**
     * True from the end of onViewCreated until onDestroyView, which keeps onLazyLoad from running
     * before init.
     */
    private boolean mViewCreated;
    private boolean mLazyLoaded;
    /**
     * Uptime of the first click of a pending pair; 0 when no click is pending.
     */
    private long mLastToolbarClickTime;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected boolean hasToolBar() {
        return false;
    }

    @LayoutRes
    protected int getToolBarLayoutId() {
        return 0;
    }

    /**
     * Drawable shown as a shadow above the content (under the toolbar, if any); 0 for none.
     */
    @DrawableRes
    protected int getToolbarShadowResId() {
        return 0;
    }

    /**
     * Called once, when the fragment is first shown to the user.
     */
    protected void onLazyLoad() {
    }

    /**
     * Called when the toolbar is clicked twice in a row.
     */
    protected void onToolbarDoubleClick() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        self = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.common_page, container, false);
        ViewGroup content = (ViewGroup) mRootView.findViewById(R.id.common_content_container);
        inflater.inflate(getLayoutId(), content, true);
        mStateViews = new StateViews(content, this);
        // The shadow is shown whenever a drawable is given, with or without a toolbar.
        if (getToolbarShadowResId() != 0) {
            View shadow = mRootView.findViewById(R.id.common_toolbar_shadow);
            shadow.setBackgroundResource(getToolbarShadowResId());
            shadow.setVisibility(View.VISIBLE);
        }
        // This needs both hasToolBar() and a non-zero layout; either one alone leaves the toolbar
        // container as the page layout has it.
        if (hasToolBar() && getToolBarLayoutId() != 0) {
            ViewGroup toolbarContainer = (ViewGroup) mRootView.findViewById(R.id.common_toolbar_container);
            inflater.inflate(getToolBarLayoutId(), toolbarContainer, true);
            toolbarContainer.setVisibility(View.VISIBLE);
            StatusBarUtils.applyStatusBarPadding(toolbarContainer);
            toolbarContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = SystemClock.uptimeMillis();
                    // Example: clicks at 1000 and 1300 ms fire the double click and reset the
                    // time, so a third click at 1600 starts a new pair instead of firing again.
                    if (mLastToolbarClickTime != 0 && now - mLastToolbarClickTime < DOUBLE_CLICK_TIME) {
                        mLastToolbarClickTime = 0;
                        onToolbarDoubleClick();
                    } else {
                        mLastToolbarClickTime = now;
                    }
                }
            });
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a second register call from throwing while the fragment is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // No @Subscribe method in the class: nothing to register.
            }
        }
        init(savedInstanceState);
        // Set after init, so onLazyLoad never runs before the subclass has set up its views.
        mViewCreated = true;
        lazyLoadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers may set the hint before or after the view exists, and lazyLoadIfVisible handles
        // both orders.
        lazyLoadIfVisible();
    }

    private void lazyLoadIfVisible() {
        // The hint stays true unless something sets it false, so a fragment outside a pager
        // lazy-loads right after init.
        if (mViewCreated && !mLazyLoaded && getUserVisibleHint()) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Whether onLazyLoad() has run.
     */
    public boolean isLazyLoaded() {
        return mLazyLoaded;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no event can reach views that are being released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mStateViews.cancelLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mViewCreated = false;
        // Cleared so that a rebuilt view, such as a pager page whose view was destroyed, loads
        // again.
        mLazyLoaded = false;
        super.onDestroyView();
    }

    protected View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void finish() {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public StateViews getStateViews() {
        return mStateViews;
    }
}
