package com.bravono.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.LogoutEvent;
import com.bravono.event.MainEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.ContactFixContract;
import com.bravono.mvp.presenter.FixPasswordPresenter;
import com.bravono.widget.EmojiClearEditText;

import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FixPasswordActivity extends BaseExtraActivity implements ContactFixContract.FixPasswordView {
    @BindView(R.id.fix_pwd_old_edit)
    EmojiClearEditText mOldEdit;
    @BindView(R.id.fix_pwd_new_edit)
    EmojiClearEditText mNewEdit;
    @BindView(R.id.fix_pwd_bind_btn)
    Button mBindBtn;
    @BindView(R.id.fix_pwd_old_show_mode_img)
    ImageView mOldModeImg;
    @BindView(R.id.fix_pwd_new_show_mode_img)
    ImageView mNewModeImg;
    @BindView(R.id.fix_pwd_again_new_edit)
    EmojiClearEditText mNewAgainEdit;
    @BindView(R.id.fix_pwd_again_new_show_mode_img)
    ImageView mNewAgainModeImg;

    /**
     * Visibility flags for the three fields; all start false, so every field is masked at first.
     */
    private boolean mOldPwdShow = false;
    private boolean mNewPwdShow = false;
    private boolean mNewPwdAgainShow = false;

    /**
     * The field is filled by the dependency injection setup and must be set before the submit
     * button is tapped.
     */
    @Inject
    FixPasswordPresenter mPresenter;

    /**
     * Same guard pattern as the other screens: logged-in users open the screen unless the tap is
     * too fast. Logged-out users go to login with request code 1006.
     */
    public static void start(AppCompatActivity self) {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(self, FixPasswordActivity.class);
                self.startActivity(intent);
            }
        } else {
            LoginActivity.start(self, 1006);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts disabled, because all three fields are empty at first.
        mBindBtn.setEnabled(false);
        mOldEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sText = mOldEdit.getText().toString();
                String re = "[\\u4e00-\\u9fa5]"; //中文
                String sParticularStr = Pattern.compile("\\s*|\t|\r|\n").matcher(sText).replaceAll("").trim();
                String replaceStr = Pattern.compile(re).matcher(sParticularStr)
                        .replaceAll("").trim();
                // Writing the text back fires this watcher again. On that second pass the text is
                // already clean, so the strings are equal and no further write happens. The cursor
                // is then moved to the end of the cleaned text.
                if (!sText.equals(replaceStr)) {
                    mOldEdit.setText(replaceStr);
                    mOldEdit.setSelection(replaceStr.length());
                }

                // The field being edited is checked after trimming; the other two are only checked
                // for being non-empty. The button is enabled only when all three hold text.
                if (TextUtils.isEmpty(mOldEdit.getText().toString().trim())) {
                    mBindBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(mNewEdit.getText().toString())) {
                        mBindBtn.setEnabled(false);
                    } else {
                        if (TextUtils.isEmpty(mNewAgainEdit.getText().toString())) {
                            mBindBtn.setEnabled(false);
                        } else {
                            mBindBtn.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mNewEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cleaning and write-back as the old-password watcher, applied to the
                // new-password field.
                String sText = mNewEdit.getText().toString();
                String re = "[\\u4e00-\\u9fa5]"; //中文
                String sParticularStr = Pattern.compile("\\s*|\t|\r|\n").matcher(sText).replaceAll("").trim();
                String replaceStr = Pattern.compile(re).matcher(sParticularStr)
                        .replaceAll("").trim();
                if (!sText.equals(replaceStr)) {
                    mNewEdit.setText(replaceStr);
                    mNewEdit.setSelection(replaceStr.length());
                }

                // Same enable rule, with the new-password field as the one being checked.
                if (TextUtils.isEmpty(mNewEdit.getText().toString().trim())) {
                    mBindBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(mOldEdit.getText().toString())) {
                        mBindBtn.setEnabled(false);
                    } else {
                        if (TextUtils.isEmpty(mNewAgainEdit.getText().toString())) {
                            mBindBtn.setEnabled(false);
                        } else {
                            mBindBtn.setEnabled(true);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mNewAgainEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cleaning applied to the confirmation field.
                String sText = mNewAgainEdit.getText().toString();
                String re = "[\\u4e00-\\u9fa5]"; //中文
                String sParticularStr = Pattern.compile("\\s*|\t|\r|\n").matcher(sText).replaceAll("").trim();
                String replaceStr = Pattern.compile(re).matcher(sParticularStr)
                        .replaceAll("").trim();
                if (!sText.equals(replaceStr)) {
                    mNewAgainEdit.setText(replaceStr);
                    mNewAgainEdit.setSelection(replaceStr.length());
                }

                // Same enable rule from the confirmation field's side.
                if (TextUtils.isEmpty(mNewAgainEdit.getText().toString().trim())) {
                    mBindBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(mOldEdit.getText().toString())) {
                        mBindBtn.setEnabled(false);
                    } else {
                        if (TextUtils.isEmpty(mNewEdit.getText().toString())) {
                            mBindBtn.setEnabled(false);
                        } else {
                            mBindBtn.setEnabled(true);
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the initial masked state and eye icon to all three fields, after the watchers
        // have been attached.
        setOldPwsShow();
        setNewPwsShow();
        setNewAgainPwsShow();
    }

    /**
     * Only the new and confirm values are compared here. A mismatch shows a toast and stops, so
     * the presenter is called only with matching values.
     */
    @OnClick(R.id.fix_pwd_bind_btn)
    public void onBindClicked() {
        String oldPwd = mOldEdit.getText().toString();
        String newPwd = mNewEdit.getText().toString();
        String newAgainPwd = mNewAgainEdit.getText().toString();
        if (!newPwd.equals(newAgainPwd)) {
            ToastUtils.showToast("确认密码与新密码不一致");
            return;
        }

        mPresenter.fix(oldPwd, newPwd);
    }

    @OnClick(R.id.fix_pwd_old_show_mode_layout)
    public void oldPwdModeClick() {
        // Flips the flag and reapplies the display mode, then puts the cursor after the last
        // character. The other two toggles follow the same steps for their own fields.
        mOldPwdShow = !mOldPwdShow;
        setOldPwsShow();
        mOldEdit.setSelection(mOldEdit.getText().length());
    }

    @OnClick(R.id.fix_pwd_new_show_mode_layout)
    public void newPwdModeClick() {
        mNewPwdShow = !mNewPwdShow;
        setNewPwsShow();
        mNewEdit.setSelection(mNewEdit.getText().length());
    }

    @OnClick(R.id.fix_pwd_again_new_show_mode_layout)
    public void newAgainPwdModeClick() {
        mNewPwdAgainShow = !mNewPwdAgainShow;
        setNewAgainPwsShow();
        mNewAgainEdit.setSelection(mNewAgainEdit.getText().length());
    }

    /**
     * When shown, HideReturnsTransformationMethod displays the plain text and the icon is
     * pwd_show. Otherwise PasswordTransformationMethod masks the text and the icon is pwd_hide.
     * The other two setters mirror this.
     */
    private void setOldPwsShow() {
        if (mOldPwdShow) {
            mOldModeImg.setBackgroundResource(R.mipmap.pwd_show);
            mOldEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mOldModeImg.setBackgroundResource(R.mipmap.pwd_hide);
            mOldEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void setNewPwsShow() {
        if (mNewPwdShow) {
            mNewModeImg.setBackgroundResource(R.mipmap.pwd_show);
            mNewEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mNewModeImg.setBackgroundResource(R.mipmap.pwd_hide);
            mNewEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void setNewAgainPwsShow() {
        if (mNewPwdAgainShow) {
            mNewAgainModeImg.setBackgroundResource(R.mipmap.pwd_show);
            mNewAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mNewAgainModeImg.setBackgroundResource(R.mipmap.pwd_hide);
            mNewAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Success callback from the view contract. It opens MainActivity, then posts a MainEvent with
     * MainEnum.MY.
     */
    @Override
    public void fixFinish() {
        MainActivity.start(self);
        EventBus.getDefault().post(new MainEvent(MainEnum.MY));
    }
    /**
     * On logout, sends the user to login with request code 1006 and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        LoginActivity.start(this, 1006);
        finish();
    }
}
