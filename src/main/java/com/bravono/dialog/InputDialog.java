/*
 * Options are collected through setters, and each show builds a new EditText and AlertDialog from
 * them. The positive button's listener is set after show because AlertDialog creates its buttons
 * only then. Replacing that listener keeps the button from closing the dialog. The negative button
 * has no listener and closes the dialog as usual.
 */
package com.bravono.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * One-line text entry with a title. "确定" hands the text to the listener and leaves the dialog
 * open; the caller closes it with cancel() once the text was accepted.
 */
public class InputDialog {

    public interface InputListener {
        void onInput(CharSequence inputText);
    }

    private String title;
    private String hint;
    private String name;
    /**
     * The default of 1 gives a single-line entry.
     */
    private int maxLines = 1;
    private InputListener listener;
    private EditText inputEdit;
    private AlertDialog dialog;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /** Text the entry starts with. */
    public void setName(String name) {
        this.name = name;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setOnInputListener(InputListener listener) {
        this.listener = listener;
    }

    /** The entry field; null until show() was called. */
    public EditText getInputEdit() {
        return inputEdit;
    }

    public void show(Context context) {
        inputEdit = new EditText(context);
        inputEdit.setMaxLines(maxLines);
        // With maxLines 3, for example, the field is multi-line and grows to at most three lines.
        inputEdit.setSingleLine(maxLines == 1);
        inputEdit.setHint(hint);
        inputEdit.setText(name);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(inputEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the live Editable, which keeps changing as the user types; call
                    // toString on it to keep a fixed copy.
                    listener.onInput(inputEdit.getText());
                }
            }
        });
    }

    /**
     * Does nothing before the first show.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
