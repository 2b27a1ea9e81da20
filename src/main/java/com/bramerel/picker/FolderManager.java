/*
 * Turns a title view into a toggle: a click closes the popup if it is showing, and otherwise
 * builds a new dropdown listing PhotoHelper's folders under the title. The popup is rebuilt on
 * every open, so it shows the folder list as it is at that moment. Every close goes through the
 * popup's dismiss listener, whether it comes from a title click, a touch outside or a folder
 * choice. So the listener hears true once for each open and false once for each close.
 */
package com.bramerel.picker;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bramerel.picker.adapter.FolderAdapter;

/**
 * Folder switcher: a click on the title view drops down the list of loaded folders, and a second
 * click or a folder choice closes it.
 */
public class FolderManager {

    private OnFolderListener mListener;
    private PopupWindow mPopupWindow;

    public void setOnFolderListener(OnFolderListener listener) {
        mListener = listener;
    }

    /**
     * Makes titleView open and close the folder list below it.
     */
    public void init(final View titleView) {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow is null before the first open and keeps the last popup afterwards,
                // so isShowing decides the toggle.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    show(titleView);
                }
            }
        });
    }

    private void show(View anchor) {
        RecyclerView list = new RecyclerView(anchor.getContext());
        list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        // The folder list is read from PhotoHelper at each open, not once in init.
        FolderAdapter adapter = new FolderAdapter(PhotoHelper.getInstance().getAllFolder());
        adapter.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a folder closes the popup through this callback, and the dismiss
                // listener below then reports false.
                mPopupWindow.dismiss();
            }
        });
        list.setAdapter(adapter);

        // The final true makes the popup focusable, so it takes the touches and key events while
        // it is shown.
        mPopupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set together with setOutsideTouchable so that a touch outside the list
        // closes the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.showOrDismiss(false);
                }
            }
        });
        mPopupWindow.showAsDropDown(anchor);
        // Reported after showAsDropDown, so true only ever follows an actual open.
        if (mListener != null) {
            mListener.showOrDismiss(true);
        }
    }

    public interface OnFolderListener {
        /**
         * True when the folder list opens, false when it closes.
         */
        void showOrDismiss(boolean isShow);
    }
}
