/*
 * Manages a white, full-size layer that is added as the last child of a page's content container
 * and holds at most one inflated view per state. show() makes exactly one of those views visible,
 * and showContent() hides the whole layer. Views are built lazily from LAYOUTS or replaced through
 * reset(), and they always join the layer hidden. Page is the interface a base activity or
 * fragment implements: its default methods forward every LoadingView call to getStateViews(), so
 * that method must return a built instance before any state is shown.
 */
package com.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.R;

/**
 * The loading, error, empty and no-network views of a base page, shown one at a time in a layer
 * over the page content, plus the page's loading dialog. The state views are inflated on first
 * use; the error and no-network views call the page's onRetry.
 */
public class StateViews {
    /**
     * These constants index both LAYOUTS and mViews, so their values must stay 0 to 3 in the same
     * order as the layouts listed below.
     */
    public static final int LOADING = 0;
    public static final int ERROR = 1;
    public static final int EMPTY = 2;
    public static final int NO_WIFI = 3;

    /**
     * Default layout for each state, by state index; the first show of a state inflates this
     * layout unless reset() has already put a custom view in that slot.
     */
    private static final int[] LAYOUTS = {R.layout.common_state_loading, R.layout.common_state_error,
            R.layout.common_state_empty, R.layout.common_state_no_wifi};

    private final Context mContext;
    private final FrameLayout mLayer;
    private final Page mPage;
    /**
     * One slot per state, null until that state is first shown or reset; every non-null entry is
     * also a child of mLayer.
     */
    private final View[] mViews = new View[LAYOUTS.length];
    private Dialog mLoadingDialog;

