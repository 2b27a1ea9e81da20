/*
 * Template for every screen: onCreate sets up a transparent status bar and puts the shared page
 * layout on the window. It inflates the subclass content and the optional toolbar into that layout
 * and lays StateViews over the content. It then binds ButterKnife views, registers for EventBus,
 * and hands over to init() and then initExtra(). Subclasses steer this through the overridable
 * hooks. onDestroy undoes the EventBus registration, the loading dialog, the keyboard watcher and
 * the view bindings. A lazily installed layout listener tracks whether the soft keyboard is open.
 */
package com.common.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravono.R;
import com.common.StateViews;
import com.common.listener.SoftInputOpenListener;
import com.common.manager.GlideImageLoader;
import com.common.util.KeyboardUtils;
import com.common.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: builds the page (toolbar from getToolBarLayoutId(), content from getLayoutId(),
 * state views over the content), binds ButterKnife, registers EventBus subscribers and calls
 * init(). The status bar is transparent and the toolbar is padded below it. The back key and the
 * toolbar back button go to onCustomBackPressed().
 */
public abstract class BaseActivity extends AppCompatActivity implements StateViews.Page {
    protected final String TAG = getClass().getSimpleName();
    protected AppCompatActivity self;

    /**
     * Null when hasToolbar() is false; setBarTitle and getToolBarHeight both check for that case.
     */
    private View mToolbarContainer;
    private StateViews mStateViews;
    private Unbinder mUnbinder;
    private SoftInputOpenListener mSoftInputListener;
    /**
     * Last keyboard state seen by the layout listener; it stays false until watchSoftInput has run
     * once.
     */
    private boolean mSoftInputOpen;
    /**
     * Installed at most once and removed in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mSoftInputWatcher;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Called after init(); subclasses add setup shared by a group of screens.
     */
    protected void initExtra() {
    }

    protected boolean hasToolbar() {
        return true;
    }

    @LayoutRes
    protected int getToolBarLayoutId() {
        return R.layout.common_toolbar;
    }

    protected boolean showToolbarShadow() {
        return true;
    }

    /**
     * Dark status bar icons, for light pages (from Android 6.0).
     */
    protected boolean hasStateBarDarkMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so init() can already use it.
        self = this;
        // Runs before setContentView; from API 21 the layout extends under the transparent status
        // bar, which is why the toolbar container is padded further down.
        initStatusBar();
        setContentView(R.layout.common_page);
        ViewGroup content = (ViewGroup) findViewById(R.id.common_content_container);
        // The subclass content goes into the shared container first, so the StateViews layer,
        // added next, sits above it.
        getLayoutInflater().inflate(getLayoutId(), content, true);
        mStateViews = new StateViews(content, this);
        if (hasToolbar()) {
            ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.common_toolbar_container);
            getLayoutInflater().inflate(getToolBarLayoutId(), toolbarContainer, true);
            toolbarContainer.setVisibility(View.VISIBLE);
            // Without this padding the toolbar would be drawn under the status bar, because the
            // layout runs full screen from API 21.
            StatusBarUtils.applyStatusBarPadding(toolbarContainer);
            findViewById(R.id.common_toolbar_shadow).setVisibility(showToolbarShadow() ? View.VISIBLE : View.GONE);
            // A custom toolbar layout may leave out the back button, in which case no handler is
            // set.
            View back = toolbarContainer.findViewById(R.id.common_toolbar_back);
            if (back != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCustomBackPressed();
                    }
                });
            }
            mToolbarContainer = toolbarContainer;
        }
        // Binding after both the content and the toolbar are inflated lets bound fields refer to
        // views from either layout.
        mUnbinder = ButterKnife.bind(this);
        registerEventBus(this);
        // init() runs only after views are bound and subscribers are registered, so it may rely on
        // both; initExtra() always follows it.
        init(savedInstanceState);
        initExtra();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Example: on API 23 with dark mode on the flags are LAYOUT_FULLSCREEN, LAYOUT_STABLE
            // and LIGHT_STATUS_BAR; on API 21 or 22 the light flag is left out.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (hasStateBarDarkMode() && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Registers the object with EventBus when it has @Subscribe methods.
     */
    private static void registerEventBus(Object subscriber) {
        // Checking first keeps a second call from registering the same object twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // No @Subscribe method in the class: nothing to register.
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps the dialog window from outliving the activity; the call does
        // nothing if the dialog was never shown.
        mStateViews.cancelLoadingDialog();
        // Present only after isSoftInputOpen or setOnSoftInputOpenListener has been called.
        if (mSoftInputWatcher != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mSoftInputWatcher);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so onBackPressed is reached only through
        // onCustomBackPressed; overriding that method changes the behaviour of both the back key
        // and the toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCustomBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back key and toolbar back button; by default a normal back press.
     */
    public void onCustomBackPressed() {
        onBackPressed();
    }

    public void setBarTitle(String title) {
        if (mToolbarContainer != null) {
            TextView titleView = (TextView) mToolbarContainer.findViewById(R.id.common_toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    /**
     * Height of the toolbar area (status bar padding included), 0 without a toolbar; measured if
     * the page is not laid out yet.
     */
    public int getToolBarHeight() {
        if (mToolbarContainer == null) {
            return 0;
        }
        // A height of 0 means no layout pass has happened yet; measuring without limits yields the
        // height of the toolbar layout, status bar padding included.
        if (mToolbarContainer.getHeight() == 0) {
            mToolbarContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return mToolbarContainer.getMeasuredHeight();
        }
        return mToolbarContainer.getHeight();
    }

    /**
     * Frees the image memory cache, for screens that show many large pictures.
     */
    protected void memoryRecycle() {
        GlideImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Whether a touch anywhere closes the soft keyboard (used by subclasses' dispatchTouchEvent).
     */
    protected boolean isOnTouchCloseSoftInput() {
        return false;
    }

    public void hideSoftInput() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * True while the soft keyboard covers part of the window.
     */
    public boolean isSoftInputOpen() {
        // The first call installs the listener and evaluates it once, so the answer is current
        // even before any layout change.
        watchSoftInput();
        return mSoftInputOpen;
    }

    /**
     * The listener hears each open/close change of the soft keyboard; null stops it.
     */
    public void setOnSoftInputOpenListener(SoftInputOpenListener listener) {
        mSoftInputListener = listener;
        watchSoftInput();
    }

    private void watchSoftInput() {
        // Already watching: a newly set listener simply replaces mSoftInputListener and hears the
        // next change.
        if (mSoftInputWatcher != null) {
            return;
        }
        final View decor = getWindow().getDecorView();
        mSoftInputWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = decor.getRootView().getHeight();
                // The keyboard is taken as open when it hides more than a quarter of the window.
                boolean open = height - visible.bottom > height / 4;
                // Example: a window height of 2000 and a visible bottom of 1200 give 800, more
                // than 500, so the keyboard counts as open; a bottom of 1900 gives 100, so closed.
                // The listener hears only changes, not every layout pass.
                if (open != mSoftInputOpen) {
                    mSoftInputOpen = open;
                    if (mSoftInputListener != null) {
                        mSoftInputListener.onSoftInputOpen(open);
                    }
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(mSoftInputWatcher);
        // One immediate evaluation sets mSoftInputOpen right away, and if the keyboard is already
        // open, a listener set beforehand hears true at once.
        mSoftInputWatcher.onGlobalLayout();
    }

    @Override
    public StateViews getStateViews() {
        return mStateViews;
    }
}
