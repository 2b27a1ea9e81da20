package com.bravono.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Asks which kind of tag to add: a goods tag (true) or a text tag (false).
 */
public class SelectTagDialog extends DialogFragment {

    public interface OnSelectTagDialogListener {
        void onSelect(boolean selectGoods);
    }

    private OnSelectTagDialogListener listener;

    public void setOnSelectTagDialogListener(OnSelectTagDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"宝贝标签", "文字标签"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelect(which == 0);
                        }
                    }
                })
                .create();
    }
}
