package com.common;

import android.support.annotation.DrawableRes;

public interface LoadingView {

    void showLoading();

    void showNoWifi();

    void showEmpty();
    /**
     * In these overloads resId must be a drawable resource id, as the annotation states. Lint
     * flags other ints.
     */
    void showEmpty(String title, String subtitle);
    void showEmpty(String title,@DrawableRes int resId);
    void showEmpty(String title);
    void showEmpty(String title, String subtitle, @DrawableRes int resId);

    void showError();

    void showError(String title);

    void showContent();

    void showLoadingDialog();

    void showLoadingDialog(CharSequence message);

    /**
     * This is the variant that must not be cancellable, unlike showLoadingDialog().
     */
    void showLoadingDialogNoCancel();

    void cancelLoadingDialog();

    void finish();

}
