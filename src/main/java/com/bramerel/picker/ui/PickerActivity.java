/*
 * Hosts the image picker. It asks for read access to external storage and, once access is granted,
 * places the grid fragment in the container. A denial shows an error toast and closes the screen.
 * Back navigation from the grid's toolbar goes through onCustomBackPressed, which can ask for
 * confirmation before discarding the saved draft. The grid fragment finishes this activity itself,
 * with the chosen images as its result.
 */
package com.bramerel.picker.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.common.activity.BaseActivity;
import com.common.dialog.SimpleDialog;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bramerel.picker.R;
import com.bramerel.picker.utils.PickerManager;

public class PickerActivity extends BaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * passed to super and otherwise ignored.
     */
    private static final int READ_STORAGE_PERMISSION = 0;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        System.gc();
        // The fragment is only added once access is known, so the grid never queries storage
        // without permission.
        requestPermission();
    }

    /**
     * READ_EXTERNAL_STORAGE exists from API 16, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_STORAGE_PERMISSION);
        } else {
            setupFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_STORAGE_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial, so
            // the screen closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupFragment();
            } else {
                ToastUtils.showToast(R.string.permissions_error);
                finish();
            }
        }
    }

    private void setupFragment() {
        String tag = PickerFragment.class.getSimpleName();
        // Reusing a fragment already attached under the same tag, for example after the activity
        // is recreated, avoids stacking a second grid.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = PickerFragment.newInstance();
        }
        // commitAllowingStateLoss lets this run from the permission callback even after state was
        // saved, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCustomBackPressed() {
        // Confirmation is asked only when the config flag is set; otherwise back proceeds at once.
        if (PickerManager.getInstance().getConfig().isShowExitDialog()) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setMessage("确定退出编辑图片动态吗？");
            // The continue button's listener does nothing, so the picker stays open.
            dialog.setRightBtn("继续编辑", new SimpleDialog.BtnListener() {
                @Override
                public void onClick() {

                }
            });
            dialog.setLeftBtn("确定", new SimpleDialog.BtnListener() {
                @Override
                public void onClick() {
                    // Confirming clears the stored draft and the flag, so the onBackPressed below,
                    // and any later back press, skips the dialog.
                    PreferenceUtils.putDefaultString("publish_draft", "");
                    PickerManager.getInstance().getConfig().setShowExitDialog(false);
                    PickerActivity.this.onBackPressed();
                }
            });
            dialog.show(this);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

}
