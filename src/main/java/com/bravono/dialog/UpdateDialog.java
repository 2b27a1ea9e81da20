/*
 * Shows an app-update prompt whose title, body and cancel button are set through setters before
 * the dialog is built; init then copies them into the bound views. setForce turns on forced mode,
 * which hides the cancel button, blocks cancelling by back or outside tap, and consumes the back
 * key. The OK button closes the dialog and then notifies the registered OnUpdateListener.
 */
package com.bravono.dialog;

import android.content.DialogInterface;
import android.support.v4.app.BaseDialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravono.R;

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_update_title)
    TextView mTitleText;
    @BindView(R.id.dialog_update_content)
    TextView mContentText;
    @BindView(R.id.dialog_update_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.dialog_update_ok_btn)
    Button mOkBtn;

    private CharSequence mTitle;
    private CharSequence mContent;
    /**
     * Defaults to non-forced, so the cancel button shows and the dialog can be dismissed unless
     * setForce(true) is called.
     */
    private boolean isForce = false;

    private OnUpdateListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void init() {
        //强制更新,不显示取消按钮
        if (isForce) {
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
        }
        // A null or empty title or content hides its TextView instead of showing a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleText.setVisibility(View.GONE);
        } else {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(mTitle);
        }
        if (TextUtils.isEmpty(mContent)) {
            mContentText.setVisibility(View.GONE);
        } else {
            mContentText.setVisibility(View.VISIBLE);
            mContentText.setText(mContent);
        }

        //强制更新
        if (isForce) {
            // Returning true for KEYCODE_BACK consumes that key, so in forced mode back cannot
            // close the dialog; other keys return false and pass through.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    /**
     * 设置强制更新
     *
     * @param isForce 是否强制更新
     */
    public void setForce(boolean isForce) {
        // Besides recording the flag for init, this makes the dialog non-cancelable and not
        // closable by outside taps when forced, and re-enables both when not.
        this.isForce = isForce;
        setCancelable(!this.isForce);
        setCanceledOnTouchOutside(!this.isForce);
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setContent(CharSequence content) {
        this.mContent = content;
    }

    public void setOnUpdateDialogListener(OnUpdateListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.dialog_update_cancel_btn)
    void onCancelClick() {
        cancel();
    }

    @OnClick(R.id.dialog_update_ok_btn)
    void onOkClick() {
        // The dialog is cancelled before onConfirm runs; with no listener set, OK only closes it.
        cancel();
        if (mListener != null) mListener.onConfirm();
    }

    public interface OnUpdateListener {
        void onConfirm();

    }
}
