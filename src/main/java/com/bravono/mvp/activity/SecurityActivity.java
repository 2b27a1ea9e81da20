/*
 * Shows the account security screen and sends the user on to bind a mobile number, set a password
 * or change it. Which rows appear depends on stored user info: showUserInfo reads the mobile and
 * the password flag from UserInfoStore. It runs again on every resume, so changes made on the
 * screens launched from here show up on return. A logout event sends the user to login and closes
 * this screen.
 */
package com.bravono.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.activity.BaseDaggerActivity;
import com.common.util.ClickUtil;
import com.common.widget.MenuView;
import com.bravono.R;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MyInfoContract;
import com.bravono.mvp.presenter.SecurityPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends BaseDaggerActivity implements MyInfoContract.SecurityView {

  @BindView(R.id.security_setpassword_view)
  MenuView mSetPwdView;
  @BindView(R.id.security_fixpassword_view)
  MenuView mFixPwdView;
  @BindView(R.id.security_dividier_view)
  View mDividerView;
  @BindView(R.id.security_mobile_view)
  MenuView mMobileView;

  @Inject
  SecurityPresenter mPresenter;

  /**
   * Opens this screen only for a logged-in user, and ignores rapid repeated taps. Otherwise it
   * opens login with request code 1005 instead.
   */
  public static void start(AppCompatActivity from) {
    if (UserInfoStore.getInstance().isLoggedIn()) {
      if (!ClickUtil.isFastClick()) {
        Intent it = new Intent(from, SecurityActivity.class);
        from.startActivity(it);
      }
    } else {
      LoginActivity.start(from, 1005);
    }
  }

  @Override
  protected boolean showToolbarShadow() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_security;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    showUserInfo();
  }

  @OnClick(R.id.security_setpassword_view)
  void setPasswordClick() {
    SetPasswordActivity.start(self);
  }

  @OnClick(R.id.security_fixpassword_view)
  void fixPasswordClick() {
    FixPasswordActivity.start(self);
  }

  /**
   * With a mobile already bound this row has no action; binding is offered only while the stored
   * mobile is empty.
   */
  @OnClick(R.id.security_mobile_view)
  void mobileClick() {
    if(TextUtils.isEmpty(UserInfoStore.getInstance().getMobile())){
      BindMobileActivity.start(self);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    showUserInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LogoutEvent event) {
    LoginActivity.start(self, 1005);
    finish();
  }

  @Override
  public void showUserInfo() {
    String mobile = UserInfoStore.getInstance().getMobile();
    if (TextUtils.isEmpty(mobile)) {
      mSetPwdView.setVisibility(View.GONE);
      mFixPwdView.setVisibility(View.GONE);
      mDividerView.setVisibility(View.GONE);
      mMobileView.setIsShowArrow(true);
      mMobileView.setHint("去绑定");
      mMobileView.setHintColor(Color.parseColor("#ffff5771"));
    }else{
      if (UserInfoStore.getInstance().isSetPwd()) {
        mSetPwdView.setVisibility(View.GONE);
        mFixPwdView.setVisibility(View.VISIBLE);
      } else {
        mSetPwdView.setVisibility(View.VISIBLE);
        mFixPwdView.setVisibility(View.GONE);
      }
      mDividerView.setVisibility(View.VISIBLE);
      mMobileView.setIsShowArrow(false);
      mMobileView.setHint(mobile);
      mMobileView.setHintColor(Color.parseColor("#ff9da0a4"));
    }
  }
}
