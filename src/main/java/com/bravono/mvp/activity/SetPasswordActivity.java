/*
 * Lets a logged-in user with a bound mobile set a login password by typing it twice. Each field
 * strips whitespace and characters in U+4E00 to U+9FA5 as they are typed. The set button is
 * enabled only while both fields are non-empty after trimming, and tapping it submits the first
 * entry to the presenter when both entries match. Eye toggles flip each field between masked and
 * plain text. On success, setFinish goes to the main screen, while a logout event sends the user
 * to login.
 */
package com.bravono.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.LogoutEvent;
import com.bravono.event.MainEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.ModifyContract;
import com.bravono.mvp.presenter.SetPasswordPresenter;
import com.bravono.widget.EmojiClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPasswordActivity extends BaseExtraActivity implements ModifyContract.SetPasswordView{

  @BindView(R.id.set_password_show_text)
  TextView mShowText;
  @BindView(R.id.set_password_pwd_edit)
  EmojiClearEditText mPwdEdit;
  @BindView(R.id.password_input_img)
  ImageView mPasswordInputImg;
  @BindView(R.id.set_pwd_new_show_mode_img)
  ImageView mPwdModeImg;
  @BindView(R.id.set_password_set_btn)
  Button mSetBtn;
  @BindView(R.id.set_password_pwd_again_edit)
  EmojiClearEditText mPwdAgainEdit;
  @BindView(R.id.password_again_input_img)
  ImageView mPasswordAgainInputImg;
  @BindView(R.id.set_pwd_again_new_show_mode_img)
  ImageView mPwdAgainModeImg;
  /**
   * Whether the first field shows plain text; it starts false, so both fields open masked.
   */
  private boolean mPwdShow = false;
  private boolean mPwdAgainShow = false;

  @Inject
  SetPasswordPresenter mPresenter;

  /**
   * Opens this screen only when logged in and not after a rapid repeat tap; otherwise login opens
   * with request code 1007.
   */
  public static void start(AppCompatActivity from) {
    if (UserInfoStore.getInstance().isLoggedIn()) {
      if (!ClickUtil.isFastClick()) {
        Intent it = new Intent(from, SetPasswordActivity.class);
        from.startActivity(it);
      }
    }else{
      LoginActivity.start(from,1007);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_password;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    String showText = "请为绑定的手机：" + UserInfoStore.getInstance().getMobile() + "设置登录密码";
    mShowText.setText(showText);
    // Starts disabled because both fields start empty; the text watchers enable it later.
    mSetBtn.setEnabled(false);
    // These calls also install each field's focus and text listeners, so they must run before the
    // user types.
    setPwsShow();
    setPwsAgainShow();
  }

  @OnClick(R.id.set_password_set_btn)
  public void onOkClicked(){
    // Both entries are trimmed before comparing, and the button is enabled only when both are
    // non-empty, so an empty password does not reach the presenter through this button.
    String pwd = mPwdEdit.getText().toString().trim();
    String pwdAgain = mPwdAgainEdit.getText().toString().trim();
    if (!pwd.equals(pwdAgain)){
      ToastUtils.showToast("确认密码与新密码不一致");
      return;
    }
    mPresenter.submit(pwd);
  }

  @OnClick(R.id.set_pwd_new_show_mode_layout)
  public void pwdModeClick() {
    mPwdShow = !mPwdShow;
    setPwsShow();
    // Places the cursor after the last character once the display mode has changed.
    mPwdEdit.setSelection(mPwdEdit.getText().length());
  }

  /**
   * Applies mPwdShow: plain text with the pwd_show icon, or masked text with the pwd_hide icon. It
   * then installs the field's focus and text listeners again.
   */
  private void setPwsShow() {
    if (mPwdShow) {
      mPwdModeImg.setBackgroundResource(R.mipmap.pwd_show);
      mPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      mPwdModeImg.setBackgroundResource(R.mipmap.pwd_hide);
      mPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    mPwdEdit.setAddOnFocusChangeListener(new EmojiClearEditText.AddOnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        // Swaps the field's leading icon to its highlighted version while the field has focus.
        if (hasFocus){
          mPasswordInputImg.setImageResource(R.mipmap.password_input_high);
        }else{
          mPasswordInputImg.setImageResource(R.mipmap.password_input);
        }
      }
    });

    mPwdEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String content = mPwdEdit.getText().toString();
        // The first pass removes every whitespace run. The \s* alternative also matches empty
        // spans, which replace to nothing, so "ab c\n" becomes "abc".
        Pattern r = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = r.matcher(content);
        String spaceResult = m.replaceAll("").trim();
        // The second pass removes each character in the range U+4E00 to U+9FA5 from the already
        // space-free text.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");//中文s
        Matcher m2 = p.matcher(spaceResult);
        String endResult = m2.replaceAll("").trim();
        // Writing back only when something was removed stops setText's nested callback from
        // looping, because on that pass the text is already clean and equal.
        if (!content.equals(endResult)) {
          mPwdEdit.setText(endResult);
          mPwdEdit.setSelection(endResult.length());
        }
        // Enables the button only when both fields hold text; for example, "abc" here with an
        // empty second field leaves it disabled.
        if(TextUtils.isEmpty(mPwdEdit.getText().toString().trim())) {
          mSetBtn.setEnabled(false);
        }else if(TextUtils.isEmpty(mPwdAgainEdit.getText().toString().trim())){
          mSetBtn.setEnabled(false);
        }else{
          mSetBtn.setEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Same toggle as pwdModeClick, for the confirmation field.
   */
  @OnClick(R.id.set_pwd_again_new_show_mode_layout)
  public void pwdAgainModeClick(){
    mPwdAgainShow = !mPwdAgainShow;
    setPwsAgainShow();
    mPwdAgainEdit.setSelection(mPwdAgainEdit.getText().length());
  }

  /**
   * Mirror of setPwsShow for the confirmation field, driven by mPwdAgainShow. Its watcher checks
   * the two fields in the opposite order, with the same result.
   */
  private void setPwsAgainShow() {
    if (mPwdAgainShow) {
      mPwdAgainModeImg.setBackgroundResource(R.mipmap.pwd_show);
      mPwdAgainEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      mPwdAgainModeImg.setBackgroundResource(R.mipmap.pwd_hide);
      mPwdAgainEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    mPwdAgainEdit.setAddOnFocusChangeListener(new EmojiClearEditText.AddOnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
          mPasswordAgainInputImg.setImageResource(R.mipmap.password_input_high);
        }else{
          mPasswordAgainInputImg.setImageResource(R.mipmap.password_input);
        }
      }
    });

    mPwdAgainEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String content = mPwdAgainEdit.getText().toString();
        Pattern r = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = r.matcher(content);
        String spaceResult = m.replaceAll("").trim();
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");//中文s
        Matcher m2 = p.matcher(spaceResult);
        String endResult = m2.replaceAll("").trim();
        if (!content.equals(endResult)) {
          mPwdAgainEdit.setText(endResult);
          mPwdAgainEdit.setSelection(endResult.length());
        }
        if(TextUtils.isEmpty(mPwdAgainEdit.getText().toString().trim())) {
          mSetBtn.setEnabled(false);
        }else if(TextUtils.isEmpty(mPwdEdit.getText().toString().trim())){
          mSetBtn.setEnabled(false);
        }else{
          mSetBtn.setEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  public void setFinish() {
    MainActivity.start(self);
    EventBus.getDefault().post(new MainEvent(MainEnum.MY));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LogoutEvent event) {
    LoginActivity.start(this, 1007);
    finish();
  }
}