    /**
     * Adds the (hidden) state layer on top of the content already in the container.
     */
    public StateViews(ViewGroup contentContainer, Page page) {
        mContext = contentContainer.getContext();
        mPage = page;
        mLayer = new FrameLayout(mContext);
        mLayer.setBackgroundColor(Color.WHITE);
        // Clickable so touches do not reach the content under a state view.
        mLayer.setClickable(true);
        mLayer.setVisibility(View.GONE);
        // It is added after the existing children, so the layer is drawn above the content and,
        // because it fills the container, covers all of it while visible.
        contentContainer.addView(mLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the view of one state (LOADING, ERROR, EMPTY or NO_WIFI) with the given layout and
     * returns the new view. A custom view keeps its own texts unless it has the common_state_* ids.
     */
    public View reset(@LayoutRes int layoutId, int state) {
        // The old view must leave the layer, or it would stay there as a hidden child that show()
        // can no longer reach through mViews.
        if (mViews[state] != null) {
            mLayer.removeView(mViews[state]);
        }
        // The new view starts hidden, so if this state is on screen the layer shows blank until
        // that state's show method runs again; ERROR and NO_WIFI views also get their retry click
        // here.
        mViews[state] = inflate(layoutId, state);
        return mViews[state];
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showContent() {
        mLayer.setVisibility(View.GONE);
    }

    public void showNoWifi() {
        show(NO_WIFI);
    }

    /**
     * An empty title keeps the error view's default text.
     */
    public void showError(String title) {
        // The title is set on every call, so a custom title from an earlier call is replaced by
        // the default when the next call passes none.
        View view = show(ERROR);
        setText(view, R.id.common_state_title,
                TextUtils.isEmpty(title) ? mContext.getString(R.string.common_state_error) : title);
    }

    /**
     * Null texts and a zero image fall back to the defaults: default title, no subtitle, no image.
     */
    public void showEmpty(String title, String subtitle, int resId) {
        // Only a null title falls back to the default text; an empty string leaves the title
        // blank, whereas showError treats empty and null alike.
        View view = show(EMPTY);
        setText(view, R.id.common_state_title,
                title == null ? mContext.getString(R.string.common_state_empty) : title);
        TextView subtitleView = (TextView) view.findViewById(R.id.common_state_subtitle);
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            // A null or empty subtitle hides the row, so a subtitle from a previous call never
            // lingers.
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.common_state_image);
        if (imageView != null) {
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
            // A zero id only hides the view and does not clear the earlier image; the next nonzero
            // id replaces that image before the view shows again.
            imageView.setVisibility(resId != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the loading dialog with the given text (null for the default one); a second call only
     * updates the text.
     */
    public void showLoadingDialog(CharSequence message, boolean cancelable) {
        // The dialog is built only once; later calls reuse it and change only its text and its
        // cancel rule.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mContext);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.common_loading_dialog);
        }
        TextView textView = (TextView) mLoadingDialog.findViewById(R.id.common_loading_text);
        // A null or empty message shows the default loading text, so a second call without a
        // message overwrites a custom text set earlier.
        textView.setText(TextUtils.isEmpty(message) ? mContext.getString(R.string.common_loading) : message);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never dismiss the dialog, even when it is cancelable; a cancelable
        // dialog closes only through the back key or cancelLoadingDialog().
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, so it can be called
        // unconditionally, for example from onDestroy.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private View show(int state) {
        if (mViews[state] == null) {
            mViews[state] = inflate(LAYOUTS[state], state);
        }
        // Only the chosen view ends up visible and every other inflated view is set to GONE, so
        // switching states never stacks views.
        for (View view : mViews) {
            if (view != null) {
                view.setVisibility(view == mViews[state] ? View.VISIBLE : View.GONE);
            }
        }
        mLayer.setVisibility(View.VISIBLE);
        return mViews[state];
    }

    private View inflate(int layoutId, int state) {
        // The view is inflated with the layer as its parent so it gets FrameLayout layout params,
        // but it is not attached yet; addView attaches it below, after it has been hidden and
        // wired.
        View view = LayoutInflater.from(mContext).inflate(layoutId, mLayer, false);
        view.setVisibility(View.GONE);
        if (state == ERROR || state == NO_WIFI) {
            // Only ERROR and NO_WIFI get a click handler, placed on the common_state_retry view
            // when the layout has one and otherwise on the whole state view, so a tap anywhere on
            // it calls onRetry.
            View retry = view.findViewById(R.id.common_state_retry);
            (retry != null ? retry : view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPage.onRetry();
                }
            });
        }
        mLayer.addView(view);
        return view;
    }

    /**
     * A missing id is skipped, which lets a custom layout from reset() leave out the title view
     * without failing.
     */
    private static void setText(View parent, int id, CharSequence text) {
        TextView textView = (TextView) parent.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * A base page (activity or fragment) whose LoadingView states are shown by its StateViews.
     */
    public interface Page extends LoadingView {
        /**
         * Must return the instance built for this page, because every default method below uses
         * it.
         */
        StateViews getStateViews();

        /**
         * Called by the retry button of the error and no-network views.
         */
        default void onRetry() {
        }

        /**
         * Replaces the view of a state (LOADING, ERROR, EMPTY, NO_WIFI) with a layout of this page
         * and returns it.
         */
        default View resetStateView(@LayoutRes int layoutId, int state) {
            return getStateViews().reset(layoutId, state);
        }

        @Override
        default void showLoading() {
            getStateViews().showLoading();
        }

        @Override
        default void showNoWifi() {
            getStateViews().showNoWifi();
        }

        @Override
        default void showEmpty() {
            // Null texts and a zero id select the defaults in StateViews.showEmpty: the default
            // title, no subtitle and no image.
            getStateViews().showEmpty(null, null, 0);
        }

        @Override
        default void showEmpty(String title, String subtitle) {
            getStateViews().showEmpty(title, subtitle, 0);
        }

        @Override
        default void showEmpty(String title, int resId) {
            getStateViews().showEmpty(title, null, resId);
        }

        @Override
        default void showEmpty(String title) {
            getStateViews().showEmpty(title, null, 0);
        }

        @Override
        default void showEmpty(String title, String subtitle, int resId) {
            getStateViews().showEmpty(title, subtitle, resId);
        }

        @Override
        default void showError() {
            getStateViews().showError(null);
        }

        @Override
        default void showError(String title) {
            getStateViews().showError(title);
        }

        @Override
        default void showContent() {
            getStateViews().showContent();
        }

        @Override
        default void showLoadingDialog() {
            // This variant and the message variant leave the dialog cancelable with the back key;
            // showLoadingDialogNoCancel passes false, so the back key does not close it.
            getStateViews().showLoadingDialog(null, true);
        }

        @Override
        default void showLoadingDialog(CharSequence message) {
            getStateViews().showLoadingDialog(message, true);
        }

        @Override
        default void showLoadingDialogNoCancel() {
            getStateViews().showLoadingDialog(null, false);
        }

        @Override
        default void cancelLoadingDialog() {
            getStateViews().cancelLoadingDialog();
        }
    }
}
