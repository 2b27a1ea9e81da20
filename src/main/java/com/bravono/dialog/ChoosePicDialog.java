/*
 * A bottom sheet offering camera, gallery or cancel. The first two tell the listener which was
 * picked before closing; cancel only closes.
 */
package com.bravono.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.common.dialog.BaseDialog;
import com.bravono.R;

public class ChoosePicDialog extends BaseDialog {

    public interface PicChooseListener {
        void onCameraChosen();

        void onGalleryChosen();
    }

    private PicChooseListener listener;

    public ChoosePicDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_pic;
    }

    @Override
    protected void initView(View view) {
        // Makes the bottom-sheet container transparent (color 0) so only the layout's own
        // background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(0);
    }

    public void setPicChooseListener(PicChooseListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.choose_pic_camera_btn)
    void cameraClick() {
        // Without a listener, the button still closes the dialog.
        if (listener != null) {
            listener.onCameraChosen();
        }
        dismiss();
    }

    @OnClick(R.id.choose_pic_gallery_btn)
    void galleryClick() {
        if (listener != null) {
            listener.onGalleryChosen();
        }
        dismiss();
    }

    @OnClick(R.id.choose_pic_cancel_btn)
    void cancelClick() {
        dismiss();
    }
}
