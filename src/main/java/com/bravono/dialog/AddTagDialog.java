/*
 * Collects the text for a tag pinned at an x/y position, in a full-width blurred dialog. The
 * caller passes a position through initData for a new tag, or an UploadTagInfo through init to
 * edit one, then sets a listener and shows the dialog; in edit mode onCreateView prefills the
 * field. All whitespace is stripped from the text as it is typed. Confirm closes the dialog and
 * reports the text and position through onAddTag, or through onDeleteTag when an existing tag's
 * text was emptied.
 */
package com.bravono.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.dialog.SimpleDialog;
import com.common.filter.LengthLimitFilter;
import com.common.util.DeviceUtils;
import com.ixlefen.widget.EmojiEditText;
import com.github.lany192.blurdialog.BlurDialogFragment;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.R;

import java.util.regex.Pattern;

public class AddTagDialog extends BlurDialogFragment {

    /**
     * Sets the position for a new tag. mInfo stays null, so a confirm reports through onAddTag.
     */
    public void initData(float x, float y) {
        mX = x;
        mY = y;
    }

    /**
     * Puts the dialog in edit mode and reuses the tag's stored position. onCreateView reads mInfo,
     * so this must run before the view is created for the text to be prefilled.
     */
    public void init(UploadTagInfo tagInfo) {
        mX = tagInfo.getX();
        mY = tagInfo.getY();
        mInfo = tagInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is widened to the screen width on every resume, and its height follows the
        // content.
        Window window = getDialog().getWindow();
        if (null != window) {
            int width = DeviceUtils.getScreenWidth();
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnAddTagListener {
        void onAddTag(String desc, float x, float y);
        void onDeleteTag(UploadTagInfo info);
    }

    private float mX = 0;
    private float mY = 0;
    private OnAddTagListener mListener;
    /**
     * Non-null only in edit mode. It decides whether cancel asks for confirmation and whether
     * confirming an empty field deletes the tag.
     */
    private UploadTagInfo mInfo;

    @BindView(R.id.dialog_add_tag_desc_edit_text)
    EmojiEditText mInputEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background and no title leave only the layout's own drawing, and the
            // keyboard is requested as soon as the dialog shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
        // Back presses and outside touches are ignored, so the two buttons are the only ways to
        // close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_add_tag, container, false);
        ButterKnife.bind(this, view);
        LengthLimitFilter filter = new LengthLimitFilter(24);
        mInputEdit.setFilters(new InputFilter[]{filter});
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pattern's \s* branch matches any run of whitespace, so the replace strips
                // every whitespace character, not only line breaks: "a b" becomes "ab".
                String content = mInputEdit.getText().toString();
                //去掉回车换行符
                String delBlanks = Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("");
                String delSpaces = delBlanks.trim();
                // setText calls back into this listener. This check ends that loop, because text
                // that is already clean passes through unchanged; after each rewrite the cursor is
                // moved to the end.
                if (!content.equals(delSpaces)) {
                    mInputEdit.setText(delSpaces);
                    mInputEdit.setSelection(delSpaces.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (mInfo != null) {
            mInputEdit.setText(mInfo.getText() + "");
            mInputEdit.setSelection(mInputEdit.getText().length());
        }
        return view;
    }

    /**
     * These settings are read by BlurDialogFragment: the content behind the dialog is dimmed and
     * the action bar is blurred as well, with the snapshot scaled down by 8 before a blur of
     * radius 10.
     */
    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected float getDownScaleFactor() {
        return 8.0f;
    }

    @Override
    protected int getBlurRadius() {
        return 10;
    }

    @OnClick({ R.id.dialog_add_tag_cancel_btn, R.id.dialog_add_tag_ok_btn })
    void onViewClicked(View view) {
        String desc = mInputEdit.getText().toString();
        switch (view.getId()) {
            case R.id.dialog_add_tag_cancel_btn:

                // Cancel closes at once for an empty field, a new tag, or an existing tag whose
                // text is unchanged. Only an existing tag with changed text asks first: the right
                // button keeps the editor open and the left one closes it. Cancel never calls the
                // listener.
                if (TextUtils.isEmpty(desc)) {
                    getDialog().cancel();
                } else if (mInfo != null && !desc.equals(mInfo.getText())) {
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setMessage("确定退出标签编辑吗？");
                    dialog.setRightBtn("继续编辑", new SimpleDialog.BtnListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                    dialog.setLeftBtn("确定", new SimpleDialog.BtnListener() {
                        @Override
                        public void onClick() {
                            getDialog().cancel();
                        }
                    });
                    dialog.show(getActivity());

                } else {
                    getDialog().cancel();
                }
                break;

            case R.id.dialog_add_tag_ok_btn:

                // An empty field on a new tag closes without notifying anyone. Every other confirm
                // closes the dialog first and then notifies the listener, if one is set.
                if (TextUtils.isEmpty(desc) && mInfo == null) {
                    getDialog().cancel();
                } else {
                    getDialog().cancel();
                    if (mListener != null) {
                        // Empty text while editing deletes the tag; otherwise the text goes out
                        // with the stored position.
                        if (TextUtils.isEmpty(desc) && mInfo != null) {
                            mListener.onDeleteTag(mInfo);
                        } else {
                            mListener.onAddTag(desc, mX, mY);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    public void setOnAddTagListener(OnAddTagListener listener) {
        mListener = listener;
    }
}
